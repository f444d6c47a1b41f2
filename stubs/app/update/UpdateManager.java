package app.update;

import android.app.Activity;

import app.tasks.PendingTask;

/**
 * Stand-in for Play Core's AppUpdateManager (app-update; served, but the program inlines it under renamed
 * classes). There is no Play Store here, so it answers "no update available". Only a test, through
 * {@link #setDownloadedForTest}, can make it report an update that has finished downloading.
 */
public final class UpdateManager {
    private static boolean downloaded;
    public final ListenerRegistry registry = new ListenerRegistry();

    public final PendingTask getUpdateInfo() {
        boolean ready;
        synchronized (UpdateManager.class) {
            ready = downloaded;
        }
        PendingTask task = new PendingTask();
        task.setResult(ready
                ? new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.DOWNLOADED)
                : new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
        return task;
    }

    public final synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        synchronized (registry) {
            registry.logger.log("unregisterListener");
            registry.listeners.remove(listener);
            registry.notifyListeners();
        }
    }

    /**
     * Starts Play's update screen for an update the info allows. This stand-in never has an update left to
     * download, so it starts nothing and answers false.
     */
    public final boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        registry.logger.log("startUpdateFlowForResult");
        return false;
    }

    /** Installs the downloaded update (Play restarts the app); here the update is then no longer pending. */
    public final PendingTask completeUpdate() {
        registry.logger.log("completeUpdate");
        synchronized (UpdateManager.class) {
            downloaded = false;
        }
        PendingTask task = new PendingTask();
        task.setResult(null);
        return task;
    }

    /**
     * For tests only: true makes the update check report an update that has finished downloading and tells the
     * registered install-state listeners so; false returns to "no update available".
     */
    public static void setDownloadedForTest(boolean isDownloaded) {
        synchronized (UpdateManager.class) {
            downloaded = isDownloaded;
        }
        if (isDownloaded && UpdateComponentHolder.component != null) {
            UpdateManager manager = (UpdateManager) UpdateComponentHolder.component.provider.get();
            manager.registry.dispatch(new InstallState(InstallStatus.DOWNLOADED));
        }
    }
}
