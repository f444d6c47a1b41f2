package app.model;

/**
 * Stand-in for com.google.android.gms.ads.rewarded.ServerSideVerificationOptions.Builder (Google Mobile Ads),
 * under the name the program uses. The int argument is R8's merge kind and is not kept.
 */
public final class CustomDataBuilder {
    public String customData;

    public CustomDataBuilder(int kind) {
    }
}
