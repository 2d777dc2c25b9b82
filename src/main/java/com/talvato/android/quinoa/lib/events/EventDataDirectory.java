package com.talvato.android.quinoa.lib.events;

import java.io.File;
import java.util.Arrays;
import java.util.List;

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

    public List<File> listFiles() {
        File[] files = mDirectory.listFiles();
        return files != null ? Arrays.asList(files) : Arrays.<File>asList();
    }
}
