package com.talvato.android.quinoa.lib.visit;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.BuilderFactory;
import com.talvato.android.quinoa.lib.events.EventDataDirectory;
import com.talvato.android.quinoa.lib.events.EventDataFile;
import com.talvato.android.quinoa.lib.events.EventDataFileRecorder;
import com.talvato.android.quinoa.lib.events.EventDataRecorderAsync;
import com.talvato.android.quinoa.lib.events.EventFileType;
import com.talvato.android.quinoa.lib.events.EventIdGenerator;
import com.talvato.android.quinoa.lib.events.EventItemJsonWriter;
import com.talvato.android.quinoa.lib.events.EventType;
import com.talvato.android.quinoa.lib.events.PersistentEventDataFileKeeper;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

/**
 * Gives the process's one visit detector, so that whoever builds it stops the same one that was
 * started.
 */
public class VisitDetectorBuilder {
    private static VisitDetector sInstance;

    public static synchronized VisitDetector build(QuinoaContext quinoaContext) {
        QuinoaContext appContext = new QuinoaContext(quinoaContext.getContext().getApplicationContext());
        if (sInstance == null || !sInstance.getQuinoaContext().equals(appContext)) {
            EventDataFile eventDataFile = new EventDataFile(new EventDataDirectory(appContext.getEventDirectory(EventType.REGULAR)),
                    EventFileType.VISIT, new PersistentEventDataFileKeeper(appContext, "VisitDetector"), 3145728, 0);
            EventDataFileRecorder recorder = new EventDataFileRecorder(eventDataFile, new EventItemJsonWriter(new TimeHelper(), new EventIdGenerator()));
            sInstance = new VisitDetector(appContext, new EventDataRecorderAsync(recorder), new BuilderFactory());
        }
        return sInstance;
    }
}
