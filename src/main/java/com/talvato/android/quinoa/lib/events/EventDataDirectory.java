package com.talvato.android.quinoa.lib.events;

import java.io.File;

/**
 * The folder that holds event files.
 */
public class EventDataDirectory {
    private final File mDirectory;

    public EventDataDirectory(File directory) {
        mDirectory = directory;
    }

    /**
     * A file in the folder, which is created if needed.
     */
    public File getFile(String name) {
        mDirectory.mkdirs();
        return new File(mDirectory, name);
    }
}
