/*
 * Throws IllegalStateException when the calling thread's Looper is not the main Looper; a thread
 * without a Looper gets null from myLooper, so it fails too.
 */
package unnamed;

import android.os.Looper;

class MainThreadEnforcer implements ThreadEnforcer {

    @Override
    public void enforce(EventBus bus) {
        Looper currentThread = Looper.myLooper(),
                mainThread = Looper.getMainLooper();

        if (mainThread != currentThread) {
            throw new IllegalStateException("Event bus " + bus + " accessed from non-main thread " + Looper.myLooper());
        }
    }
}
