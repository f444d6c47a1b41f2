/*
 * Close button of the ring grid's download overlay: it refreshes the grid's adapter, then hides
 * the overlay with INVISIBLE, which keeps its layout space.
 */
package app.lanvivo;

import android.view.View;

public final class CloseRingDownloadClickListener implements View.OnClickListener {
    public final RingViewFragment owner;
    public CloseRingDownloadClickListener(RingViewFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        // The adapter is refreshed before the panel hides.
        owner.adapter.notifyDataSetChanged();
        owner.binding.downloadingLayout.setVisibility(View.INVISIBLE);
    }
}
