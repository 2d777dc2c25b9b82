package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.Tracer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * The event file being written. Once a line would take it past its size limit, or once it is
 * older than its age limit (0 for none), a new file is started; the files left behind are complete
 * and ready for upload.
 */
public class EventDataFile {
    private static final Tracer TRACER = new Tracer("EventDataFile");

    private final EventDataDirectory mDirectory;
    private final EventFileType mFileType;
    private final PersistentEventDataFileKeeper mFileKeeper;
    private final int mMaxFileSizeBytes;
    private final int mMaxFileAgeMs;

    public EventDataFile(EventDataDirectory directory, EventFileType fileType, PersistentEventDataFileKeeper fileKeeper,
                         int maxFileSizeBytes, int maxFileAgeMs) {
        mDirectory = directory;
        mFileType = fileType;
        mFileKeeper = fileKeeper;
        mMaxFileSizeBytes = maxFileSizeBytes;
        mMaxFileAgeMs = maxFileAgeMs;
    }

    public synchronized void writeLine(String line) {
        File file = getCurrentFile();
        long now = System.currentTimeMillis();
        boolean full = file.length() > 0 && file.length() + line.length() + 1 > mMaxFileSizeBytes;
        boolean old = mMaxFileAgeMs > 0 && file.length() > 0 && now - file.lastModified() > mMaxFileAgeMs;
        if (full || old) {
            file = startNewFile(now);
        }
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException ex) {
            // Only a warning: an error would be recorded as an event in this file, and fail again.
            TRACER.traceWarning("Could not write the event file", ex);
        }
    }

    /**
     * The file being written; a new one once the keeper has none, as after an upload.
     */
    private File getCurrentFile() {
        String fileName = mFileKeeper.getFileName();
        return fileName != null ? mDirectory.getFile(fileName) : startNewFile(System.currentTimeMillis());
    }

    private File startNewFile(long now) {
        String fileName = mFileType.name().toLowerCase() + "_" + now + ".json";
        mFileKeeper.saveFileName(fileName);
        return mDirectory.getFile(fileName);
    }
}
