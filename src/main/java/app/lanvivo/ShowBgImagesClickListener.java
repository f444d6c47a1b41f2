/*
 * Switches the editor from its background-kind chooser to the image list, showing the images panel
 * and hiding the chooser.
 */
package app.lanvivo;

import android.view.View;

public final class ShowBgImagesClickListener implements View.OnClickListener {
    public final LanviVoFragment ringEd;
    public ShowBgImagesClickListener(LanviVoFragment p){ringEd = p;}
    @Override
    public void  onClick(View v) {
        ringEd.binding.bgImagesLayout.setVisibility(View.VISIBLE);
        ringEd.binding.bgSelectionLayout.setVisibility(View.INVISIBLE);
    }
}
