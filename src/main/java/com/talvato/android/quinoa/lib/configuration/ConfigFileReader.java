package com.talvato.android.quinoa.lib.configuration;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.talvato.android.quinoa.lib.Tracer;

import java.io.File;
import java.util.Scanner;

/**
 * Reads the configuration file from the device's storage and parses the JSON into our model
 */
public class ConfigFileReader {
    private static final Tracer TRACER = new Tracer("ConfigFileReader");

    /**
     * Load and parse a file into a {@link ConfigSettingsStatusResult}
     *
     * @param file The file to load and parse
     * @return The configuration status result to load or null if it could not be loaded
     */
    @Nullable
    public ConfigSettingsStatusResult loadFromJson(final File file) {
        // Returns null on any failure, whether a missing file or bad JSON. The scanner is closed
        // in every case.
        Scanner scanner = null;
        try {
            TRACER.trace("Reading config from file " + file.getAbsolutePath());
            String configString = "";

            scanner = new Scanner(file);
            while (scanner.hasNext()) {
                // Lines are joined without separators. JSON does not depend on line breaks between
                // tokens, so parsing is unaffected.
                configString += scanner.nextLine();
            }

            Gson gson = new Gson();
            ConfigSettingsStatusResult settings = gson.fromJson(configString, ConfigSettingsStatusResult.class);
            return settings;
        } catch (final Exception ex) {
            TRACER.traceWarning("Failed to load config", ex);
            return null;
        } finally {
            if (scanner != null) {
                scanner.close();
            }
        }
    }
}
