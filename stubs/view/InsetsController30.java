package view;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30: the insets controller from
 * API 30 on, over a view or over a platform controller.
 */
public class InsetsController30 extends InsetsController {
    public WindowInsetsController controller;

    public InsetsController30(View view) {
        super(view);
        if (view != null && view.getWindowInsetsController() != null) {
            controller = view.getWindowInsetsController();
        }
    }
}
