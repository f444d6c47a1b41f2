package blur;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.zomato.photofilters.utils.ThumbnailsManager (Zomato AndroidPhotoFilters, not served): items are
 * the queued thumbnails; createThumbnails (processThumbs) scales each item's bitmap to the size, applies its filter
 * and returns all processed thumbnails; clear empties both lists.
 */
public final class BlurQueue {
    public static List<BlurItem> items = new ArrayList<>();
    private static ArrayList<BlurItem> processed = new ArrayList<>();

    private BlurQueue() {
    }

    public static void clear() {
        items = new ArrayList<>();
        processed = new ArrayList<>();
    }

    public static ArrayList<BlurItem> createThumbnails(int width, int height) {
        for (BlurItem item : items) {
            Bitmap thumbnail = Bitmap.createScaledBitmap(item.bitmap, Math.max(1, width), Math.max(1, height), false);
            item.bitmap = item.source.apply(thumbnail);
            processed.add(item);
        }
        return processed;
    }
}
