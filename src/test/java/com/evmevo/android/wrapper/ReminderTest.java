/*
 * Robolectric tests for the reminder alarms. With reminders enabled before each test, a launch of
 * MainActivity is expected to schedule three alarms at 26 hours, 3 days and 7 days ahead, each
 * aimed at FunReminderService. Firing the first should post a notification with the reminder
 * title, text and icons whose tap opens MainActivity marked as coming from the notification. With
 * reminders turned off, a further launch is expected to leave no alarms.
 */
package com.evmevo.android.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evmevo.android.wrapper.service.FunReminderService;
import com.evmevo.android.wrapper.ui.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import feedserver.FeedServer;
import unnamed.DrawableResources;
import unnamed.PostRepository;
import unnamed.StringResources;

/** Reminder alarms, the notification they post, and the main screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * AlarmManager.INTERVAL_HOUR is 3,600,000 ms.
     */
    private static final long HOUR = AlarmManager.INTERVAL_HOUR;

    private final FeedServer server = Host.startServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's alarm manager, which records the alarms the app sets.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Before
    public void remindersOn() {
        // init gives the repository the application context before the setting is stored.
        PostRepository.getInstance().init(app);
        PostRepository.getInstance().setFunReminderEnabled(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launchSetsThreeAlarmsWhoseFiringPostsReminderThatOpensMainScreen() throws Exception {
        long before = System.currentTimeMillis();
        Host.launch();
        long after = System.currentTimeMillis();

        List<ScheduledAlarm> set = alarms.getScheduledAlarms();
        assertEquals(3, set.size());
        // In ms: 26 h = 93,600,000; 3 days = 259,200,000; 7 days = 604,800,000.
        long[] ahead = {26 * HOUR, 3 * 24 * HOUR, 7 * 24 * HOUR};
        for (int i = 0; i < 3; i++) {
            // Each trigger time must lie in the span from the start to the end of the launch, plus
            // its delay; alarms are compared in the order they were scheduled.
            assertTrue(set.get(i).triggerAtTime >= before + ahead[i] && set.get(i).triggerAtTime <= after + ahead[i]);
            assertEquals(FunReminderService.class.getName(),
                    shadowOf(set.get(i).operation).getSavedIntent().getComponent().getClassName());
        }

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Firing runs the alarm's pending intent; the notification follows later, so the test
        // waits for it.
        alarms.fireAlarm(set.get(0));
        assertTrue(Host.runUntil(() -> notifications.size() == 1));
        Notification reminder = notifications.getAllNotifications().get(0);
        assertEquals(app.getString(StringResources.notification_fun_reminder_title),
                reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(StringResources.notification_fun_reminder_content),
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(DrawableResources.ic_notification_logo_fff, reminder.getSmallIcon().getResId());
        assertNotNull(reminder.getLargeIcon());

        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertTrue(shadowOf(reminder.contentIntent).isActivityIntent());
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent must carry from_notification set to true.
        assertTrue(tap.getBooleanExtra("from_notification", false));
    }

    @Test
    public void launchWithRemindersOffClearsAlarmsAndSetsNone() throws Exception {
        // The first launch, with reminders on, sets alarms; the second launch, with them off, must
        // clear those alarms and add none.
        Host.launch();
        PostRepository.getInstance().setFunReminderEnabled(false);
        Host.launch();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
