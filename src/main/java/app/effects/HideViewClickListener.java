package app.effects;

import android.view.View;

/**
 * Hides the popup layout. INVISIBLE (4) keeps its space, unlike GONE.
 */
public final class HideViewClickListener implements View.OnClickListener {
    public final SquareEffectFragment fragment;

    public HideViewClickListener(SquareEffectFragment squareEffectFragment) {
        this.fragment = squareEffectFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.binding.popupLayout.setVisibility(4);
    }
}
