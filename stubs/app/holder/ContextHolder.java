package app.holder;

import android.content.Context;

/**
 * Stand-in for Play Core's context module (app-update, shaded Dagger), as MainActivity builds the in-app update
 * component with it.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
