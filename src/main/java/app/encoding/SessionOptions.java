package app.encoding;

/**
 * The options part of an ML Kit telemetry session record.
 */
public final class SessionOptions {
}
