/*
 * On any message, stops the task queue service, but only if the serial task runner and the task
 * executor both report idle; otherwise the service keeps running.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evmevo.android.wrapper.service.TaskQueueService;

public class StopServiceHandler extends Handler {

    final TaskQueueService service;

    public StopServiceHandler(TaskQueueService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean runnerIdle = SerialTaskRunner.getInstance().isIdle();
        boolean executorIdle = TaskExecutor.getInstance().isIdle();
        if (runnerIdle && executorIdle) {
            this.service.stopSelf();
        }
    }
}
