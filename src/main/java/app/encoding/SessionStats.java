package app.encoding;

/**
 * The statistics part of an ML Kit telemetry session record.
 */
public final class SessionStats {
}
