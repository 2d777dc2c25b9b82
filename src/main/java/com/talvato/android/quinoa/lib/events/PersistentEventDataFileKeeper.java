/*
 * Stores the file name an event writer is appending to, keyed by the owner's name. Clearing the
 * store makes every owner's getFileName return null, so each owner starts a new file.
 */
package com.talvato.android.quinoa.lib.events;

import android.content.SharedPreferences;

import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Remembers, under its owner's name, which event file is being written, so that a restarted
 * process goes on writing the same file.
 */
public class PersistentEventDataFileKeeper {
    static final String EVENT_FILES_STORE = "QuinoaEventFiles";

    private final SharedPreferences mReader;
    private final String mName;

    public PersistentEventDataFileKeeper(QuinoaContext quinoaContext, String name) {
        mReader = quinoaContext.getMultiProcessSharedPreferences(EVENT_FILES_STORE);
        mName = name;
    }

    /**
     * Null while no file has been started.
     */
    public String getFileName() {
        return mReader.getString(mName, null);
    }

    public void saveFileName(String fileName) {
        // commit writes synchronously, so the name is stored before this method returns.
        mReader.edit().putString(mName, fileName).commit();
    }

    /**
     * Makes every writer start a new file, so that the files there are now are complete.
     */
    public static void startNewFiles(QuinoaContext quinoaContext) {
        // Clears every owner's entry at once, not only the entry for one name.
        quinoaContext.getMultiProcessSharedPreferences(EVENT_FILES_STORE).edit().clear().commit();
    }
}
