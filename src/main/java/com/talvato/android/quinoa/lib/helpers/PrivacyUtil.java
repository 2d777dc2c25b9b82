package com.talvato.android.quinoa.lib.helpers;

import android.location.Location;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.obfuscation.LocationObfuscator;
import com.talvato.android.quinoa.lib.obfuscation.ObfuscatedLocation;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesManager;

import java.util.Calendar;

/**
 * General utility class that can be used for handling obfuscation of data.
 */
public class PrivacyUtil {

    /* The decimal locations to round coordinates to when taking into account privacy concerns */
    private static final double LOCATION_COORD_DECIMALS = 2;
    /**
     * 10^2 = 100, giving two decimal places.
     */
    private static final double LOCATION_COORD_MULTIPLIER = Math.pow(10, LOCATION_COORD_DECIMALS);

    // Between 8am and 7pm, the full precision of the coordinates will be sent up
    private static final int LOC_CLEAR_START_HOUR = 8;
    /**
     * Inclusive: any time in hour 19 is still clear, up to 19:59.
     */
    private static final int LOC_CLEAR_END_HOUR = 19;

    /**
     * Obfuscates a location relative to the user's home location
     *
     * @param location      The location to potentially obfuscate
     * @return The possibly obfuscated location information wrapped in a {@link ObfuscatedLocation}
     */
    public static ObfuscatedLocation obfuscateLocation(QuinoaContext quinoaContext, Location location) {
        PersonalizedPlacesManager placesManager = new PersonalizedPlacesManager(quinoaContext);
        // A new manager is created and the home place reloaded on every call.
        Location homeLocation = placesManager.loadHomePlace().getLocation();
        LocationObfuscator locationObfuscator = new LocationObfuscator(homeLocation, 333);
        return locationObfuscator.attemptToObfuscate(location);
    }

    /**
     * Wrapper around {@link PrivacyUtil#obfuscateLocation(QuinoaContext, Location)} for locations via latitude
     * and longitude form.
     *
     * @return The possibly obfuscated location information wrapped in a {@link ObfuscatedLocation}
     */
    public static ObfuscatedLocation obfuscateLocation(QuinoaContext quinoaContext, double latitude, double longitude) {
        // Only latitude and longitude are set; all other Location fields keep their defaults.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        return obfuscateLocation(quinoaContext, location);
    }

    /**
     * Helper method used for obfuscating coordinates when a given input time of day matches
     *
     * @param calendar             The input calendar that will be compared which determines the actual time of day
     * @param originalCoordinate The coordinate to potentially obfuscate
     * @return a coordinate that has been potentially obfuscated depending on the given calendar.
     */
    public static double obfuscateCoordinate(Calendar calendar, double originalCoordinate) {
        // HOUR_OF_DAY is read in the calendar's own time zone. Hours 8 through 19 return the input
        // unchanged; 7:59 and 20:00 are rounded.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= LOC_CLEAR_START_HOUR &&
                calendar.get(Calendar.HOUR_OF_DAY) <= LOC_CLEAR_END_HOUR) {

            // Between 8am and 7pm return back the original coordinate
            return originalCoordinate;
        }

        // 37.77493 → 3777.493 → 3777 → 37.77, and -122.41942 → -12241.942 → -12242 → -122.42.
        return Math.round(originalCoordinate * LOCATION_COORD_MULTIPLIER) / LOCATION_COORD_MULTIPLIER;
    }

    /**
     * Hashes a Wi-Fi SSID to remove detectable information
     */
    public static String obfuscateWifiSSID(String SSID) {
        // String.hashCode is stable across runs, so the same SSID always maps to the same value.
        // The result may be negative, and different SSIDs can collide.
        return Integer.toString(SSID.hashCode());
    }
}
