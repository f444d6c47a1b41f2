package imaging;

import android.graphics.Bitmap;

/**
 * Scales a bitmap to fit inside a box, keeping its aspect ratio, up or down. The editors keep one
 * as a field (built with 22) and the screens also call it through the class.
 */
public final class BitmapScaler {

    public final int kind;

    public BitmapScaler(int kind) {
        this.kind = kind;
    }

    /**
     * For example, 2000x1000 into 1080x1920 gives 1080x540. A bitmap that already has the box's
     * size is copied at that size. A null bitmap gives null.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int boundX, int boundY) {
        if (bm == null) {
            return null;
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        float newWidth = boundX;
        float newHeight = boundY;
        if (height != boundY || width != boundX) {
            float ratio;
            if (newWidth / width < newHeight / height) {
                ratio = newWidth / width;
            } else {
                ratio = newHeight / height;
            }
            newWidth = width * ratio;
            newHeight = height * ratio;
        }
        return Bitmap.createScaledBitmap(bm, Math.max(1, (int) newWidth), Math.max(1, (int) newHeight), true);
    }
}
