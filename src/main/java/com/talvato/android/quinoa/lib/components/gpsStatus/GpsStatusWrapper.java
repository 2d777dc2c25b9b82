package com.talvato.android.quinoa.lib.components.gpsStatus;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Wrapper for {@link android.location.GpsStatus} to allow mocked inspection based data
 */
public class GpsStatusWrapper
{
    private final GpsStatus mGpsStatus;

    public GpsStatusWrapper(final GpsStatus gpsStatus)
    {
        // Stored without a null check; every method below dereferences it.
        mGpsStatus = gpsStatus;
    }

    /**
     * Retrieves the time required to receive the first fix.
     *
     * @return The time to first fix in milliseconds.
     */
    public int getTimeToFirstFix()
    {
        return mGpsStatus.getTimeToFirstFix();
    }

    /**
     * Wraps each satellite of the gps status.
     *
     * @return Collection Collection of {@link com.talvato.android.quinoa.lib.components.gpsStatus.GpsSatelliteWrapper}
     */
    public Collection<GpsSatelliteWrapper> getSatellites()
    {
        // Builds a new list on each call from the satellites the status reports at that moment. A
        // status with no satellites gives an empty list.
        final Collection<GpsSatelliteWrapper> list = new ArrayList<>();
        for (final GpsSatellite gpsSatellite : mGpsStatus.getSatellites())
        {
            list.add(new GpsSatelliteWrapper(gpsSatellite));
        }
        return list;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof GpsStatusWrapper))
        {
            return false;
        }
        final GpsStatusWrapper that = (GpsStatusWrapper) o;
        // Equality and hash code both defer to the wrapped GpsStatus.
        return mGpsStatus.equals(that.mGpsStatus);
    }

    @Override
    public int hashCode()
    {
        return mGpsStatus.hashCode();
    }

    @Override
    public String toString()
    {
        return "GpsStatusWrapper{" +
                "mGpsStatus=" + mGpsStatus +
                '}';
    }
}
