package app.effects;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Click handler that selects the second tab, reading the fragment's binding and bitmap at click
 * time rather than at construction.
 */
public final class SecondTabClickListener implements View.OnClickListener {
    public final ImagePreviewFragment  state;

    public SecondTabClickListener(ImagePreviewFragment state) {
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        // Hidden indicators are INVISIBLE, not GONE, so they keep their layout space and
        // the tab row does not shift.
        ImagePreviewFragment fragment = this.state;
        ((CircleImageView)fragment.binding.previewImage).setImageBitmap(fragment.previewBitmap);
        // Show only the second tab's indicator and highlight its label
        fragment.binding.firstTabIndicator.setVisibility(View.INVISIBLE);
        fragment.binding.secondTabIndicator.setVisibility(View.VISIBLE);
        fragment.binding.thirdTabIndicator.setVisibility(View.INVISIBLE);
        ((TextView)fragment.binding.firstTabLabel).setTextColor(Color.parseColor("#989A9F"));
        ((TextView)fragment.binding.secondTabLabel).setTextColor(Color.parseColor("#000A23"));
        ((TextView)fragment.binding.thirdTabLabel).setTextColor(Color.parseColor("#989A9F"));
    }
}
