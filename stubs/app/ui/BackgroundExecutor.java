package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for ML Kit's background executor enum (common; MLTaskExecutor's worker): one daemon thread that runs
 * the telemetry jobs.
 */
public enum BackgroundExecutor implements Executor {
    INSTANCE;

    private ExecutorService worker;

    @Override
    public synchronized void execute(Runnable command) {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "MlKitBackground");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        worker.execute(command);
    }
}
