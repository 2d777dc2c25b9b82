/*
 * Stand-in for the GCM network manager's GcmTaskService (play-services-gcm is not served). The
 * alarms that GcmNetworkManager sets start this service; it runs each task's onRunTask on its own
 * worker thread, drops a one-off task once it has run, and stops when no task is left.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";
    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";

    static final String EXTRA_TAG = "tag";
    static final String EXTRA_EXTRAS = "extras";
    static final String EXTRA_PERIODIC = "periodic";

    private HandlerThread mWorker;
    private Handler mHandler;
    private int mRunning;

    public abstract int onRunTask(TaskParams params);

    /**
     * Called when the scheduled tasks were lost, for example after an update.
     */
    public void onInitializeTasks() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent != null && SERVICE_ACTION_INITIALIZE.equals(intent.getAction())) {
            onInitializeTasks();
        } else if (intent != null && SERVICE_ACTION_EXECUTE_TASK.equals(intent.getAction())) {
            final String tag = intent.getStringExtra(EXTRA_TAG);
            final Bundle extras = intent.getBundleExtra(EXTRA_EXTRAS);
            final boolean periodic = intent.getBooleanExtra(EXTRA_PERIODIC, false);
            if (!periodic) {
                GcmNetworkManager.cancel(this, getClass().getName(), tag);
            }
            execute(new Runnable() {
                @Override
                public void run() {
                    // The result of onRunTask is ignored, so RESULT_RESCHEDULE does nothing here,
                    // whereas the library runs such a task again with backoff.
                    onRunTask(new TaskParams(tag, extras));
                }
            }, startId);
            return START_NOT_STICKY;
        }
        stopIfIdle(startId);
        return START_NOT_STICKY;
    }

    /**
     * Runs the work on the worker thread and stops the service once the last queued work is done.
     */
    private void execute(final Runnable work, final int startId) {
        if (mWorker == null) {
            mWorker = new HandlerThread(getClass().getSimpleName());
            mWorker.start();
            mHandler = new Handler(mWorker.getLooper());
        }
        synchronized (this) {
            mRunning++;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    work.run();
                } finally {
                    synchronized (GcmTaskService.this) {
                        mRunning--;
                    }
                    stopIfIdle(startId);
                }
            }
        });
    }

    private synchronized void stopIfIdle(int startId) {
        if (mRunning == 0) {
            stopSelf(startId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (mWorker != null) {
            mWorker.quitSafely();
        }
        super.onDestroy();
    }
}
