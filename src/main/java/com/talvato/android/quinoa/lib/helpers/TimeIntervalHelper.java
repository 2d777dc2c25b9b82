package com.talvato.android.quinoa.lib.helpers;

import android.support.annotation.VisibleForTesting;

/**
 * Helper class that encapsulates calculating whether a certain interval of time has elapsed since
 * it last returned true for {@link #hasPassed()}
 */

public class TimeIntervalHelper {

    /**
     * Starts at 0, so the first call returns true for any interval no larger than the current
     * epoch time.
     */
    private long mLastTime;
    private long mIntervalInMillis;

    public TimeIntervalHelper(long intervalInMillis) {
        this.mIntervalInMillis = intervalInMillis;
    }

    public boolean hasPassed() {
        long currentTime = getCurrentTime();
        // Measured from the last call that returned true, because only a true result moves the
        // timestamp. This uses wall-clock time, so setting the clock back delays the next true.
        boolean hasPassed = currentTime - mLastTime >= mIntervalInMillis;
        if (hasPassed) {
            mLastTime = currentTime;
        }

        return hasPassed;
    }

    public long getIntervalInMillis() {
        return mIntervalInMillis;
    }

    @Override
    public String toString() {
        return "TimeIntervalHelper{" +
                "mLastTime=" + mLastTime +
                ", mIntervalInMillis=" + mIntervalInMillis +
                '}';
    }

    // visible for unit testing
    @VisibleForTesting
    long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @VisibleForTesting
    void setLastTime(long time) {
        mLastTime = time;
    }

    @VisibleForTesting
    long getLastTime() {
        return mLastTime;
    }
}
