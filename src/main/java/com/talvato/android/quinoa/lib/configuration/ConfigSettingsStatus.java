package com.talvato.android.quinoa.lib.configuration;

/**
 * Outcome of a config download.
 */
public enum ConfigSettingsStatus {
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILURE
}
