/*
 * Writes three fake overnight visits at one fixed coordinate into the visit event store through
 * VisitEventsManager, so that code reading that store finds repeated stays at a single place. Each
 * visit runs from 20:00 one evening to 08:00 the next morning. The three nights end one, two and
 * three days before today.
 */
package com.talvato.android.quinoa.lib.helpers;

import android.content.Context;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitDetails;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEvent;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEventsManager;
import com.talvato.android.quinoa.lib.visit.VisitEventItem;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class VisitForPersonalizedPlaceFaker {

    /**
     * Fixed coordinate shared by every fake visit, so all three land on the same spot.
     */
    private static final double HOME_LATITUDE = 34.071932;
    private static final double HOME_LONGITUDE = -118.381469;
    private static final Tracer TRACER = new Tracer(VisitForPersonalizedPlaceFaker.class.getSimpleName());

    /**
     * For testing
     * fake some visits at home so that we can have enough data for building a personalized place
     */
    public static void addVisitsForHome(Context context) {
        TRACER.trace("Adding fake visits for personalized place detector");

        // Computed once and shared by all three events.
        long timeZoneOffset = new TimeHelper().getGMTOffsetInSeconds();
        VisitEventsManager visitEventsManager = new VisitEventsManager(context);
        Calendar calendar = new GregorianCalendar();
        // Trace: index 3 gives 20:00 four days ago to 08:00 three days ago, and index 1 gives
        // 20:00 two days ago to 08:00 yesterday. Minutes and seconds are copied from now into both
        // ends, so each visit spans exactly 12 hours.
        for (int index = 3; index > 0; index--) {
            Calendar visitFromTime = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 20, calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            // The start goes back one day more than the end, which makes the visit cross midnight
            // instead of ending before it begins.
            visitFromTime.add(Calendar.DAY_OF_MONTH, -index - 1);

            Calendar visitToTime = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 8, calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            visitToTime.add(Calendar.DAY_OF_MONTH, -index);

            VisitDetails details = new VisitDetails(HOME_LATITUDE, HOME_LONGITUDE, "45", "Departure", VisitEventItem.VISIT_DATE_FORMAT.format(visitFromTime.getTime()), VisitEventItem.VISIT_DATE_FORMAT.format(visitToTime.getTime()));
            // The event ids are the loop index ("3", "2", "1"). The event timestamp is the current
            // time, not the visit time.
            VisitEvent visitEvent = new VisitEvent(Integer.toString(index), SensorEventType.VISIT.ordinal(), System.currentTimeMillis(), timeZoneOffset, details);
            visitEventsManager.addVisitEvent(visitEvent);
        }
    }
}
