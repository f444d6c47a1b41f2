/*
 * When tapped, switches the eraser view to mode 0 with freeDrawing as the only one of its four
 * flags turned on, and updates paint colors with true/false. It shows the brush-offset and
 * smoothness controls and hides the threshold control, which keeps its space because it is
 * INVISIBLE.
 */
package app.effects;

import android.view.View;

import app.imageeditor.MaskPaintView;

public final class CropModeClickListener implements View.OnClickListener {
    public final EraserFragment fragment;

    public CropModeClickListener(EraserFragment eraserFragment) {
        this.fragment = eraserFragment;
    }

    @Override
    public final void onClick(View view) {
        EraserFragment eraserFragment = this.fragment;
        eraserFragment.setZoomFocus(view, true);
        MaskPaintView maskPaintView = eraserFragment.eraserView;
        maskPaintView.pickerEnabled = false;
        maskPaintView.freeDrawing = true;
        maskPaintView.gesturesEnabled = false;
        maskPaintView.cropEnabled = false;
        maskPaintView.setMode(0);
        eraserFragment.eraserView.updatePaintColors(true, false);
        eraserFragment.thresholdLayout.setVisibility(View.INVISIBLE);
        eraserFragment.brushOffsetLayout.setVisibility(View.VISIBLE);
        eraserFragment.smoothnessLayout.setVisibility(View.VISIBLE);
    }
}
