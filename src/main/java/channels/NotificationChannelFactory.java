package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel both reminder receivers post to. Its id must be "channel-01", the id their
 * notification builders name.
 */
public final class NotificationChannelFactory {

    public static NotificationChannel createChannel() {
        NotificationChannel channel = new NotificationChannel("channel-01", "Reminders", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Daily reminders to edit your profile picture");
        return channel;
    }
}
