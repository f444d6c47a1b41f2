/*
 * Runs one of two jobs for a ShareImageFragment, chosen by mode. Mode 0 adds a pre-draw listener,
 * with index 2 and holding this runnable, to the share image's view tree. Any other mode removes
 * the loading layout, calls show on AdManager.instance with the activity, and sets
 * MainActivity.sRunning true.
 */
package app.effects;

import android.view.View;

import ads.AdManager;

import com.dalladex.myprofilepic.MainActivity;

public final class ViewSetupRunnable implements Runnable {
    public final int mode;
    public final ShareImageFragment owner;

    public ViewSetupRunnable(ShareImageFragment shareImageFragment, int i) {
        this.mode = i;
        this.owner = shareImageFragment;
    }

    @Override
    public final void run() {
        ShareImageFragment shareImageFragment;
        int i = this.mode;
        shareImageFragment = this.owner;
        switch (i) {
            case 0:
                shareImageFragment.binding.shareImage.getViewTreeObserver().addOnPreDrawListener(new viewtree.PreDrawListener(2, this));
                return;
            default:
                shareImageFragment.binding.loadingLayout.setVisibility(View.GONE);
                AdManager.instance.show(shareImageFragment.getActivity());
                MainActivity.sRunning = true;
                return;
        }
    }
}
