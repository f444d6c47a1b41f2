package app.display;

/**
 * Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads), under the name the
 * program uses: onAdShown = onAdShowedFullScreenContent, onAdDismissed = onAdDismissedFullScreenContent,
 * onAdFailedToShow = onAdFailedToShowFullScreenContent. Every method does nothing unless overridden.
 */
public abstract class AdFullScreenCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }
}
