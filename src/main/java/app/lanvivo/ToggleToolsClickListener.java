package app.lanvivo;

import android.view.View;
import android.widget.Toast;

import com.dalladex.myprofilepic.R;

import colors.ColorUtils;

/**
 * Opening tools first closes overlay, colour, secondary and bottom panels and greys their buttons,
 * so only one panel shows at a time.
 */
public final class ToggleToolsClickListener implements View.OnClickListener {

    public final  LanviVoFragment owner;
    public ToggleToolsClickListener(LanviVoFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        owner.binding.overlayLayout.setVisibility(View.INVISIBLE);
        owner.binding.overlayIcon.setColorFilter(owner.getResources().getColor(R.color.dark_gray));
        ColorUtils.applyTint(owner, R.color.dark_gray, owner.binding.overlayText);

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
            if (owner.binding.toolsLayout.getVisibility() == View.VISIBLE) {
                owner.binding.toolsLayout.setVisibility(View.INVISIBLE);
                owner.binding.toolsIcon.setColorFilter(owner.getResources().getColor(R.color.dark_gray));
                ColorUtils.applyTint(owner, R.color.dark_gray, owner.binding.toolsText);
            } else {
                owner.binding.toolsLayout.setVisibility(View.VISIBLE);
                owner.binding.toolsIcon.setColorFilter(owner.getResources().getColor(R.color.red_color));
                ColorUtils.applyTint(owner, R.color.red_color, owner.binding.toolsText);
            }
        }
    }
}
