package com.talvato.android.quinoa.lib.configuration;

/**
 * Told the result of each config download.
 */
public interface IConfigSettingsStatusCallback {
    void statusChanged(ConfigSettingsStatusResult result);
}
