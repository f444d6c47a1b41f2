package app.update;

/**
 * Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (app-update): what the update check found.
 */
public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public final int updateAvailability() {
        return updateAvailability;
    }

    public final int installStatus() {
        return installStatus;
    }

    /** Whether a flow of that type may start: only for an available update that is not downloaded yet. */
    public final boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE && installStatus != InstallStatus.DOWNLOADED;
    }
}
