/*
 * Opens the launcher's main screen under Robolectric with a local feed server behind it, and
 * follows the counters that FlurryAgent keeps. Starting the screen must add one open session;
 * loading the feed and clicking the star, share and download buttons of the first row must log
 * their events in that order; pausing and stopping must bring the open-session count back.
 */
package com.evmevo.android.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.evmevo.android.wrapper.ui.MainActivity;
import com.flurry.android.FlurryAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import feedserver.FeedServer;
import unnamed.BusRegistry;
import unnamed.IdResources;

/** The analytics calls (session start and end, events) reach the FlurryAgent stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private final FeedServer server = Host.startServer();

    @Before
    public void freshProcess() throws Exception {
        // A new process has no buses: drop those that earlier tests' screens are still on.
        Field buses = BusRegistry.class.getDeclaredField("buses");
        buses.setAccessible(true);
        ((Map<?, ?>) buses.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sessionsAndEventsReachFlurry() throws Exception {
        // Baselines: the counters are static and earlier tests in the same run may have raised
        // them, so only differences are compared.
        int open = FlurryAgent.getOpenSessions();
        int logged = FlurryAgent.getLoggedEvents().size();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(open + 1, FlurryAgent.getOpenSessions());

        // The support library's pager adapter tags each page android:switcher:<pager
        // id>:<position>, so this finds the page at position 1.
        Fragment page = main.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + IdResources.pager + ":1");
        ListView list = (ListView) page.getView().findViewById(IdResources.listView);
        // More than one child means the feed's rows have arrived from the server.
        assertTrue(Host.runUntil(() -> list.getChildCount() > 1));
        View row = list.getChildAt(0);
        row.findViewById(IdResources.favBtn).performClick();
        row.findViewById(IdResources.shareBtn).performClick();
        row.findViewById(IdResources.downloadBtn).performClick();
        Host.runOnce();
        List<String> events = new ArrayList<>(FlurryAgent.getLoggedEvents().subList(logged, FlurryAgent.getLoggedEvents().size()));
        // The page-load event can be logged more than once, so only its first place is fixed;
        // removing every copy leaves just the three button events.
        assertEquals("Number of pages loaded", events.get(0));
        events.removeAll(Collections.singleton("Number of pages loaded"));
        assertEquals(Arrays.asList("Star", "Shared", "Downloaded"), events);

        main.pause().stop();
        assertEquals(open, FlurryAgent.getOpenSessions());
    }
}
