/*
 * Singleton that runs Tasks one at a time on a one-thread executor. It drops a task equal to one
 * still waiting. KeyedTask calls scheduleNext after each run.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SerialTaskRunner extends TaskBase {

    final private LinkedBlockingQueue queue;
    private ThreadPoolExecutor executor;

    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private static SerialTaskRunner instance = new SerialTaskRunner();

    // single worker thread, so queued tasks run one after another
    private SerialTaskRunner() {
        queue = new LinkedBlockingQueue();
        executor = new ThreadPoolExecutor(1, 1, 1, keepAliveUnit, queue);
    }

    public static SerialTaskRunner getInstance() {
        return instance;
    }

    public void enqueue(Task task) {
        KeyedTask runnable = new KeyedTask(this, getContext(), task);
        // contains uses KeyedTask.equals, so duplicates are judged by Task equality; a task
        // already running has left the queue and can be added again.
        if (!queue.contains(runnable)) {
            executor.execute(runnable);
        }
    }

    @Override
    public boolean isIdle() {
        return queue.size() == 0;
    }

}
