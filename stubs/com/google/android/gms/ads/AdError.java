package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads, not served here), the base of the
 * LoadAdError that the load callbacks get: why an ad did not load.
 */
public class AdError {
    public final int code;
    public final Object message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
