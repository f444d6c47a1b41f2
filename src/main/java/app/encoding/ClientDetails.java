package app.encoding;

/**
 * The details part of the system information in an ML Kit telemetry log event.
 */
public final class ClientDetails {
}
