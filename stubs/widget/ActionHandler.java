package widget;

import android.view.View;

/**
 * Stand-in for androidx.core's AccessibilityViewCommand (perform) under the name the program uses.
 */
public interface ActionHandler {
    boolean dismissView(View view);
}
