package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.BuilderFactory;
import com.talvato.android.quinoa.lib.components.ContinuousConfigSection;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the components of the config's CONTINUOUS part, recording their events. A start with the
 * config already running keeps it, unless forced; a new config replaces the running components.
 */
public class ContinuousEventsController {
    private static final Tracer TRACER = new Tracer("ContinuousEventsController");

    private final QuinoaContext mQuinoaContext;
    private final BuilderFactory mBuilderFactory;
    private final EventDataRecorderAsync mRecorder;
    private final List<ISensorEventProducer> mProducers = new ArrayList<>();
    private int mConfigId = -1;

    public ContinuousEventsController(QuinoaContext quinoaContext, BuilderFactory builderFactory, EventDataRecorderAsync recorder) {
        mQuinoaContext = quinoaContext;
        mBuilderFactory = builderFactory;
        mRecorder = recorder;
    }

    public void startDataCollection(SensorConfigSettings configSettings, AppContext appContext, boolean forceRestart) {
        if (isStarted() && !forceRestart && configSettings != null && configSettings.getConfigId() == mConfigId) {
            return;
        }
        stopDataCollection();
        if (configSettings == null) {
            return;
        }
        mConfigId = configSettings.getConfigId();
        for (ContinuousConfigSection section : configSettings.getContinuousSections()) {
            try {
                ISensorEventProducer producer = mBuilderFactory.createBuilder(section.getSectionType())
                        .build(section, appContext, mQuinoaContext);
                producer.addCallback(mRecorder);
                producer.start(mQuinoaContext);
                mProducers.add(producer);
            } catch (Exception ex) {
                TRACER.traceError(ex);
            }
        }
    }

    public boolean isStarted() {
        return !mProducers.isEmpty();
    }

    public void stopDataCollection() {
        for (ISensorEventProducer producer : mProducers) {
            producer.removeCallback(mRecorder);
            producer.stop(mQuinoaContext);
        }
        mProducers.clear();
    }
}
