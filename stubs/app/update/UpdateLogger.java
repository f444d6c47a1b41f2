package app.update;

import android.util.Log;

/**
 * Stand-in for Play Core's internal logger (app-update), tag "PlayCore".
 */
public final class UpdateLogger {
    public final void log(String message) {
        Log.i("PlayCore", "UpdateManager : " + message);
    }
}
