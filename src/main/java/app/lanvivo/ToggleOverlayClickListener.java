package app.lanvivo;

import android.view.View;
import android.widget.Toast;

import com.dalladex.myprofilepic.R;

import colors.ColorUtils;

/**
 * Opening overlays first closes tools, colour, secondary and bottom panels and greys their
 * buttons, so only one panel shows at a time.
 */
public final class ToggleOverlayClickListener implements View.OnClickListener {
    public final LanviVoFragment owner;
    public ToggleOverlayClickListener(LanviVoFragment owner) {  this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.binding.toolsLayout.setVisibility(View.INVISIBLE);
        owner.binding.toolsIcon.setColorFilter(owner.getResources().getColor(R.color.dark_gray));
        ColorUtils.applyTint(owner, R.color.dark_gray, owner.binding.toolsText);

        owner.binding.colorLayout.setVisibility(View.INVISIBLE);
        owner.binding.colorIcon.setColorFilter(owner.getResources().getColor(R.color.dark_gray));
        ColorUtils.applyTint(owner, R.color.dark_gray, owner.binding.colorText);

        owner.binding.secondaryPanel.setVisibility(View.INVISIBLE);
        owner.binding.bottomPanel.setVisibility(View.INVISIBLE);


        // The other panels are closed even without an image; only the toast follows.
        if (owner.copyBitmap == null) {

            Toast.makeText(owner.getActivity(), "Please select image, then apply ", Toast.LENGTH_SHORT).show();
        } else {
            // Red tint marks the panel open, dark gray marks it closed.
            if (owner.binding.overlayLayout.getVisibility() == View.VISIBLE) {
                owner.binding.overlayLayout.setVisibility(View.INVISIBLE);
                owner.binding.overlayIcon.setColorFilter(owner.getResources().getColor(R.color.dark_gray));
                ColorUtils.applyTint(owner, R.color.dark_gray, owner.binding.overlayText);
            } else {
                owner.binding.overlayLayout.setVisibility(View.VISIBLE);
                owner.binding.overlayIcon.setColorFilter(owner.getResources().getColor(R.color.red_color));
                ColorUtils.applyTint(owner, R.color.red_color, owner.binding.overlayText);
            }
        }
    }
}
