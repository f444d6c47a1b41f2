package app.effects;

import android.view.View;

/**
 * Removes the gallery prompt from the layout (GONE) before opening the gallery.
 */
public final class OpenGalleryClickListener implements View.OnClickListener {
    public final SquareEffectFragment fragment;

    public OpenGalleryClickListener(SquareEffectFragment squareEffectFragment) {
        this.fragment = squareEffectFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.binding.photoSelectionLayout.setVisibility(View.GONE);
        this.fragment.openGallery();
    }
}
