package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import k1.e1_2;

public final class SquareViewHolder extends e1_2 {

    /**
     * Assigned by HorizontalAdapter.f right after inflation, not by this constructor.
     */
    public ImageView photoView, downloadView;
    public RelativeLayout container;


    public SquareViewHolder(View itemView) {
        super(itemView);
    }

}
