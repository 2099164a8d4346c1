/*
 * Robolectric tests for SettingsActivity and the volume-key paging of the feed. Each test stores
 * the four settings and a rate status in PostRepository, launches MainActivity, and usually opens
 * settings through the menu item. The tests check that checkbox choices survive a recreate, the
 * version label and Up target, that the dark box recreates both screens, and that the reminder box
 * clears and resets three alarms. They also check the social and mail intents. The key tests
 * expect volume keys to move the feed by one row per press, only when enabled and, while music
 * plays, only with the music option on. After each test the defaults are stored again.
 */
package com.evmevo.android.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevo.android.wrapper.ui.MainActivity;
import com.evmevo.android.wrapper.ui.SettingsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import feedserver.FeedServer;
import unnamed.IdResources;
import unnamed.PostRepository;
import unnamed.StringResources;

/** The settings screen, and the volume keys paging the feed list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Checkbox ids in the same order as store's parameters: dark, volume, music, reminder.
     */
    private static final int[] BOXES = {IdResources.darkThemeControl, IdResources.volumeButtonControl,
            IdResources.volumeButtonControlWhenMusic, IdResources.funReminder};

    private final FeedServer server = Host.startServer();

    @After
    public void stopServer() {
        // The repository outlives the test: leave the settings at their defaults for the next one.
        store(false, true, false, true);
        server.stop();
    }

    @Test
    public void settingsOpenFromMenuShowStoreChoicesAndGoUp() throws Exception {
        // Dark off, volume keys on, music option off, reminders off.
        store(false, true, false, false);
        ActivityController<SettingsActivity> settings = openSettings(launchMain());
        assertArrayEquals(new boolean[] {false, true, false, false}, boxes(settings.get()));

        // Index 0, the dark box, is skipped: its click brings the screen back as a new activity
        // (see the dark theme test).
        for (int i = 1; i < BOXES.length; i++) {
            settings.get().findViewById(BOXES[i]).performClick();
        }
        // The recreated activity reads the stored values, so {false, true, false, false} with
        // boxes 1 to 3 flipped reads {false, false, true, true}.
        settings.recreate();
        assertArrayEquals(new boolean[] {false, false, true, true}, boxes(settings.get()));

        Context app = RuntimeEnvironment.getApplication();
        // The label must be "Version: " followed by the installed package's version name.
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("Version: " + versionName, ((TextView) settings.get().findViewById(IdResources.version)).getText().toString());

        // Robolectric does not carry out navigateUpTo: check that Up is handled and aims at the main screen.
        assertTrue(shadowOf(settings.get()).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), settings.get().getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void darkThemeBoxBringsBothScreensBackDarkThenLight() throws Exception {
        store(false, true, false, false);
        ActivityController<MainActivity> main = launchMain();
        assertFalse(isDark(main.get()));

        // The first pass turns dark on, the second turns it back off.
        for (boolean dark : new boolean[] {true, false}) {
            ActivityController<SettingsActivity> settings = openSettings(main);
            Activity before = settings.get();
            settings.get().findViewById(IdResources.darkThemeControl).performClick();
            Host.runOnce();
            // The controller must now hold a new activity instance.
            assertTrue(before != settings.get());
            assertEquals(dark, isDark(settings.get()));
            assertEquals(dark, ((CheckBox) settings.get().findViewById(IdResources.darkThemeControl)).isChecked());

            // Returning to main: settings pauses, main restarts and resumes, then settings is
            // stopped and destroyed, with one Host.runOnce before main's theme is checked.
            settings.pause();
            main.restart().start().resume();
            settings.stop().destroy();
            Host.runOnce();
            assertEquals(dark, isDark(main.get()));
        }
    }

    @Test
    public void reminderBoxReschedulesAlarms() throws Exception {
        store(false, true, false, true);
        ActivityController<SettingsActivity> settings = openSettings(launchMain());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Reminders on at launch give three alarms.
        assertEquals(3, shadowOf(alarms).getScheduledAlarms().size());

        // Unchecking the box removes all three.
        settings.get().findViewById(IdResources.funReminder).performClick();
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());

        long before = System.currentTimeMillis();
        settings.get().findViewById(IdResources.funReminder).performClick();
        long after = System.currentTimeMillis();
        List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        // In ms: 93,600,000; 259,200,000; 604,800,000.
        long[] delays = {26 * AlarmManager.INTERVAL_HOUR, 3 * AlarmManager.INTERVAL_DAY, 7 * AlarmManager.INTERVAL_DAY};
        assertEquals(3, set.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(set.get(i).triggerAtTime >= before + delays[i] && set.get(i).triggerAtTime <= after + delays[i]);
        }
    }

    @Test
    public void rowsOpenSocialLinksAndComposeMails() throws Exception {
        store(false, true, false, false);
        SettingsActivity settings = openSettings(launchMain()).get();

        // Each pair is {row id, expected URL string}.
        int[][] links = {{IdResources.settingGoFacebook, StringResources.facebook_url},
                {IdResources.settingGoTwitter, StringResources.twitter_url}};
        for (int[] link : links) {
            settings.findViewById(link[0]).performClick();
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(settings.getString(link[1]), intent.getDataString());
        }

        // Each entry is {row id, address, subject, start of body}.
        int[][] mails = {{IdResources.settingFeedback, StringResources.email_feedback_suggestion,
                StringResources.email_feedback_suggestion_title, StringResources.email_feedback_suggestion_message},
                {IdResources.settingSuggestContent, StringResources.email_content_suggestion,
                StringResources.email_content_suggestion_title, StringResources.email_content_suggestion_message}};
        for (int[] mail : mails) {
            settings.findViewById(mail[0]).performClick();
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            assertArrayEquals(new String[] {settings.getString(mail[1])}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(settings.getString(mail[2]), intent.getStringExtra(Intent.EXTRA_SUBJECT));
            // The body only has to start with the message string.
            assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith(settings.getString(mail[3])));
        }
    }

    @Test
    public void volumeKeysPageTheFeedListOneRowPerPress() throws Exception {
        store(false, true, false, false);
        MainActivity main = launchMain().get();
        ListView list = feedListLoaded(main);

        // Two downs move the first visible row from 0 to 2, then one up brings it back to 1.
        assertTrue(press(main, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(press(main, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(2, list.getFirstVisiblePosition());
        assertTrue(press(main, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(1, list.getFirstVisiblePosition());

        // A held key, down and repeating, pages once, when it is let go.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // Repeat count 1 marks a repeat of the held key; the list stays at 1 until the key is
        // released.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN, 1)));
        Host.runOnce();
        assertEquals(1, list.getFirstVisiblePosition());
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // On release the held key pages once, from 1 to 2.
        Host.runOnce();
        assertEquals(2, list.getFirstVisiblePosition());
    }

    @Test
    public void volumeKeysPassThroughWhenOffOrWhileMusicPlays() throws Exception {
        store(false, false, false, false);
        MainActivity main = launchMain().get();
        ListView list = feedListLoaded(main);
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);

        // Off: the keys reach the system and the list stays.
        assertFalse(press(main, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, list.getFirstVisiblePosition());

        // On, but music plays and the music option is off.
        PostRepository.getInstance().setVolumeButtonEnabled(true);
        shadowOf(audio).setIsMusicActive(true);
        assertFalse(press(main, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, list.getFirstVisiblePosition());

        // The music option on: the keys page again; up at the top stays at the top.
        PostRepository.getInstance().setVolumeButtonMusicEnabled(true);
        assertTrue(press(main, KeyEvent.KEYCODE_VOLUME_UP));
        // Up at row 0 is still consumed and leaves the list at 0.
        assertEquals(0, list.getFirstVisiblePosition());
        assertTrue(press(main, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(1, list.getFirstVisiblePosition());

        // Other keys are never taken.
        assertFalse(press(main, KeyEvent.KEYCODE_CAMERA));
    }

    /** Stores the four settings, and a rate status of 1 so that no rate prompt covers the screens. */
    private static void store(boolean dark, boolean volume, boolean music, boolean reminder) {
        PostRepository repository = PostRepository.getInstance();
        repository.init(RuntimeEnvironment.getApplication());
        // Theme value 2 is dark and 1 is light.
        repository.setTheme(dark ? 2 : 1);
        repository.setVolumeButtonEnabled(volume);
        repository.setVolumeButtonMusicEnabled(music);
        repository.setFunReminderEnabled(reminder);
        repository.setRatePromptStatus(1);
    }

    /** Launches the launcher activity as Host.launch does, keeping its controller for the lifecycle. */
    private static ActivityController<MainActivity> launchMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Clicks the settings menu item and starts what it asks for in front of the main screen. */
    private static ActivityController<SettingsActivity> openSettings(ActivityController<MainActivity> main) {
        assertTrue(shadowOf(main.get()).clickMenuItem(IdResources.action_settings));
        Host.runOnce();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Main is paused before settings is set up and stopped after it, the order of one activity
        // starting over another.
        main.pause();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        main.stop();
        return settings;
    }

    private static boolean[] boxes(Activity settings) {
        // Checked states in BOXES order.
        boolean[] checked = new boolean[BOXES.length];
        for (int i = 0; i < BOXES.length; i++) {
            checked[i] = ((CheckBox) settings.findViewById(BOXES[i])).isChecked();
        }
        return checked;
    }

    private static boolean isDark(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        // A background whose red channel is below 0x80 counts as dark: 0xFF303030 has red 0x30
        // (dark), while 0xFFFAFAFA has red 0xFA (light).
        return Color.red(value.data) < 0x80;
    }

    private static ListView feedListLoaded(MainActivity main) {
        // feedList is null until the pager has created page 1 with its view.
        assertTrue(Host.runUntil(() -> feedList(main) != null && feedList(main).getCount() > 10));
        return feedList(main);
    }

    private static ListView feedList(MainActivity main) {
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + IdResources.pager + ":1");
        // Page 1 of the pager holds the feed; null while its fragment or view is not yet there.
        return page == null || page.getView() == null ? null : (ListView) page.getView().findViewById(IdResources.listView);
    }

    /** One press, down and up, through the activity; true when both halves are consumed. */
    private static boolean press(Activity activity, int keyCode) {
        boolean down = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        boolean up = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // One Host.runOnce after the up lets the list's paging take effect before callers read its
        // position.
        Host.runOnce();
        return down && up;
    }
}
