package app.effects;

import android.view.View;
import android.widget.RelativeLayout;

import ads.AdManager;

/**
 * Dismisses the exit prompt and keeps the preview open.
 */
public final class ExitDismissListener implements View.OnClickListener {
    public final ImagePreviewFragment fragment;

    public ExitDismissListener(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        ImagePreviewFragment imagePreviewFragment = this.fragment;
        ((RelativeLayout) imagePreviewFragment.binding.exitLayout).setVisibility(View.INVISIBLE);
        // The instance is built and dropped at once. Only its constructor's work, with 0 as the
        // second argument, takes place.
        new AdManager(imagePreviewFragment.getActivity(), 0);
    }
}
