package app.lanvivo;

import android.view.View;

/**
 * Clears overlayContent before hiding the overlay. INVISIBLE keeps the overlay's layout space.
 */
public final class HideOverlayClickListener2 implements View.OnClickListener {
    public final LanviVoFragment editor;

    public HideOverlayClickListener2(LanviVoFragment myLanviVoFragment) {
        this.editor = myLanviVoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanviVoFragment myLanviVoFragment = this.editor;
        myLanviVoFragment.overlayContent.clear();
        myLanviVoFragment.binding.overlayLayout.setVisibility(4);
    }
}
