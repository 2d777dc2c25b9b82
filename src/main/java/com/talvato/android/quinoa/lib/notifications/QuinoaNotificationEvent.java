/*
 * Value object for one notification lifecycle event, made of a notification id, an action code and
 * a timestamp. It is stored as JSON under the SerializedName keys, carried across Parcels, and
 * compared on all three fields. The events manager's set therefore keeps events that differ in any
 * field as separate entries. getTag joins the same three fields into a scheduling tag.
 */
package com.talvato.android.quinoa.lib.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuinoaNotificationEvent implements Parcelable {

    /**
     * Action codes for sent, clicked and canceled. The uploader sends this value as the "act"
     * query parameter.
     */
    public static final int ACTION_SENT = 1;
    public static final int ACTION_CLICKED = 2;
    public static final int ACTION_CANCELED = 3;

    /**
     * These SerializedName keys are the ones in the stored JSON, so renaming them makes events
     * that are already saved unreadable.
     */
    @SerializedName("notification_id")
    private String mNotificationId;

    @SerializedName("action_id")
    private int mActionId;

    @SerializedName("timestamp")
    private long mEventTimestamp;

    public QuinoaNotificationEvent(String notificationId, int actionId, long eventTimestamp) {
        mNotificationId = notificationId;
        mActionId = actionId;
        mEventTimestamp = eventTimestamp;
    }

    /**
     * Reads in the same order that writeToParcel writes (string, int, long). Changing one order
     * without the other misreads every field.
     */
    protected QuinoaNotificationEvent(Parcel in) {
        mNotificationId = in.readString();
        mActionId = in.readInt();
        mEventTimestamp = in.readLong();
    }

    public String getNotificationId() {
        return mNotificationId;
    }

    public int getActionId() {
        return mActionId;
    }

    public long getEventTimestamp() {
        return mEventTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuinoaNotificationEvent that = (QuinoaNotificationEvent) o;

        if (mActionId != that.mActionId) return false;
        if (mEventTimestamp != that.mEventTimestamp) return false;
        // The id is dereferenced here and in hashCode, so a null notification id throws a
        // NullPointerException.
        return mNotificationId.equals(that.mNotificationId);

    }

    @Override
    public int hashCode() {
        int result = mNotificationId.hashCode();
        result = 31 * result + mActionId;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves.
        result = 31 * result + (int) (mEventTimestamp ^ (mEventTimestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "NotificationEvent{" +
                "mNotificationId='" + mNotificationId + '\'' +
                ", mActionId='" + mActionId + '\'' +
                ", mEventTimestamp=" + mEventTimestamp +
                '}';
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNotificationId);
        dest.writeInt(mActionId);
        dest.writeLong(mEventTimestamp);
    }

    public static final Parcelable.Creator<QuinoaNotificationEvent> CREATOR = new Parcelable.Creator<QuinoaNotificationEvent>() {
        @Override
        public QuinoaNotificationEvent createFromParcel(Parcel source) {
            return new QuinoaNotificationEvent(source);
        }

        @Override
        public QuinoaNotificationEvent[] newArray(int size) {
            return new QuinoaNotificationEvent[size];
        }
    };

    public String getTag() {
        // Example: id "n7", action 2 and timestamp 1000 give "n7_2_1000".
        return mNotificationId + "_" + mActionId + "_" + mEventTimestamp;
    }
}
