package app.lanvivo;

import android.view.View;
import android.widget.RelativeLayout;

public final class HideOverlayClickListener3 implements View.OnClickListener {
    public final RingViewFragment owner;
    public HideOverlayClickListener3(RingViewFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        // The adapter is refreshed before the panel hides. owner.views.panel must be a
        // RelativeLayout.
        owner.adapter.refresh();
        ((RelativeLayout) owner.views.panel).setVisibility(View.INVISIBLE);
    }
}
