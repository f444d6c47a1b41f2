package app.update;

/**
 * Stand-in for com.google.android.play.core.install.model.InstallStatus (app-update): the values this stand-in
 * reports.
 */
public final class InstallStatus {
    public static final int UNKNOWN = 0;
    public static final int DOWNLOADED = 11;

    private InstallStatus() {
    }
}
