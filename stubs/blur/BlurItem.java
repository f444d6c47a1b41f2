package blur;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Stand-in for com.zomato.photofilters.utils.ThumbnailItem (Zomato AndroidPhotoFilters, not served): a bitmap and
 * the filter for its thumbnail.
 */
public final class BlurItem {
    public Bitmap bitmap;
    public Filter source;
}
