package app.tasks;

/**
 * Stand-in for com.google.android.gms.tasks.OnSuccessListener (play-services-tasks), as the renamed Task type
 * {@link PendingTask} takes it: called with the task's result once it has succeeded.
 */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
