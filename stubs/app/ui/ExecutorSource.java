package app.ui;

import app.inject.LazyProvider;
import app.tasks.TaskExecutors;

import java.util.concurrent.Callable;

/**
 * Stand-in for ML Kit's ExecutorSelector component (common): executorProvider gives the executor detections run
 * on. ML Kit uses a worker thread; this stand-in posts them to the main looper, so a detection still completes
 * after the call that started it and a Robolectric test runs it by idling the main looper.
 */
public final class ExecutorSource implements Callable {
    public final LazyProvider executorProvider = new LazyProvider(this);

    @Override
    public final Object call() {
        return TaskExecutors.DEFAULT;
    }
}
