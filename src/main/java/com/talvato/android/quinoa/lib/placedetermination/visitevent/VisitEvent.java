/*
 * An immutable record of one stored visit, matching a row of visit_events column for column.
 */
package com.talvato.android.quinoa.lib.placedetermination.visitevent;

/**
 * A stored visit, the history home and work are identified from.
 */
public class VisitEvent {
    private final String mId;
    private final int mType;
    private final long mTimestamp;
    /**
     * Seconds east of GMT, the unit TimeHelper gives. The identifier service multiplies it by 1000
     * to shift times onto local days.
     */
    private final long mTimeZoneOffset;
    /**
     * The details travel as JSON text in the database.
     */
    private final VisitDetails mDetails;

    public VisitEvent(String id, int type, long timestamp, long timeZoneOffset, VisitDetails details) {
        mId = id;
        mType = type;
        mTimestamp = timestamp;
        mTimeZoneOffset = timeZoneOffset;
        mDetails = details;
    }

    public String getId() {
        return mId;
    }

    public int getType() {
        return mType;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public long getTimeZoneOffset() {
        return mTimeZoneOffset;
    }

    public VisitDetails getDetails() {
        return mDetails;
    }
}
