/*
 * Leaves all drawing modes when tapped: gesturesEnabled is the only flag set, paint colors are
 * updated with false/false, and all three control layouts are hidden. Unlike the other mode
 * buttons it calls no setMode, so the view keeps its last mode value.
 */
package app.effects;

import android.view.View;

import app.imageeditor.MaskPaintView;

public final class ModeNoneClickListener implements View.OnClickListener {
    public final EraserFragment fragment;

    public ModeNoneClickListener(EraserFragment eraserFragment) {
        this.fragment = eraserFragment;
    }

    @Override
    public final void onClick(View view) {
        EraserFragment eraserFragment = this.fragment;
        eraserFragment.setZoomFocus(view, true);
        MaskPaintView maskPaintView = eraserFragment.eraserView;
        maskPaintView.pickerEnabled = false;
        maskPaintView.freeDrawing = false;
        maskPaintView.gesturesEnabled = true;
        maskPaintView.cropEnabled = false;
        maskPaintView.updatePaintColors(false, false);
        eraserFragment.thresholdLayout.setVisibility(View.INVISIBLE);
        eraserFragment.brushOffsetLayout.setVisibility(View.INVISIBLE);
        eraserFragment.smoothnessLayout.setVisibility(View.INVISIBLE);
    }
}
