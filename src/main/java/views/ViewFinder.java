package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a view of a hand-written binding below its root, as generated view bindings do. The
 * screens call it under four names; all of them search the same way.
 */
public final class ViewFinder {

    /**
     * Searches the root's children and their subtrees, never the root itself. Returns null when
     * the root is not a ViewGroup or no view below it has the id.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
