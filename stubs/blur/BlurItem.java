package blur;

import android.graphics.Bitmap;

import images.ImageSource;

/**
 * Stand-in for com.zomato.photofilters.utils.ThumbnailItem (Zomato AndroidPhotoFilters, not served): a bitmap and
 * the filter for its thumbnail.
 */
public final class BlurItem {
    public Bitmap bitmap;
    public ImageSource source;
}
