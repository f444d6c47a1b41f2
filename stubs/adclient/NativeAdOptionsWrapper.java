package adclient;

import adoptions.AdRequestOptions;

/**
 * Stand-in for the parcel of com.google.android.gms.ads.VideoOptions (Google Mobile Ads internal), under the
 * name the program uses.
 */
public final class NativeAdOptionsWrapper {
    public final AdRequestOptions options;

    public NativeAdOptionsWrapper(AdRequestOptions options) {
        this.options = options;
    }
}
