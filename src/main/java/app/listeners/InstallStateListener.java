package app.listeners;

import app.update.InstallState;
import app.update.InstallStateUpdatedListener;
import app.update.InstallStatus;

import com.dalladex.myprofilepic.MainActivity;

/**
 * MainActivity's install-state listener, registered while the activity is started: once an update
 * has finished downloading, it offers to install it.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateReadySnackbar();
        }
    }
}
