/*
 * Background service that turns each start intent into a task and hands it to one of two singleton
 * runners. onCreate starts a dedicated handler thread, builds the parser, starts the repository
 * and both runners, then gives the runners a StopServiceHandler on that thread's looper. onDestroy
 * clears both handlers and quits the looper, ending the thread.
 */
package com.evmevo.android.wrapper.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import unnamed.PostRepository;
import unnamed.SerialTaskRunner;
import unnamed.StopServiceHandler;
import unnamed.TaskExecutor;
import unnamed.ApiTask;
import unnamed.BaseTask;
import unnamed.Task;
import unnamed.TaskFactory;

public class TaskQueueService extends Service {

    public static String commandKey = "command";
    
    private StopServiceHandler serviceHandler;
    private Looper serviceLooper;

    private TaskFactory commandParser;
    
    /**
     * A null intent, or one the factory cannot turn into a task, is dropped without any error.
     */
    private void handleCommand(Intent intent) {
        if (null == intent) {
            return;
        }

        Task task = commandParser.parseTask(intent);

        if (null == task) {
            return;
        }

        // ApiTask is tested first, so an ApiTask that is also a BaseTask goes to the serial
        // runner; a task of neither type is ignored.
        if (task instanceof ApiTask) {
            SerialTaskRunner.getInstance().enqueue(task);

        } else if (task instanceof BaseTask) {
            TaskExecutor.getInstance().submit(task);

        }
    }

    protected void initManagers() {
        Context context = getApplicationContext();
        PostRepository.getInstance().init(context);
        SerialTaskRunner.getInstance().start(context);
        TaskExecutor.getInstance().start(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is driven only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        HandlerThread thread = new HandlerThread("TaskQueueService:ServiceHandler");
        thread.start();

        serviceLooper = thread.getLooper();
        serviceHandler = new StopServiceHandler(this, serviceLooper);
        commandParser = new TaskFactory(this);

        initManagers();

        // Set after initManagers, so each runner is started before it receives the handler.
        SerialTaskRunner.getInstance().setHandler(serviceHandler);
        TaskExecutor.getInstance().setHandler(serviceHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SerialTaskRunner.getInstance().setHandler(null);
        TaskExecutor.getInstance().setHandler(null);

        serviceLooper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleCommand(intent);
        // START_STICKY asks the system to restart the service after it is killed, and such a
        // restart can deliver a null intent, which handleCommand ignores.
        return START_STICKY;
    }
}
