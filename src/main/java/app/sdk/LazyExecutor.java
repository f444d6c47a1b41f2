package app.sdk;

import app.inject.LazyProvider;

/**
 * Picks the executor ML Kit work runs on, from a provider of the ML Kit thread pool (the role of
 * ML Kit's ExecutorSelector).
 */
public final class LazyExecutor {
    public final LazyProvider provider;

    public LazyExecutor(LazyProvider provider) {
        this.provider = provider;
    }
}
