package com.talvato.android.quinoa.lib.visit;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.UserDataManager;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.BuilderFactory;
import com.talvato.android.quinoa.lib.components.GenericEventItem;
import com.talvato.android.quinoa.lib.components.ISensorEventCallback;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorComponentStatus;
import com.talvato.android.quinoa.lib.components.SensorComponentType;
import com.talvato.android.quinoa.lib.components.SensorConfigSection;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.events.IEventItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Runs the sensor components of the config's COMPONENTS part and records their events, and the
 * SDK's own events, through its event recorder.
 */
public class VisitDetector implements ISensorEventProducer {
    private static final Tracer TRACER = new Tracer("VisitDetector");

    private final QuinoaContext mQuinoaContext;
    private final ISensorEventCallback mEventDataRecorder;
    private final BuilderFactory mBuilderFactory;
    private final List<ISensorEventProducer> mProducers = new ArrayList<>();
    private boolean mStarted = false;
    private int mConfigId = -1;

    VisitDetector(QuinoaContext quinoaContext, ISensorEventCallback eventDataRecorder, BuilderFactory builderFactory) {
        mQuinoaContext = quinoaContext;
        mEventDataRecorder = eventDataRecorder;
        mBuilderFactory = builderFactory;
    }

    /**
     * Replaces the running components with those of the given config. A component the device
     * cannot give, or whose section is bad, is traced and left out.
     */
    public synchronized void start(SensorConfigSettings configSettings) {
        stop();
        mStarted = true;
        mConfigId = configSettings.getConfigId();
        for (SensorConfigSection section : configSettings.getSensorSections()) {
            try {
                ISensorEventProducer producer = mBuilderFactory.createBuilder(section.getSectionType())
                        .build(section, getAppContext(), mQuinoaContext);
                producer.addCallback(mEventDataRecorder);
                producer.start(mQuinoaContext);
                mProducers.add(producer);
            } catch (Exception ex) {
                TRACER.traceError(ex);
            }
        }
        logEvent(new GenericEventItem(new Date(), SensorEventType.VD_START,
                Collections.singletonMap("config_id", String.valueOf(mConfigId))));
    }

    public synchronized void stop() {
        for (ISensorEventProducer producer : mProducers) {
            producer.removeCallback(mEventDataRecorder);
            producer.stop(mQuinoaContext);
        }
        mProducers.clear();
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public int getConfigId() {
        return mConfigId;
    }

    public void logEvent(IEventItem eventItem) {
        mEventDataRecorder.onEventOccured(this, eventItem);
    }

    public ISensorEventCallback getEventDataRecorder() {
        return mEventDataRecorder;
    }

    QuinoaContext getQuinoaContext() {
        return mQuinoaContext;
    }

    @Override
    public void addCallback(ISensorEventCallback callback) {
        throw new UnsupportedOperationException("Events of the visit detector go to its recorder");
    }

    @Override
    public void removeCallback(ISensorEventCallback callback) {
        throw new UnsupportedOperationException("Events of the visit detector go to its recorder");
    }

    /**
     * Built for each event from the stored user data, so that a new user id is used at once.
     */
    @Override
    public AppContext getAppContext() {
        UserDataManager userDataManager = new UserDataManager(mQuinoaContext);
        return new AppContext(mConfigId, userDataManager.getUserId(), userDataManager.getAdUserId(),
                userDataManager.isLimitAdTrackingEnabled(), mQuinoaContext.getAppId(), mQuinoaContext.getAppVersion(),
                "", "", -1L);
    }

    @Override
    public String getName() {
        return "VisitDetector";
    }

    @Override
    public void start(QuinoaContext quinoaContext) {
        throw new UnsupportedOperationException("The visit detector starts with a config");
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        stop();
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.FUSED_LOCATION;
    }
}
