/*
 * Applies the filter whose thumbnail was tapped to the editor's image and marks that filter's
 * label as chosen. The tag index selects both the BlurItem in cachedItems and the label in
 * categoryLabels, so both must line up with the thumbnail order. Label colors switch between dark
 * gray and white to show the current choice.
 */
package app.lanvivo;

import android.view.View;
import android.widget.ImageView;

import blur.BlurItem;
import com.dalladex.myprofilepic.R;
import ui.ColorUtils;

public final class FilterClickListener implements View.OnClickListener {

    public final LanviVoFragment editor;

    public FilterClickListener(LanviVoFragment editor) {


        this.editor = editor;
    }


    @Override
    public void onClick(View v) {
        int index = Integer.parseInt(((ImageView) v).getTag().toString());
        System.out.println("########## index " + index);

        BlurItem item = editor.cachedItems.get(index);
        // Each filter starts from a fresh mutable copy, so filters never stack. The copy is of
        // originalBitmap while processing is true (plain background) and of processedBitmap
        // otherwise.
        item.bitmap = (editor.processing ? editor.originalBitmap : editor.processedBitmap).copy((editor.processing ? editor.originalBitmap : editor.processedBitmap).getConfig(), true);
        editor.copyBitmap = item.source.apply(item.bitmap);

        editor.binding.bottomImageView.setImageBitmap(editor.imageProcessor.scaleBitmap(editor.copyBitmap, editor.screenWidth, editor.screenHeight));

        // selectedLabel is null on the first tap. After that, the previous label goes back to dark
        // gray before the new one turns white.
        if (editor.selectedLabel != null)
            ColorUtils.applyColor(editor, R.color.dark_gray, editor.selectedLabel);

        editor.selectedLabel = editor.categoryLabels[index];

        ColorUtils.applyColor(editor, R.color.white, editor.selectedLabel);

        // This call replaces the scaled image set above. bottomImageView ends with copyBitmap at full
        // size, passed through mirrorBitmap when mirrored is false.
        editor.binding.bottomImageView.setImageBitmap((editor.mirrored ? editor.copyBitmap : LanviVoFragment.mirrorBitmap(editor.copyBitmap)));
    }
}
