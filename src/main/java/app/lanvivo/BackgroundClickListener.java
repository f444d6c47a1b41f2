/*
 * Handles taps on the background thumbnails of the LanviVoFragment editor. The tapped ImageView's
 * tag is an integer index. Index 0 restores the original photo on a plain backdrop and rebuilds
 * the filter thumbnails from originalBitmap. Any other index loads drawable bg_<index> as the
 * backdrop. If the editor was in the plain state (processing true), it first rebuilds the
 * thumbnails from processedBitmap. The editor fields processing, copyBitmap, cachedItems and
 * previewImage carry the state between this listener and FilterClickListener.
 */
package app.lanvivo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import blur.BlurItem;
import blur.BlurQueue;
import com.dalladex.myprofilepic.R;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;

public final class BackgroundClickListener implements View.OnClickListener {
    public final LanviVoFragment editor;

    public BackgroundClickListener(LanviVoFragment editor) {
        this.editor = editor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bitmap backgroundBitmap;
        ImageView imageView = (ImageView) view;
        // The tag must hold a decimal integer string; a null tag or a non-numeric one makes this
        // line throw.
        int index = Integer.parseInt(imageView.getTag().toString());
        System.out.println("########## index " + index);
        LanviVoFragment myLanviVoFragment = this.editor;
        // Moves the selection border: the previously highlighted thumbnail loses its background,
        // then the tapped one becomes previewImage and gets the border.
        View view2 = myLanviVoFragment.previewImage;
        if (view2 != null) {
            view2.setBackgroundResource(0);
        }
        myLanviVoFragment.previewImage = imageView;
        imageView.setBackgroundResource(R.drawable.selection_border_color);

        // cancel process and come back
        if (index == 0) {
            // processing true marks the plain-background state. FilterClickListener then filters
            // from originalBitmap, and the next non-zero tap rebuilds the thumbnails in the branch
            // below.
            myLanviVoFragment.processing = true;

            myLanviVoFragment.binding.bottomImageView.setImageBitmap(myLanviVoFragment.imageProcessor.scaleBitmap(myLanviVoFragment.sourceBitmap, myLanviVoFragment.screenWidth, myLanviVoFragment.screenHeight));
            myLanviVoFragment.binding.backgroundView.setImageBitmap(null);
            myLanviVoFragment.binding.backgroundView.setImageResource(0);
            myLanviVoFragment.binding.backgroundView.setBackgroundResource(0);
            myLanviVoFragment.binding.backgroundView.setBackgroundColor(Color.parseColor("#FFFFFF"));

            // A mutable copy is made, so filters and mirroring work on copyBitmap and leave
            // originalBitmap as it was.
            myLanviVoFragment.copyBitmap = myLanviVoFragment.originalBitmap.copy(myLanviVoFragment.originalBitmap.getConfig(), true);

            // BlurQueue is static shared state, so it is cleared before refilling. Each filter in
            // the pack gets one item, and every item points at the same copyBitmap.
            BlurQueue.clear();
            for (Filter source : (ArrayList<Filter>) FilterPack.getFilterPack(myLanviVoFragment.getActivity())) {
                BlurItem item = new BlurItem();
                item.bitmap = myLanviVoFragment.copyBitmap;
                item.source = source;
                BlurQueue.items.add(item);
            }
            myLanviVoFragment.getActivity();
            // Thumbnails are one sixth of the bitmap in each dimension, e.g. 1200x900 gives
            // 200x150; integer division drops any remainder.
            myLanviVoFragment.cachedItems = (BlurQueue.createThumbnails(myLanviVoFragment.copyBitmap.getWidth() / 6, myLanviVoFragment.copyBitmap.getHeight() / 6));


            myLanviVoFragment.showCategories(myLanviVoFragment.cachedItems);

        } else {

            // back to process again
            if (myLanviVoFragment.processing) {
                myLanviVoFragment.copyBitmap = myLanviVoFragment.processedBitmap.copy(myLanviVoFragment.processedBitmap.getConfig(), true);

                BlurQueue.clear();
                for (Filter source : (ArrayList<Filter>) FilterPack.getFilterPack(myLanviVoFragment.getActivity())) {
                    BlurItem item = new BlurItem();
                    item.bitmap = myLanviVoFragment.copyBitmap;
                    item.source = source;
                    BlurQueue.items.add(item);
                }
                myLanviVoFragment.getActivity();
                myLanviVoFragment.cachedItems = (BlurQueue.createThumbnails(myLanviVoFragment.copyBitmap.getWidth() / 6, myLanviVoFragment.copyBitmap.getHeight() / 6));


                myLanviVoFragment.showCategories(myLanviVoFragment.cachedItems);

            }

            myLanviVoFragment.binding.bottomImageView.setImageBitmap(myLanviVoFragment.imageProcessor.scaleBitmap(myLanviVoFragment.copyBitmap, myLanviVoFragment.screenWidth, myLanviVoFragment.screenHeight));
            // With processing false, later filter taps start from processedBitmap.
            myLanviVoFragment.processing = false;

            // Resolves the drawable by name at runtime, e.g. index 3 looks up bg_3; getIdentifier
            // returns 0 when no drawable has that name.
            int foregroundId = myLanviVoFragment.getActivity().getResources().getIdentifier("bg_" + index, "drawable", myLanviVoFragment.getActivity().getPackageName());
            backgroundBitmap = BitmapFactory.decodeResource(myLanviVoFragment.getResources(), foregroundId);
            myLanviVoFragment.binding.backgroundView.setImageBitmap(myLanviVoFragment.imageProcessor.scaleBitmap(backgroundBitmap, myLanviVoFragment.screenWidth, myLanviVoFragment.screenHeight));
        }

        // This call replaces the scaled image set above. bottomImageView ends with copyBitmap, passed
        // through mirrorBitmap when mirrored is false.
        myLanviVoFragment.binding.bottomImageView.setImageBitmap(myLanviVoFragment.mirrored ? myLanviVoFragment.copyBitmap : LanviVoFragment.mirrorBitmap(myLanviVoFragment.copyBitmap));
    }
}
