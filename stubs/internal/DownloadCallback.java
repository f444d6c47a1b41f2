package internal;

import widget.MenuHoverListener;

/**
 * Stand-in for appcompat's CascadingMenuPopup sub-menu runnable, posted when the pointer rests on
 * an item: it closes the next popup and opens the item's sub-menu. The stand-in menus here have
 * no popups or sub-menus, so it does nothing.
 */
public final class DownloadCallback implements Runnable {
    public final MenuHoverListener hoverListener;
    public final MenuInfo nextInfo;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public DownloadCallback(MenuHoverListener hoverListener, MenuInfo nextInfo, MenuEntry item, MenuModel menu, int kind) {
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
