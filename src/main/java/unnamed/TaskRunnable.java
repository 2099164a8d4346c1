/*
 * Wraps a task as a Runnable that calls execute with the context given at construction.
 */
package unnamed;

import android.content.Context;

public class TaskRunnable implements Runnable {

    private Context context;
    private Task task;

    public TaskRunnable(Context context, Task task) {
        this.context = context;
        this.task = task;
    }

    protected Task getTask() {
        return this.task;
    }

    public void run() {
        this.task.execute(this.context);
    }
}
