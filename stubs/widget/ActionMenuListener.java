package widget;

import android.view.MenuItem;

/**
 * Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener under the name the program uses.
 */
public interface ActionMenuListener {
    boolean onMenuItemSelected(MenuItem item);
}
