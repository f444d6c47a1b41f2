package core;

import android.view.Window;

/**
 * Stand-in for appcompat's ToolbarActionBar: the window callback its menu clicks go to.
 */
public class ActionBarWrapper {
    public Window.Callback callback;
}
