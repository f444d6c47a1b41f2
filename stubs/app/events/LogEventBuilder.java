package app.events;

import app.logging.ImageInfo;

/**
 * Stand-in for ML Kit's telemetry event builder (vision-common), R8-merged, built with kind 8: the event's
 * image info.
 */
public final class LogEventBuilder {
    public final int kind;
    public ImageInfo imageInfo;

    public LogEventBuilder(int kind) {
        this.kind = kind;
    }
}
