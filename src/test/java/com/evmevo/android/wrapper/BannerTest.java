/*
 * Checks the update banner at three levels. A full launch fetches banners from the local feed
 * server, stores them in PostRepository and shows the due one, whose button and dismiss control
 * are then clicked. Direct calls to UpdateBannerStore.mergeBanners test how a fresh server list
 * meets stored states. BannerViewHelper.displayBanner, run on hand-built views and an in-memory
 * Store, tests which banner is picked and how dismiss and resetSchedule move nextShowTime, read
 * back by deserializing the saved JSON.
 */
package com.evmevo.android.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevo.android.wrapper.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.github.kevinsawicki.http.HttpRequest;

import feedserver.FeedServer;
import unnamed.BannerConfig;
import unnamed.BannerContent;
import unnamed.BannerState;
import unnamed.BannerStringIds;
import unnamed.BannerViewHelper;
import unnamed.BannerViewIds;
import unnamed.PostRepository;
import unnamed.SerializationHelper;
import unnamed.StringResources;
import unnamed.UpdateBanner;
import unnamed.UpdateBannerStore;

/** The update banner, and the merge and schedule rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * One hour in milliseconds, the unit of nextShowTime; banner start and end times and intervals
     * are in seconds.
     */
    private static final long HOUR = 3600 * 1000L;

    private final FeedServer server = Host.startServer();

    @Before
    public void clearStoredBanners() {
        // The repository is initialised before its banner JSON is cleared, so each test starts
        // with no stored banners.
        PostRepository.getInstance().init(RuntimeEnvironment.getApplication());
        PostRepository.getInstance().setUpdateBannerJson(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void resumeShowsDueBannerItsButtonOpensUrlAndDismissSchedulesIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View container = activity.findViewById(BannerViewIds.updateBannerContainer);
        // The banner appears only after the background fetch, so the test waits for it instead of
        // checking right after setup.
        assertTrue(Host.runUntil(() -> container.getVisibility() == View.VISIBLE));

        // Stored: the server's three banners. Shown: update-now (type 2, no button text), which
        // outranks follow-us while spring-sale's window has not begun.
        assertEquals(3, stored().length);
        assertEquals("A new version of the app is out.", text(container, BannerViewIds.updateBannerContent));
        assertEquals(activity.getString(BannerStringIds.broadcast_action_update),
                text(container, BannerViewIds.updateBannerAction));
        assertOpens(container, activity.getString(StringResources.play_store_path));

        // Taken just before the click; each schedule check allows ten seconds of drift, the last
        // argument of assertEquals.
        long dismissed = System.currentTimeMillis();
        container.findViewById(BannerViewIds.updateBannerDismiss).performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(dismissed + 24 * HOUR, find(stored(), "update-now").nextShowTime, 10000);

        // The next resume shows the next due banner, with the stored schedule kept after the fetch.
        controller.pause().resume();
        // Waits for the fetch thread that resume started, so the checks below see the list after
        // its merge.
        assertTrue(Host.runUntil(() -> !Host.isRunning("unnamed.LoadFromServerThread")));
        assertEquals("Follow us for more funny posts.", text(container, BannerViewIds.updateBannerContent));
        // Unchanged by the fetch: the merge kept the dismissed banner's schedule.
        assertEquals(dismissed + 24 * HOUR, find(stored(), "update-now").nextShowTime, 10000);
        assertOpens(container, "https://www.example.com/follow");
    }

    @Test
    public void mergeTakesServerListKeepsScheduleOfKnownBannersAndExpiresOthers() {
        BannerState known = state("a", 0, 600, "old");
        known.status = 1;
        known.nextShowTime = 1234;
        known.shownCount = 2;
        // Stored: gone, then a; from the server: b, then a with a new message.
        BannerState[] merged = parse(UpdateBannerStore.mergeBanners(
                new BannerState[] {state("gone", 0, 0, "x"), known},
                new BannerConfig[] {config("b", 1, 0, "new b"), config("a", 1, 0, "new a")}));

        // The banner that the server no longer sends stays, expired.
        assertEquals(3, merged.length);
        assertEquals(1, find(merged, "gone").status);
        // The server's list comes first in the server's order, and b, new here, starts with
        // nextShowTime 0.
        assertEquals("b", merged[0].bannerId);
        assertEquals(0, merged[0].nextShowTime);
        assertEquals("a", merged[1].bannerId);
        // a takes the server's config and is set back to status 0, yet keeps nextShowTime 1234 and
        // shownCount 2.
        assertEquals("new a", merged[1].config.content.message);
        assertEquals(0, merged[1].status);
        assertEquals(1234, merged[1].nextShowTime);
        assertEquals(2, merged[1].shownCount);
        // With no server list the merge returns null, not the stored list.
        assertNull(UpdateBannerStore.mergeBanners(new BannerState[] {known}, null));
    }

    @Test
    public void displayPicksFirstDueBannerOfHighestPriorityAndDismissSchedulesIt() {
        long now = System.currentTimeMillis();
        BannerState expired = state("expired", 90, 0, "expired");
        expired.status = 1;
        BannerState waiting = state("waiting", 80, 600, "waiting");
        waiting.nextShowTime = now + HOUR;
        BannerState ended = state("ended", 70, 0, "ended");
        ended.config.endTime = now / 1000 - 60;
        BannerState early = state("early", 60, 0, "early");
        early.config.startTime = now / 1000 + 60;
        // The four highest priorities are each ruled out: expired by status 1, waiting by a future
        // nextShowTime, ended by an endTime a minute past, early by a startTime a minute ahead.
        // Among the due ones priority 10 beats 5, and first wins the tie with tie by coming
        // earlier in the list.
        Store banner = new Store(expired, waiting, ended, early, state("low", 5, 0, "low"),
                state("first", 10, 0, "first"), state("tie", 10, 0, "tie"));
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        View container = container(context);

        BannerViewHelper.displayBanner(banner, context, container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("first", text(container, BannerViewIds.updateBannerContent));
        // Type 0 without button text has no button.
        assertEquals(View.GONE, container.findViewById(BannerViewIds.updateBannerAction).getVisibility());

        // Interval 0 waits one hour after a dismiss; a new main screen clears only such schedules.
        container.findViewById(BannerViewIds.updateBannerDismiss).performClick();
        assertEquals(now + HOUR, find(parse(banner.json), "first").nextShowTime, 10000);
        UpdateBannerStore.resetSchedule(banner);
        assertEquals(0, find(parse(banner.json), "first").nextShowTime);
        // waiting's hand-set time survives the reset because its interval is 600, not 0.
        assertEquals(now + HOUR, find(parse(banner.json), "waiting").nextShowTime);

        // A button without a url opens nothing; a 30-day interval waits 30 days after a dismiss.
        BannerState monthly = state("monthly", 1, 30 * 24 * 3600, "monthly");
        // A button text makes the button show; the empty url below leaves its click without
        // effect.
        monthly.config.content.buttonText = "Go";
        monthly.config.content.url = "";
        Store linkless = new Store(monthly);
        BannerViewHelper.displayBanner(linkless, context, container);
        container.findViewById(BannerViewIds.updateBannerAction).performClick();
        // getNextStartedActivity returns null when nothing was started since the last call.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        container.findViewById(BannerViewIds.updateBannerDismiss).performClick();
        assertEquals(now + 30 * 24 * HOUR, find(parse(linkless.json), "monthly").nextShowTime, 10000);
    }

    /**
     * Clicks the action button and checks the activity it started views url; if nothing started,
     * started is null and the test fails on getAction.
     */
    private static void assertOpens(View container, String url) {
        container.findViewById(BannerViewIds.updateBannerAction).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    private static String text(View container, int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    private static BannerState[] stored() {
        return parse(PostRepository.getInstance().getUpdateBannerJson());
    }

    private static BannerState[] parse(String json) {
        return (BannerState[]) SerializationHelper.deserialize(json, BannerState[].class);
    }

    /**
     * Fails with the missing id named instead of returning null.
     */
    private static BannerState find(BannerState[] items, String id) {
        for (BannerState item : items) {
            if (item.bannerId.equals(id)) {
                return item;
            }
        }
        throw new AssertionError("no banner " + id);
    }

    private static BannerConfig config(String id, int priority, int interval, String message) {
        BannerConfig config = new BannerConfig();
        config.bannerId = id;
        config.priority = priority;
        config.startTime = 0;
        config.endTime = 4102444800L;
        config.intervalSeconds = interval;
        config.content = new BannerContent();
        config.content.message = message;
        config.content.url = "https://www.example.com/" + id;
        config.content.buttonText = "";
        return config;
    }

    /**
     * status, nextShowTime and shownCount keep their defaults, so the state is due unless a test
     * changes them.
     */
    private static BannerState state(String id, int priority, int interval, String message) {
        BannerState state = new BannerState();
        state.bannerId = id;
        state.config = config(id, priority, interval, message);
        return state;
    }

    /** The banner views of activity_main, built by hand. */
    private static View container(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setVisibility(View.GONE);
        TextView content = new TextView(context);
        content.setId(BannerViewIds.updateBannerContent);
        Button action = new Button(context);
        action.setId(BannerViewIds.updateBannerAction);
        ImageView dismiss = new ImageView(context);
        dismiss.setId(BannerViewIds.updateBannerDismiss);
        container.addView(content);
        container.addView(action);
        container.addView(dismiss);
        return container;
    }

    /** An UpdateBanner that keeps its list in memory. */
    private static final class Store extends UpdateBanner {
        String json;

        Store(BannerState... items) {
            json = SerializationHelper.serialize(items);
        }

        @Override
        public HttpRequest createRequest(Context context) {
            return null;
        }

        @Override
        public String getSavedJson() {
            return json;
        }

        @Override
        public void saveJson(String json) {
            this.json = json;
        }
    }
}
