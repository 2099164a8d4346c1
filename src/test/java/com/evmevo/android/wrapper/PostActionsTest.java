/*
 * Robolectric tests for the feed rows' like, share and download actions, each run against a
 * freshly launched MainActivity with a per-test feed server. Synthesized MotionEvents or button
 * clicks act on rows found through the pager's fragment tags. The tests then check the fav icon,
 * the order of the liked page (page 0), the chooser intent, or the file saved under Pictures with
 * its toast and notification. The tests expect the feed (page 1) to start with fun030, fun029,
 * fun028. Likes are ordered by whole-second stamps, so tests that compare order call nextSecond
 * between likes.
 */
package com.evmevo.android.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevo.android.wrapper.ui.MainActivity;
import com.evmevo.android.wrapper.ui.fragment.PostListBaseFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import feedserver.FeedServer;
import unnamed.AppConfig;
import unnamed.BitmapLoader;
import unnamed.BusRegistry;
import unnamed.IdResources;
import unnamed.ImageFileHelper;
import unnamed.ObjectCache;
import unnamed.PostItemModel;
import unnamed.PostRepository;
import unnamed.SerialTaskRunner;
import unnamed.StringResources;
import unnamed.TaskBase;
import unnamed.TaskExecutor;

/** Like, share and save, from the rows of the feed list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostActionsTest {

    private final FeedServer server = Host.startServer();

    @Before
    public void freshInstall() throws Exception {
        // Runs before each test, so statics filled by the previous test's activity cannot leak
        // into this one.
        freshProcess();
    }

    @After
    public void stopServer() throws InterruptedException {
        // Image loads are settled first, while the server they fetch from is still up.
        Host.settleImageLoads();
        server.stop();
    }

    /**
     * Page 0 is the liked list and page 1 the feed: the empty view is checked on page 0 before any
     * like, then the test goes back to the feed to like rows 0 and 2.
     */
    @Test
    public void doubleTapAndFavButtonLikeAndTheLikedPageListsThem() throws Exception {
        MainActivity main = Host.launch();
        ListView feed = feedReady(main);
        ListView liked = list(main, 0);
        TextView empty = (TextView) liked.getEmptyView();
        showPage(main, 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(main.getString(StringResources.liked_list_view_empty), empty.getText().toString());
        showPage(main, 1);

        View first = row(feed, 0);
        doubleTap(first.findViewById(IdResources.image));
        assertTrue(likedIcon(first));
        // Without a new second, both likes could share a stamp and the liked order would not be
        // fixed.
        nextSecond();
        View third = row(feed, 2);
        assertFalse(likedIcon(third));
        third.findViewById(IdResources.favBtn).performClick();
        assertTrue(likedIcon(third));

        showPage(main, 0);
        // fun028 was liked after fun030, so it comes first: the liked page lists the newest like
        // on top.
        assertEquals(Arrays.asList("fun028", "fun030"), ids(liked));
        assertEquals(View.GONE, empty.getVisibility());
    }

    /**
     * fun030 is liked, then fun029 a second later; a double tap on fun030 then unlikes it. After
     * another second, liking fun030 again stamps it newest, so it returns above fun029.
     */
    @Test
    public void aSecondLikeUnlikesAndALikeAgainPutsThePostBackOnTop() throws Exception {
        MainActivity main = Host.launch();
        ListView feed = feedReady(main);
        row(feed, 0).findViewById(IdResources.favBtn).performClick();
        nextSecond();
        row(feed, 1).findViewById(IdResources.favBtn).performClick();
        View first = row(feed, 0);
        doubleTap(first.findViewById(IdResources.image));
        assertFalse(likedIcon(first));
        showPage(main, 0);
        assertEquals(Arrays.asList("fun029"), ids(list(main, 0)));

        // Back to the feed page before its rows are touched again.
        showPage(main, 1);
        nextSecond();
        first = row(feed, 0);
        doubleTap(first.findViewById(IdResources.image));
        assertTrue(likedIcon(first));
        showPage(main, 0);
        assertEquals(Arrays.asList("fun030", "fun029"), ids(list(main, 0)));
    }

    /**
     * A long press on row 0's image and the share button on row 1 should each start a chooser for
     * that row's cached image file, checked in the order they were started.
     */
    @Test
    public void longPressAndShareButtonShareThePostsImageFile() throws Exception {
        MainActivity main = Host.launch();
        ListView feed = feedReady(main);
        longPress(row(feed, 0).findViewById(IdResources.image));
        assertSharesFile(main, "fun030");
        row(feed, 1).findViewById(IdResources.shareBtn).performClick();
        assertSharesFile(main, "fun029");
    }

    /**
     * Downloading row 0 copies the cached fun030 image byte for byte into Pictures, with a success
     * toast and a notification. Row 1's cached file is deleted first, so its download gives only
     * the error toast and adds no file.
     */
    @Test
    public void downloadButtonSavesToPicturesWithToastAndNotification() throws Exception {
        MainActivity main = Host.launch();
        ListView feed = feedReady(main);
        row(feed, 0).findViewById(IdResources.downloadBtn).performClick();
        File[] saved = saved(main);
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(imageFile(main, "fun030").toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals(main.getString(StringResources.success_save_image), ShadowToast.getTextOfLatestToast());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is posted later than the click, so the test waits for it.
        assertTrue(Host.runUntil(() -> notifications.size() == 1));
        Notification note = notifications.getAllNotifications().get(0);
        assertEquals(main.getString(StringResources.notification_photo_saved), note.extras.getString(Notification.EXTRA_TITLE));
        // The big picture carried by the notification is expected to be 160 px wide.
        assertEquals(160, ((Bitmap) note.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        // Tapping the notification should open the saved file itself.
        assertEquals(Uri.fromFile(saved[0]), shadowOf(note.contentIntent).getSavedIntent().getData());

        View second = row(feed, 1);
        File missing = imageFile(main, "fun029");
        // Waits until fun029's image is cached before deleting it, so the download finds no source
        // file.
        assertTrue(Host.runUntil(missing::exists));
        missing.delete();
        second.findViewById(IdResources.downloadBtn).performClick();
        assertEquals(main.getString(StringResources.error_image_not_downloaded), ShadowToast.getTextOfLatestToast());
        // Still one file: the failed download wrote nothing.
        assertEquals(1, saved(main).length);
    }

    /**
     * Each test has a new application, as after a fresh install: the static database handles, list
     * managers, buses, task runners and image requests of the last test go with the old one.
     */
    static void freshProcess() throws Exception {
        // The repository's open database is closed before its handles are nulled, so the next init
        // opens a new one.
        PostRepository repository = PostRepository.getInstance();
        SQLiteDatabase database = (SQLiteDatabase) field(PostRepository.class, "database").get(repository);
        if (database != null) {
            database.close();
        }
        // With these four fields null the repository holds no database, session, helper or cached
        // lists from the last test.
        for (String name : new String[] {"database", "daoSession", "databaseHelper", "listCache"}) {
            field(PostRepository.class, name).set(repository, null);
        }
        field(ObjectCache.class, "cache").set(ObjectCache.getInstance(), new HashMap<>());
        ((Map<?, ?>) field(BusRegistry.class, "buses").get(null)).clear();
        // The started flag is declared on TaskBase, so both runner singletons, instances of it,
        // are reset through TaskBase's Field.
        field(TaskBase.class, "started").set(SerialTaskRunner.getInstance(), false);
        field(TaskBase.class, "started").set(TaskExecutor.getInstance(), false);
        BitmapLoader.getInstance().destroy();
    }

    /**
     * getDeclaredField finds only fields the given class declares itself, not inherited ones;
     * callers therefore pass the declaring class.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The feed list, once its first page and the first row's image are in. */
    static ListView feedReady(MainActivity main) {
        // Page 1 of the pager holds the feed.
        ListView list = list(main, 1);
        // More than ten rows and the first post's cached image must both be present before the
        // test touches the feed.
        assertTrue(Host.runUntil(() -> list.getAdapter().getCount() > 10 && imageFile(main, "fun030").exists()));
        return list;
    }

    static ListView list(MainActivity main, int page) {
        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>";
        // the lookup works only once the pager has created that page.
        return (ListView) ((PostListBaseFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + IdResources.pager + ":" + page)).getView().findViewById(IdResources.listView);
    }

    static ViewPager pager(Activity activity) {
        return (ViewPager) activity.findViewById(IdResources.pager);
    }

    static void showPage(MainActivity main, int page) {
        // One Host.runOnce after the switch lets the page change take effect before the caller
        // checks it.
        pager(main).setCurrentItem(page);
        Host.runOnce();
    }

    /** The list's own view of the row at position, scrolled to the top (a redraw may undo it). */
    static View row(ListView list, int position) {
        // setSelection is retried on each pass until the list reports position as its first
        // visible row. For example, row(feed, 2) keeps calling setSelection(2) until
        // getFirstVisiblePosition() is 2.
        assertTrue(Host.runUntil(() -> {
            if (list.getFirstVisiblePosition() == position) {
                return true;
            }
            list.setSelection(position);
            return false;
        }));
        // With position scrolled to the top, child 0 is that row's view.
        return list.getChildAt(0);
    }

    /** The post ids of the list's rows, in order. */
    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A new view is built from the adapter for every position, so rows off screen are
            // counted too; rows with no image view are skipped.
            View image = list.getAdapter().getView(i, null, list).findViewById(IdResources.image);
            if (image != null) {
                ids.add(((PostItemModel) image.getTag()).getPostId());
            }
        }
        return ids;
    }

    /** The files under Pictures/<external_save_directory_name>. */
    static File[] saved(Context context) {
        // Pictures is the public external pictures directory, and the subfolder name comes from
        // the app's string resource.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(StringResources.external_save_directory_name)).listFiles();
    }

    static File imageFile(Context context, String postId) {
        // The app's cached image file for a post in the "funny" category.
        return ImageFileHelper.getImageFile(context, "funny", postId);
    }

    static void assertSharesFile(Activity from, String postId) {
        // getNextStartedActivity takes the intent off the queue, so consecutive calls check
        // consecutive shares.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent, whose stream must be the file URI of the post's
        // cached image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(imageFile(from, postId)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Whether the row's fav button shows the liked icon. */
    private static boolean likedIcon(View row) {
        // Compares the resource id the fav drawable was created from with AppConfig's liked icon
        // id.
        return shadowOf(((ImageButton) row.findViewById(IdResources.favBtn)).getDrawable()).getCreatedFromResId()
                == AppConfig.getInstance().favAfterResId;
    }

    /** Likes are stamped in whole seconds: waits for the next one. */
    private static void nextSecond() {
        // If the clock reads 12,300 ms, second is 12, and the wait ends at 13,000 ms or later.
        long second = System.currentTimeMillis() / 1000;
        Host.runUntil(() -> System.currentTimeMillis() / 1000 > second);
    }

    private static void touch(View view, int action, long down, long at) {
        // The touch is at (10, 10) in the view with no meta state; recycle returns the event to
        // MotionEvent's pool.
        MotionEvent event = MotionEvent.obtain(down, at, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Touches the view: down at each even time, up at each odd one (ms from now); then 1 s passes. */
    private static void gesture(View view, long... at) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < at.length; i++) {
            // Each event's down time is the offset of the down that opened its pair, at[i - i %
            // 2]. For doubleTap (0, 50, 100, 150): DOWN at t, UP at t+50 (down t), DOWN at t+100,
            // UP at t+150 (down t+100).
            touch(view, i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, t + at[i - i % 2], t + at[i]);
        }
        // Idling the main looper for a second runs any delayed tap or double-tap callbacks before
        // the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(View view) {
        gesture(view, 0, 50);
    }

    static void doubleTap(View view) {
        gesture(view, 0, 50, 100, 150);
    }

    static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        // The finger stays down while the main looper idles a full second, then lifts at t+1000
        // with the same down time.
        touch(view, MotionEvent.ACTION_DOWN, t, t);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(view, MotionEvent.ACTION_UP, t, t + 1000);
    }
}
