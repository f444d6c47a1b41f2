/*
 * Hides the EraserFragment's ad panel on click and, only when the stored consent flag is true, has
 * the fragment load a new native ad.
 */
package app.effects;

import android.view.View;

import app.base.ConsentManager;

public final class AdHideClickListener implements View.OnClickListener {
    public final EraserFragment owner;

    public AdHideClickListener(EraserFragment eraserFragment) {
        owner = eraserFragment;
    }

    @Override
    public void onClick(View view) {
        owner.adLayout.setVisibility(View.INVISIBLE);
        if (ConsentManager.prefs != null && ConsentManager.prefs.getBoolean("consent", false)) {
            owner.loadNativeAd();
        }
    }
}
