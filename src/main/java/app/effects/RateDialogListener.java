/*
 * Handles the rate button of a dialog. It stores the fragment's isFirstTime string under the key
 * isFirstTime in the private FirstTime preferences, opens the app's store page and then cancels
 * the dialog. If no app handles the market scheme, the web store page opens instead.
 */
package app.effects;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class RateDialogListener implements View.OnClickListener {
    public final ShareImageFragment fragment;
    public final Dialog dialog;

    public RateDialogListener(ShareImageFragment shareImageFragment, Dialog dialog) {
        this.fragment = shareImageFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ShareImageFragment shareImageFragment = this.fragment;
        String str = shareImageFragment.isFirstTime;
        SharedPreferences.Editor edit = shareImageFragment.getActivity().getSharedPreferences("FirstTime", Context.MODE_PRIVATE).edit();
        edit.putString("isFirstTime", str);
        // apply queues an asynchronous write and commit then writes synchronously, so the value is
        // on disk before the store page opens.
        edit.apply();
        edit.commit();
        try {
            shareImageFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.photoeditor")));
        } catch (ActivityNotFoundException unused) {
            shareImageFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoeditor")));
        }
        this.dialog.cancel();
    }
}
