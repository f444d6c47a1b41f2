package view;

import android.view.View;

/**
 * Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20 (core 1.5 and later): the
 * insets controller of a view before API 30.
 */
public class InsetsController {
    public View view;

    public InsetsController(View view) {
        this.view = view;
    }
}
