package internal;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the members of appcompat's CascadingMenuPopup that its item hover listener reads:
 * the handler that opens sub-menus and the popups showing, first to last.
 */
public class CascadingPopup {
    public Handler handler;
    public final List showingMenus = new ArrayList();
}
