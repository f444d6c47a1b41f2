package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.adload.BaseLoadCallback;
import app.display.AdFullScreenCallback;
import com.google.android.gms.internal.ads.zj0;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads, not served here),
 * under the name the program uses, and the base of the other stand-in full-screen ads (rewarded interstitial
 * oq, rewarded uq, app-open qb). Loading succeeds at once. Showing posts the callbacks to the main thread in
 * the SDK's order, so a callback set right after show still gets them: shown, then (for a rewarded ad) the
 * reward, then dismissed. Like the SDK, an ad shows only once; a second show fails to show.
 * b(callback) and setFullScreenContentCallback set the callback; c(activity) and show show the ad; field c
 * is the SDK's callback holder (c.o = callback).
 */
public class FullScreenAd {
    public final String adUnitId;
    public final CallbackHolder c = new CallbackHolder();
    private boolean shown;

    public FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, BaseLoadCallback callback) {
        callback.onAdLoaded(new FullScreenAd(adUnitId));
    }

    public final void setFullScreenContentCallback(AdFullScreenCallback callback) {
        c.o = callback;
    }

    public final void b(AdFullScreenCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public final void show(Activity activity) {
        present(null);
    }

    public final void c(Activity activity) {
        show(activity);
    }

    /**
     * Shows the ad; a non-null reward listener is granted the reward between shown and dismissed, as after a
     * full view.
     */
    protected final void present(final rewards.AdLoadCallback rewardListener) {
        final boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdFullScreenCallback callback = c.o;
                if (again) {
                    if (callback != null) {
                        callback.onAdFailedToShow();
                    }
                    return;
                }
                if (callback != null) {
                    callback.onAdShown();
                }
                if (rewardListener != null) {
                    rewardListener.onRewardEarned(new zj0("reward", 1));
                }
                if (callback != null) {
                    callback.onAdDismissed();
                }
            }
        });
    }

    /**
     * The SDK's holder of the full-screen content callback.
     */
    public static final class CallbackHolder {
        public AdFullScreenCallback o;
    }
}
