package app.effects;

import android.view.View;

import app.ads.AdManager;

/**
 * Hides the back button layout (INVISIBLE keeps its space), constructs an AdManager with mode 0,
 * then calls F on the fragment manager.
 */
public final class BackClickListener implements View.OnClickListener {
    public final SquareEffectFragment fragment;

    public BackClickListener(SquareEffectFragment squareEffectFragment) {
        this.fragment = squareEffectFragment;
    }

    @Override
    public final void onClick(View view) {
        SquareEffectFragment squareEffectFragment = this.fragment;
        squareEffectFragment.binding.backButtonLayout.setVisibility(4);
        AdManager adManager = new AdManager(squareEffectFragment.getActivity(), 0);
        squareEffectFragment.getFragmentManager().F();
    }
}
