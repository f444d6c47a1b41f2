/*
 * Click handler that selects the third tab: it shows previewBitmap in the third tab's image, makes
 * only the third tab layout visible, and gives the third tab's text one colour and the other two
 * tabs a shared second colour.
 */
package app.effects;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ThirdTabClickListener implements View.OnClickListener {
    public final ImagePreviewFragment fragment;

    public ThirdTabClickListener(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        // previewBitmap is read at click time, so the image shown is whatever onCreateView last
        // stored, or null if nothing was ever stored.
        ImagePreviewFragment imagePreviewFragment = this.fragment;
        ((CircleImageView) imagePreviewFragment.binding.thirdTabImage).setImageBitmap(imagePreviewFragment.previewBitmap);
        ((LinearLayout) imagePreviewFragment.binding.firstTabLayout).setVisibility(View.INVISIBLE);
        ((LinearLayout) imagePreviewFragment.binding.secondTabLayout).setVisibility(View.INVISIBLE);
        ((LinearLayout) imagePreviewFragment.binding.thirdTabLayout).setVisibility(View.VISIBLE);
        ((TextView) imagePreviewFragment.binding.firstTabText).setTextColor(Color.parseColor("#989A9F"));
        ((TextView) imagePreviewFragment.binding.secondTabText).setTextColor(Color.parseColor("#989A9F"));
        ((TextView) imagePreviewFragment.binding.thirdTabText).setTextColor(Color.parseColor("#000A23"));
    }
}
