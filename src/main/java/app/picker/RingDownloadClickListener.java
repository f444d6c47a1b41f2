/*
 * Turns a tap on a ring cell's lock icon into an editor request on the RingViewFragment, using the
 * adapter index plus one and the adapter's category.
 */
package app.picker;

import android.view.View;

public final class RingDownloadClickListener implements View.OnClickListener {

    public final RingAdapter adapter;
    public final RingViewHolder holder;

    public RingDownloadClickListener(RingAdapter adapter, RingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        adapter.fragment.openEditor(position + 1, adapter.categoryName);

    }

}
