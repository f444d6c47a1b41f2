package app.listeners;

import android.content.DialogInterface;

import com.dalladex.myprofilepic.MainActivity;

/**
 * Buttons of MainActivity's "Do you want to Edit ?" prompt; which 0 is "Yes" and 1 is "No".
 * MainActivity has already popped the back stack when the prompt shows, so either answer only
 * closes the prompt and leaves the screen that the pop revealed.
 */
public final class EditPromptListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int which;

    public EditPromptListener(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.which = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (which) {
            case 0:
                // Yes: go on editing from the screen now shown.
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
