package v4;

/**
 * Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads; v4 is the minified
 * com.google.android.gms.ads), under the name the program uses. Every method does nothing unless overridden.
 */
public abstract class AdCallbackAdapter {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
