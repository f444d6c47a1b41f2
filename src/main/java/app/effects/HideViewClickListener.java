package app.effects;

import android.view.View;

/**
 * Hides the boom panel. INVISIBLE keeps its space, unlike GONE.
 */
public final class HideViewClickListener implements View.OnClickListener {
    public final SquareEffectFragment fragment;

    public HideViewClickListener(SquareEffectFragment squareEffectFragment) {
        this.fragment = squareEffectFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.binding.boomLayout.setVisibility(View.INVISIBLE);
    }
}
