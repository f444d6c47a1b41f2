package app.jobs;

import android.util.Log;

import app.logging.VisionEvent;
import app.logging.VisionLogger;
import app.records.LogRecord;

/**
 * Stand-in for ML Kit's R8-merged telemetry runnable (common), kind 13: sends one event. ML Kit sends it to
 * Firelog over the network; this stand-in writes it to the log.
 */
public final class LogJob implements Runnable {
    public final VisionLogger logger;
    public final LogRecord record;
    public final VisionEvent event;
    public final String version;
    public final int kind;

    public LogJob(VisionLogger logger, LogRecord record, VisionEvent event, String version, int kind) {
        this.logger = logger;
        this.record = record;
        this.event = event;
        this.version = version;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
                Log.d("MlKitLogger", logger.libraryName + " " + version + ": " + event + " "
                        + record.imageInfo.width + "x" + record.imageInfo.height);
                return;
            default:
                throw new IllegalStateException("Unknown log job " + kind);
        }
    }
}
