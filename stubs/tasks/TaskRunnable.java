package tasks;

import consent.FormLoader;

/**
 * Stand-in for an R8-merged task class of the User Messaging Platform (internal), under the name the program
 * uses. Kind 4: after a form was shown, the form loader loads the next one (a form shows once).
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public TaskRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((FormLoader) owner).load();
                break;
            default:
                break;
        }
    }
}
