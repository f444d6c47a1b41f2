/*
 * When tapped, switches the eraser view to mode 1 with cropEnabled as the only one of its four
 * flags turned on, and updates paint colors with true/false as mode 0 does. The brush-offset
 * control is the only one left visible; threshold and smoothness are hidden but keep their space.
 */
package app.effects;

import android.view.View;

import app.imageeditor.MaskPaintView;

public final class MaskModeClickListener implements View.OnClickListener {
    public final EraserFragment fragment;

    public MaskModeClickListener(EraserFragment eraserFragment) {
        this.fragment = eraserFragment;
    }

    @Override
    public final void onClick(View view) {
        EraserFragment eraserFragment = this.fragment;
        eraserFragment.setZoomFocus(view, true);
        MaskPaintView maskPaintView = eraserFragment.eraserView;
        maskPaintView.pickerEnabled = false;
        maskPaintView.freeDrawing = false;
        maskPaintView.gesturesEnabled = false;
        maskPaintView.cropEnabled = true;
        maskPaintView.setMode(1);
        eraserFragment.eraserView.updatePaintColors(true, false);
        eraserFragment.thresholdLayout.setVisibility(View.INVISIBLE);
        eraserFragment.brushOffsetLayout.setVisibility(View.VISIBLE);
        eraserFragment.smoothnessLayout.setVisibility(View.INVISIBLE);
    }
}
