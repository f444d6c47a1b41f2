package app.support;

import app.holder.ContextHolder;
import app.inject.LazyProvider;
import app.update.UpdateManager;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Core's in-app update component (app-update, shaded Dagger): provider gives the one
 * AppUpdateManager of the component, built on first use.
 */
public final class ComponentHolder implements Callable {
    public final ContextHolder contextHolder;
    public final LazyProvider provider = new LazyProvider(this);

    public ComponentHolder(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object call() {
        return new UpdateManager();
    }
}
