/*
 * Holds the three views of one frame-strip cell; HorizontalAdapter fills the fields after
 * inflating and reads them when binding.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalViewHolder extends RecyclerView.ViewHolder {

    public ImageView photoView, downloadView;
    public RelativeLayout container;


    public HorizontalViewHolder(View itemView) {
        super(itemView);
    }

}
