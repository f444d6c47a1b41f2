package com.google.android.gms.internal.ads;

/**
 * Stand-in for the mediation NativeCustomTemplateAd holder (Google Mobile Ads internal, minified name).
 */
public class vh {
}
