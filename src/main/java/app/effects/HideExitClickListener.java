/*
 * Hides the SquareEffectFragment's exitActivity layout, undoing ExitButtonClickListener, then
 * constructs an AdManager in mode 0 for the activity without keeping it.
 */
package app.effects;

import android.view.View;

import ads.AdManager;

public final class HideExitClickListener implements View.OnClickListener {
    public final SquareEffectFragment owner;

    public HideExitClickListener(SquareEffectFragment squareEffectFragment) {
        owner = squareEffectFragment;
    }

    @Override
    public void onClick(View view) {
        owner.binding.exitActivity.setVisibility(View.INVISIBLE);
        new AdManager(owner.getActivity(), 0);
    }
}
