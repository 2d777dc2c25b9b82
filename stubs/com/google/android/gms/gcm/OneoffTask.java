/*
 * Stand-in for the GCM network manager's OneoffTask (play-services-gcm is not served): a task
 * that runs once inside its execution window.
 */
package com.google.android.gms.gcm;

public class OneoffTask extends Task {
    private final long mWindowStartSecs;
    private final long mWindowEndSecs;

    private OneoffTask(Builder builder) {
        super(builder);
        mWindowStartSecs = builder.windowStartSecs;
        mWindowEndSecs = builder.windowEndSecs;
    }

    @Override
    long getStartMs() {
        return mWindowStartSecs * 1000L;
    }

    @Override
    long getWindowMs() {
        return (mWindowEndSecs - mWindowStartSecs) * 1000L;
    }

    @Override
    boolean isPeriodic() {
        return false;
    }

    public static class Builder extends Task.Builder<Builder> {
        long windowStartSecs;
        long windowEndSecs;

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            windowStartSecs = windowStartDelaySeconds;
            windowEndSecs = windowEndDelaySeconds;
            return this;
        }

        @Override
        public OneoffTask build() {
            // Builds unchecked; the library throws when window, service or tag is unset.
            return new OneoffTask(this);
        }
    }
}
