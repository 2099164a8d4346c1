/*
 * Orders PrioritizedTask wrappers in TaskExecutor's queue by delegating to compareSequence, so
 * newer tasks come out first; any pair that is not two wrappers compares as equal.
 */
package unnamed;

import java.util.Comparator;

class TaskComparator implements Comparator {
  final TaskExecutor executor;

  TaskComparator(TaskExecutor taskExecutor) {
    executor = taskExecutor;
  }

  @Override
  public int compare(Object obj1, Object obj2) {
    if ((obj1 instanceof PrioritizedTask) && (obj2 instanceof PrioritizedTask)) {
      return ((PrioritizedTask) obj1).compareSequence((PrioritizedTask) obj2);
    }
    return 0;
  }
}
