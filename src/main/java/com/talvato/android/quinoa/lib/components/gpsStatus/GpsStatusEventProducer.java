/*
 * Bridges Android GPS status listener callbacks to the library's sensor event callbacks. start
 * registers this object with the location manager and sets the started flag, and stop reverses
 * both. Each listener callback is let through only while started and once the interval helper says
 * enough time has passed. It then reads a fresh status from the constructor's context, builds a
 * GpsStatusEventItem stamped with the app context's ids, and hands it to each registered callback
 * in the order they were added. The protected overload takes a wrapper directly, so a status can
 * be supplied without a location manager.
 */
package com.talvato.android.quinoa.lib.components.gpsStatus;

import android.location.GpsStatus;
import android.location.LocationManager;
import android.support.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorEventCallback;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorComponentStatus;
import com.talvato.android.quinoa.lib.components.SensorComponentType;
import com.talvato.android.quinoa.lib.helpers.TimeIntervalHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GpsStatusEventProducer implements ISensorEventProducer, GpsStatus.Listener
{
    /** Logging tag */
    private static final Tracer TRACER = new Tracer("GpsStatusEventProducer");
    /** Application context */
    private final AppContext mAppContext;
    /** Quinoa context */
    private final QuinoaContext mQuinoaContext;
    /** ISensorEventProducer callbacks */
    private final List<ISensorEventCallback> mCallbacks;

    /** Time interval helper */
    private final TimeIntervalHelper mTimeIntervalHelper;
    /** Flag to indicate if this ISensorEventProducer has been started */
    private boolean isStarted = false;

    /**
     * Constructor
     * @param appContext application context
     * @param quinoaContext quinoa context
     * @param timeIntervalHelper time interval helper
     */
    public GpsStatusEventProducer(final AppContext appContext, final QuinoaContext quinoaContext, final TimeIntervalHelper timeIntervalHelper)
    {
        mAppContext = appContext;
        // A plain ArrayList: adding the same callback twice delivers each event to it twice, and
        // removeCallback removes only the first match.
        mCallbacks = new ArrayList<>();
        mQuinoaContext = quinoaContext;
        mTimeIntervalHelper = timeIntervalHelper;
    }

    @Override
    public void addCallback(final ISensorEventCallback callback)
    {
        mCallbacks.add(callback);
    }

    @Override
    public void removeCallback(final ISensorEventCallback callback)
    {
        mCallbacks.remove(callback);
    }

    @Override
    public AppContext getAppContext()
    {
        return mAppContext;
    }

    @Override
    public String getName()
    {
        return "Gps Status";
    }

    @Override
    public void start(final QuinoaContext context)
    {
        TRACER.trace("start");
        // add this instance as a GpsStatusListener
        final LocationManager locationManager = context.getLocationManager();
        // start and stop use the location manager of the context passed to them, while event
        // handling reads the one held since construction.
        locationManager.addGpsStatusListener(this);
        // The flag is set after registering, so a callback arriving in between is dropped by the
        // started check.
        isStarted = true;
    }

    @Override
    public void stop(final QuinoaContext context)
    {
        TRACER.trace("stop");
        // remove this instance as a GpsStatusListener
        final LocationManager locationManager = context.getLocationManager();
        locationManager.removeGpsStatusListener(this);
        isStarted = false;
    }

    @Override
    public SensorComponentStatus getStatus()
    {
        // return the status of this component
        return isStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType()
    {
        return SensorComponentType.GPS_STATUS;
    }

    @Override
    public void onGpsStatusChanged(final int event)
    {
        // Check if the component is started and the interval has passed since the last occurred event
        if (isStarted && mTimeIntervalHelper.hasPassed())
        {
            // Because of the short-circuit && in the condition, the interval helper is not
            // consulted while the producer is stopped.
            onGpsStatusChanged(event, mQuinoaContext);
        }
    }

    private void onGpsStatusChanged(final int event, final QuinoaContext quinoaContext)
    {
        final LocationManager locationManager = quinoaContext.getLocationManager();

        // Passing null asks the location manager to allocate a new GpsStatus, so each accepted
        // event reads a fresh snapshot.
        final GpsStatusWrapper gpsStatusWrapper = new GpsStatusWrapper(locationManager.getGpsStatus(null));

        onGpsStatusChanged(event, gpsStatusWrapper);
    }

    /**
     * Takes an already wrapped status, so the item can be built from satellites that did not come
     * from the location manager.
     */
    protected void onGpsStatusChanged(final int event, final GpsStatusWrapper gpsStatusWrapper)
    {
        // Any exception from building the item or from a callback ends delivery for this event, so
        // later callbacks miss it, and is traced rather than passed back to the listener caller.
        try
        {
            // build an event item from the time now, the gps status and the event
            final GpsStatusEventItem eventItem = new GpsStatusEventItem(new Date(), gpsStatusWrapper, event, mAppContext.getCorrelationId(), mAppContext.getParentCorrelationId(), mAppContext.getVisitId());

            // let the callbacks know that an event has occurred
            TRACER.trace("gps status changed");
            for (final ISensorEventCallback callback : mCallbacks)
            {
                // The producer passes itself as the source, so a callback shared between producers
                // can tell which one fired.
                callback.onEventOccured(this, eventItem);
            }
        }
        catch (final Exception ex)
        {
            TRACER.traceError(ex);
        }
    }

    @Override
    public String toString()
    {
        return "GpsStatusEventProducer{" +
                "mAppContext=" + mAppContext +
                ", mCallbacks=" + mCallbacks +
                ", mQuinoaContext=" + mQuinoaContext +
                ", mTimeIntervalHelper=" + mTimeIntervalHelper +
                ", isStarted=" + isStarted +
                '}';
    }

    /**
     * Lets tests inspect the helper that the builder created from the configured interval.
     */
    @VisibleForTesting
    TimeIntervalHelper getTimeIntervalHelper()
    {
        return mTimeIntervalHelper;
    }
}
