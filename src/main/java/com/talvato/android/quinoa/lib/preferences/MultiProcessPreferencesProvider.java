package com.talvato.android.quinoa.lib.preferences;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * An implementation of {@link android.content.ContentProvider} that stores
 * shared preferences
 */
public class MultiProcessPreferencesProvider extends ContentProvider {

    /**
     * Suffix appended to the package name to form the {@link #AUTHORITY}.
     */
    private static final String AUTHORITY_SUFFIX = ".provider.quinoapreferences";

    /**
     * Authority used to access this content provider. It is built from the
     * package name followed by {@link #AUTHORITY_SUFFIX}.
     */
    public static String AUTHORITY;

    /**
     * A uri in the format of: content://${authority}
     */
    public static Uri BASE_URI;

    /**
     * The code returned by {@link #sMatcher} for a name/key/type uri.
     */
    private static final int MATCH_DATA = 0x10000;

    /**
     * Matches uris with three path segments: name, key and type.
     */
    static UriMatcher sMatcher;

    /**
     * Initialize the {@link #AUTHORITY}, {@link #BASE_URI} and
     * {@link #sMatcher} fields.
     */
    static void init(Context context) {
        // The authority depends on the package name, so it must match the provider declared in the
        // manifest.
        AUTHORITY = context.getPackageName() + AUTHORITY_SUFFIX;
        BASE_URI = Uri.parse("content://" + AUTHORITY);
        sMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Exactly three segments, name/key/type, match; any other shape yields NO_MATCH and the
        // operations throw IllegalArgumentException.
        sMatcher.addURI(AUTHORITY, "*/*/*", MATCH_DATA);
    }

    /**
     * Constructs and returns the {@link Uri} that will be used to query
     * {@link ContentProvider#query(Uri, String[], String, String[], String)} the preferences
     * in {@link com.talvato.android.quinoa.lib.preferences.MultiProcessSharedPreferences}.
     *
     * @param context The application context
     * @param name    The name of the preferences
     * @param key     The key of the preference
     * @param type    The type of the preference: string, boolean, long, integer, float or optional
     * @return The constructed {@link Uri}
     */
    public static Uri getContentUri(Context context, String name, String key, String type) {
        // Initialised lazily because client code can build uris in a process where onCreate has
        // not run.
        if (BASE_URI == null) {
            init(context);
        }
        return BASE_URI.buildUpon().appendPath(name).appendPath(key).appendPath(type).build();
    }

    @Override
    public boolean onCreate() {
        if (sMatcher == null) {
            init(getContext());
        }
        return true;
    }

    @Override
    @Nullable
    public Cursor query(Uri uri, String[] projection, String selection, String[]
            selectionArgs, String sortOrder) {
        switch (sMatcher.match(uri)) {
            case MATCH_DATA:
                String name = uri.getPathSegments().get(0);
                String key = uri.getPathSegments().get(1);
                String type = uri.getPathSegments().get(2);
                // One column named after the key; the cursor has no rows when the key is missing,
                // so readers fall back to their default.
                MatrixCursor cursor = new MatrixCursor(new String[]{key});
                Object value;
                SharedPreferences preferences = getContext()
                        .getSharedPreferences(name, Context.MODE_PRIVATE);
                // The type is checked only inside this branch, so an unsupported type on a missing
                // key returns an empty cursor instead of throwing.
                if (preferences.contains(key)) {
                    MatrixCursor.RowBuilder rowBuilder = cursor.newRow();
                    if ("string".equals(type)) {
                        value = preferences.getString(key, null);
                    } else if ("boolean".equals(type)) {
                        // Booleans are encoded as 1 or 0; the reader treats any value above zero
                        // as true.
                        value = preferences.getBoolean(key, false) ? 1 : 0;
                    } else if ("long".equals(type)) {
                        value = preferences.getLong(key, 0L);
                    } else if ("integer".equals(type)) {
                        value = preferences.getInt(key, 0);
                    } else if ("float".equals(type)) {
                        value = preferences.getFloat(key, 0.0f);
                    } else if ("optional".equals(type)) {
                        // Always 1 here because contains was already checked; a missing key gives
                        // an empty cursor, which the reader turns into false.
                        value = preferences.contains(key) ? 1 : 0;
                    } else {
                        throw new IllegalArgumentException("Unsupported type " + uri);
                    }
                    rowBuilder.add(value);

                }
                return cursor;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }
    }

    @Override
    @Nullable
    public String getType(Uri uri) {
        // The same MIME type is returned for every uri, matched or not.
        return "vnd.android.cursor.item/vnd." + AUTHORITY + ".item";
    }

    @Override
    @Nullable
    public Uri insert(Uri uri, ContentValues values) {
        switch (sMatcher.match(uri)) {
            case MATCH_DATA:
                String name = uri.getPathSegments().get(0);
                SharedPreferences prefs = getContext()
                        .getSharedPreferences(name, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                for (Map.Entry<String, Object> value : values.valueSet()) {
                    Object val = value.getValue();
                    String key = value.getKey();
                    // Null comes from Editor.remove and means the key is deleted.
                    if (val == null) {
                        editor.remove(key);
                    } else if (val instanceof String) {
                        editor.putString(key, (String) val);
                    } else if (val instanceof Boolean) {
                        editor.putBoolean(key, (boolean) val);
                    } else if (val instanceof Long) {
                        editor.putLong(key, (Long) val);
                    } else if (val instanceof Integer) {
                        editor.putInt(key, (int) val);
                    } else if (val instanceof Float) {
                        editor.putFloat(key, (float) val);
                    } else {
                        // Throwing here skips apply, so no entry from this call is written even if
                        // earlier ones were put on the editor.
                        throw new IllegalArgumentException("Unsupported type " + uri);
                    }
                }
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously.
                editor.apply();
                // Returns null rather than a uri for the inserted row.
                return null;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);

        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (sMatcher.match(uri)) {
            case MATCH_DATA:
                String name = uri.getPathSegments().get(0);
                // Key and type segments are ignored; the whole named preferences file is cleared
                // and committed synchronously.
                getContext()
                        .getSharedPreferences(name, Context.MODE_PRIVATE)
                        .edit()
                        .clear()
                        .commit();
                // Always 0, not the number of keys removed.
                return 0;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Invalid operation");
    }


}
