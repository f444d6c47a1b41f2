package app.imageeditor;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom of the eraser view. The zoom stays between 1 and 5; onTouch and onDraw read it.
 */
public final class EraserScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MaskPaintView view;

    public EraserScaleListener(MaskPaintView maskPaintView) {
        this.view = maskPaintView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float zoom = view.zoom * detector.getScaleFactor();
        view.zoom = Math.max(1.0F, Math.min(zoom, 5.0F));
        view.invalidate();
        return true;
    }
}
