package app.picker;

import android.view.View;

import app.lanvivo.LanviVoFragment;

/**
 * Click handler for a frame-strip cell; it works only with an adapter built by the
 * LanviVoFragment constructor, because of the casts to that fragment and to a String.
 */
public final class HorizontalImageClickListener implements View.OnClickListener {

    public final HorizontalAdapter adapter;
    public final HorizontalViewHolder holder;

    public HorizontalImageClickListener(HorizontalAdapter adapter, HorizontalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        LanviVoFragment fragment = (LanviVoFragment) ((HorizontalAdapter)
                adapter).host;
        // Adds 1 to match the 1-based frame numbering in HorizontalAdapter.e.
        fragment.loadFrame(position + 1, (String) ((HorizontalAdapter) adapter).categoryOrBitmap);
    }

}
