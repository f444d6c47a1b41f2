package app.work;

/**
 * The WorkManager instance a continuation chain enqueues its work into (the role of WorkManager's
 * WorkManagerImpl).
 */
public final class WorkManagerImpl {
}
