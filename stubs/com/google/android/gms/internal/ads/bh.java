package com.google.android.gms.internal.ads;

import adclient.NativeAdOptionsWrapper;

/**
 * Stand-in for the parcel of com.google.android.gms.ads.nativead.NativeAdOptions (Google Mobile Ads internal,
 * minified name). The plain stand-in ad does not depend on the options; the video options are kept.
 */
public final class bh {
    public final NativeAdOptionsWrapper videoOptions;

    public bh(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, NativeAdOptionsWrapper videoOptions, boolean customMuteThisAdRequested,
            int mediaAspectRatio, int swipeGestureDirection, boolean tapsAllowed, int reserved) {
        this.videoOptions = videoOptions;
    }
}
