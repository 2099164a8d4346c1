package com.crittercism.app;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the crash-reporting SDK, whose real build reports to its own servers; nothing is
 * sent anywhere. initialize notes whether the previous run left a crash marker in the app's files
 * dir, clears it (so only the first launch after a crash reports it, through didCrashOnLastLoad),
 * and installs an uncaught-exception handler that writes the marker and then hands on to the
 * previous handler.
 */
public final class Crittercism {

    private static final String TAG = "Crittercism";
    private static final String MARKER_NAME = "crash_reporter_last_run_crashed";

    private static File sMarker;
    private static boolean sLastRunCrashed;

    private Crittercism() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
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
    public static synchronized boolean didCrashOnLastLoad() {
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
