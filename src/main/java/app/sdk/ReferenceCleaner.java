package app.sdk;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs clean-up actions after the objects they watch are collected (the role of ML Kit's
 * Cleaner): queue receives the watching references, and references keeps them reachable until
 * then.
 */
public final class ReferenceCleaner {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set references = Collections.synchronizedSet(new HashSet());
}
