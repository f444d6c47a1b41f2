package app.tasks;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * The ML Kit cleaner thread's loop (kind 6): takes each queued reference off the cleaner's set
 * until the set is empty.
 */
public final class CleanupTask implements Runnable {
    public final ReferenceQueue queue;
    public final Set references;
    public final int kind;

    public CleanupTask(ReferenceQueue queue, Set references, int kind) {
        this.queue = queue;
        this.references = references;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                while (!references.isEmpty()) {
                    try {
                        Reference reference = queue.remove();
                        references.remove(reference);
                        reference.clear();
                    } catch (InterruptedException e) {
                        // Keep waiting: the thread ends only when nothing is left to clean.
                    }
                }
                break;
            default:
                break;
        }
    }
}
