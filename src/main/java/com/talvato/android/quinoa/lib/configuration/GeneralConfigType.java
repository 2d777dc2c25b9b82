package com.talvato.android.quinoa.lib.configuration;

/**
 * The sections of the config's GENERAL part, named as the server names them.
 */
public enum GeneralConfigType {
    ERROR_UPLOADING,
    NOTIFICATION;

    /**
     * Returns null for an unknown or null name.
     */
    public static GeneralConfigType getByName(final String name) {
        for (final GeneralConfigType value : values()) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return null;
    }
}
