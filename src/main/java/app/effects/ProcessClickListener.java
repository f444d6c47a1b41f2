/*
 * Shows a modal progress dialog and stores it in the fragment's progressDialog field, where other
 * code can reach it. It then focuses the tapped view and posts ViewActionRunnable action 14 on the
 * fragment's handler after 500 ms.
 */
package app.effects;

import android.app.ProgressDialog;
import android.view.View;

import app.tasks.ViewActionRunnable;

public final class ProcessClickListener implements View.OnClickListener {
    public final EraserFragment fragment;

    public ProcessClickListener(EraserFragment eraserFragment) {
        this.fragment = eraserFragment;
    }

    @Override
    public final void onClick(View view) {
        EraserFragment eraserFragment = this.fragment;
        eraserFragment.progressDialog = ProgressDialog.show(eraserFragment.getActivity(), "Please Wait", "Image is processing");
        eraserFragment.setZoomFocus(view, true);
        eraserFragment.handler.postDelayed(new ViewActionRunnable(this, 14, view), 500);
    }
}
