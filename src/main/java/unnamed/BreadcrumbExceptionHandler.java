/*
 * Records an uncaught exception as a breadcrumb, with its message and full stack trace, through
 * RLogger.logBreadcrumb. It then hands the same thread and throwable to the default handler that
 * was set when this handler was built.
 */
package unnamed;

import android.util.Log;

import com.lordelio.android.library.rlogger.RLogger;

import java.util.HashMap;

public class BreadcrumbExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    public BreadcrumbExceptionHandler() {
        // Captured once at construction, so the handler is chained only to whatever was the
        // default at that moment.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        HashMap map = new HashMap();
        map.put("exception", e.getMessage());
        map.put("stacktrace", Log.getStackTraceString(e));
        RLogger.logBreadcrumb("RLoggerUncaughtExceptionHandler", map);
        // Forwarding afterwards lets the previous handler's behaviour, such as ending the process,
        // still happen once the breadcrumb is logged.
        defaultHandler.uncaughtException(thread, e);
    }
}
