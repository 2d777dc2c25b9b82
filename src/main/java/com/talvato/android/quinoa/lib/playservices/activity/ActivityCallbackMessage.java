package com.talvato.android.quinoa.lib.playservices.activity;

import java.util.Map;

/**
 * Request for activity recognition passed through SenseGoogleApiClient: start with a detection
 * interval, or one of the two stops.
 */
class ActivityCallbackMessage {
    static final ActivityCallbackMessage STOP = new ActivityCallbackMessage(ClientConnectType.STOP, 0L);
    static final ActivityCallbackMessage STOP_IF_NOT_STARTED = new ActivityCallbackMessage(ClientConnectType.STOP_IF_NOT_STARTED, 0L);

    private final ClientConnectType mConnectType;
    private final long mInterval;

    ActivityCallbackMessage(long detectionInterval) {
        this(ClientConnectType.START, detectionInterval);
    }

    private ActivityCallbackMessage(ClientConnectType connectType, long interval) {
        mConnectType = connectType;
        mInterval = interval;
    }

    public ClientConnectType getConnectType() {
        return mConnectType;
    }

    public long getInterval() {
        return mInterval;
    }

    public void appendDetails(Map<String, Object> details) {
        details.put("request_type", mConnectType.statusId);
        details.put("interval", mInterval);
    }

    @Override
    public String toString() {
        return "ActivityCallbackMessage{" +
                "mConnectType=" + mConnectType +
                ", mInterval=" + mInterval +
                '}';
    }
}
