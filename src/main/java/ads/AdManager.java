package ads;

import android.app.Activity;
import android.content.Context;

import adcache.AdHolder;
import app.ads.AdLoadCallback;
import app.ads.RewardedAdCallback;
import app.interstitial.FullScreenAd;

import com.dalladex.myprofilepic.R;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.uq;

import nativead.NativeAdData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;

/**
 * Loads the app's ads and keeps the full-screen ones in static slots until a screen shows them. kind picks
 * what a manager loads: 0 the native ad (into AdHolder), 1 the interstitial, 2 the two rewarded ads (the
 * rewarded interstitial, shown first, and the rewarded ad as the fallback). The one-argument constructor
 * loads nothing. The latest manager is kept in instance; show and showAd show the loaded interstitial.
 * Callers check network and consent before they build a loading manager.
 */
public final class AdManager implements NativeAdData.OnNativeAdLoadedListener {
    public static FullScreenAd interstitialAd;
    public static oq rewardedInterstitialAd;
    public static uq rewardedAd;
    public static AdManager instance;

    public final Context context;
    public final int kind;

    public AdManager(Context context) {
        this.context = context;
        this.kind = -1;
        instance = this;
    }

    public AdManager(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        instance = this;
        loadAd(context);
    }

    /**
     * Starts a load of this manager's kind; each loaded ad replaces the one in its slot.
     */
    public final void loadAd(Context context) {
        AdRequest request = new AdRequest(new AdRequestBuilder(16));
        switch (kind) {
            case 0: {
                AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.native_ad));
                builder.forNativeAd(this);
                AdLoader loader = builder.build();
                AdHolder.nativeAdLoader = loader;
                loader.loadAd(request);
                break;
            }
            case 1:
                FullScreenAd.load(context, context.getString(R.string.interstitial_ad), request, new AdLoadCallback(0));
                break;
            case 2:
                oq.load(context, context.getString(R.string.rewarded_interstitial_ad), request, new AdLoadCallback(1));
                uq.load(context, context.getString(R.string.rewarded_ad), request, new RewardedAdCallback());
                break;
            default:
                break;
        }
    }

    public final void load(Context context) {
        loadAd(context);
    }

    public final void LoadAd(Context context) {
        loadAd(context);
    }

    public final void loadNativeAd(Context context) {
        loadAd(context);
    }

    public final void reloadAd(Context context) {
        loadAd(context);
    }

    /**
     * Shows the loaded interstitial, if any. The screen has set its callback on interstitialAd before.
     */
    public final void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    public final void show(Activity activity) {
        showAd(activity);
    }

    @Override
    public final void onNativeAdLoaded(NativeAdData ad) {
        AdHolder.nativeAd = ad;
    }
}
