package app.tasks;

/**
 * Stand-in for com.google.android.gms.tasks.OnFailureListener (play-services-tasks), as the renamed Task type
 * {@link PendingTask} takes it: called with the task's exception once it has failed.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
