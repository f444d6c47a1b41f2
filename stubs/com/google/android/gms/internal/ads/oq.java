package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import app.adload.BaseLoadCallback;
import app.interstitial.FullScreenAd;
import rewards.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd (Google Mobile Ads,
 * minified name). b(activity, listener) = show(activity, onUserEarnedRewardListener); the reward is granted
 * when the ad is shown. Loading succeeds at once.
 */
public class oq extends FullScreenAd {
    public oq(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, BaseLoadCallback callback) {
        callback.onAdLoaded(new oq(adUnitId));
    }

    public final void b(Activity activity, AdLoadCallback listener) {
        present(listener);
    }
}
