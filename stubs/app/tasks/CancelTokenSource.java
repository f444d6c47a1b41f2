package app.tasks;

/**
 * Stand-in for com.google.android.gms.tasks.CancellationTokenSource (play-services-tasks) as R8 left it in
 * ML Kit's MobileVisionBase: field p is its token.
 */
public final class CancelTokenSource {
    public final Object p = new CancelToken();
}
