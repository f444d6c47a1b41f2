/*
 * Handles the suggestions button of the rate-us dialog. It starts a feedback mail to the contact
 * address, or shows a toast when that fails, and cancels the dialog in both cases.
 */
package app.effects;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Suggestions button of the rate-us dialog: the same feedback mail as the drawer's feedback item,
 * then the dialog is cancelled.
 */
public final class SuggestionDialogClickListener implements View.OnClickListener {
    public final ShareImageFragment fragment;
    public final Dialog dialog;

    public SuggestionDialogClickListener(ShareImageFragment shareImageFragment, Dialog dialog) {
        this.fragment = shareImageFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ShareImageFragment shareImageFragment = this.fragment;
        Intent mailIntent = new Intent("android.intent.action.SEND");
        mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
        mailIntent.putExtra("android.intent.extra.SUBJECT", "Feedback for Profile Pic Maker App");
        mailIntent.putExtra("android.intent.extra.TEXT", " Your suggestion here....");
        mailIntent.setType("text/html");
        // setPackage limits the intent to that single mail package, so the chooser can only offer
        // that app.
        mailIntent.setPackage("com.google.android.gm");
        try {
            shareImageFragment.startActivity(Intent.createChooser(mailIntent, "Send mail"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(shareImageFragment.getActivity(), "No mail app found, Please try later", Toast.LENGTH_SHORT).show();
        }
        // The cancel comes after the try and catch, so the dialog closes whether the mail app
        // opened or the toast was shown.
        this.dialog.cancel();
    }
}
