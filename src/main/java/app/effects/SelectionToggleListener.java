/*
 * Toggles the eraser's background, with isBusy as the toggle state. When isBusy is false it
 * switches to bg_unselection and transperent_bg2 and sets the flag; when true it switches back to
 * bg_selection and transperent_bg1 and clears it. ViewActionRunnable action 15 is posted for 300
 * ms later, before the state changes.
 */
package app.effects;

import android.view.View;

import app.tasks.ViewActionRunnable;

import com.dalladex.myprofilepic.R;

public final class SelectionToggleListener implements View.OnClickListener {
    public final EraserFragment owner;

    public SelectionToggleListener(EraserFragment eraserFragment) {
        this.owner = eraserFragment;
    }

    @Override
    public final void onClick(View view) {
        EraserFragment eraserFragment = this.owner;
        eraserFragment.setUndoFocus(view, true);
        eraserFragment.handler.postDelayed(new ViewActionRunnable(this, 15, view), 300);
        if (!eraserFragment.isBusy) {
            eraserFragment.bgColorButton.setImageResource(R.drawable.bg_unselection);
            eraserFragment.mainLayout.setBackgroundResource(R.drawable.transperent_bg2);
            eraserFragment.isBusy = true;
            return;
        }
        eraserFragment.bgColorButton.setImageResource(R.drawable.bg_selection);
        eraserFragment.mainLayout.setBackgroundResource(R.drawable.transperent_bg1);
        eraserFragment.isBusy = false;
    }
}
