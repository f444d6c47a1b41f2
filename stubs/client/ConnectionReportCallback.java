package client;

import support.ConnectionStatus;

/**
 * Stand-in for play-services-base's BaseGmsClient.ConnectionProgressReportCallbacks
 * (onReportServiceBinding) under the name the program uses.
 */
public interface ConnectionReportCallback {
    void onDismissStateChanged(ConnectionStatus status);
}
