/*
 * One shared Gson used for both serializing and parsing, so the @Exclude rule applies in both
 * directions. The check looks only at field annotations.
 */
package com.talvato.android.quinoa.lib;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvato.android.quinoa.lib.helpers.gson.Exclude;

/**
 * The SDK's shared Gson: fields marked @Exclude are left out both ways. Numbers in untyped maps
 * stay Gson's default doubles, which the config sections rely on.
 */
public class GlobalGson {
    public static final Gson INSTANCE = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    // Any field carrying @Exclude is skipped, whatever its type or visibility.
                    return field.getAnnotation(Exclude.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    // No whole class is excluded, only annotated fields.
                    return false;
                }
            })
            .create();
}
