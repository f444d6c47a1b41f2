/*
 * Passes a tap on an effect cell's lock icon to the SquareEffectFragment host as the 1-based
 * effect number. It needs an adapter built in effect-grid mode, because it casts the host to that
 * fragment.
 */
package app.picker;

import android.view.View;

import app.effects.SquareEffectFragment;

public final class SquareDownloadClickListener implements View.OnClickListener {

    public final HorizontalAdapter adapter;
    public final SquareViewHolder holder;

    public SquareDownloadClickListener(HorizontalAdapter adapter, SquareViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        SquareEffectFragment fragment = (SquareEffectFragment) ((HorizontalAdapter)
                adapter).host;
        fragment.selectEffect(position + 1);

    }

}
