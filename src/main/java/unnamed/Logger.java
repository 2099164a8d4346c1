/*
 * Static facade over three analytics back ends. RLogger receives named events, each with a
 * category and one detail string, plus breadcrumbs. FlurryAgent receives session start and end and
 * a few events with parameter maps. initLogging calls RLogger.init on every call but initializes
 * Crittercism only on the first, guarded by the static initialized flag. Most methods just forward
 * a fixed event name and category together with one caller-supplied detail.
 */
package unnamed;

import android.content.Context;

import com.crittercism.app.Crittercism;
import com.flurry.android.FlurryAgent;
import com.lordelio.android.library.rlogger.RLogger;

import java.util.HashMap;
import java.util.Map;

public class Logger {
  /**
   * Shared by all callers; set once Crittercism has been initialized and never reset.
   */
  protected static boolean initialized;

  public static void logCrashOnLastLoad() {
    RLogger
      .log("DID_CRASH_ON_LAST_LOAD", "USER_EXPERIENCE",
        "Last app launch crashed");
    // The crash event is logged first, and only then is the previous breadcrumb sent.
    RLogger.sendPreviousBreadcrumb();
  }

  public static void logPageLoadCount(int count) {
    // Flurry gets the count as a string parameter under "Count", so 12 becomes "12". RLogger gets
    // the same digits through Integer.toString.
    FlurryAgent.logEvent("Number of pages loaded", new ParamMap("Count", "" + count).getParams());
    RLogger
      .log("NUMBER_OF_PAGE_LOAD", "USER_PARTICIPATION", Integer.toString(count));
  }

  public static void startSession(Context context) {
    FlurryAgent.onStartSession(context, AppConfig.getInstance().flurryApiKey);
  }

  public static void initLogging(Context context, String server, String deviceToken) {
    // This call runs every time; only the Crittercism setup below is limited to once.
    RLogger.init(context, server, deviceToken);

    if (!initialized) {
      Crittercism.initialize(context, AppConfig.getInstance().crittercismApiKey);
      initialized = true;
    }
  }

  public static void logAppBecameActive(String source) {
    RLogger.log("APP_DID_BECOME_ACTIVE", "APP_LIFECYCLE", source);
  }

  public static void logActivityBreadcrumb(String tag, String key) {
    // The three breadcrumb methods differ only in the parameter key: activity, fragment or
    // dialogFragment.
    RLogger.logBreadcrumb(tag, new ParamMap("activity", key).getParams());
  }

  /**
   * Picks one of two event names depending on whether the launch came from a notification; source
   * is passed on unchanged as the detail.
   */
  public static void logAppLaunch(boolean fromNotification, String source) {
    if (fromNotification) {
      RLogger
        .log("APP_DID_LAUNCH_FROM_NOTIFICATION", "APP_LIFECYCLE", source);
    } else {
      RLogger.log("APP_DID_LAUNCH", "APP_LIFECYCLE", source);
    }
  }

  public static void endSession(Context context) {
    FlurryAgent.onEndSession(context);
  }

  public static void logAppResignActive(String source) {
    RLogger.log("APP_WILL_RESIGN_ACTIVE", "APP_LIFECYCLE", source);
  }

  public static void logFragmentBreadcrumb(String tag, String key) {
    RLogger.logBreadcrumb(tag, new ParamMap("fragment", key).getParams());
  }

  /**
   * Flurry receives a single "Star" event whose value is Starred or Unstarred, while RLogger gets
   * a separate event name for each state.
   */
  public static void logStarToggle(boolean starred, String sourceMode) {
    Map params = new HashMap();
    params.put("Star", starred ? "Starred" : "Unstarred");
    FlurryAgent.logEvent("Star", params);

    if (starred) {
      RLogger.log("STARRED", "USER_PARTICIPATION", sourceMode);
    } else {
      RLogger.log("UNSTARRED", "USER_PARTICIPATION", sourceMode);
    }
  }

  public static void logEmptyList(String key) {
    RLogger.log("FETCHED_EMPTY_LIST", "USER_EXPERIENCE", key);
  }

  public static void logDialogBreadcrumb(String tag, String key) {
    RLogger.logBreadcrumb(tag, new ParamMap("dialogFragment", key).getParams());
  }

  public static void logOverlayOpened(String sourceKey) {
    RLogger.log("OPEN_OVERLAY", "USER_EXPERIENCE", sourceKey);
  }

  public static void logShuffleOpened(String key) {
    RLogger.log("OPEN_SHUFFLE_MODE", "USER_EXPERIENCE", key);
  }

  public static void logShared(String postUrl) {
    // The Flurry event carries no parameters; the post URL goes only to RLogger.
    FlurryAgent.logEvent("Shared");
    RLogger.log("SHARED", "USER_PARTICIPATION", postUrl);
  }

  public static void logDownloaded(String postUrl) {
    FlurryAgent.logEvent("Downloaded");
    RLogger.log("DOWNLOAD", "USER_PARTICIPATION", postUrl);
  }
}
