package app.records;

import app.events.LogEventBuilder;
import app.logging.ImageInfo;

/**
 * Stand-in for ML Kit's telemetry event record (vision-common), built from its builder.
 */
public final class LogRecord {
    public final ImageInfo imageInfo;

    public LogRecord(LogEventBuilder builder) {
        this.imageInfo = builder.imageInfo;
    }
}
