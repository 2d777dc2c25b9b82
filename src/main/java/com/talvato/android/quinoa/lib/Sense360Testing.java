/*
 * Public hooks that launch on-device verification runs: a survey notification, data collection,
 * and place identification against given home and work coordinates. Each wraps the passed context
 * in a new QuinoaContext, hands the test the same four constraints from getTestingConstraints,
 * then calls start on it.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;

import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;
import com.talvato.android.quinoa.lib.testing.PersonalizedPlacesIdentificationVerification;
import com.talvato.android.quinoa.lib.testing.SurveyNotificationTesting;
import com.talvato.android.quinoa.lib.testing.constraints.ConnectedToInternet;
import com.talvato.android.quinoa.lib.testing.constraints.HasUserId;
import com.talvato.android.quinoa.lib.testing.constraints.MultiProcessProviderRegistered;
import com.talvato.android.quinoa.lib.testing.constraints.SdkStarted;
import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;

public class Sense360Testing {
    public static final String EXTRA_TESTING_FEATURE = "extra_testing_feature";

    public static void triggerSurveyNotification(Context applicationContext) {
        QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
        new SurveyNotificationTesting(quinoaContext, getTestingConstraints(quinoaContext)).start();
    }

    public static void verifyDataCollection(Context applicationContext) {
        QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
        new DataCollectionVerification(quinoaContext, getTestingConstraints(quinoaContext)).start();
    }

    public static void verifyPersonalizedPlacesIdentification(Context applicationContext, double homeLatitude, double homeLongitude, double workLatitude, double workLongitude) {
        QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
        // Coordinates are forwarded in the order home latitude, home longitude, work latitude,
        // work longitude, so swapping arguments changes which place is treated as home.
        new PersonalizedPlacesIdentificationVerification(quinoaContext, homeLatitude, homeLongitude, workLatitude, workLongitude, getTestingConstraints(quinoaContext)).start();
    }

    private static TestingConstraint[] getTestingConstraints(QuinoaContext quinoaContext) {
        // A fresh array per call, in this order: multi-process provider registered, user id
        // present, SDK started, internet connection; MultiProcessProviderRegistered takes the
        // plain Context rather than the QuinoaContext.
        return new TestingConstraint[]{new MultiProcessProviderRegistered(quinoaContext.getContext()), new HasUserId(quinoaContext), new SdkStarted(quinoaContext), new ConnectedToInternet(quinoaContext)};
    }
}
