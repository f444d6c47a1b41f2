package app.logging;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;

/**
 * Stand-in for ML Kit's static holder of the per-library loggers (common); ForegroundSegmenter creates the map
 * on first use.
 */
public final class LoggerRegistry {
    public static LazyInstanceMap loggers;

    private LoggerRegistry() {
    }
}
