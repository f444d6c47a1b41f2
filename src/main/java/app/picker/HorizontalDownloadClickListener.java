/*
 * Passes a tap on a frame cell's lock icon to the LanviVoFragment host, which loads that frame of
 * the adapter's category.
 */
package app.picker;

import android.view.View;

import app.lanvivo.LanviVoFragment;

public final class HorizontalDownloadClickListener implements View.OnClickListener {

    public final HorizontalAdapter adapter;
    public final HorizontalViewHolder holder;

    public HorizontalDownloadClickListener(HorizontalAdapter adapter, HorizontalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        LanviVoFragment fragment = (LanviVoFragment) ((HorizontalAdapter)
                adapter).host;
        // Adapter index 3 becomes frame 4, matching the numbering used in the bind.
        fragment.loadFrame(position + 1, (String) ((HorizontalAdapter) adapter).categoryOrBitmap);
    }

}
