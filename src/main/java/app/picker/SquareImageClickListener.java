/*
 * Passes a tap on an effect cell to SquareEffectFragment.selectEffect with the adapter index plus
 * one, so index 0 selects effect 1. It needs an adapter built in effect-grid mode.
 */
package app.picker;

import android.view.View;

import app.effects.SquareEffectFragment;

public final class SquareImageClickListener implements View.OnClickListener {

    public final HorizontalAdapter adapter;
    public final SquareViewHolder holder;

    public SquareImageClickListener(HorizontalAdapter adapter, SquareViewHolder holder) {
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
