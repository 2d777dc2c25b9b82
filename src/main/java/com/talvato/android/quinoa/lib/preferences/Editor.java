package com.talvato.android.quinoa.lib.preferences;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;

import java.util.Set;

/**
 * An implementation of {@link android.content.SharedPreferences.Editor} that wraps
 * an implementation of {@link android.content.ContentValues}. Any change to the
 * {@link ContentValues} instance is triggered when {@link #apply()} is called.
 */
public class Editor implements SharedPreferences.Editor {

    /**
     * Pending changes only; nothing reaches the provider until apply or commit is called.
     */
    private ContentValues mValues;
    private Context mContext;
    private String mName;
    private boolean mWasClearCalled;

    /**
     * Constructor.
     *
     * @param context The application context
     * @param name    The name of the
     *                {@link MultiProcessSharedPreferences} object.
     */
    Editor(Context context, String name) {
        mValues = new ContentValues();
        mContext = context;
        mName = name;
    }

    @Override
    public Editor putString(String key, String value) {
        mValues.put(key, value);
        return this;
    }

    @Override
    public android.content.SharedPreferences.Editor putStringSet(String s, Set<String> set) {
        throw new UnsupportedOperationException("Invalid operation");
    }

    @Override
    public Editor putInt(String key, int value) {
        mValues.put(key, value);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        mValues.put(key, value);
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        mValues.put(key, value);
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        mValues.put(key, value);
        return this;
    }

    @Override
    public Editor remove(String key) {
        // A null value marks a removal; the provider's insert removes keys whose value is null.
        mValues.putNull(key);
        return this;
    }

    @Override
    public Editor clear() {
        // Unlike the put methods, clear runs immediately against the provider instead of waiting
        // for apply.
        try {
            // The key and type segments exist only so the uri matches the provider; delete reads
            // just the name.
            mContext.getContentResolver().delete(MultiProcessPreferencesProvider.getContentUri(mContext, mName, "key",
                    "type"),
                    null, null);
            // After a successful clear, puts made on this editor before clear are discarded;
            // apply writes only puts made after clear.
            mValues.clear();
            mWasClearCalled = true;
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the resolver is taken as a missing manifest
            // declaration and rethrown as IllegalStateException.
            notifyContentProviderNotInManifest();
        }
        return this;
    }

    @Override
    public boolean commit() {
        // Always returns true; failures surface only as exceptions thrown from apply.
        apply();
        return true;
    }

    @Override
    public void apply() {
        if (!mWasClearCalled || mValues.size() > 0) {
            try {
                mContext.getContentResolver().insert(MultiProcessPreferencesProvider.getContentUri(mContext, mName, "key",
                        "type"), mValues);
            } catch (IllegalArgumentException e) {
                notifyContentProviderNotInManifest();
            }
        }
    }

    /**
     * This method notifies the developer that the Content Provider has not been declared
     * in the AndroidManifest.xml file.
     */
    private void notifyContentProviderNotInManifest() {
        throw new IllegalStateException("Unknown authority " + MultiProcessPreferencesProvider.AUTHORITY
                + "\nHave you properly added " + MultiProcessPreferencesProvider.class.getName()
                + " in your AndroidManifest.xml?");
    }

    @VisibleForTesting
    ContentValues getContentValues() {
        return mValues;
    }
}
