package app.listeners;

import android.content.DialogInterface;

/**
 * "No" of MainActivity's exit dialog: closes the dialog and stays on the screen.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
