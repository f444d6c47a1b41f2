package com.google.ads.mediation;

/**
 * Stand-in for the mediation adapter's UnifiedNativeAdMapper (Google Mobile Ads, minified name):
 * m = overrideImpressionRecording, n = overrideClickHandling.
 */
public class a_2 {
    public boolean m;
    public boolean n;
}
