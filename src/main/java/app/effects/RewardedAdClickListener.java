/*
 * Hides the watermark layout, then tries to show a rewarded ad. If ConsentManager has no
 * preferences it only creates a ConsentManager, and if consent is refused it toasts a consent
 * request. With consent it tries AdManager.rewardedInterstitialAd first and AdManager.rewardedAd
 * second, passing an AdCallback for the reward, attaching an AdLoadListener for display events and
 * setting MainActivity.sRunning. If neither ad exists it starts an AdManager with mode 2 and
 * toasts that the ad was not ready.
 */
package app.effects;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import app.base.ConsentManager;

import com.dalladex.myprofilepic.MainActivity;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.uq;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final ShareImageFragment owner;

    public RewardedAdClickListener(ShareImageFragment shareImageFragment) {
        this.owner = shareImageFragment;
    }

    @Override
    public final void onClick(View view) {
        ShareImageFragment shareImageFragment = this.owner;
        shareImageFragment.binding.watermarkLayout.setVisibility(View.INVISIBLE);
        SharedPreferences sharedPreferences = ConsentManager.preferences;
        if (sharedPreferences != null) {
            // The default message covers missing consent; it is replaced only when consent exists
            // but no ad is loaded.
            String str = "Please allow consent to show Ad";
            if (sharedPreferences.getBoolean("consent", false)) {
                oq rewardedAd = AdManager.rewardedInterstitialAd;
                if (rewardedAd != null) {
                    rewardedAd.b(shareImageFragment.getActivity(), new AdCallback(shareImageFragment, 0));
                    MainActivity.sRunning = true;
                    AdManager.rewardedInterstitialAd.c.o = new AdLoadListener(this, 0);
                    return;
                }
                uq fallbackAd = AdManager.rewardedAd;
                if (fallbackAd != null) {
                    fallbackAd.b(shareImageFragment.getActivity(), new AdCallback(shareImageFragment, 1));
                    MainActivity.sRunning = true;
                    AdManager.rewardedAd.c.o = new AdLoadListener(this, 1);
                    return;
                }
                new AdManager(shareImageFragment.getActivity(), 2);
                str = "The rewarded ad wasn't ready yet. Please try again";
            }
            Toast.makeText(shareImageFragment.getActivity(), str, Toast.LENGTH_SHORT).show();
            return;
        }
        new ConsentManager((Context) shareImageFragment.getActivity());
    }
}
