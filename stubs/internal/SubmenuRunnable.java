package internal;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;

/**
 * Stand-in for appcompat's CascadingMenuPopup sub-menu runnable, posted when the pointer rests on
 * an item: it closes the next popup and opens the item's sub-menu. The stand-in menus here have
 * no popups or sub-menus, so it does nothing.
 */
public final class SubmenuRunnable implements Runnable {
    public final MenuItemHoverListener hoverListener;
    public final MenuInfo nextInfo;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public SubmenuRunnable(MenuItemHoverListener hoverListener, MenuInfo nextInfo, MenuItem item, MenuBuilder menu, int kind) {
        this.hoverListener = hoverListener;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
