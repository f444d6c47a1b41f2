/*
 * Dismisses the EraserFragment's exit layout and constructs an AdManager in mode 0 without keeping
 * it. Unlike EraserCloseAndOpenAdClickListener, it leaves the back stack alone, so the editor
 * stays.
 */
package app.effects;

import android.view.View;

import ads.AdManager;

public final class CloseLayoutClickListener implements View.OnClickListener {
    public final EraserFragment owner;

    public CloseLayoutClickListener(EraserFragment eraserFragment) {
        owner = eraserFragment;
    }

    @Override
    public void onClick(View view) {
        owner.exitActivityLayout.setVisibility(View.INVISIBLE);
        new AdManager(owner.getActivity(), 0);
    }
}
