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
        this.fragment.binding.exitActivity.setVisibility(View.INVISIBLE);
        new AdManager(this.fragment.getActivity(), 0);
        this.fragment.getFragmentManager().popBackStack();
    }
}
