package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import k1.e1_2;

public final class RingViewHolder extends e1_2 {

    /**
     * All four fields are set by RingAdapter.f right after inflation.
     */
    public ImageView photoView, downloadView;
    public RelativeLayout container;
    public CardView cardView;

    public RingViewHolder(View itemView) {
        super(itemView);
    }

}
