package app.model;

/**
 * One row of WorkManager's work table, named by its id (the role of WorkManager's WorkSpec).
 */
public final class WorkSpec {
    public String id;
}
