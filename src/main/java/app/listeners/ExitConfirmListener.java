/*
 * Hands the "Yes" click to the static MainActivity.exitAfterConfirm, passing the activity and the
 * dialog; the exit steps live there.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dalladex.myprofilepic.MainActivity;

/**
 * "Yes" of MainActivity's exit dialog.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.exitAfterConfirm(activity, dialogInterface);
    }
}
