package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reminder counter: hours added by ReminderSendNotification since the last notification or
 * the last start of MainActivity, which resets it to 0.
 */
public final class TimePreferences {

    public final SharedPreferences preferences;

    public TimePreferences(Context context) {
        preferences = context.getSharedPreferences("TimePreferences", Context.MODE_PRIVATE);
    }

    /**
     * 0 until a value has been stored.
     */
    public int getTime() {
        return preferences.getInt("time", 0);
    }

    public void setTime(int time) {
        preferences.edit().putInt("time", time).apply();
    }
}
