package app.tasks;

/**
 * Stand-in for com.google.android.gms.tasks.CancellationToken (play-services-tasks), as ML Kit's
 * MobileVisionBase passes it to the detection call. Nothing in the program cancels a detection, so it carries
 * no state.
 */
public final class CancelToken {
}
