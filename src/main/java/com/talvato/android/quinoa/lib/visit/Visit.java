package com.talvato.android.quinoa.lib.visit;

import java.io.Serializable;

/**
 * A stay at one place, as it is broadcast to the host app.
 */
public class Visit implements Serializable {
    private final long mId;
    private final double mLatitude;
    private final double mLongitude;
    private final float mAccuracy;
    private final String mWifiSsid;
    private final long mArrivalTime;
    private final long mDepartureTime;
    private final String mCorrelationId;
    private final String mParentCorrelationId;
    private final String mSource;
    private VisitType mVisitType;

    public Visit(long id, double latitude, double longitude, float accuracy, String wifiSsid, long arrivalTime,
                 long departureTime, String correlationId, String parentCorrelationId, String source) {
        mId = id;
        mLatitude = latitude;
        mLongitude = longitude;
        mAccuracy = accuracy;
        mWifiSsid = wifiSsid;
        mArrivalTime = arrivalTime;
        mDepartureTime = departureTime;
        mCorrelationId = correlationId;
        mParentCorrelationId = parentCorrelationId;
        mSource = source;
    }

    public void setVisitType(VisitType visitType) {
        mVisitType = visitType;
    }
}
