/*
 * Stand-in for the GCM network manager's Task (play-services-gcm is not served): the scheduling
 * data of a task, turned into the intent that runs it on its GcmTaskService.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public abstract class Task {
    private final String mServiceName;
    private final String mTag;
    private final boolean mUpdateCurrent;
    private final Bundle mExtras;

    Task(Builder<?> builder) {
        mServiceName = builder.serviceName;
        mTag = builder.tag;
        mUpdateCurrent = builder.updateCurrent;
        mExtras = builder.extras;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public String getTag() {
        return mTag;
    }

    public boolean isUpdateCurrent() {
        return mUpdateCurrent;
    }

    /**
     * The data uri makes the intent, and so its PendingIntent, unique per service and tag.
     */
    Intent toIntent(Context context) {
        return intentFor(context, mServiceName, mTag)
                .putExtra(GcmTaskService.EXTRA_TAG, mTag)
                .putExtra(GcmTaskService.EXTRA_EXTRAS, mExtras)
                .putExtra(GcmTaskService.EXTRA_PERIODIC, isPeriodic());
    }

    static Intent intentFor(Context context, String serviceName, String tag) {
        return new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                .setClassName(context, serviceName)
                .setData(Uri.fromParts("gcmtask", serviceName, tag));
    }

    /** First run, in milliseconds from now, and the window or period after it. */
    abstract long getStartMs();

    abstract long getWindowMs();

    abstract boolean isPeriodic();

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        String serviceName;
        String tag;
        boolean updateCurrent;
        Bundle extras;

        public B setService(Class<? extends GcmTaskService> service) {
            serviceName = service.getName();
            return (B) this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return (B) this;
        }

        public B setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return (B) this;
        }

        /** Tasks of this stand-in are never persisted across reboots; the flag is accepted. */
        public B setPersisted(boolean persisted) {
            return (B) this;
        }

        /** The stand-in runs tasks whatever the charging and network state. */
        public B setRequiresCharging(boolean requiresCharging) {
            return (B) this;
        }

        public B setRequiredNetwork(int requiredNetworkState) {
            return (B) this;
        }

        public B setExtras(Bundle extras) {
            this.extras = extras;
            return (B) this;
        }

        public abstract Task build();
    }
}
