package app.encoding;

import android.util.Log;

/**
 * Stand-in for ML Kit's segmentation-selfie telemetry logger. ML Kit calls the event supplier in the background
 * and sends the event to Firelog; this stand-in writes the event name to the log and does not call the supplier.
 */
public final class SegmentationLogger {
    private static final SegmentationLogger instance = new SegmentationLogger();

    private SegmentationLogger() {
    }

    public static SegmentationLogger getInstance() {
        return instance;
    }

    public final void log(Object eventSupplier, SegmentationEvent event) {
        Log.d("SegmentationLogger", "segmentation-selfie: " + event);
    }
}
