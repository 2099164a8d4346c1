package com.evmevo.android.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevo.android.wrapper.otto.postlist.FinishLoadMoreEvent;
import com.evmevo.android.wrapper.service.TaskQueueService;
import com.evmevo.android.wrapper.ui.MainActivity;
import com.github.kevinsawicki.http.HttpRequest;
import com.manuelpeinado.refreshactionitem.RefreshActionItem;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import feedserver.FeedServer;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import unnamed.AppConfig;
import unnamed.BitmapLoader;
import unnamed.BusRegistry;
import unnamed.IdResources;
import unnamed.ImageFileHelper;
import unnamed.IntentCallback;
import unnamed.LoadingAdapter;
import unnamed.ObjectCache;
import unnamed.PostFetcher;
import unnamed.PostItemModel;
import unnamed.PostRepository;
import unnamed.RequestHeaderHelper;
import unnamed.SerialTaskRunner;
import unnamed.Subscribe;
import unnamed.Task;
import unnamed.TaskBase;
import unnamed.TaskExecutor;

/**
 * Against the local feed server: feed refresh, older posts, post images, go to
 * top and the task service; then the paging and queue rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest {

    private static final String FEED = "funny";

    private FeedServer server;
    /** The counts of the load-more results posted on the feed's bus. */
    private final List<Integer> loads = new ArrayList<>();

    @Before
    public void start() throws Exception {
        forgetLastTest();
        server = Host.startServer();
        BusRegistry.getBus(FEED).register(this);
    }

    @After
    public void stop() throws InterruptedException {
        BusRegistry.postToBus(FEED, this);
        Host.settleImageLoads();
        server.stop();
    }

    @Subscribe
    public void onFinishLoadMore(FinishLoadMoreEvent event) {
        loads.add(event.count);
    }

    /** On open, after a pull and after a tap on the refresh item, the newest page is listed. */
    @Test
    public void openPullAndRefreshItemListNewestPage() throws Exception {
        MainActivity activity = Host.launch();
        ListView list = openFeed(activity);
        assertEquals(posts(30, 21), ids());
        PullToRefreshLayout ptr = (PullToRefreshLayout) list.getParent();
        RefreshActionItem item = find(activity.getWindow().getDecorView(), RefreshActionItem.class);
        View itemSpinner = item.getChildAt(1);

        // Two pages listed, so that only a list rebuilt from the server's newest page has ten.
        loadOlder(list, 20);
        ptr.onRefresh(); // a completed pull
        assertTrue(ptr.isRefreshing());
        assertTrue(Host.runUntil(() -> !ptr.isRefreshing()));
        assertEquals(posts(30, 21), ids());

        loadOlder(list, 20);
        item.performClick();
        assertTrue(ptr.isRefreshing());
        assertEquals(View.VISIBLE, itemSpinner.getVisibility());
        assertTrue(Host.runUntil(() -> !ptr.isRefreshing()));
        assertEquals(View.GONE, itemSpinner.getVisibility());
        assertEquals(posts(30, 21), ids());

        // Each request is signed with the time it is made, in seconds.
        HttpRequest request = HttpRequest.get(server.baseUrl());
        RequestHeaderHelper.addSignatureHeaders(request, activity);
        String signedAt = request.getConnection().getRequestProperties().entrySet().stream()
                .filter(header -> header.getKey().endsWith("-TIMESTAMP")).findFirst().get().getValue().get(0);
        assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(signedAt), 5);
    }

    /** Scrolling to the end appends the next older page below, until the server has no more. */
    @Test
    public void scrollingToEndAppendsOlderPagesUntilDataEnds() throws Exception {
        ListView list = openFeed(Host.launch());
        LoadingAdapter rows = (LoadingAdapter) list.getAdapter();

        scrollTo(list, 10);
        assertTrue(rows.isLoadingPosition(list.getCount() - 1));
        assertTrue(Host.runUntil(() -> ids().size() == 20));
        assertEquals(posts(30, 11), ids());

        loadOlder(list, 30);
        int answered = loads.size();
        scrollTo(list, 30);
        assertTrue(Host.runUntil(() -> loads.size() > answered));
        assertEquals(0, (int) loads.get(loads.size() - 1));
        assertEquals(posts(30, 1), ids());
    }

    /** Each row shows its text, time ago and the image read from the file downloaded for it. */
    @Test
    public void rowsShowTextTimeAndDownloadedImage() throws Exception {
        MainActivity activity = Host.launch();
        ListView list = openFeed(activity);
        assertTrue(Host.runUntil(() -> imagesShown(list)));
        assertEquals("#30: When the cat wears a tiny hat", text(list.getChildAt(0), IdResources.title));
        assertEquals("2 minutes ago", text(list.getChildAt(0), IdResources.timeInfo));

        for (int i = 0; i < list.getChildCount() && list.getFirstVisiblePosition() + i < 10; i++) {
            String id = ids().get(list.getFirstVisiblePosition() + i);
            File file = ImageFileHelper.getImageFile(activity, FEED, id);
            assertArrayEquals(Files.readAllBytes(new File("stubs/feedserver/data/images/" + id + ".png").toPath()),
                    Files.readAllBytes(file.toPath()));
            ImageView image = (ImageView) list.getChildAt(i).findViewById(IdResources.image);
            assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(new FileInputStream(file))));
        }
    }

    /**
     * The image loader answers every request, a second one for a file still loading too, closes
     * the files it reads, and starts again when the main screen resumes after an error ended it.
     */
    @Test
    public void imageLoaderAnswersEachRequestClosesFilesAndRestartsAfterError() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        File file = File.createTempFile("post", ".png");
        Files.copy(new File("stubs/feedserver/data/images/fun001.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File missing = new File(file.getPath() + ".missing");
        List<Integer> answers = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                answers.add(message.what);
            }
        };
        BitmapLoader loader = BitmapLoader.getInstance();
        // Both requests are queued before the loader takes one, as when a row and the viewer ask.
        synchronized (field(BitmapLoader.class, "loaderThread").get(loader)) {
            loader.getBitmap(file.getPath(), handler, null, 1);
            loader.getBitmap(file.getPath(), handler, null, 1);
        }
        assertTrue(Host.runUntil(() -> answers.size() == 2));
        assertFalse(isOpen(file));

        Handler failing = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                throw new IllegalStateException("handler failed");
            }
        };
        loader.getBitmap(missing.getPath(), failing, null, 1);
        assertTrue(Host.runUntil(() -> !Host.isRunning("unnamed.BitmapLoaderThread")));
        main.pause().resume();
        answers.clear();
        loader.getBitmap(missing.getPath(), handler, null, 1);
        assertTrue(Host.runUntil(() -> answers.contains(1)));
    }

    /** A tap on the centred page title scrolls the list back to the top. */
    @Test
    public void tapOnCentredTitleScrollsListToTop() throws Exception {
        MainActivity activity = Host.launch();
        ListView list = openFeed(activity);
        scrollTo(list, 4);
        assertEquals(4, list.getFirstVisiblePosition());

        TitlePageIndicator indicator = (TitlePageIndicator) activity.findViewById(IdResources.pagerIndicator);
        float x = indicator.getWidth() / 2f;
        float y = indicator.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        indicator.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        indicator.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        layOut(list);
        assertEquals(0, list.getFirstVisiblePosition());
    }

    /** Each result reaches the callback that asked for it; the service stops when idle. */
    @Test
    public void serviceAnswersEachCallbackAndStopsWhenIdle() {
        PostFetcher fetcher = fetcher();
        Answers newest = new Answers();
        fetcher.sendClearRequest(FEED, 10, true, newest);
        assertTrue(Host.runUntil(() -> newest.size() == 1));

        Answers older = new Answers();
        Answers image = new Answers();
        fetcher.sendFeedRequest(FEED, 10, "fun021", older);
        fetcher.sendPostRequest(FEED, "fun030", image);
        assertTrue(Host.runUntil(() -> older.size() == 1 && image.size() == 1));
        assertEquals(1, newest.size());
        assertEquals(100, older.get(0).getIntExtra(TaskQueueService.commandKey, 0));
        assertTrue(older.get(0).getBooleanExtra("success", false));
        assertEquals(200, image.get(0).getIntExtra(TaskQueueService.commandKey, 0));
        assertTrue(PostRepository.getInstance().findPostById("fun011") != null);
        assertTrue(ImageFileHelper.getImageFile(context(), FEED, "fun030").isFile());

        assertFalse(stoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(Host.runUntil(FeedTest::stoppedBySelf));
    }

    /** A server that answers an error, or is down, leaves the list as it was and stops the spinner. */
    @Test
    public void failedRefreshKeepsListAndStopsSpinner() throws Exception {
        ListView list = openFeed(Host.launch());
        loadOlder(list, 20);
        PullToRefreshLayout ptr = (PullToRefreshLayout) list.getParent();
        String base = server.baseUrl();

        AppConfig.getInstance().apiBaseUrl = base + "/gone";
        ptr.onRefresh();
        assertTrue(Host.runUntil(() -> !ptr.isRefreshing()));
        assertEquals(posts(30, 11), ids());

        AppConfig.getInstance().apiBaseUrl = base;
        server.stop();
        ptr.onRefresh();
        assertTrue(Host.runUntil(() -> !ptr.isRefreshing()));
        assertEquals(posts(30, 11), ids());
    }

    /**
     * Posts that shuffle stored first have older rows under the same id, so the paging cursor is not
     * found and the query answers the whole list: the pages must still come in order, each post once.
     */
    @Test
    public void pagesStayInOrderWithoutRepeatsWhenPostsWereShuffledFirst() throws Exception {
        Answers shuffled = new Answers();
        fetcher().sendPageRequest(FEED, 30, shuffled);
        assertTrue(Host.runUntil(() -> shuffled.size() == 1));

        ListView list = openFeed(Host.launch());
        loadOlder(list, 20);
        loadOlder(list, 30);
        assertEquals(posts(30, 1), ids());
    }

    /**
     * List tasks wait in the serial runner while downloads run in the pool; a list task equal to
     * one still waiting (same feed and mode) is dropped; the service does not stop while tasks wait.
     */
    @Test
    public void serialRunnerQueuesListsApartFromPoolAndDropsWaitingDuplicate() throws Exception {
        PostFetcher fetcher = fetcher();
        Answers first = new Answers();
        fetcher.sendClearRequest(FEED, 10, true, first);
        assertTrue(Host.runUntil(() -> first.size() == 1));

        // A task that holds the serial runner until the gate opens.
        CountDownLatch gate = new CountDownLatch(1);
        SerialTaskRunner.getInstance().enqueue(new Task() {
            @Override
            public void execute(Context context) {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        Answers newest = new Answers();
        Answers again = new Answers();
        Answers older = new Answers();
        Answers image = new Answers();
        try {
            fetcher.sendClearRequest(FEED, 10, true, newest);
            fetcher.sendClearRequest(FEED, 10, true, again);
            fetcher.sendFeedRequest(FEED, 10, "fun021", older);
            fetcher.sendPostRequest(FEED, "fun030", image);
            assertTrue(Host.runUntil(() -> image.size() == 1));
            // The stop checks that the finished tasks posted come due and run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            shadowOf(stopHandler().getLooper()).idle();
            assertFalse(stoppedBySelf());
            assertEquals(0, newest.size() + older.size());
        } finally {
            gate.countDown();
        }
        // The runner is serial, so the duplicate would have answered before the older page.
        assertTrue(Host.runUntil(() -> newest.size() == 1 && older.size() == 1));
        assertEquals(0, again.size());
    }

    // helpers ================================================================

    /** A callback that keeps the results it is given. */
    private static class Answers extends IntentCallback {
        private final List<Intent> intents = new ArrayList<>();

        @Override
        public synchronized void onBroadcast(Intent intent) {
            intents.add(intent);
        }

        synchronized int size() {
            return intents.size();
        }

        synchronized Intent get(int i) {
            return intents.get(i);
        }
    }

    /**
     * The app keeps its repository, buses, list managers and task runners' context in statics that
     * outlive a test's application; each test starts them afresh, as a new process would.
     */
    private static void forgetLastTest() throws Exception {
        for (String name : new String[] {"databaseHelper", "database", "daoSession", "listCache"}) {
            field(PostRepository.class, name).set(PostRepository.getInstance(), null);
        }
        ((Map<?, ?>) field(ObjectCache.class, "cache").get(ObjectCache.getInstance())).clear();
        ((Map<?, ?>) field(BusRegistry.class, "buses").get(null)).clear();
        field(TaskBase.class, "started").set(SerialTaskRunner.getInstance(), false);
        field(TaskBase.class, "started").set(TaskExecutor.getInstance(), false);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Handler stopHandler() throws Exception {
        return (Handler) field(TaskBase.class, "handler").get(SerialTaskRunner.getInstance());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static PostFetcher fetcher() {
        PostFetcher fetcher = new PostFetcher(context());
        fetcher.register();
        return fetcher;
    }

    private static boolean stoppedBySelf() {
        return Host.service(TaskQueueService.class) != null
                && shadowOf(Host.service(TaskQueueService.class)).isStoppedBySelf();
    }

    /** The feed page's list, once it holds the first page. */
    private static ListView openFeed(MainActivity activity) {
        assertTrue(Host.runUntil(() -> feedList(activity) != null && ids().size() == 10));
        return feedList(activity);
    }

    private static ListView feedList(MainActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + IdResources.pager + ":1");
        return page == null || page.getView() == null ? null : (ListView) page.getView().findViewById(IdResources.listView);
    }

    /** The post ids the feed page lists, in order. */
    private static List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (Object item : ObjectCache.getInstance().getOrCreate(context(), FEED).getItems()) {
            ids.add(((PostItemModel) item).getPostId());
        }
        return ids;
    }

    /** The server's ids from post number newest down to oldest. */
    private static List<String> posts(int newest, int oldest) {
        List<String> ids = new ArrayList<>();
        for (int n = newest; n >= oldest; n--) {
            ids.add(String.format("fun%03d", n));
        }
        return ids;
    }

    /** Scrolls to the last row and runs the app until the list holds the given number of posts. */
    private static void loadOlder(ListView list, int posts) {
        scrollTo(list, list.getCount() - 1);
        assertTrue(Host.runUntil(() -> ids().size() == posts));
    }

    /** Moves the list to a row and lays it out; the list reports the scroll to its listener. */
    private static void scrollTo(ListView list, int position) {
        list.setSelection(position);
        layOut(list);
    }

    /**
     * Lays the list out now, as the next frame would, before a change of its rows can re-anchor a
     * pending selection to the rows shown.
     */
    private static void layOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static boolean imagesShown(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = (ImageView) list.getChildAt(i).findViewById(IdResources.image);
            if (image != null && !(image.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
        }
        return list.getChildCount() > 0;
    }

    /** Whether this process holds the file open. */
    private static boolean isOpen(File file) throws Exception {
        Path path = file.toPath().toRealPath();
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                try {
                    if (Files.readSymbolicLink(fd).equals(path)) {
                        return true;
                    }
                } catch (IOException e) {
                    // closed since the listing
                }
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
