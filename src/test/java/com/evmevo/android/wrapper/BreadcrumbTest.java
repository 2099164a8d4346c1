/*
 * Drives the breadcrumb content provider the way other code reaches it: rows go in and are marked
 * sent through its breadcrumb/ path, last-unsent-breadcrumb serves one session and prunes, and the
 * database file is also read directly to see what stayed. The first test runs whole launches,
 * resetting the logger's statics between them to mimic a new process, turns an uncaught
 * main-thread exception into a crash breadcrumb, and catches the next launch's upload at a
 * connection factory that records the request to the tracker host and then fails.
 */
package com.evmevo.android.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.github.kevinsawicki.http.HttpRequest;
import com.lordelio.android.library.rlogger.RLogger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;
import unnamed.Logger;

/**
 * Lifecycle breadcrumbs through the provider, the crash breadcrumb and the send of the
 * crashed session on the next launch; then the provider's query, prune and update rules and the
 * counts they return.
 */
@RunWith(RobolectricTestRunner.class)
public class BreadcrumbTest {

    private static final String URI = "content://com.evmevo.android.wrapper.rlogger/";
    /**
     * OTHER is not a BREADCRUMB column; served rows read null for it, as in "a a0 false null", and
     * SENT reads as the text false there while the table holds 0.
     */
    private static final String[] PROJECTION = {"SESSION_ID", "MESSAGE", "SENT", "OTHER"};

    private final FeedServer server = Host.startServer();
    /** What reached the platform's default handler (which would end the process). */
    private final List<Throwable> platformHandled = new ArrayList<>();
    /** The "m" header (the log) of each RCRUMB request the sender made to the tracker. */
    private final List<String> trackerLogs = new CopyOnWriteArrayList<>();
    /**
     * The JVM's own default handler, put back in tearDown because newProcess replaces it.
     */
    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void setUp() throws Exception {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        newProcess();
        // The tracker is HTTPS with a pinned key and unreachable here: its connection records the
        // request and fails as the real one does.
        HttpRequest.setConnectionFactory(new HttpRequest.ConnectionFactory() {
            public HttpURLConnection create(URL url) throws IOException {
                // Only the tracker host gets the failing connection; the feed server's requests
                // open normally.
                return url.getHost().equals("mt.tracker.example") ? tracker(url) : (HttpURLConnection) url.openConnection();
            }

            public HttpURLConnection create(URL url, Proxy proxy) throws IOException {
                return (HttpURLConnection) url.openConnection(proxy);
            }
        });
    }

    @After
    public void tearDown() {
        // Passing null returns HttpRequest to its default factory, so later tests connect
        // normally.
        HttpRequest.setConnectionFactory(null);
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        server.stop();
    }

    @Test
    public void launchStoresCrumbsCrashLeavesOneAndNextLaunchSendsThatSession() throws Exception {
        // An earlier session left more rows than the prune on start keeps.
        insert("earlier", 150);
        Host.launch();
        List<String[]> rows = rows();
        // The prune on launch removed 49 of them: 150 - 49 = 101 remain, and the oldest left has
        // _id 50, so the lowest ids went.
        assertEquals(101, count(rows, "earlier"));
        assertEquals("50", rows.get(0)[0]);
        // The newest row belongs to the session this launch started.
        String session = rows.get(rows.size() - 1)[1];
        List<String> crumbs = new ArrayList<>();
        for (String[] row : rows) {
            if (row[1].equals(session)) {
                JSONObject crumb = new JSONObject(row[2]);
                JSONObject param = crumb.getJSONObject("param");
                String who = param.keys().next();
                // Each message is JSON with a key and a one-entry param; the value is cut at its
                // first { or @, so a value like MainActivity@1a2b keeps only the class name.
                crumbs.add(crumb.getString("key") + " " + who + " " + param.getString(who).replaceAll("[{@].*", ""));
            }
        }
        // containsAll checks presence only, not order or extra crumbs.
        assertTrue(crumbs.toString(), crumbs.containsAll(Arrays.asList(
                "onCreate activity com.evmevo.android.wrapper.ui.MainActivity",
                "onStart activity com.evmevo.android.wrapper.ui.MainActivity",
                "onResume activity com.evmevo.android.wrapper.ui.MainActivity",
                "onCreate fragment PostListBaseFragment", "onCreateView fragment PostListBaseFragment",
                "onActivityCreated fragment PostListBaseFragment", "onStart fragment PostListBaseFragment",
                "onResume fragment PostListBaseFragment", "onResume fragment LikedPostListBaseFragment")));

        // An uncaught exception on the main thread.
        IllegalStateException boom = new IllegalStateException("boom");
        new Handler(Looper.getMainLooper()).post(() -> {
            throw boom;
        });
        try {
            // runOnce runs the posted task, and its exception comes out of the looper into this
            // thread.
            Host.runOnce();
        } catch (IllegalStateException e) {
            // What the VM does with an exception that ends the main thread.
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
        // boom reached the handler newProcess installed exactly once, after passing through
        // whatever handler the launch put in front of it.
        assertEquals(Arrays.asList(boom), platformHandled);
        rows = rows();
        String[] crash = rows.get(rows.size() - 1);
        // The crash crumb is the newest row and belongs to the running session.
        assertEquals(session, crash[1]);
        JSONObject param = new JSONObject(crash[2]).getJSONObject("param");
        assertEquals("boom", param.getString("exception"));
        // The stack trace starts with the exception's toString, then a newline, a tab and at, as
        // printStackTrace writes it.
        assertTrue(param.getString("stacktrace").startsWith("java.lang.IllegalStateException: boom\n\tat "));

        // The next launch, in a new process, sends the crashed session as one log and marks it sent.
        newProcess();
        // With the statics reset, this launch sets the logger up again and finds the crashed
        // session unsent.
        Host.launch();
        // The upload runs off the test thread, so the test waits until the tracker connection has
        // recorded a log.
        assertTrue(Host.runUntil(() -> !trackerLogs.isEmpty()));
        JSONObject log = new JSONObject(trackerLogs.get(0));
        assertEquals(session, log.getString("sessionId"));
        JSONArray sent = log.getJSONArray("crumbs");
        // rows still holds the table as read after the crash, so these are the crashed session's
        // messages in _id order.
        List<String> sessionRows = new ArrayList<>();
        for (String[] row : rows) {
            if (row[1].equals(session)) {
                sessionRows.add(row[2]);
            }
        }
        assertEquals(sessionRows.size(), sent.length());
        for (int i = 0; i < sent.length(); i++) {
            // Each sent crumb re-serialises to the exact stored message text, so messages go out
            // unchanged and in order.
            assertEquals(sessionRows.get(i), sent.getJSONObject(i).toString());
        }
        rows = rows();
        for (String[] row : rows) {
            // Only the crashed session's rows are marked sent; the earlier session's rows and this
            // launch's own stay 0.
            assertEquals(row[1].equals(session) ? "1" : "0", row[4]);
        }

        // A launch after a run that ended without a crash sends nothing.
        newProcess();
        // The second launch ended without a crash, so this third one finds nothing to send.
        Host.launch();
        Host.runOnce();
        assertEquals(1, trackerLogs.size());
        for (String[] row : rows()) {
            assertEquals(row[1].equals(session) ? "1" : "0", row[4]);
        }
    }

    @Test
    public void queryServesTheAnchorsSessionOldestFirstAtMostFifty() throws Exception {
        insert("a", 60);
        insert("b", 2);
        insert("c", 1);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The newest row outside the selection's session anchors; its whole session is served.
        assertEquals(Arrays.asList("b b0 false null", "b b1 false null"), query("SESSION_ID != ?", "c"));
        List<String> a = query("SESSION_ID = ?", "a");
        // Session a has 60 rows; only the newest 50 are served, a10 to a59, in ascending order.
        assertEquals(50, a.size());
        assertEquals("a a10 false null", a.get(0));
        assertEquals("a a59 false null", a.get(49));
        // The breadcrumb/ path serves no rows even when the selection matches.
        try (Cursor c = resolver.query(Uri.parse(URI + "breadcrumb/"), PROJECTION, "SESSION_ID = ?", new String[]{"a"}, null)) {
            assertEquals(0, c.getCount());
        }
        assertEquals(0, query("SESSION_ID = ?", "none").size());
    }

    @Test
    public void updateMarksTheSelectionSentAndASentAnchorServesNothing() throws Exception {
        insert("a", 2);
        insert("b", 2);
        // The anchor is b1, the newest row outside x, and b has two rows.
        assertEquals(2, query("SESSION_ID != ?", "x").size());
        ContentValues values = new ContentValues();
        values.put("SENT", false);
        // SENT false is passed, yet the next query finds b sent: the update marks the selection
        // sent and returns 2, the rows matched.
        assertEquals(2, RuntimeEnvironment.getApplication().getContentResolver().update(Uri.parse(URI + "breadcrumb/"), values, "SESSION_ID = ?", new String[]{"b"}));
        // The anchor b is now sent, so nothing is served; the query does not fall back to a.
        assertEquals(0, query("SESSION_ID != ?", "x").size());
        assertEquals(Arrays.asList("a a0 false null", "a a1 false null"), query("SESSION_ID != ?", "b"));
        // Marking sent keeps both b rows in the table.
        assertEquals(2, count(rows(), "b"));
    }

    @Test
    public void pruneKeepsTheNewest101AndOnlyOnItsUri() throws Exception {
        insert("a", 150);
        // Crumbs logged within one millisecond share their timestamp.
        SQLiteDatabase db = open(SQLiteDatabase.OPEN_READWRITE);
        // With every timestamp equal, only _id can tell the rows apart.
        db.execSQL("UPDATE BREADCRUMB SET TIMESTAMP = 0");
        db.close();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Deleting through breadcrumb/ removes nothing and returns 0.
        assertEquals(0, resolver.delete(Uri.parse(URI + "breadcrumb/"), null, null));
        assertEquals(150, rows().size());
        // Deleting through last-unsent-breadcrumb prunes 150 - 101 = 49 rows, the lowest ids,
        // leaving 50 to 150.
        assertEquals(49, resolver.delete(Uri.parse(URI + "last-unsent-breadcrumb"), null, null));
        List<String[]> rows = rows();
        assertEquals(101, rows.size());
        assertEquals("50", rows.get(0)[0]);
    }

    /** What a new process of the app starts with: no logger, no crash reporter, the platform's handler. */
    private void newProcess() throws Exception {
        // Clearing these makes the next Host.launch set up the logger and crash handling again as
        // on a first start.
        setStatic(RLogger.class, "instance", null);
        setStatic(Logger.class, "initialized", false);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> platformHandled.add(e));
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * getResponseCode records the m header of RCRUMB requests before failing, and connect fails;
     * the other overrides only fill the abstract methods.
     */
    private HttpURLConnection tracker(URL url) {
        return new HttpsURLConnection(url) {
            @Override
            public int getResponseCode() throws IOException {
                if (url.getQuery().contains("k=RCRUMB")) {
                    trackerLogs.add(getRequestProperty("m"));
                }
                throw new IOException("pinned key mismatch");
            }

            public String getCipherSuite() {
                return null;
            }

            public Certificate[] getLocalCertificates() {
                return null;
            }

            public Certificate[] getServerCertificates() {
                return null;
            }

            public void disconnect() {
            }

            public boolean usingProxy() {
                return false;
            }

            public void connect() throws IOException {
                throw new IOException("pinned key mismatch");
            }
        };
    }

    /**
     * Only SESSION_ID and MESSAGE are given, the message being session plus index, such as a0; the
     * provider fills the timestamp, and rows come out unsent.
     */
    private static void insert(String session, int n) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < n; i++) {
            ContentValues values = new ContentValues();
            values.put("SESSION_ID", session);
            values.put("MESSAGE", session + i);
            resolver.insert(Uri.parse(URI + "breadcrumb/"), values);
        }
    }

    /** The rows that last-unsent-breadcrumb serves for the selection, as "session message sent other". */
    private static List<String> query(String selection, String arg) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse(URI + "last-unsent-breadcrumb"), PROJECTION, selection, new String[]{arg}, null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getString(3));
            }
        }
        return rows;
    }

    /**
     * Opens rlogger.db without the provider, so checks see the table as stored.
     */
    private static SQLiteDatabase open(int flags) {
        Application app = RuntimeEnvironment.getApplication();
        return SQLiteDatabase.openDatabase(app.getDatabasePath("rlogger.db").getPath(), null, flags);
    }

    /** The BREADCRUMB table: _id, SESSION_ID, MESSAGE, TIMESTAMP, SENT. */
    private static List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        SQLiteDatabase db = open(SQLiteDatabase.OPEN_READONLY);
        // Ordered by _id, that is, in insert order.
        try (Cursor c = db.rawQuery("SELECT _id, SESSION_ID, MESSAGE, TIMESTAMP, SENT FROM BREADCRUMB ORDER BY _id", null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)});
            }
        }
        db.close();
        return rows;
    }

    private static int count(List<String[]> rows, String session) {
        int n = 0;
        for (String[] row : rows) {
            n += row[1].equals(session) ? 1 : 0;
        }
        return n;
    }
}
