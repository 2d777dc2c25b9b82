package com.talvato.android.quinoa.lib.configuration;

/**
 * A downloaded config that cannot be used.
 */
public class ConfigDownloadException extends Exception {
    public ConfigDownloadException(String message) {
        super(message);
    }
}
