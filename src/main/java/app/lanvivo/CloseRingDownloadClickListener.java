package app.lanvivo;

import android.view.View;
import android.widget.RelativeLayout;

public final class CloseRingDownloadClickListener implements View.OnClickListener {
    public final RingViewFragment owner;
    public CloseRingDownloadClickListener(RingViewFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        // The adapter is refreshed before the panel hides. owner.binding.downloadingLayout must be a
        // RelativeLayout.
        owner.adapter.notifyDataSetChanged();
        ((RelativeLayout) owner.binding.downloadingLayout).setVisibility(View.INVISIBLE);
    }
}
