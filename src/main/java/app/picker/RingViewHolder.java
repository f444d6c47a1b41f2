/*
 * Holds the views of one ring cell, including the card overlay that RingAdapter shows only for
 * rings still on the server.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class RingViewHolder extends RecyclerView.ViewHolder {

    public ImageView photoView, downloadView;
    public RelativeLayout container;
    public CardView cardView;

    public RingViewHolder(View itemView) {
        super(itemView);
    }

}
