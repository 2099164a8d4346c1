/*
 * Wraps a Task for SerialTaskRunner so the runner can spot an equal task already waiting, and asks
 * the runner to schedule the next item once this one has run.
 */
package unnamed;

import android.content.Context;

class KeyedTask extends TaskRunnable {

    final SerialTaskRunner owner;

    public KeyedTask(SerialTaskRunner owner, Context context, Task task) {
        super(context, task);
        this.owner = owner;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof KeyedTask) {
            KeyedTask that = (KeyedTask)other;
            Task thisTask = this.getTask();
            Task otherTask = that.getTask();

            // A wrapper whose task is null equals nothing, so such tasks are never filtered as
            // duplicates.
            if (thisTask != null && otherTask != null) {
                return thisTask.equals(otherTask);
            }
        }

        return false;
    }

    @Override
    public void run() {
        super.run();

        owner.scheduleNext();
    }
}
