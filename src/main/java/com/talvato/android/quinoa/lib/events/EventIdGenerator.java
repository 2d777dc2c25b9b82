/*
 * Makes each event id from a random UUID in its 36-character text form.
 */
package com.talvato.android.quinoa.lib.events;

import java.util.UUID;

/**
 * Makes unique event ids.
 */
public class EventIdGenerator {

    public String generate() {
        return UUID.randomUUID().toString();
    }
}
