/*
 * Shows the SquareEffectFragment's exitActivity layout on click, but only from INVISIBLE; a GONE
 * or already visible layout is left as it is.
 */
package app.effects;

import android.view.View;

public final class ExitButtonClickListener implements View.OnClickListener {
    public final SquareEffectFragment owner;

    public ExitButtonClickListener(SquareEffectFragment squareEffectFragment) {
        owner = squareEffectFragment;
    }

    @Override
    public void onClick(View view) {
        if (owner.binding.exitActivity.getVisibility() == View.INVISIBLE) {
            System.out.println("########### onKey exitActivity VISIBLE ");
            owner.binding.exitActivity.setVisibility(View.VISIBLE);
        }
    }
}
