package app.callbacks;

import com.google.mlkit.vision.segmentation.SegmentationMask;

import app.segmentation.ForegroundSegmenter;

/**
 * Success step of ForegroundSegmenter.segment (kind 1): keeps the mask the segmenter returned and
 * calls the screen back.
 */
public final class SegmentationCallback {
    public final int kind;
    public final ForegroundSegmenter owner;

    public SegmentationCallback(int kind, ForegroundSegmenter owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onSuccess(Object result) {
        switch (kind) {
            case 1:
                SegmentationMask mask = (SegmentationMask) result;
                // One float per pixel, row by row, read by composeMask.
                owner.maskBuffer = mask.getBuffer();
                owner.width = mask.getWidth();
                owner.height = mask.getHeight();
                owner.listener.onProcessingDone();
                return;
            default:
                return;
        }
    }
}
