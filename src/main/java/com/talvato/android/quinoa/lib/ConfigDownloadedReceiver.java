/*
 * Handles the broadcast sent when a config download ends. It reads the success flag, which is
 * false when absent, and traces it. Only intents that carry a testing feature trigger further
 * action, which is handed to a testing helper. For SURVEY, success schedules a notification
 * checker alarm and failure shows a download-failed notification. For DATA_COLLECTION, success
 * triggers a fake visit and failure shows a failure notification.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.content.Intent;

import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;
import com.talvato.android.quinoa.lib.testing.SurveyNotificationTesting;
import com.talvato.android.quinoa.lib.testing.TestingFeatureType;

/**
 * Receives an event when the config downloading completes
 */
public class ConfigDownloadedReceiver extends BaseReceiver {

    private static final String TAG = "ConfigDownloadedReceiver";

    public static final String EXTRA_SUCCESS = "extra_success";

    public ConfigDownloadedReceiver() {
        super(TAG);
    }

    @Override
    public void receive(Context context, Intent intent) {
        QuinoaContext quinoaContext = new QuinoaContext(context);
        // A missing extra counts as a failed download.
        boolean success = intent.getBooleanExtra(EXTRA_SUCCESS, false);
        mTracer.trace("Config downloading completed with success: " + success);

        // handle testing
        if (intent.hasExtra("extra_testing_feature")) {
            // The extra is read as a serializable value and cast to the feature enum that picks
            // the follow-up action.
            TestingFeatureType feature = (TestingFeatureType) intent
                    .getSerializableExtra("extra_testing_feature");

            postConfigDownloadAction(quinoaContext, feature, success);
        }
    }

    private void postConfigDownloadAction(QuinoaContext quinoaContext,
                                          TestingFeatureType feature,
                                          boolean success) {
        // Feature values other than SURVEY and DATA_COLLECTION match no case, so nothing happens
        // for them.
        switch (feature) {
            case SURVEY:
                SurveyNotificationTesting surveyNotificationTesting =
                        getSurveyNotificationTesting(quinoaContext);

                if (success){
                    surveyNotificationTesting.scheduleNewNotificationCheckerAlarm();
                } else {
                    surveyNotificationTesting.showConfigDownloadFailedNotification();
                }
                break;
            case DATA_COLLECTION:
                DataCollectionVerification dataCollectionVerification =
                        getDataCollectionVerification(quinoaContext);
                if (success){
                    dataCollectionVerification.triggerFakeVisit();
                } else {
                    dataCollectionVerification.showNotification("Failed to download config", false);
                }
                break;
        }
    }

    /**
     * Helpers are created on every call through package-private factories, which subclasses in the
     * package can override.
     */
    SurveyNotificationTesting getSurveyNotificationTesting(QuinoaContext context) {
        return new SurveyNotificationTesting(context);
    }

    DataCollectionVerification getDataCollectionVerification(QuinoaContext context){
        return new DataCollectionVerification(context);
    }

}
