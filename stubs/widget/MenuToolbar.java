package widget;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the two members of appcompat's Toolbar (1.4 and later) that its menu item click
 * listener reads: the menu host helper and the item click listener. The real fields are not
 * public.
 */
public class MenuToolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public Toolbar.OnMenuItemClickListener mOnMenuItemClickListener;
}
