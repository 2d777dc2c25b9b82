/*
 * Every method scales by the unit's one factor.
 */
package com.talvato.android.quinoa.lib;

/**
 * Time units, each with one factor: numMs(n) multiplies by it. For the units of a day down to a
 * millisecond the factor is the unit's length in ms; MICROSECOND's factor, 1000, turns a count of
 * ms into µs, which is how the sensor builders turn an interval into a sensor rate.
 */
public enum TimeConstants {
    DAY(86400000L),
    MINUTE(60000L),
    SECOND(1000L),
    MILLISECOND(1L),
    MICROSECOND(1000L);

    private final long mFactor;

    TimeConstants(long factor) {
        mFactor = factor;
    }

    public long numMs(long count) {
        // The product is not checked, so a very large count overflows silently.
        return count * mFactor;
    }

    /**
     * The length of one unit in seconds, e.g. DAY gives 86400.
     */
    public long toSeconds() {
        // Integer division, e.g. SECOND gives 1 and MILLISECOND gives 0.
        return mFactor / 1000L;
    }

    /**
     * The given seconds counted in this unit, e.g. MILLISECOND.fromSeconds(2) gives 2000.
     */
    public long fromSeconds(long seconds) {
        // Multiplies before dividing to keep precision, e.g. MINUTE.fromSeconds(90) gives 1,
        // truncated.
        return seconds * 1000L / mFactor;
    }
}
