package com.talvato.android.quinoa.lib.visit;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;

/**
 * Starts the visit detector with the stored config: when forced, when it is not running, or when
 * the config has changed.
 */
public class VisitDetectorController {
    private static final Tracer TRACER = new Tracer("VisitDetectorController");

    private final VisitDetector mVisitDetector;

    public VisitDetectorController(VisitDetector visitDetector) {
        mVisitDetector = visitDetector;
    }

    public void startVisitDetector(SensorConfigSettings configSettings, boolean forced) {
        if (configSettings == null) {
            TRACER.trace("No config yet, visit detector not started");
        } else if (forced || !mVisitDetector.isStarted() || mVisitDetector.getConfigId() != configSettings.getConfigId()) {
            mVisitDetector.start(configSettings);
        }
    }
}
