/*
 * Maps each event type to the name of the folder its files are kept in; REGULAR uses events.
 */
package com.talvato.android.quinoa.lib.events;

/**
 * Kinds of recorded events, each kept in its own folder under the SDK's files.
 */
public enum EventType {
    REGULAR("events");

    private final String mLocalDirectory;

    EventType(String localDirectory) {
        mLocalDirectory = localDirectory;
    }

    public String getLocalDirectory() {
        return mLocalDirectory;
    }
}
