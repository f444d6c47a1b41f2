package app.sdk;

/**
 * The thread pool ML Kit runs its work on (the role of ML Kit's MlKitThreadPool).
 */
public final class SdkExecutor {
}
