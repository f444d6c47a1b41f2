package app.adload;

import com.google.android.gms.ads.AdError;

/**
 * Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads), under the name the program
 * uses: the stand-in ads call onAdLoaded with the loaded ad.
 */
public abstract class BaseLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdError error) {
    }
}
