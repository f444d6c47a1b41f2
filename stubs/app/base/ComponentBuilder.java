package app.base;

import app.holder.ContextHolder;
import app.support.ComponentHolder;

/**
 * Stand-in for the builder of Play Core's in-app update component (app-update, AppUpdateManagerFactory inlined by
 * R8): contextHolder must be set before build().
 */
public final class ComponentBuilder {
    public ContextHolder contextHolder;

    public final ComponentHolder build() {
        if (contextHolder == null) {
            throw new IllegalStateException(ContextHolder.class.getCanonicalName() + " must be set");
        }
        return new ComponentHolder(contextHolder);
    }
}
