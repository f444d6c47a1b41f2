package records;

/**
 * Collects the parts of an ML Kit telemetry log event before EventRecord copies them.
 */
public final class EventRecordBuilder {
    public Object clientInfo;
    public Object options;
    public Object modelType;
    public Object session;
    public Object inferenceMetrics;
}
