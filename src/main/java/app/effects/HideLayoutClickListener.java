/*
 * Hides the SquareEffectFragment's watch-ad layout on click without showing any ad.
 * ShowAdClickListener hides the same layout before trying an ad.
 */
package app.effects;

import android.view.View;

public final class HideLayoutClickListener implements View.OnClickListener {
    public final SquareEffectFragment owner;

    public HideLayoutClickListener(SquareEffectFragment squareEffectFragment) {
        owner = squareEffectFragment;
    }

    @Override
    public void onClick(View view) {
        owner.binding.watchAdLayout.setVisibility(View.INVISIBLE);
    }
}
