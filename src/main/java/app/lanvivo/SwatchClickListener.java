/*
 * Paints a solid background colour from a tapped swatch. It moves the selection border to the
 * swatch's parent, clears any image from backgroundView and fills it with the entry from
 * owner.colors. If owner.processing is set, it first replaces copyBitmap with a copy of
 * processedBitmap, rebuilds the filter previews from that copy and clears the flag. So that
 * refresh happens once for each new processed result. It ends by showing copyBitmap in
 * bottomImageView, mirrored or not according to owner.mirrored.
 */
package app.lanvivo;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalladex.myprofilepic.R;

import blur.BlurItem;
import blur.BlurQueue;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

public final class SwatchClickListener implements View.OnClickListener {
    public final LanviVoFragment owner;
    public SwatchClickListener(LanviVoFragment owner) { this.owner = owner; }

    @Override
    public void onClick(final View v) {
        final ImageView swatch = (ImageView) v;
        // The tag holds the swatch position as text and indexes owner.colors, so it must be a
        // numeric string within that array or this throws.
        int index = Integer.parseInt(swatch.getTag().toString());
        System.out.println("########## index " + index);

        // deselect the highlighted view
        if (owner.ringParent != null) {
            owner.ringParent.setBackgroundResource(0);
        }
        // The swatch's parent must be a RelativeLayout. It is kept so that the next tap can remove
        // its border.
        owner.ringParent = (RelativeLayout) v.getParent();
        owner.ringParent.setBackgroundResource(R.drawable.selection_border_color);

        // The image, the drawable and the background are all reset, so nothing left over covers
        // the colour set next.
        owner.binding.backgroundView.setImageBitmap(null);
        owner.binding.backgroundView.setImageResource(0);
        owner.binding.backgroundView.setBackgroundResource(0);
        // Color.parseColor takes forms such as #RRGGBB and throws IllegalArgumentException on a
        // string it does not know.
        owner.binding.backgroundView.setBackgroundColor(Color.parseColor(owner.colors[index]));

        if (owner.processing) {
            // copy with true gives a new mutable bitmap, so later edits to copyBitmap leave
            // processedBitmap unchanged.
            owner.copyBitmap = owner.processedBitmap.copy(owner.processedBitmap.getConfig(), true);

            // rebuild the preview queue from the fresh copy
            BlurQueue.clear();
            for (Filter imageSource : FilterPack.getFilterPack(owner.getActivity())) {
                BlurItem item = new BlurItem();
                item.bitmap = owner.copyBitmap;
                item.source = imageSource;
                BlurQueue.items.add(item);
            }

            owner.getActivity();
            // Thumbnails are one sixth of each side, rounded down: a 1200×900 copy gives 200×150.
            owner.cachedItems = BlurQueue.createThumbnails(owner.copyBitmap.getWidth()/6, owner.copyBitmap.getHeight()/6);
            owner.showCategories(owner.cachedItems);
            owner.binding.bottomImageView.setImageBitmap(owner.imageProcessor.scaleBitmap(owner.copyBitmap, owner.screenWidth, owner.screenHeight));

            owner.processing = false;
        }

        // This runs on both paths; after processing it replaces the scaled bitmap set above with
        // the unscaled copyBitmap.
        owner.binding.bottomImageView.setImageBitmap(owner.mirrored ? owner.copyBitmap : LanviVoFragment.mirrorBitmap(owner.copyBitmap));
    }
}
