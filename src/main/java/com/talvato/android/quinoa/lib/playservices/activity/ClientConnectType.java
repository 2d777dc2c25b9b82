package com.talvato.android.quinoa.lib.playservices.activity;

/**
 * What a message to a Google API client asks for; statusId is its number in traces.
 */
public enum ClientConnectType {
    START(1),
    STOP(2),
    STOP_IF_NOT_STARTED(3);

    public final int statusId;

    ClientConnectType(int statusId) {
        this.statusId = statusId;
    }
}
