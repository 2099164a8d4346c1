package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flurry analytics SDK (not served by any registry). Nothing is sent anywhere:
 * the calls are logged and recorded (open session count, logged event names) for tests to read.
 */
public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private static final List<String> sEvents = new ArrayList<String>();
    private static int sSessions;

    private FlurryAgent() {
    }

    public static synchronized void onStartSession(Context context, String apiKey) {
        sSessions++;
        Log.d(TAG, "onStartSession " + context + " key=" + apiKey + " open=" + sSessions);
    }

    public static synchronized void onEndSession(Context context) {
        if (sSessions > 0) {
            sSessions--;
        }
        Log.d(TAG, "onEndSession " + context + " open=" + sSessions);
    }

    public static synchronized void logEvent(String eventId) {
        sEvents.add(eventId);
        Log.d(TAG, "logEvent " + eventId);
    }

    public static synchronized void logEvent(String eventId, Map<String, String> parameters) {
        sEvents.add(eventId);
        Log.d(TAG, "logEvent " + eventId + " " + parameters);
    }

    /** The names of the events logged so far, oldest first. */
    public static synchronized List<String> getLoggedEvents() {
        return new ArrayList<String>(sEvents);
    }

    /** The sessions started and not yet ended. */
    public static synchronized int getOpenSessions() {
        return sSessions;
    }
}
