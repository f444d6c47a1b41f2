package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

/**
 * Stand-in for an internal ad-load listener (Google Mobile Ads internal, minified name): P3 turns a load error
 * into its parcel, Q3 reports it for an ad unit. The stand-in logs it.
 */
public class rd0 {
    public static Object P3(AdError error) {
        return error;
    }

    public void Q3(Object errorParcel, String adUnitId) {
        qs.b("Ad failed to load for " + adUnitId + ": " + errorParcel);
    }
}
