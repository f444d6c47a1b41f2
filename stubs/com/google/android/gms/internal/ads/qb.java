package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import app.adload.BaseLoadCallback;
import app.interstitial.FullScreenAd;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads, minified name):
 * a = AppOpenAd.load (succeeds at once), b(activity) = show, field b = the callback holder (b.o = callback).
 */
public class qb extends FullScreenAd {
    public final CallbackHolder b = c;

    public qb(String adUnitId) {
        super(adUnitId);
    }

    public static void a(Context context, String adUnitId, AdRequest request, BaseLoadCallback callback) {
        callback.onAdLoaded(new qb(adUnitId));
    }

    public final void b(Activity activity) {
        show(activity);
    }
}
