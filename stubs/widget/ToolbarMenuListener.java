package widget;

import android.view.MenuItem;

/**
 * Stand-in for appcompat's Toolbar.OnMenuItemClickListener under the name the program uses.
 */
public interface ToolbarMenuListener {
    boolean onMenuItemSelected(MenuItem item);
}
