package app.reward;

import app.model.CustomDataBuilder;

/**
 * Stand-in for com.google.android.gms.ads.rewarded.ServerSideVerificationOptions (Google Mobile Ads), under
 * the name the program uses.
 */
public final class CustomDataOptions {
    public final String customData;

    public CustomDataOptions(CustomDataBuilder builder) {
        this.customData = builder.customData;
    }
}
