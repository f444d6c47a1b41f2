/*
 * Stores a loaded rewarded ad, cast to uq, in AdManager.rewardedAd and then attaches custom data
 * built from a fixed string. The data goes through the ad's field a with T1 when that field is
 * set. A load failure is only logged and leaves AdManager.rewardedAd unchanged.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.qq;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.uq;

import ads.AdManager;
import app.adload.BaseLoadCallback;
import app.model.CustomDataBuilder;
import app.reward.CustomDataOptions;

import com.google.android.gms.ads.AdError;

public final class RewardedAdCallback extends BaseLoadCallback {
    public RewardedAdCallback()
    {

    }

    @Override
    public final void onAdFailedToLoad(AdError loadAdError) {
        Log.d("Reword Video Ad:- ", loadAdError.toString());
        System.out.println("###### loadAdError ");
    }

    @Override
    public final void onAdLoaded(Object rewardedAd) {
        uq ad = (uq) rewardedAd;
        Log.d("Reword Video Ad:- ", "Ad was loaded.");
        AdManager.rewardedAd = ad;
        // The builder's customData is filled before the builder is wrapped in CustomDataOptions,
        // which qq then carries to T1.
        CustomDataBuilder data = new CustomDataBuilder(14);
        data.customData = "SAMPLE_CUSTOM_DATA_STRING";
        CustomDataOptions options =  new CustomDataOptions(data);
        uq video = AdManager.rewardedAd;
        try {
            fq remote = video.a;
            // When a is null the custom data is skipped; a RemoteException goes to qs.i, and the
            // stored ad stays in place either way.
            if (remote != null) {
                remote.T1(new qq(options));
            }
        } catch (RemoteException e) {
            qs.i("#007 Could not call remote method.", e);
        }
    }
}
