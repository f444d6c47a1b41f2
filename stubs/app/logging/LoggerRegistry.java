package app.logging;

import app.profile.ProfileEditFragment;

/**
 * Stand-in for ML Kit's static holder of the per-library loggers (common); ForegroundSegmenter creates the map
 * on first use.
 */
public final class LoggerRegistry {
    public static ProfileEditFragment loggers;

    private LoggerRegistry() {
    }
}
