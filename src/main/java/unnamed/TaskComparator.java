package unnamed;

import java.util.Comparator;

/**
 * Orders queued runnables by sequence; anything that is not a PrioritizedTask compares as equal.
 */
class TaskComparator implements Comparator {
  final TaskExecutor executor;

  TaskComparator(TaskExecutor taskExecutor) {
    executor = taskExecutor;
  }

  @Override
  public int compare(Object obj1, Object obj2) {
    int i;
    if ((obj1 instanceof PrioritizedTask) && (obj2 instanceof PrioritizedTask)) {
      i = ((PrioritizedTask) obj1).compareSequence((PrioritizedTask) obj2);
    } else {
      i = 0;
    }
    return i;
  }
}
