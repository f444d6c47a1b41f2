package client;

import support.ConnectionStatus;

/**
 * Stand-in for play-services-base's BaseGmsClient.BaseOnConnectionFailedListener.
 */
public interface ConnectionFailedCallback {
    void onConnectionFailed(ConnectionStatus status);
}
