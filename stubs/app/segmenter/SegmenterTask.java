package app.segmenter;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.mlkit.vision.segmentation.SegmentationMask;

import app.tasks.CancelToken;
import app.tasks.PendingTask;
import app.vision.VisionImage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's selfie-segmentation MLTask (segmentation-selfie, not served; its model runs natively).
 * Instead of the model, run() takes the background to be what is connected to the image border through pixels
 * near the border's colour (per-channel median of the border pixels): those get a confidence from 0 (that colour)
 * rising to 1 at FAR; every other pixel is foreground (1). The mask has the image's size.
 */
public final class SegmenterTask {
    /** RGB distance (0..441) up to which a pixel is plain background. */
    static final float NEAR = 24f;
    /** RGB distance from which a pixel no longer belongs to the background. */
    static final float FAR = 72f;

    /** MLTask.callAfterLoad: runs the call on the executor and completes the returned task with its outcome. */
    public final PendingTask d(Executor executor, final Callable call, CancelToken token) {
        final PendingTask task = new PendingTask();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = call.call();
                } catch (Exception e) {
                    task.setException(e);
                    return;
                }
                task.setResult(result);
            }
        });
        return task;
    }

    public final SegmentationMask run(VisionImage image) {
        Bitmap bitmap = image.bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        int background = borderColor(pixels, w, h);
        ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
        for (int i = 0; i < w * h; i++) {
            buffer.putFloat(1f);
        }

        // flood from the border through pixels closer to the border colour than FAR
        boolean[] seen = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0;
        int tail = 0;
        for (int x = 0; x < w; x++) {
            tail = seed(pixels, background, seen, queue, tail, x);
            tail = seed(pixels, background, seen, queue, tail, (h - 1) * w + x);
        }
        for (int y = 1; y < h - 1; y++) {
            tail = seed(pixels, background, seen, queue, tail, y * w);
            tail = seed(pixels, background, seen, queue, tail, y * w + w - 1);
        }
        while (head < tail) {
            int i = queue[head++];
            float confidence = (distance(pixels[i], background) - NEAR) / (FAR - NEAR);
            buffer.putFloat(i * 4, Math.max(0f, Math.min(1f, confidence)));
            int x = i % w;
            if (x > 0) tail = seed(pixels, background, seen, queue, tail, i - 1);
            if (x < w - 1) tail = seed(pixels, background, seen, queue, tail, i + 1);
            if (i >= w) tail = seed(pixels, background, seen, queue, tail, i - w);
            if (i < w * (h - 1)) tail = seed(pixels, background, seen, queue, tail, i + w);
        }
        buffer.rewind();
        return new SegmentationMask(buffer, w, h);
    }

    private static int seed(int[] pixels, int background, boolean[] seen, int[] queue, int tail, int i) {
        if (seen[i] || distance(pixels[i], background) >= FAR) {
            return tail;
        }
        seen[i] = true;
        queue[tail] = i;
        return tail + 1;
    }

    private static float distance(int a, int b) {
        int dr = Color.red(a) - Color.red(b);
        int dg = Color.green(a) - Color.green(b);
        int db = Color.blue(a) - Color.blue(b);
        return (float) Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** Per-channel median of the border pixels, so a subject touching the border does not shift it. */
    private static int borderColor(int[] pixels, int w, int h) {
        int[][] histogram = new int[3][256];
        int count = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w;
            int y = i / w;
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) {
                continue;
            }
            histogram[0][Color.red(pixels[i])]++;
            histogram[1][Color.green(pixels[i])]++;
            histogram[2][Color.blue(pixels[i])]++;
            count++;
        }
        int[] median = new int[3];
        for (int c = 0; c < 3; c++) {
            int sum = 0;
            int v = 0;
            while (v < 255 && (sum += histogram[c][v]) * 2 < count) {
                v++;
            }
            median[c] = v;
        }
        return Color.rgb(median[0], median[1], median[2]);
    }
}
