/*
 * Shares the saved image through the system chooser, so the user picks any app that accepts an
 * image. Unlike the per-app listeners, it does not restrict the intent to one package.
 */
package app.effects;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Offers the saved image to every app that takes an image, through the system chooser.
 */
public final class MultipleShareClickListener implements View.OnClickListener {
    public final ShareImageFragment owner;

    public MultipleShareClickListener(ShareImageFragment shareImageFragment) {
        this.owner = shareImageFragment;
    }

    @Override
    public void onClick(View view) {
        ShareImageFragment shareImageFragment = this.owner;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // savedImageUri is read on each click, so the image the fragment last saved is the one
        // shared.
        intent.putExtra("android.intent.extra.STREAM", shareImageFragment.savedImageUri);
        intent.putExtra("android.intent.extra.SUBJECT", "Created by Profile Pic Maker App");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.avatarstudio");
        intent.setType("image/*");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the stream URI.
        intent.addFlags(1);
        try {
            // If starting the chooser throws ActivityNotFoundException, the catch shows a toast
            // instead of letting the click crash.
            shareImageFragment.startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(shareImageFragment.getActivity(), "No app to share with, Please try later", Toast.LENGTH_SHORT).show();
        }
    }
}
