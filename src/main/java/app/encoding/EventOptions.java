package app.encoding;

/**
 * The detector options part of an ML Kit telemetry log event.
 */
public final class EventOptions {
}
