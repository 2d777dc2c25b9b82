package com.talvato.android.quinoa.lib.components.gpsStatus;

import android.location.GpsSatellite;

/**
 * Wrapper for {@link android.location.GpsSatellite} to allow mocked inspection based data
 */
public class GpsSatelliteWrapper
{
    private final GpsSatellite mSatellite;

    public GpsSatelliteWrapper(final GpsSatellite satellite)
    {
        // Stored without a null check; every method below dereferences it, so a null satellite
        // fails on first use.
        mSatellite = satellite;
    }

    /**
     * Returns true if the satellite was used by the GPS engine when calculating the most
     * recent GPS fix
     *
     * @return boolean
     */
    public boolean usedInFix()
    {
        return mSatellite.usedInFix();
    }

    /**
     * Gets the signal to noise ratio of the satellite
     * @return The signal to noise ratio as a floating point value
     */
    public float getSnr()
    {
        return mSatellite.getSnr();
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof GpsSatelliteWrapper))
        {
            return false;
        }
        final GpsSatelliteWrapper that = (GpsSatelliteWrapper) o;
        // Equality and hash code both defer to the wrapped satellite, which keeps them consistent
        // with each other.
        return mSatellite.equals(that.mSatellite);
    }

    @Override
    public int hashCode()
    {
        return mSatellite.hashCode();
    }

    @Override
    public String toString()
    {
        return "GpsSatelliteWrapper{" +
                "mSatellite=" + mSatellite +
                '}';
    }
}
