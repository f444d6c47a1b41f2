package app.inject;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Dagger-style DoubleCheck lazy provider that Play Core (app-update) and ML Kit (common) ship
 * shaded: get() builds the instance with the factory on first use, once, and returns the same instance after.
 */
public final class LazyProvider {
    private final Callable factory;
    private volatile Object instance;

    public LazyProvider(Callable factory) {
        this.factory = factory;
    }

    public final Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    try {
                        result = factory.call();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    instance = result;
                }
            }
        }
        return result;
    }
}
