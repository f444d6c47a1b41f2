/*
 * Opens the publisher's app listing in the store only when the device is online, isAdShown is true
 * and the activity is not in the background. When offline it toasts a connect prompt. Before the
 * ad has been shown it reveals the watermark layout instead, and in the background it does
 * nothing.
 */
package app.effects;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class MoreAppsClickListener implements View.OnClickListener {
    public final ShareImageFragment owner;

    public MoreAppsClickListener(ShareImageFragment shareImageFragment) {
        this.owner = shareImageFragment;
    }

    @Override
    public final void onClick(View view) {
        ShareImageFragment shareImageFragment = this.owner;
        if (!shareImageFragment.isNetworkConnected()) {
            Toast.makeText(shareImageFragment.getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
        } else if (shareImageFragment.isAdShown) {
            if (!ShareImageFragment.isAppInBackground(shareImageFragment.getActivity())) {
                try {
                    shareImageFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example+Studio")));
                } catch (ActivityNotFoundException unused) {
                    shareImageFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en")));
                }
            }
        } else {
            shareImageFragment.binding.watermarkLayout.setVisibility(View.VISIBLE);
        }
    }
}
