/*
 * Defines fixed latitude/longitude boxes in degrees for named regions; some share edges, e.g.
 * 31.26 is the top of US_SOUTHEAST and the bottom of US_WEST and US_NORTHEAST.
 */
package com.talvato.android.quinoa.lib.region;

/**
 * Enum holding the latitude/longitude boundaries of regions.
 */
public enum RegionLimitations {
    NORTH_AMERICA( 23.296927,  -178.255405,  83.275618,  -45.999129),
    US_WEST(       31.26,      -126.07,      48.96,    -100.73),
    US_NORTHEAST(  31.26,      -100.73,      47.62698,  -66.546929),
    US_SOUTHEAST(  24.89,      -105.75,      31.26,    -79.29),
    HAWAII(        17.920643,  -161.472134, 23.144825, -153.331265),
    ALASKA(        56.52,      -168.08,      71.54,    -139.61);
    
    public final double bottomLat, leftLon, topLat, rightLon;
    /**
     * Arguments are read in the order bottom latitude, left longitude, top latitude, right
     * longitude, whatever the parameter names say.
     */
    RegionLimitations(double latitude, double longitude, double topLat, double rightLon) {
        this.bottomLat = latitude;
        this.leftLon = longitude;
        this.topLat = topLat;
        this.rightLon = rightLon;
    }
    
}
