package v4;

/**
 * Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads; v4 is the minified
 * com.google.android.gms.ads), under the name the program uses; {@link Builder} stands in for
 * AdRequest.Builder, the base of the program's merged class ads.AdRequestBuilder (its kind 16). The stand-in
 * request carries nothing: every request gets the same plain ad.
 */
public class AdLoadListener {
    public AdLoadListener(Builder builder) {
    }

    public static class Builder {
    }
}
