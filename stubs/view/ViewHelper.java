package view;

import java.util.WeakHashMap;

/**
 * Stand-in for androidx.core's ViewCompat static state: its map of view property animators.
 */
public final class ViewHelper {
    public static final WeakHashMap viewProperties = new WeakHashMap();
}
