package app.workbase;

import java.util.UUID;

/**
 * A piece of work to enqueue, named by its id (the role of WorkManager's WorkRequest).
 */
public abstract class WorkRequest {
    public UUID id;
}
