/*
 * When tapped, puts the eraser view in mode 2 with pickerEnabled as the only flag turned on, and
 * updates paint colors with false/true, the reverse of modes 0 and 1. It shows the threshold and
 * brush-offset controls and hides the smoothness control, which keeps its space because it is
 * INVISIBLE.
 */
package app.effects;

import android.view.View;

import app.imageeditor.MaskPaintView;

public final class EraserModeClickListener implements View.OnClickListener {
    public final EraserFragment fragment;

    public EraserModeClickListener(EraserFragment eraserFragment) {
        this.fragment = eraserFragment;
    }

    @Override
    public final void onClick(View view) {
        EraserFragment eraserFragment = this.fragment;
        eraserFragment.setZoomFocus(view, true);
        MaskPaintView maskPaintView = eraserFragment.eraserView;
        maskPaintView.pickerEnabled = true;
        maskPaintView.freeDrawing = false;
        maskPaintView.gesturesEnabled = false;
        maskPaintView.cropEnabled = false;
        maskPaintView.setMode(2);
        eraserFragment.eraserView.updatePaintColors(false, true);
        eraserFragment.thresholdLayout.setVisibility(View.VISIBLE);
        eraserFragment.brushOffsetLayout.setVisibility(View.VISIBLE);
        eraserFragment.smoothnessLayout.setVisibility(View.INVISIBLE);
    }
}
