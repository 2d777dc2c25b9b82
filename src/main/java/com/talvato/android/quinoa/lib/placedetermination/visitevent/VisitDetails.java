/*
 * Holds one visit as Gson reads it from JSON: the coordinates, accuracy and kind as given, and the
 * arrival and departure as text.
 */
package com.talvato.android.quinoa.lib.placedetermination.visitevent;

import com.google.gson.annotations.SerializedName;

/**
 * Where a visit was and when; the times are in VisitEventItem.VISIT_DATE_FORMAT.
 */
public class VisitDetails {
    /**
     * These fields are stored as JSON in the details column of visit_events, so renaming a
     * SerializedName key breaks rows already saved.
     */
    @SerializedName("latitude")
    private final double mLatitude;
    @SerializedName("longitude")
    private final double mLongitude;
    @SerializedName("accuracy")
    private final String mAccuracy;
    @SerializedName("kind")
    private final String mKind;
    /**
     * Arrival and departure stay as strings. PersonalizedPlacesIdentifierService parses them with
     * VisitEventItem.VISIT_DATE_FORMAT and skips any visit whose text does not parse.
     */
    @SerializedName("arrival")
    private final String mArrival;
    @SerializedName("departure")
    private final String mDeparture;

    public VisitDetails(double latitude, double longitude, String accuracy, String kind, String arrival, String departure) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAccuracy = accuracy;
        mKind = kind;
        mArrival = arrival;
        mDeparture = departure;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getArrival() {
        return mArrival;
    }

    public String getDeparture() {
        return mDeparture;
    }
}
