/*
 * Wraps a subclass's initializeTask and runTask so that exceptions are traced instead of escaping,
 * and a failed run reports RESULT_FAILURE. onStartCommand adds a second entry point for instant
 * runs. These runs are queued on one lazily started HandlerThread, each gets a TaskParams built
 * from the intent's extras, and each stops its own start id when done. onDestroy quits that
 * thread.
 */
package com.talvato.android.quinoa.lib;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

/**
 * Base of the SDK's scheduled tasks. Besides the scheduled runs, a startService with the action
 * "action_instant_run" runs the task at once, off the main thread, with the intent's extras. It
 * does not check the started flag, so the device-info task also runs while the SDK is stopped.
 */
public abstract class BaseGcmTaskService extends GcmTaskService {
    public static final String ACTION_INSTANT_RUN = "action_instant_run";

    /**
     * The tracer's tag is the concrete subclass's simple name.
     */
    protected final Tracer tracer = new Tracer(getClass().getSimpleName());

    /**
     * Created on the first instant run and reused afterwards, so instant runs execute one after
     * another, never at once.
     */
    private HandlerThread mInstantRunThread;

    public abstract void initializeTask(QuinoaContext quinoaContext);

    public abstract int runTask(TaskParams taskParams);

    @Override
    public void onInitializeTasks() {
        try {
            initializeTask(new QuinoaContext(getApplicationContext()));
        } catch (Exception ex) {
            tracer.traceError(ex);
        }
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        try {
            return runTask(taskParams);
        } catch (Exception ex) {
            tracer.traceError(ex);
            return GcmNetworkManager.RESULT_FAILURE;
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // A null intent or any other action is left to GcmTaskService's own handling.
        if (intent == null || !ACTION_INSTANT_RUN.equals(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (mInstantRunThread == null) {
            mInstantRunThread = new HandlerThread(getClass().getSimpleName() + "-instant");
            mInstantRunThread.start();
        }
        // A new Handler is made each time, but all share the one looper, so posts run in arrival
        // order.
        new Handler(mInstantRunThread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                onRunTask(new TaskParams(ACTION_INSTANT_RUN, intent.getExtras()));
                // stopSelf(startId) stops the service only if no later start arrived, so a queued
                // instant run is not cut off.
                stopSelf(startId);
            }
        });
        // If the process is killed, pending instant runs are not redelivered.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mInstantRunThread != null) {
            // quitSafely lets messages already due run before the thread ends.
            mInstantRunThread.quitSafely();
        }
        super.onDestroy();
    }
}
