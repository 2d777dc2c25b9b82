package com.talvato.android.quinoa.lib.components.wifi;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.GlobalGson;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;

import java.util.Date;
import java.util.List;

/**
 * The result of one wifi scan.
 */
public class WifiEventItem extends BaseEventItem {
    private static final Tracer TRACER = new Tracer("WifiEventItem");

    private final boolean mIsWifiConnected;
    private final List<WifiResult> mAccessPoints;
    private final WifiResult mStrongestAccessPoint;
    private final int mCount;
    private final String mConnectedSsid;

    public WifiEventItem(Date eventTime, boolean isWifiConnected, List<WifiResult> accessPoints, WifiResult strongestAccessPoint,
                         int count, String connectedSsid, String correlationId, String parentCorrelationId, long visitId) {
        super(eventTime, eventTime, SensorEventType.WIFI_CHANGED, correlationId, parentCorrelationId, visitId);
        mIsWifiConnected = isWifiConnected;
        mAccessPoints = accessPoints;
        mStrongestAccessPoint = strongestAccessPoint;
        mCount = count;
        mConnectedSsid = connectedSsid;
    }

    @Override
    public void writeDetails(JsonWriter writer) {
        try {
            writer.beginObject()
                    .name("is_connected").value(mIsWifiConnected)
                    .name("connected_ssid").value(mConnectedSsid)
                    .name("count").value(mCount);
            writer.name("strongest_ap");
            GlobalGson.INSTANCE.toJson(mStrongestAccessPoint, WifiResult.class, writer);
            writer.name("access_points").beginArray();
            for (WifiResult accessPoint : mAccessPoints) {
                GlobalGson.INSTANCE.toJson(accessPoint, WifiResult.class, writer);
            }
            writer.endArray()
                    .name("correlation_id").value(mCorrelationId)
                    .name("parent_correlation_id").value(mParentCorrelationId)
                    .name("visit_id").value(mVisitId)
                    .endObject();
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }
}
