/*
 * Splits the stored visits into two groups: those whose arrival and departure fall on different
 * local days, and those within one day. identify reduces each group to a centre and radius, and
 * the results are saved as home and work. A run whose extras hold extra_testing_feature first
 * fills the visit store with made-up visits around the given coordinates and does not record its
 * run time. It ends by showing the places found, or a notice when either one is missing.
 */
package com.talvato.android.quinoa.lib.placedetermination.personalizedplace;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.talvato.android.quinoa.lib.BaseGcmTaskService;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitDetails;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEvent;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEventsManager;
import com.talvato.android.quinoa.lib.testing.PersonalizedPlacesIdentificationVerification;
import com.talvato.android.quinoa.lib.visit.VisitEventItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Scheduled task that identifies home and work from the stored visits: home from the overnight
 * stays, work from the stays within one day. A testing run first replaces the visits with made-up
 * ones at the given places, and shows what it found.
 */
public class PersonalizedPlacesIdentifierService extends BaseGcmTaskService {
    public static final String TAG = "PersonalizedPlacesIdentifierService";

    @Override
    public void initializeTask(QuinoaContext quinoaContext) {
    }

    @Override
    public int runTask(TaskParams taskParams) {
        QuinoaContext quinoaContext = new QuinoaContext(getApplicationContext());
        VisitEventsManager visitEventsManager = new VisitEventsManager(getApplicationContext());
        Bundle extras = taskParams.getExtras();
        PersonalizedPlacesIdentificationVerification verification = null;
        // Only a normal run saves its execution time, so a test run does not count as a scheduled
        // one.
        if (extras != null && extras.containsKey("extra_testing_feature")) {
            verification = new PersonalizedPlacesIdentificationVerification(quinoaContext,
                    extras.getDouble(PersonalizedPlacesIdentificationVerification.EXTRA_HOME_LATITUDE),
                    extras.getDouble(PersonalizedPlacesIdentificationVerification.EXTRA_HOME_LONGITUDE),
                    extras.getDouble(PersonalizedPlacesIdentificationVerification.EXTRA_WORK_LATITUDE),
                    extras.getDouble(PersonalizedPlacesIdentificationVerification.EXTRA_WORK_LONGITUDE));
            verification.populateVisitEventsStorageWithFakeData(visitEventsManager);
        } else {
            new ScheduledServiceManager(quinoaContext).saveLastExecutionTime(TAG);
        }

        List<VisitDetails> homeStays = new ArrayList<>();
        List<VisitDetails> workStays = new ArrayList<>();
        for (VisitEvent visitEvent : visitEventsManager.getAllVisitEvents()) {
            VisitDetails details = visitEvent.getDetails();
            try {
                // The stored offset is in seconds. Adding it turns each UTC instant into local
                // time before the time is cut into whole days.
                long offsetMs = visitEvent.getTimeZoneOffset() * 1000L;
                long arrivalDay = (VisitEventItem.VISIT_DATE_FORMAT.parse(details.getArrival()).getTime() + offsetMs) / 86400000L;
                // Different days make a home stay, and the same day makes a work stay. For
                // example, with an offset of 3600 s, an arrival at 82800000 becomes 86400000,
                // which is day 1. A departure at 90000000 becomes 93600000, also day 1, so the
                // stay counts as work.
                long departureDay = (VisitEventItem.VISIT_DATE_FORMAT.parse(details.getDeparture()).getTime() + offsetMs) / 86400000L;
                (arrivalDay != departureDay ? homeStays : workStays).add(details);
            } catch (Exception ex) {
                tracer.traceError(ex);
            }
        }
        PersonalizedPlace home = identify(homeStays);
        PersonalizedPlace work = identify(workStays);
        // Null places are saved as well, which clears any place found on an earlier run.
        new PersonalizedPlacesManager(quinoaContext).savePlaces(home, work);

        if (verification != null) {
            if (home != null && work != null) {
                verification.showPersonalizedPlacesInfoNotification(home, work);
            } else {
                verification.showNotification("Home and work could not be identified", false);
            }
        }
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    /**
     * The centre of the stays, with a radius reaching the farthest one; null without stays.
     */
    private PersonalizedPlace identify(List<VisitDetails> stays) {
        if (stays.isEmpty()) {
            return null;
        }
        // The centre is the plain mean of the coordinates, and the radius is the distance from it
        // to the farthest stay. Stays at longitudes 0 and 0.02 on the equator give a centre at
        // 0.01 and a radius of about 1.1 km.
        double latitude = 0;
        double longitude = 0;
        for (VisitDetails stay : stays) {
            latitude += stay.getLatitude();
            longitude += stay.getLongitude();
        }
        latitude /= stays.size();
        longitude /= stays.size();
        float radius = 0;
        float[] distance = new float[1];
        for (VisitDetails stay : stays) {
            Location.distanceBetween(latitude, longitude, stay.getLatitude(), stay.getLongitude(), distance);
            radius = Math.max(radius, distance[0]);
        }
        return new PersonalizedPlace(latitude, longitude, radius);
    }
}
