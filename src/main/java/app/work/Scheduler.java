package app.work;

import app.model.WorkSpec;

/**
 * Runs work when its constraints are met (the role of WorkManager's Scheduler). hasLimit tells
 * whether it has a limited number of slots.
 */
public interface Scheduler {
    void schedule(WorkSpec... workSpecs);

    void cancel(String workSpecId);

    boolean hasLimit();
}
