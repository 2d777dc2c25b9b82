package com.talvato.android.quinoa.lib.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * An implementation of {@link android.content.SharedPreferences}
 * that uses a {@link MultiProcessPreferencesProvider}
 */
public class MultiProcessSharedPreferences implements SharedPreferences {

    /**
     * Nothing is cached; every read is a separate provider query.
     */
    private Context mContext;
    private String mName;

    /**
     * Constructor.
     *
     * @param context The application context
     * @param name    The name of the preferences
     */
    public MultiProcessSharedPreferences(Context context, String name) {
        mContext = context;
        mName = name;
    }

    @Override
    public android.content.SharedPreferences.Editor edit() {
        return new com.talvato.android.quinoa.lib.preferences.Editor(mContext, mName); // our Editor class, not SharedPreferences
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Change listeners are unsupported because no change notification passes through the
        // provider.
        throw new UnsupportedOperationException("Invalid operation");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Invalid operation");
    }

    @Override
    public Map<String, ?> getAll() {
        // Unsupported because the provider only answers single-key queries.
        throw new UnsupportedOperationException("Invalid operation");
    }

    @Override
    public String getString(String key, @Nullable String defValue) {
        Cursor cursor = queryUri(MultiProcessPreferencesProvider.getContentUri(
                mContext, mName, key, "string"));
        // An empty cursor, meaning the key is absent, yields defValue.
        return getStringValue(cursor, defValue);
    }

    @Override
    @Nullable
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        throw new UnsupportedOperationException("Invalid operation");
    }

    @Override
    public int getInt(String key, int defValue) {
        Cursor cursor = queryUri(MultiProcessPreferencesProvider.getContentUri(
                mContext, mName, key, "integer"));
        return getIntValue(cursor, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        Cursor cursor = queryUri(MultiProcessPreferencesProvider.getContentUri(
                mContext, mName, key, "long"));
        return getLongValue(cursor, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        Cursor cursor = queryUri(MultiProcessPreferencesProvider.getContentUri(
                mContext, mName, key, "float"));
        return getFloatValue(cursor, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Cursor cursor = queryUri(MultiProcessPreferencesProvider.getContentUri(
                mContext, mName, key, "boolean"));
        return getBooleanValue(cursor, defValue);
    }

    @Override
    public boolean contains(String key) {
        Cursor cursor = queryUri(MultiProcessPreferencesProvider.getContentUri(
                mContext, mName, key, "optional"));
        // The optional type returns one row holding 1 when the key exists and an empty cursor
        // otherwise, which becomes false.
        return getBooleanValue(cursor, false);
    }

    /**
     * Wrapper around {@link android.content.ContentResolver#query(Uri, String[], String, String[], String)}
     * for accessing {@link MultiProcessSharedPreferences}
     *
     * @param uri The uri to query
     * @return A cursor containing the query results
     */
    private Cursor queryUri(Uri uri) {
        // The resolver may return null; every getter then returns its default.
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver()
                    .query(uri, null, null, null, null);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is converted; other exceptions from the provider pass
            // through unchanged.
            throw new IllegalStateException("Unknown authority " + MultiProcessPreferencesProvider.AUTHORITY
                    + "\nHave you properly added " + MultiProcessPreferencesProvider.class.getName()
                    + " in your AndroidManifest.xml?");
        }
        return cursor;
    }

    /**
     * Gets a String value from the given {@link Cursor} and closes it. Returns the given default if the value isn't present.
     *
     * @param cursor The source cursor
     * @param defValue The default value
     * @return The value from the given {@link Cursor} or
     * {@code defValue} if not present
     */
    private String getStringValue(Cursor cursor, @Nullable String defValue) {
        if (cursor != null) {
            // Only column 0 of the first row is read, because the provider returns at most one
            // row.
            if (cursor.moveToFirst()) {
                defValue = cursor.getString(0);
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return defValue;
    }

    /**
     * Gets a boolean value from the given {@link Cursor} and closes it. Returns the given default if the value isn't present.
     *
     * @param cursor The source cursor
     * @param defValue The default value
     * @return The value from the given {@link Cursor} or
     * {@code defValue} if not present
     */
    private boolean getBooleanValue(Cursor cursor, boolean defValue) {
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Any positive value counts as true, matching the provider's 1 or 0 encoding.
                defValue = cursor.getInt(0) > 0;
            }
            cursor.close();
        }
        return defValue;
    }

    /**
     * Gets an int value from the given {@link Cursor} and closes it. Returns the given default if the value isn't present.
     *
     * @param cursor The source cursor.
     * @param defValue The default value to return.
     * @return The value from the given {@link Cursor} or
     * {@code defValue} if not present.
     */
    private int getIntValue(Cursor cursor, int defValue) {
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                defValue = cursor.getInt(0);
            }
            cursor.close();
        }
        return defValue;
    }

    /**
     * Gets a long value from the given {@link Cursor} and closes it. Returns the given default if the value isn't present.
     *
     * @param cursor The source cursor
     * @param defValue The default value
     * @return The value from the given {@link Cursor} or
     * {@code defValue} if not present
     */
    private long getLongValue(Cursor cursor, long defValue) {
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                defValue = cursor.getLong(0);
            }
            cursor.close();
        }
        return defValue;
    }

    /**
     * Gets a float value from the given {@link Cursor} and closes it. Returns the given default if the value isn't present.
     *
     * @param cursor The source cursor
     * @param defValue The default value
     * @return The value from the given {@link Cursor} or
     * {@code defValue} if not present
     */
    private float getFloatValue(Cursor cursor, float defValue) {
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                defValue = cursor.getFloat(0);
            }
            cursor.close();
        }
        return defValue;
    }
}
