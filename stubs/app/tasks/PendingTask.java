package app.tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for com.google.android.gms.tasks.Task with its TaskCompletionSource (play-services-tasks), under the
 * name the program uses for both the Play in-app update task (MainActivity: addListener) and the ML Kit
 * detection task (ForegroundSegmenter). A task completes once, with a result or an exception; each listener
 * runs on its executor after completion, also when it is added after the task has completed.
 */
public final class PendingTask {
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A failed task throws a plain RuntimeException wrapping its exception here,
                // whereas the play-services Task throws RuntimeExecutionException, so a catch of
                // that subclass misses it.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public final PendingTask addListener(final Executor executor, final OnSuccessListener listener) {
        return whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                }
            }
        });
    }

    public final PendingTask addFailureListener(final Executor executor, final OnFailureListener listener) {
        return whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(exception);
                        }
                    });
                }
            }
        });
    }

    /** TaskCompletionSource.setResult. */
    public final void setResult(Object value) {
        complete(value, null);
    }

    /** TaskCompletionSource.setException. */
    public final void setException(Exception e) {
        complete(null, e);
    }

    private void complete(Object value, Exception e) {
        ArrayList<Runnable> ready;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : ready) {
            r.run();
        }
    }

    private PendingTask whenComplete(Runnable dispatch) {
        synchronized (lock) {
            if (!complete) {
                waiting.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }
}
