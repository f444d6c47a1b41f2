package app.listeners;

import app.tasks.OnSuccessListener;
import app.update.AppUpdateInfo;
import app.update.AppUpdateType;
import app.update.InstallStatus;
import app.update.UpdateAvailability;

import com.dalladex.myprofilepic.MainActivity;

/**
 * MainActivity's answers to the update check. Kind 1 (onStart) starts a flexible update when one
 * is available; any other kind (0, onResume) offers to install an update that has finished
 * downloading.
 */
public final class UpdateCheckListener implements OnSuccessListener {
    public final MainActivity activity;
    public final int kind;

    public UpdateCheckListener(MainActivity mainActivity, int kind) {
        this.activity = mainActivity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        switch (kind) {
            case 1:
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    activity.updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 17);
                }
                break;
            default:
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showUpdateReadySnackbar();
                }
                break;
        }
    }
}
