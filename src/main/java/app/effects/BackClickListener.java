package app.effects;

import android.view.View;

import ads.AdManager;

/**
 * Hides the exit panel (INVISIBLE keeps its space), constructs an AdManager with mode 0, then pops
 * the back stack.
 */
public final class BackClickListener implements View.OnClickListener {
    public final SquareEffectFragment fragment;

    public BackClickListener(SquareEffectFragment squareEffectFragment) {
        this.fragment = squareEffectFragment;
    }

    @Override
    public final void onClick(View view) {
        SquareEffectFragment squareEffectFragment = this.fragment;
        squareEffectFragment.binding.exitActivity.setVisibility(View.INVISIBLE);
        AdManager adManager = new AdManager(squareEffectFragment.getActivity(), 0);
        squareEffectFragment.getFragmentManager().popBackStack();
    }
}
