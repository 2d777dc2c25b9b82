package com.talvato.android.quinoa.lib.testing;

import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.events.EventIdGenerator;
import com.talvato.android.quinoa.lib.visit.Visit;
import com.talvato.android.quinoa.lib.visit.VisitType;

/**
 * Utility class for generating a fake visit to test some functionalities
 */
public class FakeVisitGenerator {

    public static final double RANDOM_LATITUDE = 34.055411;
    public static final double RANDOM_LONGITUDE = -118.249732;

    private EventIdGenerator mEventIdGenerator;

    public FakeVisitGenerator(EventIdGenerator eventIdGenerator) {
        mEventIdGenerator = eventIdGenerator;
    }

    /**
     * Generate a fake visit valid only for testing
     * @param visitId id of the visit
     * @param now the current time in milliseconds to base the visit on
     * @return the visit
     */
    public Visit generate(long visitId, long now) {
        // Spans the 30 minutes before now; for example, now = 1,800,000 ms gives an arrival at 0
        // ms. Each generate() call draws two fresh event ids.
        Visit visit = new Visit(
                visitId,
                RANDOM_LATITUDE,
                RANDOM_LONGITUDE,
                0.0f,
                null,
                now - TimeConstants.MINUTE.numMs(30),
                now,
                mEventIdGenerator.generate(),
                mEventIdGenerator.generate(),
                "verification"
        );
        // The constructor takes no type, so FAKE is set afterwards.
        visit.setVisitType(VisitType.FAKE);
        return visit;
    }
}
