package support;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Stand-in for the members of material's SwipeDismissBehavior that its accessibility dismiss
 * action reads: the swipe direction and the dismiss listener (not public in the real class).
 */
public class DismissBehavior {
    public int swipeDirection;
    public SwipeDismissBehavior.OnDismissListener listener;

    /**
     * Any view may be dismissed, as in the real class.
     */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
