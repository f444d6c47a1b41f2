package app.modules;

import app.sdk.SdkContext;

/**
 * An ML Kit component made from the ML Kit context (the role of ML Kit's ModelFileHelper).
 */
public final class SdkModule {
    public final SdkContext context;

    public SdkModule(SdkContext context) {
        this.context = context;
    }
}
