/*
 * Turns a tap on a ring cell into the same editor request as the lock icon: openEditor with the
 * adapter index plus one and the adapter's category.
 */
package app.picker;

import android.view.View;

public final class RingImageClickListener implements View.OnClickListener {

    public final RingAdapter adapter;
    public final RingViewHolder holder;

    public RingImageClickListener(RingAdapter adapter, RingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        adapter.fragment.openEditor(position + 1, adapter.categoryName);

    }

}
