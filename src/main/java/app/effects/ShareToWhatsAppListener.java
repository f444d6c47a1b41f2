/*
 * Shares the saved image on click. It builds an ACTION_SEND intent aimed only at the package
 * com.whatsapp, carrying the fragment's savedImageUri as a stream plus text and subject extras,
 * and starts it. If that app is missing, the start throws ActivityNotFoundException, which is
 * caught and shown as a toast.
 */
package app.effects;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class ShareToWhatsAppListener implements View.OnClickListener {
    public final ShareImageFragment owner;

    public ShareToWhatsAppListener(ShareImageFragment shareImageFragment) {
        this.owner = shareImageFragment;
    }

    @Override
    @TargetApi(19)
    public void onClick(View view) {
        ShareImageFragment shareImageFragment = this.owner;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // setPackage skips the chooser, so with no matching activity the start fails instead of
        // offering other apps.
        intent.setPackage("com.whatsapp");
        // savedImageUri is read from the fragment at click time, not when the listener was built.
        intent.putExtra("android.intent.extra.STREAM", this.owner.savedImageUri);
        intent.putExtra("android.intent.extra.TEXT", "Profile Pic Maker");
        intent.putExtra("android.intent.extra.SUBJECT", "Created by Profile Pic Maker App");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.avatarstudio");
        intent.setType("image/*");
        intent.setFlags(1);
        intent.addFlags(1);
        try {
            shareImageFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.owner.getActivity(), "Whatsapp have not been installed, Please try later", Toast.LENGTH_SHORT).show();
        }
    }
}
