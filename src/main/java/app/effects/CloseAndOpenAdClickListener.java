/*
 * Handles the exit confirmation on the share screen. It hides the exit layout, constructs an
 * AdManager in mode 0 for the activity without keeping it, then pops the top back-stack entry.
 */
package app.effects;

import android.view.View;

import ads.AdManager;

public final class CloseAndOpenAdClickListener implements View.OnClickListener {
    public final ShareImageFragment owner;

    public CloseAndOpenAdClickListener(ShareImageFragment shareImageFragment) {
        owner = shareImageFragment;
    }

    @Override
    public void onClick(View view) {
        owner.binding.exitLayout.setVisibility(View.INVISIBLE);
        new AdManager(owner.getActivity(), 0);
        owner.getFragmentManager().popBackStack();
    }
}
