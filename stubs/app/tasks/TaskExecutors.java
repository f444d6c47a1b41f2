package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for com.google.android.gms.tasks.TaskExecutors (play-services-tasks): DEFAULT is MAIN_THREAD, which
 * posts each runnable to the main looper, so a listener never runs inside the call that adds it.
 */
public final class TaskExecutors implements Executor {
    public static final Executor DEFAULT = new TaskExecutors();

    private TaskExecutors() {
    }

    @Override
    public final void execute(Runnable command) {
        // A fresh Handler on each call, so it always posts to the current main looper.
        new Handler(Looper.getMainLooper()).post(command);
    }
}
