/*
 * Feeds one EraserFragment slider into its MaskPaintView, chosen by mode: 0 the cursor's vertical
 * offset, 1 the threshold, 2 the smoothness, and any other value the brush width. Only progress
 * changes act; the start and stop of tracking do nothing.
 */
package app.effects;

import android.widget.SeekBar;

import app.imageeditor.MaskPaintView;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final EraserFragment target;

    public SeekBarListener(EraserFragment eraserFragment, int i) {
        this.mode = i;
        this.target = eraserFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        EraserFragment eraserFragment;
        int mode = this.mode;
        eraserFragment = this.target;
        switch (mode) {
            case 0:
                MaskPaintView maskPaintView = eraserFragment.eraserView;
                // The raw progress is kept in offsetY, and a zoom-scaled copy, cast to int, moves
                // the cursor up from the touch point. For example, progress 100 at zoom 2 gives
                // scaledOffsetY 50, so cursorY is touchY minus 50.
                maskPaintView.offsetY = i;
                maskPaintView.scaledOffsetY = (int) (i / maskPaintView.zoom);
                maskPaintView.cursorX = maskPaintView.touchX;
                maskPaintView.cursorY = maskPaintView.touchY - maskPaintView.scaledOffsetY;
                maskPaintView.invalidate();
                maskPaintView.invalidate();
                return;
            case 1:
                eraserFragment.eraserView.setThreshold(i);
                return;
            case 2:
                // Shifted so that slider 0 gives smoothness 2.
                eraserFragment.eraserView.setSmoothness(i + 2);
                return;
            default:
                // Shifted so that slider 0 gives stroke width 8; progress 20 gives 28.
                eraserFragment.eraserView.setPaintStrokeWidth(i + 8);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
