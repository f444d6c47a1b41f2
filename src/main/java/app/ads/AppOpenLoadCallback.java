/*
 * Hands a loaded app-open ad to its AppOpenManager as a qb and records the load time; a failed
 * load changes nothing on the manager.
 */
package app.ads;

import com.dalladex.myprofilepic.Ads.AppOpenManager;
import com.google.android.gms.internal.ads.qb;

import app.adload.BaseLoadCallback;

import java.util.Date;

import com.google.android.gms.ads.AdError;

public final class AppOpenLoadCallback extends BaseLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {}

    @Override
    public final void onAdLoaded(Object ad) {
        manager.appOpenAd = (qb) ad;
        // Stored as epoch milliseconds taken from a new Date.
        manager.loadTime = new Date().getTime();
    }
}
