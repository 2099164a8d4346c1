/*
 * Drives the full-screen post viewer in Robolectric. Each test launches MainActivity from the
 * launcher intent, waits for the feed through helpers shared with PostActionsTest, and builds
 * PostOverlayActivity from the intent the main screen started, with the main screen's lifecycle
 * moved along as the system would. A server is started for each test instance and stopped after
 * image loads are settled. In these tests feed position p holds fun0(30 - p): row 2 is fun028 and
 * page 10 is fun020.
 */
package com.evmevo.android.wrapper;

import static com.evmevo.android.wrapper.PostActionsTest.assertSharesFile;
import static com.evmevo.android.wrapper.PostActionsTest.doubleTap;
import static com.evmevo.android.wrapper.PostActionsTest.feedReady;
import static com.evmevo.android.wrapper.PostActionsTest.imageFile;
import static com.evmevo.android.wrapper.PostActionsTest.list;
import static com.evmevo.android.wrapper.PostActionsTest.longPress;
import static com.evmevo.android.wrapper.PostActionsTest.pager;
import static com.evmevo.android.wrapper.PostActionsTest.row;
import static com.evmevo.android.wrapper.PostActionsTest.saved;
import static com.evmevo.android.wrapper.PostActionsTest.showPage;
import static com.evmevo.android.wrapper.PostActionsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevo.android.wrapper.otto.postlist.FinishLoadMoreEvent;
import com.evmevo.android.wrapper.ui.MainActivity;
import com.evmevo.android.wrapper.ui.PostOverlayActivity;
import com.evmevo.android.wrapper.ui.fragment.PostOverlayFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import feedserver.FeedServer;
import unnamed.BusRegistry;
import unnamed.DisplayUtils;
import unnamed.IdResources;
import unnamed.PostItemModel;
import unnamed.PostRepository;
import unnamed.StringResources;
import unnamed.Subscribe;

/** The full-screen viewer opened from a row, and shuffle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {

    private final FeedServer server = Host.startServer();

    @Before
    public void freshInstall() throws Exception {
        PostActionsTest.freshProcess();
    }

    @After
    public void stopServer() throws InterruptedException {
        Host.settleImageLoads();
        server.stop();
    }

    @Test
    public void tapOnThirdRowOpensViewerThatPagesTheListAndActsOnTheShownPost() throws Exception {
        ActivityController<MainActivity> main = launch();
        ListView list = feedReady(main.get());
        View third = row(list, 2).findViewById(IdResources.image);
        tap(third);
        PostOverlayActivity viewer = openViewer(main).get();
        ViewPager pager = pager(viewer);
        assertEquals("fun028", shown(viewer).postId);
        assertEquals(((PostItemModel) third.getTag()).getTimeAgo(viewer),
                ((TextView) viewer.findViewById(IdResources.timeInfo)).getText().toString());

        // Rows fun030 to fun027 must have their images and the list must be quiet before the
        // swipe, since rowPost reads the list's first visible row right after it.
        settle(list, 30, 27);
        // Page 3 is fun027 (30 - 3), and the list behind is expected to have scrolled so that this
        // post is its first visible row.
        swipeTo(pager, 3);
        assertEquals("fun027", shown(viewer).postId);
        assertEquals("fun027", rowPost(list));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peekNextStartedService leaves the service in the queue, so null at page 6 means none was
        // started yet, and non-null at page 7 means reaching page 7 started one.
        pager.setCurrentItem(6);
        assertNull(app.peekNextStartedService());
        pager.setCurrentItem(7);
        assertNotNull(app.peekNextStartedService());
        assertTrue(Host.runUntil(() -> pager.getAdapter().getCount() == 20));
        settle(list, 26, 11);
        swipeTo(pager, 10);
        assertEquals("fun020", shown(viewer).postId);
        assertEquals("fun020", rowPost(list));

        View image = shown(viewer).getView().findViewById(IdResources.image);
        // The double tap and the favourite button toggle the same entry: after the tap fun020 is
        // in the funny list, after the click it is not.
        doubleTap(image);
        assertTrue(PostRepository.getInstance().isPostInList("funny", "fun020"));
        viewer.findViewById(IdResources.favBtn).performClick();
        assertFalse(PostRepository.getInstance().isPostInList("funny", "fun020"));
        longPress(image);
        assertSharesFile(viewer, "fun020");
        viewer.findViewById(IdResources.shareBtn).performClick();
        assertSharesFile(viewer, "fun020");
        assertTrue(Host.runUntil(imageFile(viewer, "fun020")::exists));
        viewer.findViewById(IdResources.downloadBtn).performClick();
        assertEquals(viewer.getString(StringResources.success_save_image), ShadowToast.getTextOfLatestToast());
        assertTrue(saved(viewer)[0].getName().startsWith("fun020_"));

        View container = shown(viewer).getView().findViewById(IdResources.postOverlayContainer);
        // The close threshold lies between these two drags: on a 1920-pixel-high screen tenth is
        // 192, and drags of 182 and 202 pixels are tried; only the longer one may finish the
        // viewer.
        int tenth = DisplayUtils.getScreenSize(viewer).y / 10;
        drag(container, tenth - 10);
        assertFalse(viewer.isFinishing());
        assertEquals(0f, image.getTranslationY(), 0f);
        assertTrue(image.getAnimation() instanceof TranslateAnimation);
        drag(container, tenth + 10);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void shuffleOpensViewerOnRandomPostsAndSwipingLoadsMore() throws Exception {
        ActivityController<MainActivity> main = launch();
        feedReady(main.get());
        shadowOf(main.get()).clickMenuItem(IdResources.action_shuffle);
        PostOverlayActivity viewer = openViewer(main).get();
        ViewPager pager = pager(viewer);
        assertTrue(Host.runUntil(() -> pager.getAdapter().getCount() == 10));
        assertEquals(viewer.mPostListController.getItemKey(0), shown(viewer).postId);
        String shownIds = "";
        String newestIds = "";
        // newestIds becomes "fun030 fun029 ... fun021 ", the ten newest posts in order, in the
        // same format as shownIds.
        for (int i = 0; i < 10; i++) {
            shownIds += viewer.mPostListController.getItemKey(i) + " ";
            newestIds += String.format("fun%03d ", 30 - i);
        }
        // sort=random: not the newest page in order, but for a chance of one in 10^14
        assertNotEquals(newestIds, shownIds);

        swipeTo(pager, 7);
        assertTrue(Host.runUntil(() -> pager.getAdapter().getCount() > 10));
        swipeTo(pager, 10);
        assertEquals(viewer.mPostListController.getItemKey(10), shown(viewer).postId);
    }

    @Test
    public void closedViewerGetsNoneOfTheListsLaterPages() throws Exception {
        ActivityController<MainActivity> main = launch();
        ListView list = feedReady(main.get());
        tap(row(list, 0).findViewById(IdResources.image));
        ActivityController<PostOverlayActivity> viewer = openViewer(main);
        viewer.get().finish();
        // Follows the order in which the system closes a top activity: the viewer pauses, the main
        // screen restarts if the opaque viewer had stopped it and then resumes, and only then is
        // the viewer stopped and destroyed.
        viewer.pause();
        if (hidesBehind(viewer.get())) {
            main.restart();
        }
        main.resume();
        viewer.stop().destroy();
        // This row call comes after the viewer is destroyed, and the list must then reach more
        // than 20 rows.
        row(list, 9);
        assertTrue(Host.runUntil(() -> list.getAdapter().getCount() > 20));
    }

    @Test
    public void viewerOnTheLikedPagePagesOnlyLikedPosts() throws Exception {
        ActivityController<MainActivity> main = launch();
        ListView feed = feedReady(main.get());
        // Liking rows 0 and 1 puts two posts on the Liked page, which is page 0 of the main pager.
        row(feed, 0).findViewById(IdResources.favBtn).performClick();
        row(feed, 1).findViewById(IdResources.favBtn).performClick();
        showPage(main.get(), 0);
        tap(row(list(main.get(), 0), 0).findViewById(IdResources.image));
        PostOverlayActivity viewer = openViewer(main).get();
        ViewPager pager = pager(viewer);
        int[] loaded = {0};
        // Registered on the liked bus only once the viewer is open, so it counts the loads that
        // finish after this point.
        BusRegistry.getBus("liked").register(new Object() {
            @Subscribe
            public void onFinishLoadMore(FinishLoadMoreEvent event) {
                loaded[0]++;
            }
        });
        swipeTo(pager, 1);
        assertTrue(Host.runUntil(() -> loaded[0] > 0));
        // Once a load has finished after the swipe to the second and last page, the pager must
        // still hold only the two liked posts.
        assertEquals(2, pager.getAdapter().getCount());
    }

    private static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives the intent the launcher would send. Robolectric's
        // setup() then creates, starts, post-creates and resumes the activity and makes it
        // visible.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Starts the viewer with the intent the main screen started, pausing the main screen as the
     * system does, and stopping it if the viewer's window hides it.
     */
    private static ActivityController<PostOverlayActivity> openViewer(ActivityController<MainActivity> main) {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        ActivityController<PostOverlayActivity> viewer = Robolectric.buildActivity(PostOverlayActivity.class, intent).setup();
        if (hidesBehind(viewer.get())) {
            main.stop();
        }
        Host.runOnce();
        return viewer;
    }

    private static boolean hidesBehind(PostOverlayActivity viewer) {
        // Reads the viewer theme's windowIsTranslucent, defaulting to false. An opaque viewer
        // hides the main screen, which the system then stops.
        return !viewer.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false);
    }

    /** The page the viewer shows. */
    private static PostOverlayFragment shown(PostOverlayActivity viewer) {
        // The controller maps the pager position to a post id, which the page fragment for that
        // post must match. If no fragment matches, the test fails with that id.
        String postId = viewer.mPostListController.getItemKey(pager(viewer).getCurrentItem());
        for (Fragment f : viewer.getSupportFragmentManager().getFragments()) {
            if (f instanceof PostOverlayFragment && postId.equals(((PostOverlayFragment) f).postId)) {
                return (PostOverlayFragment) f;
            }
        }
        throw new AssertionError("no page for " + postId);
    }

    private static void swipeTo(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        Host.runOnce();
    }

    /**
     * Waits until the list behind has the images of posts fun[newest] to fun[oldest] and has not
     * been redrawn for a while: a redraw still to come would drop a scroll asked for before it.
     */
    private static void settle(ListView list, int newest, int oldest) {
        // changes[0] counts the adapter's onChanged calls, and changes[1] holds the count from the
        // previous poll. Starting changes[1] at -1 keeps the first poll from counting as quiet, so
        // done needs two polls with no change between them.
        int[] changes = {0, -1};
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        list.getAdapter().registerDataSetObserver(observer);
        assertTrue(Host.runUntil(() -> {
            boolean done = changes[0] == changes[1];
            changes[1] = changes[0];
            for (int i = newest; i >= oldest; i--) {
                // For settle(list, 30, 27) this checks fun030, fun029, fun028 and fun027; %03d
                // pads 27 to 027.
                done &= imageFile(list.getContext(), String.format("fun%03d", i)).exists();
            }
            return done;
        }));
        list.getAdapter().unregisterDataSetObserver(observer);
    }

    /** The post of the list's first visible row. */
    private static String rowPost(ListView list) {
        // A ListView's children are only the rows on screen, so child 0 is the top visible row,
        // not adapter position 0.
        return ((PostItemModel) list.getChildAt(0).findViewById(IdResources.image).getTag()).getPostId();
    }

    /** A vertical drag of dy pixels on the view. */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The events share one down time t and come 20 ms apart at x 50. y starts at 100, so dy 90
        // gives 100, 145 and 190, with the up at 190.
        int[] moved = {0, dy / 2, dy, dy};
        for (int i = 0; i < 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], 50, 100 + moved[i], 0));
        }
    }
}
