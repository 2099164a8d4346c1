package unnamed;

/**
 * Stand-in for the crash-reporting SDK's "did the last run crash" flag (not served by any
 * registry): true when CrashReporter.init, at this run's start, found the marker that an uncaught
 * exception of the previous run left.
 */
public final class AppFlags {

    private AppFlags() {
    }

    public static boolean isEnabled() {
        return CrashReporter.didCrashOnLastLoad();
    }
}
