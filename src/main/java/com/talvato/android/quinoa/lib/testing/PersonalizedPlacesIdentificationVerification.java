/*
 * Drives a home/work detection test: start() in TestingFeature checks the constraints and then
 * proceed() starts PersonalizedPlacesIdentifierService with an instant-run action and the four
 * configured coordinates as extras. populateVisitEventsStorageWithFakeData separately replaces all
 * stored visit events with synthetic overnight home stays and daytime work stays at those
 * coordinates. The notification methods report progress or the predicted places under one fixed
 * notification id. Coordinates are set once at construction and only read afterwards.
 */
package com.talvato.android.quinoa.lib.testing;

import android.content.Intent;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.NotificationHelper;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlace;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesIdentifierService;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitDetails;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEvent;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEventsManager;
import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;
import com.talvato.android.quinoa.lib.visit.VisitEventItem;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Home Work detection testing functionality
 */
public class PersonalizedPlacesIdentificationVerification extends TestingFeature {

    /**
     * Extra keys under which the configured coordinates are sent to the identifier service, so it
     * can read them back.
     */
    public static final String EXTRA_HOME_LATITUDE = "extra_home_latitude";
    public static final String EXTRA_HOME_LONGITUDE = "extra_home_longitude";
    public static final String EXTRA_WORK_LATITUDE = "extra_work_latitude";
    public static final String EXTRA_WORK_LONGITUDE = "extra_work_longitude";

    /**
     * Six loop iterations alternate home (even index) and work (odd index), giving three of each
     * when both places are set; the hours are UTC hours of day.
     */
    static final int POPULATION_NUM_DAYS = 6;
    static final int HOME_DEPARTURE_HOUR = 11;
    static final int WORK_ARRIVAL_HOUR = 12;
    static final int WORK_DEPARTURE_HOUR = 22;
    static final int HOME_ARRIVAL_HOUR = 23;

    private static final int NOTIFICATION_ID = 889;

    private final QuinoaContext mQuinoaContext;

    private double mHomeLatitude;
    private double mHomeLongitude;
    private double mWorkLatitude;
    private double mWorkLongitude;

    /**
     * A coordinate of exactly 0 marks a place as unset for the fake data population below.
     */
    public PersonalizedPlacesIdentificationVerification(QuinoaContext quinoaContext,
                                                        double homeLatitude,
                                                        double homeLongitude,
                                                        double workLatitude,
                                                        double workLongitude,
                                                        TestingConstraint... constraints) {
        super(constraints);
        mQuinoaContext = quinoaContext;
        mHomeLatitude = homeLatitude;
        mHomeLongitude = homeLongitude;
        mWorkLatitude = workLatitude;
        mWorkLongitude = workLongitude;
    }

    @Override
    protected void proceed() {
        triggerInstantPersonalizedPlacesIdentification();
    }

    /**
     * Populate storage with VisitEvents, for testing purposes.
     * <br/>
     * <u>Note:</u> This will delete any existing {@link com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEvent}
     * stored in the SDK
     *
     * @param visitEventsManager the {@link VisitEventsManager} containing the relevant {@link com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEvent}s
     */
    public void populateVisitEventsStorageWithFakeData(VisitEventsManager visitEventsManager) {
        // Clears storage first, so afterwards only the generated events remain.
        visitEventsManager.removeAllVisitEvents();

        // Either coordinate being exactly 0 disables that place, e.g. home (0.0, -118.2) produces
        // no home visits.
        boolean shouldLogHome = mHomeLatitude != 0 && mHomeLongitude != 0;
        boolean shouldLogWork = mWorkLatitude != 0 && mWorkLongitude != 0;

        // Starts seven days back in UTC with minutes and seconds zeroed; only the hour is set per
        // visit.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Trace with both places set: i=0 home 23:00 day -7 to 11:00 day -6, i=1 work 12:00 to
        // 22:00 day -6, i=2 home 23:00 day -6 to 11:00 day -5, and so on up to work on day -4.
        for (int i = 0; i < POPULATION_NUM_DAYS; i++) {
            boolean isHome = i % 2 == 0;
            VisitEvent visitEvent;
            if (isHome && shouldLogHome) {
                // Only this branch advances the calendar by a day, so if home is skipped every
                // work visit lands on the same starting day.
                calendar.set(Calendar.HOUR_OF_DAY, HOME_ARRIVAL_HOUR);
                String arrivalDate = VisitEventItem.VISIT_DATE_FORMAT.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, HOME_DEPARTURE_HOUR);
                String departureDate = VisitEventItem.VISIT_DATE_FORMAT.format(calendar.getTime());
                // The event time is the departure moment, taken after the calendar has moved to
                // the next morning.
                long eventTime = calendar.getTimeInMillis();
                visitEvent = generateVisitEvent(true, eventTime, arrivalDate, departureDate);
                visitEventsManager.addVisitEvent(visitEvent);
            } else if (!isHome && shouldLogWork) {
                calendar.set(Calendar.HOUR_OF_DAY, WORK_ARRIVAL_HOUR);
                String arrivalDate = VisitEventItem.VISIT_DATE_FORMAT.format(calendar.getTime());
                // Work arrival and departure fall on the same calendar day, so no day is added
                // here.
                calendar.set(Calendar.HOUR_OF_DAY, WORK_DEPARTURE_HOUR);
                String departureDate = VisitEventItem.VISIT_DATE_FORMAT.format(calendar.getTime());
                long eventTime = calendar.getTimeInMillis();
                visitEvent = generateVisitEvent(false, eventTime, arrivalDate, departureDate);
                visitEventsManager.addVisitEvent(visitEvent);
            }
        }
    }

    /**
     * Builds one event with a fresh random UUID as id; isHome selects which stored coordinate pair
     * goes into the details, while arrival and departure are the preformatted strings passed in.
     */
    private VisitEvent generateVisitEvent(boolean isHome,
                                          long eventTime,
                                          String arrivalDate,
                                          String departureDate) {
        return new VisitEvent(UUID.randomUUID().toString(),
                14,
                eventTime,
                0,
                new VisitDetails(isHome ? mHomeLatitude : mWorkLatitude,
                        isHome ? mHomeLongitude : mWorkLongitude,
                        String.valueOf(16),
                        "Departure",
                        arrivalDate,
                        departureDate));
    }

    /**
     * Display info in the notification bar
     * @param homePlace a predicted home place
     * @param workPlace a predicted work place
     */
    public void showPersonalizedPlacesInfoNotification(PersonalizedPlace homePlace, PersonalizedPlace workPlace) {
        // Both places must be non-null; the text reads "Home: lat, lon, radius; Work: lat, lon,
        // radius;".
        String notificationMessage = "Home: " + homePlace.getLatitude() + ", " + homePlace.getLongitude() + ", " + homePlace.getRadius()
                + "; Work: " + workPlace.getLatitude() + ", " + workPlace.getLongitude() + ", " + workPlace.getRadius() + ";";
        showNotification(notificationMessage, false);
    }

    /**
     * Display info in the notification bar
     * @param message the message to display
     * @param isProgress flag indicating if this message is set during a progress flow, or not
     */
    public void showNotification(String message, boolean isProgress) {
        // Every message from this class uses the same id 889, distinct from the data collection
        // feature's 888.
        NotificationHelper.showNotification(mQuinoaContext, NOTIFICATION_ID, "Home/Work detection verification", message, isProgress);
    }

    /**
     * Start the PersonalizedPlacesIdentifierService service immediately for testing purposes.
     */
    private void triggerInstantPersonalizedPlacesIdentification() {
        // Called from proceed(), so it runs only after every constraint passed its check.
        Intent intent = new Intent(mQuinoaContext.getContext(), PersonalizedPlacesIdentifierService.class);
        intent.setAction("action_instant_run");
        intent.putExtra("extra_testing_feature", TestingFeatureType.PERSONALIZED_PLACES_IDENTIFICATION);
        // Sends the raw stored values, including zeros for an unset place.
        intent.putExtra(EXTRA_HOME_LATITUDE, mHomeLatitude);
        intent.putExtra(EXTRA_HOME_LONGITUDE, mHomeLongitude);
        intent.putExtra(EXTRA_WORK_LATITUDE, mWorkLatitude);
        intent.putExtra(EXTRA_WORK_LONGITUDE, mWorkLongitude);
        mQuinoaContext.startService(intent);
    }

    public double getHomeLatitude() {
        return mHomeLatitude;
    }

    public double getHomeLongitude() {
        return mHomeLongitude;
    }

    public double getWorkLatitude() {
        return mWorkLatitude;
    }

    public double getWorkLongitude() {
        return mWorkLongitude;
    }
}
