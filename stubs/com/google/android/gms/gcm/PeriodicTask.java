/*
 * Stand-in for the GCM network manager's PeriodicTask (play-services-gcm is not served): a task
 * that runs once in every period, the first time one period after it is scheduled.
 */
package com.google.android.gms.gcm;

public class PeriodicTask extends Task {
    private final long mPeriodSecs;

    private PeriodicTask(Builder builder) {
        super(builder);
        mPeriodSecs = builder.periodSecs;
    }

    @Override
    long getStartMs() {
        return mPeriodSecs * 1000L;
    }

    @Override
    long getWindowMs() {
        return mPeriodSecs * 1000L;
    }

    @Override
    boolean isPeriodic() {
        return true;
    }

    public static class Builder extends Task.Builder<Builder> {
        long periodSecs;

        public Builder setPeriod(long periodInSeconds) {
            periodSecs = periodInSeconds;
            return this;
        }

        @Override
        public PeriodicTask build() {
            // Builds unchecked; the library throws when period, service or tag is unset.
            return new PeriodicTask(this);
        }
    }
}
