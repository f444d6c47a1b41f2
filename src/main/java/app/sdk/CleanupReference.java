package app.sdk;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Watches one object for ReferenceCleaner; it is queued once the object is collected, and kept in
 * the cleaner's set until then.
 */
public final class CleanupReference extends PhantomReference {
    public final Set references;

    public CleanupReference(Object referent, ReferenceQueue queue, Set references) {
        super(referent, queue);
        this.references = references;
    }
}
