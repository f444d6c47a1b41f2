/*
 * Posts a notification on each broadcast received on a Saturday or Sunday, using the device's
 * local date. onReceive formats today's weekday name and calls showNotification only for those two
 * days. showNotification builds the same custom notification as the daily reminder: a random title
 * from notification_text, a body chosen by the parity of the index, and MainActivity opened on
 * tap.
 */
package com.dalladex.myprofilepic.notify;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import channels.NotificationChannelFactory;

import com.dalladex.myprofilepic.MainActivity;
import com.dalladex.myprofilepic.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SatAndSunDayNotify extends BroadcastReceiver {

    public Context context;
    public String dayOfTheWeek;
    public String title;
    public String body;
    public int textIndex = 0;
    public List notificationTexts;
    public int iconResId;
    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        notificationTexts = Arrays.asList(context.getResources().getStringArray(R.array.notification_text));

        // Locale.US keeps the weekday names in English whatever the device language, and the
        // contains checks below depend on that.
        DateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.US); // the day of the week spelled out completely
        dayOfTheWeek = simpleDateFormat.format(new Date());
        Log.d("To Day","--dayOfTheWeek--"+dayOfTheWeek);

        // Example: a Sunday formats to "Sunday" and matches; "Friday" matches neither, so the
        // receive does nothing.
        if (dayOfTheWeek.contains("Saturday") || dayOfTheWeek.contains("Sunday")) {

            showNotification();

        }

    }

    /**
     * Reads the context stored by onReceive, so it must run after that assignment.
     */
    public final void showNotification(){

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // If on Oreo then notification required a notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationChannelFactory.createChannel();
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);

        }
        // Yields 0 to 25, so the string array must have at least 26 items. An even index gives the
        // edit prompt and an odd index the view prompt.
        textIndex= (int) (Math.random() * 26);
        title= (String) notificationTexts.get(textIndex);
        body=textIndex%2 == 0?"Click here to edit":"Tap here to view ";

        try {
            // Returns 0 if the drawable is missing. A thrown exception is swallowed and the old
            // iconResId stays.
            iconResId = context.getResources().getIdentifier("app_icon", "drawable", context.getPackageName());
        }
        catch (Exception e){}

        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);

        notificationView.setImageViewResource(R.id.notificationicon,R.drawable.app_icon);
        notificationView.setTextViewText(R.id.notificationtitle, title);
        notificationView.setTextViewText(R.id.notificationbody, body);
        notificationView.setImageViewResource(R.id.sub_icon,iconResId);

        // From API 26 the notification appears only if channel "channel-01" exists; PRIORITY_MAX
        // below matters only on earlier releases.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel-01");

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContent(notificationView);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCustomContentView(notificationView);
        Intent resultIntent = new Intent(context, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Add the intent, which inflates the back stack
        ComponentName componentName = resultIntent.getComponent();
        if (componentName == null) {
            componentName = resultIntent.resolveActivity(context.getPackageManager());
        }
        if (componentName != null) {
            stackBuilder.addParentStack(componentName);
        }
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 plus FLAG_UPDATE_CURRENT refreshes any existing matching pending intent
        // rather than creating another.
        PendingIntent pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pIntent);

        // Tapping dismisses it. Notification id 1 matches the id ReminderSendNotification uses, so
        // a later post replaces the earlier one.
        builder.setAutoCancel(true);

        // Issue the notification
        if (notificationManager != null)
            notificationManager.notify( 1, builder.build());

        Log.d("Sat&Sun Notification ", "Alarms set" + " for 7:45 pm  to see the smarty app (dayOfTheWeek):- "+dayOfTheWeek  );

    }

    }
