package sessions;

/**
 * Collects the parts of an ML Kit telemetry session record before SessionRecord copies them.
 */
public final class SessionRecordBuilder {
    public Object options;
    public Object sizes;
    public Object stats;
}
