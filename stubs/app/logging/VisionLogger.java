package app.logging;

import java.util.HashMap;

import app.tasks.PendingTask;
import app.ui.BackgroundExecutor;
import app.versions.LibraryVersions;

/**
 * Stand-in for ML Kit's per-library telemetry logger (common): lastLogTimes per event for the caller's rate
 * limit, and versionTask, the library version looked up in the background.
 */
public final class VisionLogger {
    public final String libraryName;
    public final HashMap lastLogTimes = new HashMap();
    public final PendingTask versionTask = new PendingTask();

    public VisionLogger(LoggerOptions options) {
        this.libraryName = options.libraryName;
        BackgroundExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                versionTask.setResult(LibraryVersions.instance.getVersion(libraryName));
            }
        });
    }
}
