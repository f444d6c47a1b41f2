package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import app.adload.BaseLoadCallback;
import app.interstitial.FullScreenAd;
import rewards.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads, minified name).
 * b(activity, listener) = show(activity, onUserEarnedRewardListener); the reward is granted when the ad is
 * shown. Field a is the ad's remote side, which takes the server-side verification options. Loading succeeds
 * at once.
 */
public class uq extends FullScreenAd {
    public final fq a = new fq();

    public uq(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, BaseLoadCallback callback) {
        callback.onAdLoaded(new uq(adUnitId));
    }

    public final void b(Activity activity, AdLoadCallback listener) {
        present(listener);
    }
}
