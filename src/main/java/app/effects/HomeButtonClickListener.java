/*
 * Handles the share screen's home button by asking for confirmation in a dialog, and passes the
 * user's answer on to HomeDialogClickListener as a code.
 */
package app.effects;

import android.app.AlertDialog;
import android.view.View;

public final class HomeButtonClickListener implements View.OnClickListener {
    public final ShareImageFragment owner;

    public HomeButtonClickListener(ShareImageFragment shareImageFragment) {
        owner = shareImageFragment;
    }

    @Override
    public void onClick(View view) {
        // The builder uses the fragment's activity as its context, so the fragment has to be
        // attached when the button is clicked.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
        // Non-cancelable, so only Yes or No closes it. Yes passes 1 and No passes 0 to
        // HomeDialogClickListener.
        builder.setMessage("Do you want to go to home screen ?").setCancelable(false).setPositiveButton("Yes", new HomeDialogClickListener(this, 1)).setNegativeButton("No", new HomeDialogClickListener(this, 0));
        AlertDialog create = builder.create();
        create.setTitle("Alert Dialog");
        create.show();
    }
}
