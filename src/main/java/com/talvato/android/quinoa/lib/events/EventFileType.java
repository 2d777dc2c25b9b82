/*
 * Names the two kinds of event file: continuous and per-visit.
 */
package com.talvato.android.quinoa.lib.events;

/**
 * Kinds of event files; the name starts each file's name.
 */
public enum EventFileType {
    CONTINUOUS,
    VISIT
}
