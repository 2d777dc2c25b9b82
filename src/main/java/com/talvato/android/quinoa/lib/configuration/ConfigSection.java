package com.talvato.android.quinoa.lib.configuration;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.talvato.android.quinoa.lib.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Read-only view over one map of configuration values, where nested maps and lists of maps become
 * nested sections. Getters return null when the key is missing or the value has the wrong type.
 * The Unwrapped variants throw instead.
 */
public class ConfigSection {

    private static final Tracer TRACER = new Tracer("ConfigSection");
    private final Map<String, Object> mConfigSettings;

    /**
     * Default constructor - needs to be initialized with a map from the config file
     *
     * @param configSettings    The map with values for this section, read from configuration
     */
    public ConfigSection(final Map<String, Object> configSettings) {
        // The map is stored without copying, so later changes to it show through this section.
        mConfigSettings = configSettings;
    }

    /**
     * Return the list of ConfigSections identified by the given key under this section
     * Returns null if:
     * - there is no value for the given key
     * - the value for the given key is not a list
     * - an element of the list is not a map
     * @param key   the key to get the value from
     * @return the list containing all the config sections read
     */
    @Nullable
    public List<ConfigSection> getConfigSections(final String key) {
        final Object object = mConfigSettings.get(key);
        if (object != null) {
            final List<ConfigSection> list = new ArrayList<>();
            try {
                // The cast is unchecked. A non-map element fails with ClassCastException only when
                // the loop reaches it, and the catch then drops the sections built so far. An
                // empty list yields an empty list, not null.
                final List<Map<String, Object>> configList =  (List<Map<String, Object>>) object;
                for(Map<String, Object> map : configList) {
                    final ConfigSection configSection = new ConfigSection(map);
                    list.add(configSection);
                }
                return list;
            } catch (Exception ex) {
                TRACER.traceError(ex);
            }
        }
        return null;
    }

    /**
     * Throws RuntimeException wherever getConfigSections would return null.
     */
    @Nullable
    public List<ConfigSection> getConfigSectionsUnwrapped(final String key) {
        return unwrapOptional(key, getConfigSections(key));
    }

    /**
     * Return the ConfigSection of the given key under this section
     * @param key   the key where to get the value from
     * @return the config section identified by the given key
     */
    @Nullable
    public ConfigSection getConfigSection(final String key) {
        final Object object = mConfigSettings.get(key);
        if(object != null) {
            try {
                // A value that is not a map fails the cast, is traced, and yields null.
                final Map<String, Object> map = (Map<String, Object>)mConfigSettings.get(key);
                return new ConfigSection(map);
            } catch (Exception ex) {
                TRACER.traceError(ex);
            }
        }
        return null;
    }

    /**
     * Return the value associated with the given key - the value is expected to be a double
     * @param key   the key to get the value from
     * @return the long value associated, null if no value or an error occurred
     */
    @Nullable
    public Long getLongValue(final String key) {
        final Object object = mConfigSettings.get(key);
        if(object != null) {
            try {
                // Only Double values are accepted, so an Integer or Long value fails the cast and
                // yields null. The fraction is truncated, so 2.9 gives 2.
                return ((Double) object).longValue();
            } catch (Exception ex) {
                TRACER.traceError(ex);
            }
        }
        return null;
    }

    /**
     * Return the value associated with the given key - the value is expected to be a Boolean
     * @param key   the key to get the value from
     * @return the boolean value associated, null if no value or an error occurred
     */
    @Nullable
    public Boolean getBooleanValue(final String key) {
        final Object object = mConfigSettings.get(key);
        if(object != null) {
            try {
                // A string such as "true" is not converted; it fails the cast and yields null.
                boolean result =  (Boolean) object;
                return result;
            } catch (Exception ex) {
                TRACER.traceError(ex);
            }
        }
        return null;
    }

    public Boolean getBooleanValueUnwrapped(final String key) {
        return unwrapOptional(key, getBooleanValue(key));
    }

    /**
     * Return the value associated with the given key - the value is expected to be a double
     * @param key   the key to map the value
     * @return the float value associated, null if no value or an error occurred
     */
    @Nullable
    public Float getFloatValue(final String key) {
        final Object object = mConfigSettings.get(key);
        if(object != null) {
            try {
                // Only Double values are accepted, and they are narrowed to float.
                return ((Double) object).floatValue();
            } catch (Exception ex) {
                TRACER.traceError(ex);
            }
        }
        return null;
    }

    /**
     * Return the value associated with the given key
     * @param key   the key to get the value from
     * @return the int value associated, null if no value associated
     */
    @Nullable
    public Integer getIntegerValue(final String key) {
        final Object object = mConfigSettings.get(key);
        if (object != null) {
            try {
                // Any Number is accepted, and fractions are truncated, so 3.7 gives 3.
                return ((Number) object).intValue();
            } catch (Exception ex) {
                TRACER.traceError(ex);
            }
        }
        return null;
    }

    /**
     * Return the value associated with the given key or throws exception
     * @param key   the key to get the value from
     * @return the string value associated, exception if no value associated
     */
    public String getStringValueUnwrapped(final String key) {
        String stringOptional = getStringValue(key);
        return unwrapOptional(key, stringOptional);
    }

    /**
     * Return the value associated with the given key
     * @param key   the key to map the value
     * @return the string value associated, null if no object found
     */
    @Nullable
    public String getStringValue(final String key) {
        final Object object = mConfigSettings.get(key);
        // Any non-null value is turned into text with toString, so numbers and booleans also come
        // back as strings.
        return object != null ? object.toString() : null;
    }

    /**
     * A missing or empty value gives null. A name matching no constant makes Enum.valueOf throw
     * IllegalArgumentException, which is not caught here. Matching is case-sensitive.
     */
    @Nullable
    public <T extends Enum<T>> T getEnumValueByName(final Class<T> enumType, final String key) {
        String val = getStringValue(key);
        return TextUtils.isEmpty(val) ? null : Enum.valueOf(enumType, val);
    }

    /**
     * Turns a null result into a RuntimeException naming the key. The same message is used when
     * the key exists but holds a value of the wrong type.
     */
    private <T> T unwrapOptional(final String key, T object) {
        if (object != null) {
            return object;
        } else {
            throw new RuntimeException("The key: '" + key + "' does not exist in the current config section");
        }
    }

    public void printValues() {
        for (final Map.Entry<String, Object> values: mConfigSettings.entrySet()) {
            TRACER.trace(values.getKey() + ":" + values.getValue());
        }
    }

    @Override
    public boolean equals(final Object o) {
        boolean isEqual = true;

        if (this != o) {
            if (!(o instanceof ConfigSection)) {
                isEqual = false;
            } else {
                final ConfigSection that = (ConfigSection) o;

                // Equality and hash depend only on the map's contents.
                if (mConfigSettings != null ? !mConfigSettings.equals(that.mConfigSettings) : that.mConfigSettings != null) {
                    isEqual = false;
                }
            }
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        return mConfigSettings != null ? mConfigSettings.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ConfigSection{" +
                "mConfigSettings=" + mConfigSettings +
                '}';
    }
}
