package app.continuation;

/**
 * A chain of work requests to enqueue together (the role of WorkManager's WorkContinuation).
 */
public abstract class WorkContinuation {
    public WorkContinuation(int kind) {
    }
}
