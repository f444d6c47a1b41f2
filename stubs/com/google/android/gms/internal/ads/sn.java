package com.google.android.gms.internal.ads;

import nativead.NativeAdData;

/**
 * Stand-in for the Google Mobile Ads implementation of NativeAd (minified name): a plain ad whose only asset is
 * its headline. Field c is the icon (getIcon()); the plain ad has none.
 */
public class sn extends NativeAdData {
    public final String headline;
    public rn c;

    public sn(String headline) {
        this.headline = headline;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }
}
