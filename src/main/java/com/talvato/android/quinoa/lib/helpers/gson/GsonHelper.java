/*
 * Writes a name/value pair to a Gson JsonWriter only when a value is present, so absent fields are
 * left out of the JSON rather than written as null.
 */
package com.talvato.android.quinoa.lib.helpers.gson;

import android.text.TextUtils;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonHelper {

    public static void writeIfPresent(JsonWriter writer, String name, String value) throws IOException {
        // TextUtils.isEmpty is true for both null and "", so either one skips the pair.
        if (!TextUtils.isEmpty(value)) {
            writer.name(name).value(value);
        }
    }

    public static void writeIfPresent(JsonWriter writer, String name, Integer value) throws IOException {
        if (value != null) {
            writer.name(name).value(value);
        }
    }
}
