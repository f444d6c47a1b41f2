package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Views of fragment_eraser that EraserFragment keeps after its lookups: the root, the exit panel
 * and the two ad slots.
 */
public final class EraserViews {
    public final RelativeLayout root;
    public final RelativeLayout exitActivity;
    public final FrameLayout flAdplaceholder;
    public final FrameLayout nativeAdBackPress;
    /**
     * The exit panel under the name BackKeyListener (mode 0) reads.
     */
    public final View container;

    public EraserViews(RelativeLayout root, RelativeLayout exitActivity, FrameLayout flAdplaceholder, FrameLayout nativeAdBackPress) {
        this.root = root;
        this.exitActivity = exitActivity;
        this.flAdplaceholder = flAdplaceholder;
        this.nativeAdBackPress = nativeAdBackPress;
        this.container = exitActivity;
    }
}
