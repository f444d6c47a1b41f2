package app.update;

/**
 * Stand-in for com.google.android.play.core.install.InstallStateUpdatedListener (app-update): told on the main
 * thread when the install state changes.
 */
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
