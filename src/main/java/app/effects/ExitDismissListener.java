/*
 * Cancel handler for the exit prompt: hides exitLayout as INVISIBLE, keeping its layout space,
 * then constructs an AdManager with the fragment's activity and 0.
 */
package app.effects;

import android.view.View;

import ads.AdManager;

public final class ExitDismissListener implements View.OnClickListener {
    public final ImagePreviewFragment fragment;

    public ExitDismissListener(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.binding.exitLayout.setVisibility(View.INVISIBLE);
        new AdManager(this.fragment.getActivity(), 0);
    }
}
