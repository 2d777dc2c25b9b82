package com.talvato.android.quinoa.lib.testing;

import android.content.Intent;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.configuration.ConfigDownloadService;
import com.talvato.android.quinoa.lib.events.EventIdGenerator;
import com.talvato.android.quinoa.lib.helpers.NotificationHelper;
import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;
import com.talvato.android.quinoa.lib.visit.Visit;

/**
 * Testing functionality for data collection
 */
public class DataCollectionVerification extends TestingFeature {

    public static final String EXTRA_TESTING = "data_collection_verification_extra";

    /**
     * Differs from the 889 used by the home/work verification, so the two notifications do not
     * replace each other.
     */
    private static final int NOTIFICATION_ID = 888;

    private final QuinoaContext mQuinoaContext;

    public DataCollectionVerification(QuinoaContext quinoaContext, TestingConstraint... constraints) {
        super(constraints);
        mQuinoaContext = quinoaContext;
    }

    /**
     * Runs only after start() has checked every constraint. The download is requested first, and
     * the progress notification then reports it.
     */
    @Override
    protected void proceed() {
        triggerInstantConfigurationDownload();
        showNotification("Configuration downloading...", true);
    }

    /**
     * Start the configuration download service immediately for testing purposes.
     */
    private void triggerInstantConfigurationDownload() {
        Intent intent = new Intent(mQuinoaContext.getContext(), ConfigDownloadService.class);
        intent.setAction("action_instant_run");
        // Tells ConfigDownloadService which testing feature asked for this run.
        intent.putExtra("extra_testing_feature", TestingFeatureType.DATA_COLLECTION);
        mQuinoaContext.startService(intent);
    }

    /**
     * Immediately trigger a fake visit with fake visit data which will trigger data collection.
     * This visit will be non-persistent and is used for data collection testing purposes only.
     */
    public void triggerFakeVisit() {
        FakeVisitGenerator fakeVisitGenerator = getFakeVisitGenerator();
        // The visit ends now and starts 30 minutes earlier. The -1 id is passed through unchanged.
        Visit visit = fakeVisitGenerator.generate(-1, System.currentTimeMillis());

        // The intent names no component, so any receiver registered for this action gets the
        // visit.
        Intent intent = new Intent();
        intent.setAction("com.talvato.intent.action.VISIT");
        intent.putExtra("visit", visit);

        mQuinoaContext.sendBroadcast(intent);
    }

    protected FakeVisitGenerator getFakeVisitGenerator() {
        return new FakeVisitGenerator(new EventIdGenerator());
    }

    /**
     * Display info in the notification bar
     * @param message the message to display
     */
    public void showNotification(String message, boolean isProgress) {
        NotificationHelper.showNotification(mQuinoaContext, NOTIFICATION_ID, "Data collection verification", message, isProgress);
    }
}
