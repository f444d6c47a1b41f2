/*
 * Opens or closes bgSelectionLayout. The ring-background button and its label turn red when the
 * panel opens and dark grey when it closes. The other panels are hidden before the image check, so
 * they close even when no image is loaded. In that case a toast appears and the background panel
 * stays as it was.
 */
package app.lanvivo;

import android.view.View;
import android.widget.Toast;

import com.dalladex.myprofilepic.R;

import ui.ColorUtils;

/**
 * Opening the background panel first closes the filters, frames, background-image and colour
 * panels and greys their buttons, so only one panel shows at a time.
 */
public final class ToggleBgSelectionClickListener implements View.OnClickListener {

    public final  LanviVoFragment owner;
    public ToggleBgSelectionClickListener(LanviVoFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        owner.binding.imageEffectsCategoryOptions.setVisibility(View.INVISIBLE);
        owner.binding.filters.setColorFilter(owner.getResources().getColor(R.color.dark_gray));
        ColorUtils.applyColor(owner, R.color.dark_gray, owner.binding.filtersText);

        owner.binding.frameImagesLayout.setVisibility(View.INVISIBLE);
        owner.binding.allFrames.setColorFilter(owner.getResources().getColor(R.color.dark_gray));
        ColorUtils.applyColor(owner, R.color.dark_gray, owner.binding.allFramesText);

        owner.binding.bgImagesLayout.setVisibility(View.INVISIBLE);
        // The colour and image sub-panels are hidden without changing any button tint.
        owner.binding.bgColorsLayout.setVisibility(View.INVISIBLE);


        // A null copyBitmap means no image has been picked yet, so neither the panel nor its
        // button changes.
        if (owner.copyBitmap == null) {

            Toast.makeText(owner.getActivity(), "Please select image, then apply ", Toast.LENGTH_SHORT).show();
        } else {
            // Only VISIBLE counts as open; INVISIBLE or GONE both lead to opening it.
            if (owner.binding.bgSelectionLayout.getVisibility() == View.VISIBLE) {
                owner.binding.bgSelectionLayout.setVisibility(View.INVISIBLE);
                owner.binding.ringBg.setColorFilter(owner.getResources().getColor(R.color.dark_gray));
                ColorUtils.applyColor(owner, R.color.dark_gray, owner.binding.ringBgText);
            } else {
                owner.binding.bgSelectionLayout.setVisibility(View.VISIBLE);
                owner.binding.ringBg.setColorFilter(owner.getResources().getColor(R.color.red_color));
                ColorUtils.applyColor(owner, R.color.red_color, owner.binding.ringBgText);
            }
        }
    }
}
