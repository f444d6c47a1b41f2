package overlay;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the play-services-ads overlay session that its overlay events update: the session
 * id, the pending data and whether the overlay is open. dispatch only logs, since no ad web view
 * receives the events here.
 */
public class OverlayManager {
    public String sessionId;
    public Object pendingData;
    public boolean isOpen;

    public void dispatch(String event, Map data) {
        Log.d("OverlayManager", event + " " + data);
    }
}
