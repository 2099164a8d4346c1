/*
 * Singleton that runs tasks on a pool of three threads fed by a priority queue ordered by
 * TaskComparator, so while all threads are busy the newest pending task runs next. Each submit
 * wraps the task in a PrioritizedTask with the context set through TaskBase.start, removes an
 * equal waiting wrapper and hands the new one to the pool. It reports idle when nothing is
 * waiting.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor extends TaskBase {
  public static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;
  /**
   * Shared source of wrapper sequence numbers, incremented once per submit.
   */
  static final AtomicInteger threadCounter = new AtomicInteger(0);
  private static TaskExecutor instance = new TaskExecutor();
  private final PriorityBlockingQueue taskQueue;
  private ThreadPoolExecutor threadPool;

  private TaskExecutor() {
    // The initial capacity of 1 is not a limit; the queue grows as needed.
    taskQueue = new PriorityBlockingQueue(1, new TaskComparator(this));
    // Core and maximum size are both 3, so tasks wait in the queue once three are running.
    threadPool = new ThreadPoolExecutor(3, 3, 1, TIMEOUT_UNIT, taskQueue);
  }

  public static TaskExecutor getInstance() {
    return instance;
  }

  public void submit(Task task) {
    PrioritizedTask runnable = new PrioritizedTask(this, getContext(), task);
    // drop a pending entry for the same task before queueing it again
    taskQueue.remove(runnable);
    threadPool.execute(runnable);
  }

  @Override
  public boolean isIdle() {
    // Counts only waiting tasks, not running ones.
    return taskQueue.size() == 0;
  }
}
