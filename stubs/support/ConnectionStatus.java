package support;

/**
 * Stand-in for play-services-base's ConnectionResult: its error code, 0 meaning success.
 */
public final class ConnectionStatus {
    public int errorCode;
}
