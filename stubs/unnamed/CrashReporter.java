package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the crash-reporting SDK (not served by any registry); nothing is sent anywhere.
 * init notes whether the previous run left a crash marker in the app's files dir, clears it (so
 * only the first launch after a crash reports it, through AppFlags.isEnabled), and installs an
 * uncaught-exception handler that writes the marker and then hands on to the previous handler.
 */
public final class CrashReporter {

    private static final String TAG = "CrashReporter";
    private static final String MARKER_NAME = "crash_reporter_last_run_crashed";

    private static File sMarker;
    private static boolean sLastRunCrashed;

    private CrashReporter() {
    }

    public static synchronized void init(Context context, String apiKey) {
        sMarker = new File(context.getFilesDir(), MARKER_NAME);
        sLastRunCrashed = sMarker.exists();
        if (sLastRunCrashed) {
            sMarker.delete();
        }
        Log.d(TAG, "init key=" + apiKey + " lastRunCrashed=" + sLastRunCrashed);

        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                writeMarker();
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    /** Whether init found the marker that an uncaught exception of the previous run left. */
    static synchronized boolean didCrashOnLastLoad() {
        return sLastRunCrashed;
    }

    private static synchronized void writeMarker() {
        try {
            sMarker.createNewFile();
        } catch (IOException e) {
            Log.w(TAG, "could not write the crash marker", e);
        }
    }
}
