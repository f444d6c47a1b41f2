package nativead;

/**
 * Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads, not served here), under the
 * name the program uses; the loaded object is the stand-in implementation sn. The stand-in ad is plain: a
 * headline and no other assets. a() to g() are the minified getters some screens call (a advertiser, b body,
 * c call to action, d headline, e price, f star rating, g store).
 */
public abstract class NativeAdData {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public final String a() {
        return getAdvertiser();
    }

    public final String b() {
        return getBody();
    }

    public final String c() {
        return getCallToAction();
    }

    public final String d() {
        return getHeadline();
    }

    public final String e() {
        return getPrice();
    }

    public final Double f() {
        return getStarRating();
    }

    public final String g() {
        return getStore();
    }

    /**
     * Stand-in for NativeAd.OnNativeAdLoadedListener.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdData ad);
    }
}
