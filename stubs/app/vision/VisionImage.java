package app.vision;

import android.graphics.Bitmap;

/**
 * Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (vision-common) as InputImage.fromBitmap(bitmap, 0)
 * builds it: the bitmap and its size.
 */
public final class VisionImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public VisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
