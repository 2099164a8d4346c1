/*
 * Process-wide bitmap loader. getBitmap answers from an in-memory LRU cache. On a miss it queues a
 * request for a background thread, which decodes the file, caches the bitmap and notifies the
 * caller's Handler. stop, destroy and resumeLoader interrupt or replace that thread, and the clear
 * flags decide whether the cache is emptied.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

public class BitmapLoader {
    private static BitmapLoader instance = new BitmapLoader();
    BitmapMemoryCache memoryCache;
    private boolean paused;
    private boolean clearOnDestroy;
    private boolean clearOnStop;
    private BitmapLoaderThread loaderThread;

    public static BitmapLoader getInstance() {
        return instance;
    }

    // allocate 1/ 4 of available memory for cache
    private BitmapLoader() {
        // For example, a maxMemory of 64 MB is 65,536 KB, which gives a 16,384 KB cache, matching
        // the cache's KB sizing.
        final int sizeKB = (int) (Runtime.getRuntime().maxMemory() / 1024);
        memoryCache = new BitmapMemoryCache(sizeKB / 4);
        paused = false;
        clearOnDestroy = false;
        clearOnStop = true;

        loaderThread = new BitmapLoaderThread(this);
        loaderThread.start();
    }

    // resume
    public synchronized void resumeLoader() {
        // A thread that has ended cannot start again, so a new one takes its place.
        if (!loaderThread.isAlive()) {
            loaderThread = new BitmapLoaderThread(this);
            loaderThread.start();
        }
    }

    public void setClearOnStop(boolean clearOnStop) {
        this.clearOnStop = clearOnStop;
    }

    /**
     * Drops pending requests before interrupting the thread, so queued work is discarded. With the
     * default flags, stop also empties the cache.
     */
    public synchronized void stop() {
        if (clearOnStop) {
            memoryCache.evictAll();
        }

        if (loaderThread.isAlive()) {
            loaderThread.clearRequests();
            loaderThread.interrupt();

        }
    }

    /**
     * Unlike stop, destroy keeps the cache unless clearOnDestroy is set.
     */
    public synchronized void destroy() {

        if (clearOnDestroy) {
            memoryCache.evictAll();
        }

        if (loaderThread.isAlive()) {
            loaderThread.clearRequests();
            loaderThread.interrupt();
        }
    }

    public Bitmap getBitmap(String path, Handler h, Bundle extras, int sampleSize) {
        // A miss returns null. The caller learns the outcome later through a message on its
        // Handler: what 0 for success, 1 for failure.
        Bitmap bitmap = (Bitmap) memoryCache.get(path);
        if (bitmap == null) {
            loaderThread.enqueue(new BitmapRequest(this, path, h, extras, sampleSize));
        }
        return bitmap;
    }

}
