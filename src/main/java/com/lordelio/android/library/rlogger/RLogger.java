/*
 * Process-wide singleton that init creates and the static methods use; each static entry point
 * does nothing until init has run. The constructor gathers package, version and device details. It
 * reads the breadcrumb provider authority from the manifest meta-data, issues a delete on the
 * last-unsent-breadcrumb URI and installs a default uncaught exception handler. log builds a
 * parameter map and headers holding the message and a storage and memory snapshot, then queues a
 * BreadcrumbSender on a single-thread executor. Breadcrumbs are wrapped with their key and a
 * timestamp, then inserted through the content provider under the current session id.
 * sendPreviousBreadcrumb batches breadcrumbs from other sessions into one log and marks them sent.
 */
package com.lordelio.android.library.rlogger;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.lordelio.android.library.rlogger.provider.BreadcrumbContentProvider;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BreadcrumbExceptionHandler;
import unnamed.BreadcrumbSender;
import unnamed.DeviceIdProvider;

/**
 * Logger for messages and breadcrumbs.
 */
public class RLogger {

    public static final String META_DATA_KEY_BREADCRUMB_PROVIDER_AUTHORITIES = "com.lordelio.android.library.rlogger.provider.authorities";
    public static final String META_DATA_KEY_DB_FILE = "com.lordelio.android.library.rlogger.db.file";
    /**
     * Stays null until the first init; every static method checks it before doing anything.
     */
    private static RLogger instance;
    private Context context;

    private String versionName;
    private int versionCode;
    private String packageName;
    private String deviceInfo;
    /**
     * The constructor turns a null or empty id into an empty string. updateConfig then replaces it
     * with the id exactly as passed.
     */
    private String userId;
    private String installId;
    /**
     * A new random UUID for each instance. Breadcrumbs are stored under it, so rows with a
     * different value come from earlier sessions.
     */
    private String sessionId = null;
    /**
     * Read from application meta-data and used as the host of every content URI. It stays empty if
     * the package lookup fails.
     */
    private String authority = "";

    // thread pool

    private final LinkedBlockingQueue queue;
    /**
     * One core thread, one maximum thread and an unbounded queue, so queued sends run one at a
     * time in the order they were submitted.
     */
    private ThreadPoolExecutor executor;


    private RLogger(Context context, String id, String installId) {
        this.context = context;

        sessionId = UUID.randomUUID().toString();

        // A null id and an empty id both end up as the empty string.
        if (id == null || "".equals(id)) {
            this.userId = "";
        } else {
            this.userId = id;
        }

        // Without an explicit install id, DeviceIdProvider derives one from the context.
        if (installId == null) {
            this.installId = DeviceIdProvider.getUniqueId(context);
        } else {
            this.installId = installId;
        }

        TimeUnit unit = TimeUnit.SECONDS;
        queue = new LinkedBlockingQueue();
        // With an unbounded LinkedBlockingQueue, execute rejects tasks only after the pool has
        // been shut down.
        executor = new ThreadPoolExecutor(
                1,
                1,
                1,
                unit,
                queue
        );

        // If the package lookup throws, the exception is swallowed. Version fields keep their
        // defaults (null and 0), deviceInfo stays null and authority stays empty.
        try {
            packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            // Yields a string such as "com.example;1.0;3;Maker Model (4.4);", which sendLog later
            // extends with storage and memory figures.
            deviceInfo = String.format("%s;%s;%s;%s %s (%s);", packageName, versionName, versionCode, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);

            // The GET_META_DATA flag is needed for metaData to be filled in.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null) {
                if (ai.metaData != null) {
                    authority = ai.metaData.getString(META_DATA_KEY_BREADCRUMB_PROVIDER_AUTHORITIES);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        try {
            // Runs before this session inserts any breadcrumb. Any exception from the resolver is
            // ignored.
            this.context.getContentResolver().delete(Uri.parse(String.format("content://%s/last-unsent-breadcrumb", authority)),
                    null, null);
        } catch (Exception e) {
            // ignore exception
        }

        // Replaces the process-wide default handler for uncaught exceptions on every thread.
        Thread.setDefaultUncaughtExceptionHandler(new BreadcrumbExceptionHandler());
    }

    private long getInternalStorageAvailableMb() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Both factors are cast to long before multiplying so the byte count cannot overflow int.
        // For example, 1,000,000 blocks × 4096 bytes = 4,096,000,000, and integer division by 1024
        // twice gives 3906 MB.
        long availableSize = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize() / 1024 / 1024;
        return availableSize;
    }

    private long getExternalStorageAvailableMb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long availableSize = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize() / 1024 / 1024;
        return availableSize;
    }

    private long getFreeMemoryKb() {
        // freeMemory counts only the free space inside the current heap. The division by 1024
        // truncates.
        long freeSize = Runtime.getRuntime().freeMemory() / 1024;
        return freeSize;
    }

    /**
     * Runs on every init, including the first, so it always overwrites userId and re-derives
     * installId when none is given.
     */
    private static void updateConfig(Context context, String id, String installId) {
        instance.userId = id;
        if (installId == null) {
            instance.installId = DeviceIdProvider.getUniqueId(context);
        } else {
            instance.installId = installId;
        }
    }

    /**
     * Builds both maps on the calling thread, including the storage queries, and only the send
     * itself runs on the executor.
     */
    private void sendLog(String tag, int level, String subTag, String log) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("a", packageName);
        data.put("v", "" + versionCode);
        data.put("c", "" + level);
        data.put("i", installId);
        data.put("u", userId);

        data.put("k", tag);
        data.put("g", subTag);

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("m", log);
        // The snapshot is appended to deviceInfo, giving for example "...;512MB;2048MB;3000KB;
        // extStatus:mounted".
        headers.put("if", deviceInfo + getInternalStorageAvailableMb() + "MB;" + getExternalStorageAvailableMb() + "MB;" + getFreeMemoryKb() + "KB" + "; extStatus:" + Environment.getExternalStorageState());

        try {
            // A rejected task is dropped without notice.
            executor.execute(new BreadcrumbSender(this, data, headers));
        } catch (RuntimeException e) {
            // pool reject
        }
    }

    /**
     * Stores {"key": tag, "time": Unix seconds, "param": json} as text under the current session
     * id. The insert runs on the calling thread.
     */
    private void insertBreadcrumb(String tag, JSONObject json) {
        JSONObject j = new JSONObject();

        try {
            j.put("key", tag);
            // Dividing by 1000 turns milliseconds into whole seconds, for example 1500 ms becomes
            // 1 s.
            j.put("time", System.currentTimeMillis() / 1000);
            j.put("param", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // update contentprovider
        ContentValues values = new ContentValues();
        values.put(BreadcrumbContentProvider.FIELD_MESSAGE, j.toString());
        values.put(BreadcrumbContentProvider.FIELD_SESSION_ID, sessionId);
        context.getContentResolver().insert(Uri.parse(String.format("content://%s/breadcrumb/", authority)), values);
    }

    private void sendUnsentBreadcrumbs() {
        // Selects only rows whose session id differs from the current one, so this session's own
        // breadcrumbs are left out.
        Cursor cursor = this.context.getContentResolver().query(
                Uri.parse(String.format("content://%s/last-unsent-breadcrumb", authority)),
                new String[]{BreadcrumbContentProvider.FIELD_SESSION_ID, BreadcrumbContentProvider.FIELD_MESSAGE},
                String.format("%s != ?", BreadcrumbContentProvider.FIELD_SESSION_ID),
                new String[]{sessionId},
                null);

        if (cursor != null && cursor.getCount() > 0) {
            JSONObject j = new JSONObject();
            // This local shadows the field. It ends up holding the session id of the last row
            // read, and that value goes into both the payload and the update filter.
            String sessionId = null;
            try {

                JSONArray array = new JSONArray();
                // move cursor from content provider to json array
                int messageColumnIndex = cursor.getColumnIndex(BreadcrumbContentProvider.FIELD_MESSAGE);
                int sessionIdColumnIndex = cursor.getColumnIndex(BreadcrumbContentProvider.FIELD_SESSION_ID);
                while (cursor.moveToNext()) {
                    String unsentBreadcrumb = cursor.getString(messageColumnIndex);
                    sessionId = cursor.getString(sessionIdColumnIndex);
                    // Each stored message is parsed back into JSON. A JSONException ends the loop,
                    // and j is still sent in whatever state it has reached.
                    array.put(new JSONObject(unsentBreadcrumb));
                }

                j.put("crumbs", array);
                j.put("sessionId", sessionId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Sent at level 1, with both tag and subTag set to RCRUMB.
            sendLog("RCRUMB", 1, "RCRUMB", j.toString());

            // update content provider
            ContentValues values = new ContentValues();
            values.put(BreadcrumbContentProvider.FIELD_SENT, true);
            String where = String.format("%s = ?", BreadcrumbContentProvider.FIELD_SESSION_ID);
            String[] whereArgs = new String[]{sessionId};
            this.context.getContentResolver().update(
                    Uri.parse(String.format("content://%s/breadcrumb/", authority)),
                    values,
                    where,
                    whereArgs
            );
        }
        // The cursor is closed whether or not it returned rows.
        if (cursor != null) {
            cursor.close();
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Static methods
    ///////////////////////////////////////////////////////////////////////

    public static void init(Context context, String userId) {
        init(context, userId, null);
    }

    /**
     * Only the first call constructs the instance. Later calls keep the existing context, session
     * and executor and just run updateConfig.
     */
    public static void init(Context context, String userId, String installId) {
        if (instance == null) {
            instance = new RLogger(context, userId, installId);
        }

        updateConfig(context, userId, installId);
    }

    /**
     * Does nothing before init.
     */
    public static void log(String tag, int level, String subTag, String log) {
        if (instance != null) {
            instance.sendLog(tag, level, subTag, log);
        }
    }

    public static void log(String tag, String subTag, String log) {
        // Uses level 1 as the default.
        log(tag, 1, subTag, log);
    }

    /**
     * The map is converted with the JSONObject(Map) constructor.
     */
    public static void logBreadcrumb(String tag, HashMap json) {
        if (instance != null) {
            instance.insertBreadcrumb(tag, new JSONObject(json));
        }
    }

    /**
     * A string that does not parse as JSON is dropped without notice.
     */
    public static void logBreadcrumb(String tag, String json) {
        if (instance != null) {
            try {
                instance.insertBreadcrumb(tag, new JSONObject(json));
            } catch (JSONException e) {
                // no handling
            }
        }
    }

    public static void logBreadcrumb(String tag, JSONObject json) {
        if (instance != null) {
            instance.insertBreadcrumb(tag, json);
        }
    }

    /**
     * The query and update run on the calling thread; only the send is queued.
     */
    public static void sendPreviousBreadcrumb() {
        if (instance != null) {
            instance.sendUnsentBreadcrumbs();
        }
    }
}
