package app.work;

import app.model.WorkGenerationalId;

/**
 * Told when a piece of work has finished running (the role of WorkManager's ExecutionListener).
 */
public interface ExecutionListener {
    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
