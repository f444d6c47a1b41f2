package provider;

/**
 * Stand-in for ML Kit's telemetry log event: the event builder it was made from and its kind.
 */
public final class RequestHolder {
    public final Object spec;
    public final int kind;

    public RequestHolder(Object spec, int kind) {
        this.spec = spec;
        this.kind = kind;
    }
}
