package app.effects;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {
    public final EffectsFragment host;

    public ViewClickForwarder(EffectsFragment effectsFragment) {
        this.host = effectsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every click is passed on unchanged, together with the clicked view.
        this.host.openEffect(view);
    }
}
