/*
 * A BroadcastReceiver that, while started, handles wifi scan-result broadcasts. It turns every
 * scan result into a WifiResult with a 0–99 signal level, picks the strongest one, and sends a
 * single WifiEventItem to each callback. trigger only asks WifiManager for a scan; the results
 * reach onReceive later, and only if start has registered the receiver. start and stop register
 * and unregister the receiver, guarded by mStarted.
 */
package com.talvato.android.quinoa.lib.components.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorComponentTrigger;
import com.talvato.android.quinoa.lib.components.ISensorEventCallback;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorComponentStatus;
import com.talvato.android.quinoa.lib.components.SensorComponentType;
import com.talvato.android.quinoa.lib.helpers.PrivacyUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WifiComponent extends BroadcastReceiver implements ISensorEventProducer, ISensorComponentTrigger {
    private static final Tracer TRACER = new Tracer("WifiComponent");
    /**
     * With 100 levels, calculateSignalLevel maps each RSSI to a value from 0 to 99.
     */
    private final int NUM_WIFI_LEVELS = 100;

    /**
     * A plain ArrayList iterated in notifyCallbacks, so adding or removing a callback from inside
     * onEventOccured would throw ConcurrentModificationException.
     */
    private final List<ISensorEventCallback> mCallbacks = new ArrayList<ISensorEventCallback>();
    private final AppContext mAppContext;

    private Boolean mStarted = false;

    public WifiComponent(AppContext appContext) {
        this.mAppContext = appContext;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "Wifi";
    }

    @Override
    public void start(QuinoaContext context) {
        if (!mStarted) {
            // Flips false to true; only reached when mStarted was false.
            mStarted = !mStarted;
            TRACER.trace("Starting wifi scanning.");
            // Only the scan-results-available action is received, so connection changes alone
            // produce no event.
            context.registerReceiver(WifiComponent.this, new IntentFilter(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }
    }

    @Override
    public void stop(QuinoaContext context) {
        if (mStarted) {
            TRACER.trace("Stopping wifi scanning.");
            // The flag is cleared only after unregisterReceiver returns, so if that call throws,
            // the component still reports STARTED.
            context.unregisterReceiver(WifiComponent.this);
            mStarted = false;
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.WIFI;
    }

    @Override
    public void addCallback(ISensorEventCallback consumer) {
        mCallbacks.add(consumer);
    }

    @Override
    public void removeCallback(ISensorEventCallback consumer) {
        mCallbacks.remove(consumer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            TRACER.trace("Received a wifi scan result.");

            // A new QuinoaContext is wrapped around the broadcast's Context on each delivery.
            QuinoaContext quinoaContext = new QuinoaContext(context);
            WifiManager wifiManager = quinoaContext.getWifiManager();
            List<ScanResult> scanResults = wifiManager.getScanResults();

            // Null results produce no event. An empty list still produces an event, with an empty
            // list, a null strongest access point and a count of 0.
            if (scanResults != null) {
                List<WifiResult> accessPointList = new ArrayList<WifiResult>(scanResults.size());
                WifiResult strongestAP = null;
                // Starting at -1 lets the first result, whose level is at least 0, always win.
                // Strict > keeps the earlier result on ties, so for levels 40, 75 and 75 the
                // second result is the strongest.
                int strongestAPSignalLevel = -1;

                for (ScanResult scanResult : scanResults) {
                    int absoluteSignal = WifiManager.calculateSignalLevel(scanResult.level, NUM_WIFI_LEVELS);
                    WifiResult accessPoint = new WifiResult(
                            PrivacyUtil.obfuscateWifiSSID(scanResult.BSSID),
                            PrivacyUtil.obfuscateWifiSSID(scanResult.SSID),
                            scanResult.capabilities,
                            scanResult.frequency,
                            absoluteSignal);
                    if (absoluteSignal > strongestAPSignalLevel) {
                        strongestAP = accessPoint;
                        strongestAPSignalLevel = absoluteSignal;
                    }
                    accessPointList.add(accessPoint);
                }

                WifiEventItem eventItem = createWifiEventItem(accessPointList, quinoaContext, strongestAP);
                notifyCallbacks(eventItem);
            }

        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }

    private WifiEventItem createWifiEventItem(List<WifiResult> accessPointList, QuinoaContext quinoaContext, WifiResult strongestAP) {
        boolean isWifiConnected = new DeviceServices(quinoaContext).isWifiConnected();
        WifiManager wifiManager = quinoaContext.getWifiManager();
        String connectedSSID = getConnectedSSID(isWifiConnected, wifiManager);

        return new WifiEventItem(
                new Date(),
                isWifiConnected,
                accessPointList,
                strongestAP,
                accessPointList.size(),
                PrivacyUtil.obfuscateWifiSSID(connectedSSID),
                mAppContext.getCorrelationId(),
                mAppContext.getParentCorrelationId(),
                mAppContext.getVisitId());
    }

    private String getConnectedSSID(boolean isWifiConnected, WifiManager wifiManager) {
        if (isWifiConnected && wifiManager.getConnectionInfo() != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (!TextUtils.isEmpty(connectionInfo.getSSID())) {
                // Android reports a UTF-8 SSID wrapped in double quotes, for example "\"Home\"",
                // which becomes Home here; every quote character is removed, not just the outer
                // pair.
                return connectionInfo.getSSID().replace("\"", "");
            }
        }
        return "";
    }

    private void notifyCallbacks(WifiEventItem wifiEvent) {
        // Every callback receives the same WifiEventItem instance.
        for (ISensorEventCallback callback : mCallbacks) {
            callback.onEventOccured(this, wifiEvent);
        }
    }

    @Override
    public void trigger(QuinoaContext context) {
        TRACER.trace("Triggering a wifi scan.");
        // The boolean returned by startScan is ignored; results arrive only through onReceive
        // while the receiver is registered.
        context.getWifiManager().startScan();
    }

    @Override
    public String toString() {
        return "WifiComponent{" +
                ", mComponentInfo=" + mAppContext +
                ", mStarted=" + mStarted +
                "} ";
    }
}
