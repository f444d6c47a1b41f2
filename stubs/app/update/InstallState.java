package app.update;

/**
 * Stand-in for com.google.android.play.core.install.InstallState (app-update): an install-state change.
 */
public final class InstallState {
    private final int installStatus;

    InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public final int installStatus() {
        return installStatus;
    }
}
