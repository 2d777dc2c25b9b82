/*
 * Provides the shared state of event items: capture and event times, an event type, and the
 * correlation and visit identifiers. These are set once through the protected constructor and
 * exposed through the IEventItem getters. The three identifier fields carry Gson serialized names;
 * the other three carry the library's Exclude marker. Equality and hashing span all six fields,
 * and subclasses that add state build on top of them.
 */
package com.talvato.android.quinoa.lib.components;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.events.IEventItem;
import com.talvato.android.quinoa.lib.helpers.gson.Exclude;

import java.util.Date;

/**
 * BaseEventItem implements common functionality for all event items. EventItems encapsulate data
 * received by a sensor.
 */
public abstract class BaseEventItem implements IEventItem {

    @Exclude
    protected Date mCaptureTime;
    @Exclude
    protected Date mEventTime;
    @Exclude
    protected SensorEventType mEventType;
    /**
     * Gson reads and writes these three fields under the given JSON keys rather than the field
     * names.
     */
    @SerializedName("correlation_id")
    protected String mCorrelationId;
    @SerializedName("parent_correlation_id")
    protected String mParentCorrelationId;
    @SerializedName("visit_id")
    protected long mVisitId;

    protected BaseEventItem(final Date captureTime, final Date eventTime, final SensorEventType eventType,
                            final String correlationId, final String parentCorrelationId, final long visitId) {
        mCaptureTime = captureTime;
        mEventTime = eventTime;
        mEventType = eventType;
        mCorrelationId = correlationId;
        mParentCorrelationId = parentCorrelationId;
        mVisitId = visitId;
    }

    @Override
    public Date getEventTime() {
        return mEventTime;
    }

    @Override
    public Date getCaptureTime() {
        return mCaptureTime;
    }

    @Override
    public SensorEventType getEventType() {
        return mEventType;
    }

    @Override
    public String getCorrelationId() {
        return mCorrelationId;
    }

    @Override
    public String getParentCorrelationId() {
        return mParentCorrelationId;
    }

    @Override
    public long getVisitId() {
        return mVisitId;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Uses instanceof rather than an exact class check, so at this level items of different
        // subclasses with the same six field values compare equal; subclasses that need stricter
        // matching add their own class check, as GenericEventItem does.
        if (!(o instanceof BaseEventItem)) return false;

        BaseEventItem that = (BaseEventItem) o;

        // Dates compare by millisecond value through Date.equals, and the enum type compares by
        // identity, which holds because each enum constant is a single instance.
        if (mVisitId != that.mVisitId) return false;
        if (mEventTime != null ? !mEventTime.equals(that.mEventTime) : that.mEventTime != null)
            return false;
        if (mCaptureTime != null ? !mCaptureTime.equals(that.mCaptureTime) : that.mCaptureTime != null)
            return false;
        if (mEventType != that.mEventType) return false;
        if (mCorrelationId != null ? !mCorrelationId.equals(that.mCorrelationId) : that.mCorrelationId != null)
            return false;
        return !(mParentCorrelationId != null ? !mParentCorrelationId.equals(that.mParentCorrelationId) : that.mParentCorrelationId != null);

    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal items share a hash; the visit
        // id is folded by xoring its upper and lower 32 bits.
        int result = (mEventTime != null ? mEventTime.hashCode() : 0);
        result = 31 * result + (mCaptureTime != null ? mCaptureTime.hashCode() : 0);
        result = 31 * result + (mEventType != null ? mEventType.hashCode() : 0);
        result = 31 * result + (mCorrelationId != null ? mCorrelationId.hashCode() : 0);
        result = 31 * result + (mParentCorrelationId != null ? mParentCorrelationId.hashCode() : 0);
        result = 31 * result + (int) (mVisitId ^ (mVisitId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "BaseEventItem{" +
                "mCaptureTime=" + mCaptureTime +
                ", mEventTime=" + mEventTime +
                ", mEventType=" + mEventType +
                ", mCorrelationId='" + mCorrelationId + '\'' +
                ", mParentCorrelationId='" + mParentCorrelationId + '\'' +
                ", mVisitId=" + mVisitId +
                '}';
    }
}
