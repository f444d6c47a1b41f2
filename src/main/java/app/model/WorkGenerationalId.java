package app.model;

/**
 * Names one run of a piece of work by its WorkSpec id (the role of WorkManager's
 * WorkGenerationalId).
 */
public final class WorkGenerationalId {
    public String workSpecId;
}
