package app.sdk;

/**
 * ML Kit's own context, the component the others are made from (the role of ML Kit's
 * MlKitContext).
 */
public final class SdkContext {
}
