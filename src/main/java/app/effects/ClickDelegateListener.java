package app.effects;

import android.view.View;

/**
 * Hands the clicked view to EffectsFragment.openEffect.
 */
public final class ClickDelegateListener implements View.OnClickListener {
    public final EffectsFragment owner;

    public ClickDelegateListener(EffectsFragment effectsFragment) {
        this.owner = effectsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openEffect(view);
    }
}
