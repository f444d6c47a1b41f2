package app.encoding;

/**
 * The sizes part of an ML Kit telemetry session record.
 */
public final class SessionSizes {
}
