/*
 * Checks the two daily alarms MainActivity's start sets and what their receivers do when fired.
 * alarms and alarmFor read the alarm shadow's scheduled list and pick an alarm by the class its
 * pending intent targets; deliver fires that alarm and idles the app so the broadcast reaches the
 * receiver. setLocalDay moves the default time zone by whole days to change the weekday the code
 * sees, and restore puts the real zone back and stops any running app after each test.
 * checkNotification and checkAlarm hold the assertions shared by the tests.
 */
package com.dalladex.myprofilepic.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.effects.SquareEditorDriver;

import com.dalladex.myprofilepic.MainActivity;
import com.dalladex.myprofilepic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * The daily reminders: MainActivity's start sets two repeating alarms, and each alarm's broadcast
 * reaches its receiver from the manifest, which posts (or not) a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Captured when the test object is made, before any setLocalDay call, so restore can put it
     * back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private SquareEditorDriver app;

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        if (app != null) {
            app.controller.pause().stop().destroy();
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static List<ScheduledAlarm> alarms() {
        AlarmManager alarms = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).getScheduledAlarms();
    }

    private static ScheduledAlarm alarmFor(Class<?> receiver) {
        for (ScheduledAlarm alarm : alarms()) {
            // Matches on the class of the component in the pending intent's saved intent; the
            // first match wins, and a receiver with no alarm fails the test.
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    /** The receiver's alarm goes off: its broadcast is sent and delivered, and it is set for the next day. */
    private void deliver(Class<?> receiver) {
        AlarmManager alarms = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        // Firing sends the alarm's broadcast, and idling lets the receiver run before the test
        // reads the posted notifications.
        shadowOf(alarms).fireAlarm(alarmFor(receiver));
        app.idle(0);
    }

    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** The device's clock shows the given weekday: the default time zone moves by whole days. */
    private static void setLocalDay(int dayOfWeek) {
        for (int days = 0; days < 7; days++) {
            // Offsets of 0 to 6 whole days (86 400 000 ms each) reach every weekday, so the loop
            // always finds a match: if the UTC day is Monday, asking for Wednesday stops at days =
            // 2 with the zone GMT+2d.
            TimeZone moved = new SimpleTimeZone(days * 86_400_000, "GMT+" + days + "d");
            Calendar now = Calendar.getInstance(moved);
            if (now.get(Calendar.DAY_OF_WEEK) == dayOfWeek) {
                TimeZone.setDefault(moved);
                return;
            }
        }
    }

    /** Checks the posted notification as the receivers build it and returns its title. */
    private static String checkNotification(Notification notification) {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must also exist in the manager, not only be named on the notification.
        assertEquals("channel-01", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("channel-01"));
        assertEquals(R.layout.notification_layout, notification.contentView.getLayoutId());
        // The remote views are inflated into a throwaway parent so their title and body text can
        // be read.
        View shown = notification.contentView.apply(context(), new FrameLayout(context()));
        String title = ((TextView) shown.findViewById(R.id.notificationtitle)).getText().toString();
        String body = ((TextView) shown.findViewById(R.id.notificationbody)).getText().toString();
        List<String> texts = Arrays.asList(context().getResources().getStringArray(R.array.notification_text));
        // The title has to be one of the first 26 entries of notification_text.
        assertTrue("title from notification_text: " + title, texts.indexOf(title) >= 0 && texts.indexOf(title) < 26);
        // Even indexes pair with "Click here to edit" and odd ones with "Tap here to view ": a
        // title at index 4 expects the first body, one at index 5 the second.
        assertEquals(texts.indexOf(title) % 2 == 0 ? "Click here to edit" : "Tap here to view ", body);
        return title;
    }

    private static void checkAlarm(ScheduledAlarm alarm, int hour, int minute, long start) {
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The trigger may lie up to one second before the recorded start, but not earlier, so a
        // time that has already passed is not accepted.
        assertTrue("next one to come", alarm.triggerAtTime > start - 1000);
        assertTrue("within a day", alarm.triggerAtTime <= start + AlarmManager.INTERVAL_DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // Seconds must be zero, so the alarm falls on a whole minute.
        assertEquals(0, at.get(Calendar.SECOND));
    }

    @Test
    public void startSetsBothDailyAlarms() {
        Calendar before = Calendar.getInstance();
        app = SquareEditorDriver.startApp();
        Calendar after = Calendar.getInstance();
        // assumeTrue skips rather than fails when the start straddles noon or midnight, since the
        // expected hour depends on which half of the day it is.
        assumeTrue("start not across noon or midnight", before.get(Calendar.AM_PM) == after.get(Calendar.AM_PM)
                && before.get(Calendar.DATE) == after.get(Calendar.DATE));
        // the code's hour: 19 from noon on, 0 before noon
        int hour = before.get(Calendar.AM_PM) == Calendar.AM ? 0 : 19;
        // Exactly two alarms: the start adds no others.
        assertEquals(2, alarms().size());
        // The weekend alarm is 15 minutes past the hour and the reminder on the hour: a start in
        // the afternoon expects 19:15 and 19:00.
        checkAlarm(alarmFor(SatAndSunDayNotify.class), hour, 15, before.getTimeInMillis());
        checkAlarm(alarmFor(ReminderSendNotification.class), hour, 0, before.getTimeInMillis());
    }

    @Test
    public void weekendAlarmPostsOnSaturdayAndSundayOnly() {
        app = SquareEditorDriver.startApp();

        setLocalDay(Calendar.WEDNESDAY);
        deliver(SatAndSunDayNotify.class);
        // The weekend receiver is fired on a Wednesday and must post nothing.
        assertEquals("nothing on a weekday", 0, posted().size());

        setLocalDay(Calendar.SATURDAY);
        deliver(SatAndSunDayNotify.class);
        assertEquals(1, posted().size());
        checkNotification(posted().get(0));

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing the Saturday notification lets the Sunday count start from zero, so 1 means
        // Sunday posted its own.
        manager.cancelAll();
        setLocalDay(Calendar.SUNDAY);
        deliver(SatAndSunDayNotify.class);
        assertEquals(1, posted().size());
    }

    @Test
    public void reminderPostsOnSecondDeliverySinceLastStart() {
        app = SquareEditorDriver.startApp();
        deliver(ReminderSendNotification.class);
        assertEquals("first delivery: nothing", 0, posted().size());

        // opening the app again starts the count afresh
        app.controller.pause().stop().destroy();
        // A fresh start after destroy, so the next two deliveries count from zero.
        app = SquareEditorDriver.startApp();
        deliver(ReminderSendNotification.class);
        assertEquals("first delivery after the start: nothing", 0, posted().size());
        deliver(ReminderSendNotification.class);
        // The second delivery since the start is the one that posts.
        assertEquals(1, posted().size());
        checkNotification(posted().get(0));

        ((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // After a post the count starts over, so one more delivery posts nothing.
        deliver(ReminderSendNotification.class);
        assertEquals("counted afresh after a notification", 0, posted().size());
    }

    @Test
    public void tappingNotificationOpensMainActivity() throws Exception {
        app = SquareEditorDriver.startApp();
        deliver(ReminderSendNotification.class);
        deliver(ReminderSendNotification.class);
        Notification notification = posted().get(0);
        // The content intent must open an activity rather than send a broadcast or start a
        // service.
        assertTrue(shadowOf(notification.contentIntent).isActivity());
        // Starts made earlier are cleared, so only what the notification opens is read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // send(0) fires the pending intent as a tap on the notification would.
        notification.contentIntent.send(0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
