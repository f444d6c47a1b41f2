/*
 * Forwards every click on a view it is set on to the held fragment's openEffect, passing the
 * clicked view along unchanged.
 */
package app.effects;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final EffectsFragment target;

    public ClickDelegate(EffectsFragment effectsFragment) {
        target = effectsFragment;
    }

    @Override
    public void onClick(View view) {
        target.openEffect(view);
    }
}
