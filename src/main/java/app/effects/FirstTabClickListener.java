/*
 * Selects the first of three preview tabs in ImagePreviewFragment. It shows previewBitmap in the
 * circular profile image, makes the first indicator the only visible one, and colors the first
 * label dark and the other two labels grey, so the row shows a single selection.
 */
package app.effects;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FirstTabClickListener implements View.OnClickListener {
    public final ImagePreviewFragment owner;

    public FirstTabClickListener(ImagePreviewFragment imagePreviewFragment) {
        this.owner = imagePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        // The other indicators use INVISIBLE, so the row keeps its width.
        ImagePreviewFragment imagePreviewFragment = this.owner;
        ((CircleImageView) imagePreviewFragment.binding.profileImage).setImageBitmap(imagePreviewFragment.previewBitmap);
        // Indicators and labels are updated together; changing only one of them would leave the
        // row showing two different selections.
        imagePreviewFragment.binding.firstIndicator.setVisibility(View.VISIBLE);
        imagePreviewFragment.binding.secondIndicator.setVisibility(View.INVISIBLE);
        imagePreviewFragment.binding.thirdIndicator.setVisibility(View.INVISIBLE);
        ((TextView) imagePreviewFragment.binding.firstLabel).setTextColor(Color.parseColor("#000A23"));
        ((TextView) imagePreviewFragment.binding.secondLabel).setTextColor(Color.parseColor("#989A9F"));
        ((TextView) imagePreviewFragment.binding.thirdLabel).setTextColor(Color.parseColor("#989A9F"));
    }
}
