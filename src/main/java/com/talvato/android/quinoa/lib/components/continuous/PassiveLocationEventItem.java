package com.talvato.android.quinoa.lib.components.continuous;

import android.location.Location;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;

import java.util.Date;

/**
 * One passively received location.
 */
public class PassiveLocationEventItem extends BaseEventItem {
    private static final Tracer TRACER = new Tracer("PassiveLocationEventItem");

    private final double mLatitude;
    private final double mLongitude;
    private final float mAccuracy;
    private final String mProvider;
    private final long mLocationTime;

    public PassiveLocationEventItem(Date captureTime, Location location, String correlationId, String parentCorrelationId, long visitId) {
        super(captureTime, new Date(location.getTime()), SensorEventType.PASSIVE_LOCATION_CHANGED, correlationId, parentCorrelationId, visitId);
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        mAccuracy = location.getAccuracy();
        mProvider = location.getProvider();
        mLocationTime = location.getTime();
    }

    @Override
    public void writeDetails(JsonWriter writer) {
        try {
            writer.beginObject()
                    .name("latitude").value(mLatitude)
                    .name("longitude").value(mLongitude)
                    .name("accuracy").value(mAccuracy)
                    .name("provider").value(mProvider)
                    .name("location_time").value(mLocationTime)
                    .name("correlation_id").value(mCorrelationId)
                    .name("parent_correlation_id").value(mParentCorrelationId)
                    .name("visit_id").value(mVisitId)
                    .endObject();
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }
}
