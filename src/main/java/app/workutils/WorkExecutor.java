package app.workutils;

import java.util.concurrent.Executor;

/**
 * The executor WorkManager runs its own bookkeeping on, one task at a time (the role of
 * WorkManager's SerialExecutor).
 */
public interface WorkExecutor extends Executor {
}
