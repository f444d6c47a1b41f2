package app.effects;

import android.view.View;
import android.widget.RelativeLayout;

import ads.AdManager;

public final class ExitDismissAndPopListener implements View.OnClickListener {
    public final ImagePreviewFragment fragment;

    public ExitDismissAndPopListener(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        ImagePreviewFragment imagePreviewFragment = this.fragment;
        ((RelativeLayout) imagePreviewFragment.binding.exitLayout).setVisibility(View.INVISIBLE);
        new AdManager(imagePreviewFragment.getActivity(), 0);
        // This runs only after the prompt is hidden and the same AdManager construction as in
        // ExitDismissListener. The back stack is then popped.
        imagePreviewFragment.getFragmentManager().popBackStack();
    }
}
