package app.logging;

/**
 * An ML Kit common component made once the ML Kit context exists.
 */
public final class EventLogger {
}
