/*
 * Turns one GPS status snapshot into an event record. The constructor stores the listener's event
 * code and then runs calculate once, which reads time to first fix and walks the wrapped
 * satellites to fill every count and the average SNR, so all fields are fixed once construction
 * ends. writeDetails serialises those values with the base class's correlation and visit ids as
 * one JSON object. equals and hashCode cover every derived field, including the running SNR sum.
 */
package com.talvato.android.quinoa.lib.components.gpsStatus;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.helpers.MathHelper;

import java.io.IOException;
import java.util.Date;

public class GpsStatusEventItem extends BaseEventItem
{
    /** Logging tag */
    private static final Tracer TRACER = new Tracer("GpsStatusEventItem");

    /**
     * Raw event code handed over by the GPS status listener, written out unchanged.
     */
    private final int mEvent;

    private float mAvgSnr;
    private int mTimeToFix;

    private int mNumSatellites;
    private int mNumUsedSatellites;

    /**
     * Running total of SNR over used satellites only; as a field it takes part in equals, hashCode
     * and toString.
     */
    private float mSum;

    public GpsStatusEventItem(final Date eventTime, final GpsStatusWrapper gpsStatus, final int event, final String correlationId,
            final String parentCorrelatonId, final long visitId)
    {
        // The same eventTime is passed for both time arguments of the base constructor, because a
        // status change is a single instant.
        super(eventTime, eventTime, SensorEventType.GPS_STATUS_CHANGED, correlationId, parentCorrelatonId, visitId);
        mEvent = event;

        calculate(gpsStatus);
    }

    private void calculate(final GpsStatusWrapper gpsStatus)
    {
        mTimeToFix = gpsStatus.getTimeToFirstFix();

        for (final GpsSatelliteWrapper satellite : gpsStatus.getSatellites())
        {
            // Only satellites used in the fix feed the sum and used count, while every satellite
            // is counted. Example: three satellites, two used with SNR 20 and 30, gives 3
            // satellites, 2 used, sum 50 and average 25.
            if (satellite.usedInFix())
            {
                mSum += satellite.getSnr();
                mNumUsedSatellites++;
            }
            mNumSatellites++;
        }

        // With no used satellites the float division 0/0 would give NaN, so the average is set to
        // 0 instead.
        if (mNumUsedSatellites > 0)
        {
            mAvgSnr = mSum / mNumUsedSatellites;
        }
        else
        {
            mAvgSnr = 0;
        }
    }

    @Override
    public void writeDetails(final JsonWriter writer)
    {
        try
        {
            writer
                    .beginObject()
                        .name("event").value(mEvent)
                        .name("num_satellites").value(mNumSatellites)
                        .name("num_used_satellites").value(mNumUsedSatellites)
                        .name("avg_snr").value(MathHelper.toDouble(mAvgSnr))
                        .name("time_to_fix").value(mTimeToFix)
                        .name("correlation_id").value(mCorrelationId)
                        .name("parent_correlation_id").value(mParentCorrelationId)
                        .name("visit_id").value(mVisitId)
                    .endObject();
        }
        catch (IOException e)
        {
            // A write failure is only traced, so the caller sees no exception.
            TRACER.traceError(e);
        }
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof GpsStatusEventItem))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        final GpsStatusEventItem that = (GpsStatusEventItem) o;
        return mEvent == that.mEvent &&
                mTimeToFix == that.mTimeToFix &&
                Float.compare(that.mAvgSnr, mAvgSnr) == 0 &&
                mNumSatellites == that.mNumSatellites &&
                mNumUsedSatellites == that.mNumUsedSatellites &&
                Float.compare(that.mSum, mSum) == 0;
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + mEvent;
        result = 31 * result + mTimeToFix;
        // A zero average, of either sign, hashes to 0 because -0.0f != +0.0f is false.
        result = 31 * result + (mAvgSnr != +0.0f ? Float.floatToIntBits(mAvgSnr) : 0);
        result = 31 * result + mNumSatellites;
        result = 31 * result + mNumUsedSatellites;
        result = 31 * result + (mSum != +0.0f ? Float.floatToIntBits(mSum) : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "GpsStatusEventItem{" +
                "mAvgSnr=" + mAvgSnr +
                ", mEvent=" + mEvent +
                ", mTimeToFix=" + mTimeToFix +
                ", mNumSatellites=" + mNumSatellites +
                ", mNumUsedSatellites=" + mNumUsedSatellites +
                ", mSum=" + mSum +
                "} " + super.toString();
    }
}
