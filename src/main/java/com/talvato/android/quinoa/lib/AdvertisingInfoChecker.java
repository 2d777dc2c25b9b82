package com.talvato.android.quinoa.lib;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Thread used to update Advertising Id and limit ad tracking info
 */
public class AdvertisingInfoChecker extends Thread {

    static final Tracer TRACER = new Tracer("AdvertisingInfoChecker");
    static final int TIME_DELTA_MS = 1000;

    private QuinoaContext mQuinoaContext;
    private DeviceServices mDeviceServices;
    private UserDataManager mUserDataManager;
    private BroadcastReceiver.PendingResult mPendingResult;

    public AdvertisingInfoChecker(QuinoaContext context,
                                  DeviceServices deviceServices,
                                  UserDataManager userDataManager,
                                  BroadcastReceiver.PendingResult pendingResult) {
        mQuinoaContext = context;
        mDeviceServices = deviceServices;
        mUserDataManager = userDataManager;
        mPendingResult = pendingResult;
    }

    @Override
    @TargetApi(11)
    public void run() {
        TRACER.trace("Checking Advertising Info");

        // A null adInfo skips every save but still finishes the pending broadcast result.
        try {
            Context appContext = mQuinoaContext.getContext().getApplicationContext();
            AdvertisingIdClient.Info  adInfo = mDeviceServices.getAdvertisingIdClientInfo(appContext);

            if(adInfo != null) {
                String adUserId = adInfo.getId();
                boolean limitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();

                // Order matters. A reset (ad id changed, or limit tracking turned on) is checked
                // before limit tracking turning off. Both checks need stored info, so the first
                // run falls through to the first-time save.
                if (shouldResetUserId(adInfo)) {
                    String newUserId = mDeviceServices.generateAndSaveSenseId();
                    TRACER.trace("AdvertisingId Info changed, generating new user id " + newUserId);

                    // save the new user id and advertising info
                    TRACER.trace("Saving user id and " + adUserId + " and limitAdTrackingEnabled = "
                            + limitAdTrackingEnabled);

                    // we subtract a small time delta to make sure that the userID
                    // creation date is not the same as the limit ad tracking changed date
                    long creationTimestamp = mUserDataManager.getCreationTimestamp() - TIME_DELTA_MS;
                    // The new id keeps the stored creation timestamp moved 1000 ms earlier, e.g.
                    // 1,000,000 is saved as 999,000.
                    mUserDataManager.saveUserId(newUserId, creationTimestamp);
                    mUserDataManager.saveAdvertisingInfo(adUserId, limitAdTrackingEnabled);

                } else if (hasLimitAdTrackingEnabledChangedToFalse(adInfo)) {
                    TRACER.trace("Saving " + adUserId + " and limitAdTrackingEnabled = "
                            + limitAdTrackingEnabled);

                    // We should not reset the user id if the limit ad tracking changed to false
                    // we must save the current userId creation timestamp
                    // subtracting a small time delta to make sure that the userID
                    // creation date is not the same as the limit ad tracking changed date
                    long creationTimestamp = mUserDataManager.getCreationTimestamp() - TIME_DELTA_MS;
                    // The user id stays the same; only its saved timestamp moves back by
                    // TIME_DELTA_MS.
                    mUserDataManager.saveUserId(mUserDataManager.getUserId(), creationTimestamp);
                    mUserDataManager.saveAdvertisingInfo(adUserId, limitAdTrackingEnabled);

                } else if (!mUserDataManager.hasAdvertisingInfo()) {
                    mUserDataManager.saveAdvertisingInfo(adUserId, limitAdTrackingEnabled);
                    TRACER.trace("Saving " + adUserId + " and limitAdTrackingEnabled = "
                            + limitAdTrackingEnabled + " for the first time");

                } else {
                    TRACER.trace("Nothing has changed");
                }
            }

        } catch (Exception e) {
            TRACER.traceError(e);
        } finally {
            mPendingResult.finish();
        }
    }

    /**
     * True only when info was stored before and either limit tracking went from off to on or the
     * ad id differs. Going from on to off is handled by the next check instead.
     */
    private boolean shouldResetUserId(AdvertisingIdClient.Info newAdInfo) {
        // if the limitAdTracking changed to true or advertisingId has changed
        return mUserDataManager.hasAdvertisingInfo() && ((
                        !mUserDataManager.isLimitAdTrackingEnabled() && newAdInfo.isLimitAdTrackingEnabled())
                || !mUserDataManager.getAdUserId().equals(newAdInfo.getId()));
    }

    /**
     * True only for stored info going from limited to not limited; that change keeps the current
     * user id.
     */
    private boolean hasLimitAdTrackingEnabledChangedToFalse(AdvertisingIdClient.Info newAdInfo) {
        return mUserDataManager.hasAdvertisingInfo() && mUserDataManager.isLimitAdTrackingEnabled() &&
                !newAdInfo.isLimitAdTrackingEnabled();
    }

}
