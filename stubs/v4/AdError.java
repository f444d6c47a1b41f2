package v4;

/**
 * Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads; v4 is the minified
 * com.google.android.gms.ads): why an ad did not load.
 */
public class AdError {
    public final int code;
    public final Object message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
