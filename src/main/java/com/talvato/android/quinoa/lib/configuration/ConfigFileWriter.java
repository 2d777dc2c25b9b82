package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.Gson;
import com.talvato.android.quinoa.lib.Tracer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes a config result as JSON, the form ConfigFileReader reads back.
 */
public class ConfigFileWriter {
    private static final Tracer TRACER = new Tracer("ConfigFileWriter");

    /**
     * Creates the file's folder if needed. Returns false if the file could not be written.
     */
    public boolean write(final File file, final ConfigSettingsStatusResult result) {
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            new Gson().toJson(result, writer);
            return true;
        } catch (IOException ex) {
            TRACER.traceError(ex);
            return false;
        }
    }
}
