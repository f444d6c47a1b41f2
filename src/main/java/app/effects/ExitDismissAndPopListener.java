package app.effects;

import android.view.View;
import android.widget.RelativeLayout;

import adcontrol.AdManager;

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
        // ExitDismissListener. F() is then called on the fragment manager.
        imagePreviewFragment.getFragmentManager().F();
    }
}
