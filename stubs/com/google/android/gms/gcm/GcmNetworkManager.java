/*
 * Stand-in for the GCM network manager (play-services-gcm is not served). It hands tasks to the
 * platform's AlarmManager: each task is an alarm whose PendingIntent starts its GcmTaskService, and
 * the tags scheduled for each service are kept in a preferences file, so that they can be cancelled.
 */
package com.google.android.gms.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 2;

    static final String TASKS_STORE = "gcm_network_manager_tasks";

    private final Context mContext;

    private GcmNetworkManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static GcmNetworkManager getInstance(Context context) {
        // Makes a new manager on each call, where the library hands out one shared instance. The
        // separate instances here still agree because all their state lives in the preferences
        // file and the alarms.
        return new GcmNetworkManager(context);
    }

    /**
     * A task whose tag is still scheduled for the same service is kept as it is, unless the new
     * one asks to update the current one. The alarm's PendingIntent tells, since a reboot drops both.
     */
    public void schedule(Task task) {
        Intent scheduled = Task.intentFor(mContext, task.getServiceName(), task.getTag());
        if (!task.isUpdateCurrent() && PendingIntent.getService(mContext, 0, scheduled,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
            return;
        }
        SharedPreferences tasks = tasks(mContext);
        Set<String> tags = new HashSet<>(tasks.getStringSet(task.getServiceName(), new HashSet<String>()));
        tags.add(task.getTag());
        tasks.edit().putStringSet(task.getServiceName(), tags).commit();

        PendingIntent pendingIntent = pendingIntent(mContext, task.toIntent(mContext));
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        long start = System.currentTimeMillis() + task.getStartMs();
        if (task.isPeriodic()) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, start, task.getWindowMs(), pendingIntent);
        } else {
            alarmManager.setWindow(AlarmManager.RTC_WAKEUP, start, task.getWindowMs(), pendingIntent);
        }
    }

    public void cancelAllTasks(Class<? extends GcmTaskService> service) {
        for (String tag : tasks(mContext).getStringSet(service.getName(), new HashSet<String>())) {
            cancel(mContext, service.getName(), tag);
        }
    }

    /**
     * Also called by GcmTaskService once a one-off task has run.
     */
    static void cancel(Context context, String serviceName, String tag) {
        SharedPreferences tasks = tasks(context);
        Set<String> tags = new HashSet<>(tasks.getStringSet(serviceName, new HashSet<String>()));
        tags.remove(tag);
        tasks.edit().putStringSet(serviceName, tags).commit();

        PendingIntent pendingIntent = pendingIntent(context, Task.intentFor(context, serviceName, tag));
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        pendingIntent.cancel();
    }

    private static PendingIntent pendingIntent(Context context, Intent intent) {
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static SharedPreferences tasks(Context context) {
        return context.getSharedPreferences(TASKS_STORE, Context.MODE_PRIVATE);
    }
}
