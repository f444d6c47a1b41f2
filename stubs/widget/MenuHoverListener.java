package widget;

import android.view.MenuItem;

import internal.MenuEntry;
import internal.MenuModel;

/**
 * Stand-in for appcompat's MenuItemHoverListener (onItemHoverExit, onItemHoverEnter) under the
 * names the program uses.
 */
public interface MenuHoverListener {
    void onMenuErrorChange(MenuModel menu, MenuItem item);

    void scheduleSubmenuOpen(MenuModel menu, MenuEntry entry);
}
