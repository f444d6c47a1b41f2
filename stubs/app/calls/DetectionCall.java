package app.calls;

import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;

import app.vision.VisionImage;

import java.util.concurrent.Callable;

/**
 * Stand-in for the R8-merged lambda of ML Kit's MobileVisionBase (vision-common) that processBase hands to the
 * MLTask: kind 6 runs the segmenter's task on the image and returns its SegmentationMask.
 */
public final class DetectionCall implements Callable {
    public final SegmenterImpl owner;
    public final int kind;
    public final VisionImage image;

    public DetectionCall(SegmenterImpl owner, int kind, VisionImage image) {
        this.owner = owner;
        this.kind = kind;
        this.image = image;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 6:
                return owner.p.run(image);
            default:
                throw new IllegalStateException("Unknown detection call " + kind);
        }
    }
}
