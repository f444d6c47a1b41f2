package client;

import java.util.Set;

/**
 * Stand-in for play-services-base's BaseGmsClient: the members its legacy connection callback
 * uses (getRemoteService, getScopes and the failure listener).
 */
public abstract class ServiceClient {
    public ConnectionFailedCallback failedCallback;

    public abstract void requestService(Object accountAccessor, Set scopes);

    public abstract Set getScopes();
}
