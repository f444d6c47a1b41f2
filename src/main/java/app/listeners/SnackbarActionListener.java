package app.listeners;

import android.view.View;

import com.dalladex.myprofilepic.MainActivity;

/**
 * "Install" on MainActivity's "New app is ready!" bar (kind 0): installs the downloaded update.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public SnackbarActionListener(int kind, MainActivity mainActivity) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.updateManager != null) {
            activity.updateManager.completeUpdate();
        }
    }
}
