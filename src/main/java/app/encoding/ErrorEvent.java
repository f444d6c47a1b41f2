package app.encoding;

/**
 * The ML Kit telemetry event of a failed call: its error code, whether it was a cold call, and the
 * detector options.
 */
public final class ErrorEvent {
    public Object errorCode;
    public Object isColdCall;
    public Object detectorOptions;
}
