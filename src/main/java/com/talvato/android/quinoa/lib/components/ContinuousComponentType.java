/*
 * Maps a config name to a CONTINUOUS component type.
 */
package com.talvato.android.quinoa.lib.components;

/**
 * The components of the config's CONTINUOUS part.
 */
public enum ContinuousComponentType {
    PASSIVE_LOCATION;

    /**
     * Returns null for an unknown or null name.
     */
    public static ContinuousComponentType getByName(final String name) {
        for (final ContinuousComponentType value : values()) {
            // Exact, case-sensitive match, e.g. "passive_location" gives null; a null name matches
            // nothing, and unlike valueOf nothing is thrown.
            if (value.name().equals(name)) {
                return value;
            }
        }
        return null;
    }
}
