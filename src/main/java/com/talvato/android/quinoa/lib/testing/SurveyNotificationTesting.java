package com.talvato.android.quinoa.lib.testing;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.talvato.android.quinoa.lib.BaseGcmTaskService;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.configuration.ConfigDownloadService;
import com.talvato.android.quinoa.lib.helpers.NotificationHelper;
import com.talvato.android.quinoa.lib.notifications.NotificationCheckerReceiver;
import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;

/**
 * Testing functionality for the survey notification: downloads the test config and then shows its
 * notification.
 */
public class SurveyNotificationTesting extends TestingFeature {

    private static final int NOTIFICATION_ID = 887;

    private final QuinoaContext mQuinoaContext;

    public SurveyNotificationTesting(QuinoaContext quinoaContext, TestingConstraint... constraints) {
        super(constraints);
        mQuinoaContext = quinoaContext;
    }

    /**
     * ConfigDownloadedReceiver goes on once the download has ended.
     */
    @Override
    protected void proceed() {
        Intent intent = new Intent(mQuinoaContext.getContext(), ConfigDownloadService.class);
        intent.setAction(BaseGcmTaskService.ACTION_INSTANT_RUN);
        intent.putExtra("extra_testing_feature", TestingFeatureType.SURVEY);
        mQuinoaContext.startService(intent);
        NotificationHelper.showNotification(mQuinoaContext, NOTIFICATION_ID, "Survey notification testing", "Configuration downloading...", true);
    }

    /**
     * Runs the notification checker once, a few seconds from now. Its own request code keeps the
     * regular checker alarm in place.
     */
    public void scheduleNewNotificationCheckerAlarm() {
        Intent intent = mQuinoaContext.createIntent(NotificationCheckerReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mQuinoaContext.getContext(), NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mQuinoaContext.getAlarmManager().set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + TimeConstants.SECOND.numMs(5), pendingIntent);
    }

    public void showConfigDownloadFailedNotification() {
        NotificationHelper.showNotification(mQuinoaContext, NOTIFICATION_ID, "Survey notification testing", "Failed to download config", false);
    }
}
