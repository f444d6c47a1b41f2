/*
 * Toggles the ring editor's frames panel. Each click first hides the filters, background,
 * background-image and colour panels and greys the filters and background buttons. This leaves at
 * most the frames panel open. The frames panel then flips: if visible, it hides and its button
 * turns grey; otherwise it shows and its button turns red. Unlike the filters and background
 * toggles, it opens even when no image is selected.
 */
package app.lanvivo;

import android.view.View;

import com.dalladex.myprofilepic.R;

import ui.ColorUtils;

public final class ToggleFramesClickListener implements View.OnClickListener {
    public final LanviVoFragment ringEd;
    public ToggleFramesClickListener(LanviVoFragment p){ringEd = p;}
    @Override
    public void onClick(View v) {
        // The other panels close on every click, before the frames panel's own visibility is read.
        // This is why the toggle below only decides the frames panel.
        ringEd.binding.imageEffectsCategoryOptions.setVisibility(View.INVISIBLE);
        ringEd.binding.filters.setColorFilter(ringEd.getResources().getColor(R.color.dark_gray));
        ColorUtils.applyColor(ringEd, R.color.dark_gray, ringEd.binding.filtersText);
        ringEd.binding.bgSelectionLayout.setVisibility(View.INVISIBLE);
        ringEd.binding.ringBg.setColorFilter(ringEd.getResources().getColor(R.color.dark_gray));
        ColorUtils.applyColor(ringEd, R.color.dark_gray, ringEd.binding.ringBgText);
        ringEd.binding.bgImagesLayout.setVisibility(View.INVISIBLE);
        ringEd.binding.bgColorsLayout.setVisibility(View.INVISIBLE);

        // A visible third tab is hidden and greyed out. Any other state, invisible or gone, shows
        // it in red.
        if(ringEd.binding.frameImagesLayout.getVisibility()== View.VISIBLE ) {
           ringEd.binding.frameImagesLayout.setVisibility(View.INVISIBLE);
           ringEd.binding.allFrames.setColorFilter(ringEd.getResources().getColor(R.color.dark_gray));
           ColorUtils.applyColor(ringEd, R.color.dark_gray, ringEd.binding.allFramesText);
        } else {
            ringEd.binding.frameImagesLayout.setVisibility(View.VISIBLE);
            ringEd.binding.allFrames.setColorFilter(ringEd.getResources().getColor(R.color.red_color));
            ColorUtils.applyColor(ringEd, R.color.red_color, ringEd.binding.allFramesText);
        }
    }
}
