package internal;

/**
 * Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: the menu one open popup shows.
 */
public final class MenuInfo {
    public MenuModel menu;
}
