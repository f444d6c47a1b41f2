/*
 * Click handler for the preview's back button that reveals the fragment's exit prompt, reading
 * exitLayout from the fragment's binding when clicked.
 */
package app.effects;

import android.view.View;
import android.widget.RelativeLayout;

public final class ExitAdShowListener implements View.OnClickListener {
    public final ImagePreviewFragment fragment;

    public ExitAdShowListener(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        ((RelativeLayout) this.fragment.binding.exitLayout).setVisibility(View.VISIBLE);
    }
}
