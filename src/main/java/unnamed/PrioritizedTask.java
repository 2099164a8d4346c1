/*
 * Wraps a Task as a runnable for TaskExecutor's pool and stamps each wrapper with an increasing
 * sequence number from a shared counter, so the priority queue can order the wrappers. Two
 * wrappers are equal when their tasks are equal, which lets submit remove a queued duplicate.
 * After its task runs, each wrapper asks the executor to schedule the next step.
 */
package unnamed;

import android.content.Context;

class PrioritizedTask extends TaskRunnable implements Comparable {
  final TaskExecutor executor;
  private int sequence;

  public PrioritizedTask(TaskExecutor taskExecutor, Context context, Task task) {
    super(context, task);
    executor = taskExecutor;
    sequence = TaskExecutor.threadCounter.getAndIncrement();
  }

  // newer tasks sort first
  public int compareSequence(PrioritizedTask prioritizedTask) {
    // Positive when the other wrapper is newer, so a larger sequence sorts first: for this=3 and
    // other=5 the result is 5 - 3 = 2, which puts 5 ahead.
    return prioritizedTask.sequence - sequence;
  }

  @Override
  public int compareTo(Object obj) {
    PrioritizedTask prioritizedTask = (PrioritizedTask) obj;
    return compareSequence(prioritizedTask);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof PrioritizedTask) {
      Task task = getTask();
      Task otherTask = ((PrioritizedTask) obj).getTask();
      // A wrapper whose task is null equals nothing, not even itself.
      if (task != null && otherTask != null) {
        return task.equals(otherTask);
      }
    }
    return false;
  }

  @Override
  public void run() {
    super.run();
    // Runs after the task has finished, so TaskBase.scheduleNext checks the queue once this
    // wrapper is done.
    executor.scheduleNext();
  }
}
