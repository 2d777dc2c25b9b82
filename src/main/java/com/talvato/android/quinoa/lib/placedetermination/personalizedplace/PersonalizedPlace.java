/*
 * Holds a user place as a centre and a radius in metres, and can hand it over as a Location.
 */
package com.talvato.android.quinoa.lib.placedetermination.personalizedplace;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

/**
 * A place of the user's own, such as home: its centre and radius in metres.
 */
public class PersonalizedPlace {
    /**
     * The Gson keys latitude, longitude and radius are also the form in which
     * PersonalizedPlacesManager stores the place.
     */
    @SerializedName("latitude")
    private final double mLatitude;
    @SerializedName("longitude")
    private final double mLongitude;
    @SerializedName("radius")
    private final float mRadius;

    public PersonalizedPlace(double latitude, double longitude, float radius) {
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public Location getLocation() {
        // The provider is empty and the radius is put into accuracy, so callers reading the
        // Location get the radius from getAccuracy.
        Location location = new Location("");
        location.setLatitude(mLatitude);
        location.setLongitude(mLongitude);
        location.setAccuracy(mRadius);
        return location;
    }
}
