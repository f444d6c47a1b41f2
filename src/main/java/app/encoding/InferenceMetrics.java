package app.encoding;

/**
 * The ML Kit telemetry event that aggregates inference calls: the logged event, how many there
 * were, and their duration statistics.
 */
public final class InferenceMetrics {
    public Object logEvent;
    public Object eventCount;
    public Object inferenceDurationStats;
}
