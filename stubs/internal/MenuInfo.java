package internal;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: the menu one open popup shows.
 */
public final class MenuInfo {
    public MenuBuilder menu;
}
