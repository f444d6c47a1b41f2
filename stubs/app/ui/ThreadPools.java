package app.ui;

/**
 * Stand-in for ML Kit's shared thread-pool holder (common): shared is the background executor.
 */
public final class ThreadPools {
    public static final Object shared = BackgroundExecutor.INSTANCE;

    private ThreadPools() {
    }
}
