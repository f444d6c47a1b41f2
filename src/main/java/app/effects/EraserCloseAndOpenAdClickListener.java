/*
 * Handles the exit confirmation for the EraserFragment. In order, it hides the exit layout,
 * constructs an AdManager in mode 0 for the activity, then pops the top back-stack entry.
 */
package app.effects;

import android.view.View;

import ads.AdManager;

public final class EraserCloseAndOpenAdClickListener implements View.OnClickListener {
    public final EraserFragment owner;

    public EraserCloseAndOpenAdClickListener(EraserFragment eraserFragment) {
        owner = eraserFragment;
    }

    @Override
    public void onClick(View view) {
        owner.exitActivityLayout.setVisibility(View.INVISIBLE);
        new AdManager(owner.getActivity(), 0);
        owner.getFragmentManager().popBackStack();
    }
}
