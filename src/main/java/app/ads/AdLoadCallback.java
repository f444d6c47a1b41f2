/*
 * Stores a loaded full-screen ad in one of AdManager's static slots: kind 0 fills interstitialAd,
 * and any other kind fills rewardedInterstitialAd after a cast to oq. A load failure logs the
 * error message and sets the same slot to null, so no earlier ad stays in it.
 */
package app.ads;

import android.util.Log;

import ads.AdManager;
import app.adload.BaseLoadCallback;
import app.interstitial.FullScreenAd;

import com.google.android.gms.internal.ads.oq;

import com.google.android.gms.ads.AdError;

public final class AdLoadCallback extends BaseLoadCallback {
    public final int kind;

    public AdLoadCallback(int kind) {
        this.kind = kind;
    }



    @Override
    public final void onAdFailedToLoad(AdError error) {
        switch(this.kind) {
            case 0: {
                // The message field is cast to String, so any other type stored there throws
                // ClassCastException.
                Log.i("ContentValues", (String) error.message);
                AdManager.interstitialAd = null;
                break;
            }
            default: {
                Log.i("ContentValues", (String) error.message);
                AdManager.rewardedInterstitialAd = null;
            }
        }
    }

    @Override
    public final void onAdLoaded(Object adInterstitial) {
        FullScreenAd ad = (FullScreenAd) adInterstitial;
        switch(this.kind) {
            case 0: {
                AdManager.interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
                break;
            }
            default: {
                // The cast to oq throws ClassCastException if the loaded ad is some other
                // FullScreenAd.
                AdManager.rewardedInterstitialAd = (oq) ad;
                Log.i("ContentValues", "onAdLoaded");
            }
        }
    }
}
