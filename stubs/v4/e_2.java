package v4;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.sn;

/**
 * Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads, minified name); a and loadAd are one
 * method (loadAd(AdRequest)) under the two names the screens call. Loading succeeds at once with a plain
 * native ad: the native ad listener gets it, then the ad listener hears onAdLoaded.
 */
public class e_2 {
    public final AdLoaderBuilder builder;

    public e_2(AdLoaderBuilder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        sn ad = new sn("Ad");
        if (builder.nativeAdListener != null) {
            builder.nativeAdListener.onNativeAdLoaded(ad);
        }
        if (builder.adListener != null) {
            builder.adListener.onAdLoaded();
        }
    }

    public void a(AdRequest request) {
        loadAd(request);
    }
}
