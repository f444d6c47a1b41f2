package app.effects;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Click handler that selects the second tab, reading the fragment's binding and bitmap at click
 * time rather than at construction.
 */
public final class TabClickListener implements View.OnClickListener {
    public final ImagePreviewFragment  state;

    public TabClickListener(ImagePreviewFragment state) {
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        // Visibility 4 is INVISIBLE, not GONE, so hidden indicators keep their layout space and
        // the tab row does not shift.
        ImagePreviewFragment fragment = this.state;
        ((CircleImageView)fragment.binding.previewImage).setImageBitmap(fragment.previewBitmap);
        // Show only the second tab's indicator and highlight its label
        ((LinearLayout)fragment.binding.firstTabIndicator).setVisibility(4);
        ((LinearLayout)fragment.binding.secondTabIndicator).setVisibility(0);
        ((LinearLayout)fragment.binding.thirdTabIndicator).setVisibility(4);
        ((TextView)fragment.binding.firstTabLabel).setTextColor(Color.parseColor("#989A9F"));
        ((TextView)fragment.binding.secondTabLabel).setTextColor(Color.parseColor("#000A23"));
        ((TextView)fragment.binding.thirdTabLabel).setTextColor(Color.parseColor("#989A9F"));
    }
}
