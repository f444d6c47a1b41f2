package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * Views of activity_main that MainActivity keeps after its lookups: the root, the fragment
 * container and the splash overlay.
 */
public final class ActivityMainBinding {
    public final RelativeLayout root;
    public final FrameLayout frameLayout;
    public final ImageButton splashScreenButton;

    public ActivityMainBinding(RelativeLayout root, FrameLayout frameLayout, ImageButton splashScreenButton) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.splashScreenButton = splashScreenButton;
    }
}
