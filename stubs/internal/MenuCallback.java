package internal;

import android.view.MenuItem;

/**
 * Stand-in for appcompat's MenuBuilder.Callback (onMenuItemSelected, onMenuModeChange) under the
 * names the program uses.
 */
public interface MenuCallback {
    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);

    void onMenuPanelCloseRequest(MenuModel menu);
}
