package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.dalladex.myprofilepic.MainActivity;

/**
 * "ENABLE" on the storage permission bar: opens this app's page in the system settings, where
 * the user can grant the permission that was denied.
 */
public final class EnableStorageListener implements View.OnClickListener {
    public final MainActivity activity;

    public EnableStorageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
