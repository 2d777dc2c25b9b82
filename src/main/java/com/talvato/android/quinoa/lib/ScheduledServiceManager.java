/*
 * Records, per tag, the wall-clock time of the last run. A new schedule derives its first fire
 * from that time: when it never ran or is overdue, the first fire is now; otherwise it comes one
 * interval after the last run.
 */
package com.talvato.android.quinoa.lib;

import android.content.SharedPreferences;

/**
 * Keeps the last execution time of each scheduled service or alarm, by tag, so that a new schedule
 * picks up where the last run left off instead of starting a full interval again.
 */
public class ScheduledServiceManager {
    static final String SCHEDULED_SERVICES_STORE = "QuinoaScheduledServices";

    private final SharedPreferences mReader;

    public ScheduledServiceManager(QuinoaContext quinoaContext) {
        mReader = quinoaContext.getMultiProcessSharedPreferences(SCHEDULED_SERVICES_STORE);
    }

    public void saveLastExecutionTime(String tag) {
        // commit writes synchronously, so the time is on disk before the method returns.
        mReader.edit().putLong(tag, System.currentTimeMillis()).commit();
    }

    /**
     * Seconds from now until one interval after the last run; 0 if it never ran or is overdue.
     */
    public long computeFirstFireInSeconds(String tag, long intervalInSeconds) {
        long intervalInMillis = TimeConstants.MILLISECOND.fromSeconds(intervalInSeconds);
        // Rounds the remaining time up to whole seconds, e.g. 1500 ms left gives (1500 + 999) /
        // 1000 = 2, while 0 ms gives 0.
        return (computeFirstFireTimeInMillis(tag, intervalInMillis) - System.currentTimeMillis() + 999L) / 1000L;
    }

    /**
     * Wall-clock time one interval after the last run; now if it never ran or is overdue.
     */
    public long computeFirstFireTimeInMillis(String tag, long intervalInMillis) {
        long now = System.currentTimeMillis();
        long lastExecutionTime = mReader.getLong(tag, 0L);
        // A stored 0 means "never ran"; e.g. last = 1000, interval = 600000, now = 300000 gives
        // 601000.
        return lastExecutionTime == 0L ? now : Math.max(now, lastExecutionTime + intervalInMillis);
    }

    public void clearAllInfo() {
        mReader.edit().clear().commit();
    }
}
