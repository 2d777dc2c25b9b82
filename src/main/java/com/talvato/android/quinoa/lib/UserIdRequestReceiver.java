/*
 * Answers the ordered GET_USER_ID broadcast by adding this app's stored user ID, and its
 * advertising data when present, to the result extras built by earlier receivers. The extras hold
 * parallel lists: entry i of the user IDs matches entry i of the timestamps, and the three
 * advertising lists line up the same way. Each receiver copies the lists it finds, appends its own
 * entries and writes all five lists back, so the next receiver and the final result receiver see
 * the merged data.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Adds email address to result bundle if user has recorded it
 */
public class UserIdRequestReceiver extends BaseReceiver
{
    public static final String TAG = "UserIdRequestReceiver";

    public static final String ACTION_GET_USER_ID = "com.talvato.intent.action.GET_USER_ID";

    // Held by the apps that may ask for and answer with the user IDs
    public static final String PERMISSION_USER_ID = "com.talvato.permission.USER_ID";

    public UserIdRequestReceiver()
    {
        super(TAG);
    }

    @Override
    public void receive(Context context, Intent intent)
    {
        mTracer.trace("Running UserId Request");

        ArrayList<String> userIds = new ArrayList<>();
        ArrayList<String> timestamps = new ArrayList<>();

        ArrayList<String> adUserIds = new ArrayList<>();
        ArrayList<String> limitAdTrackingEnabledValues = new ArrayList<>();
        ArrayList<String> adTimestamps = new ArrayList<>();

        // Passing true gives an empty bundle when no earlier receiver set extras, so on the first
        // receiver the key checks below fail and every list starts empty.
        Bundle bundle = getResultExtras(/* make mutable */ true);

        // Earlier entries are carried over only when both keys are present. If an earlier app sent
        // one ID and this app has one, the list leaves with two entries.
        if (hasValidUserIdData(bundle))
        {
            userIds.addAll(bundle.getStringArrayList(UserIdResultReceiver.EXTRA_USER_IDS));
            timestamps.addAll(bundle.getStringArrayList(UserIdResultReceiver.EXTRA_USER_ID_TIMESTAMPS));
        }

        if (hasValidAdUserIdData(bundle))
        {
            adUserIds.addAll(bundle.getStringArrayList(UserIdResultReceiver.EXTRA_AD_USER_IDS));
            limitAdTrackingEnabledValues.addAll(bundle.getStringArrayList(UserIdResultReceiver.EXTRA_LIMIT_AD_TRACKING_ENABLED_VALUES));
            adTimestamps.addAll(bundle.getStringArrayList(UserIdResultReceiver.EXTRA_AD_USER_ID_TIMESTAMPS));
        }

        QuinoaContext quinoaContext = getQuinoaContext(context);
        UserDataManager userDataManager = getUserDataManager(quinoaContext);

        // Get the user ID from QuinoaUser if it exists
        if (userDataManager.hasUserId())
        {
            String userEmail = userDataManager.getUserId();
            mTracer.trace("Adding " + userEmail + " to list");

            userIds.add(userEmail);
            // The creation time is stored as a string so it fits the string lists, and the
            // advertising entry below reuses it as its timestamp.
            String creationTimestamp = String.valueOf(userDataManager.getCreationTimestamp());
            timestamps.add(creationTimestamp);

            // Advertising entries are only added inside the user ID branch, so this app never adds
            // to the advertising lists without also adding a user ID.
            if (userDataManager.hasAdvertisingInfo())
            {
                String adUserId = userDataManager.getAdUserId();
                mTracer.trace("Adding AD " + adUserId + " to list");

                adUserIds.add(adUserId);
                limitAdTrackingEnabledValues.add(String.valueOf(userDataManager.isLimitAdTrackingEnabled()));
                adTimestamps.add(creationTimestamp);
            }
        }

        // All five lists are written back even when nothing was added, so later receivers always
        // find the keys.
        bundle.putStringArrayList(UserIdResultReceiver.EXTRA_USER_IDS, userIds);
        bundle.putStringArrayList(UserIdResultReceiver.EXTRA_USER_ID_TIMESTAMPS, timestamps);

        bundle.putStringArrayList(UserIdResultReceiver.EXTRA_AD_USER_IDS, adUserIds);
        bundle.putStringArrayList(UserIdResultReceiver.EXTRA_LIMIT_AD_TRACKING_ENABLED_VALUES, limitAdTrackingEnabledValues);
        bundle.putStringArrayList(UserIdResultReceiver.EXTRA_AD_USER_ID_TIMESTAMPS, adTimestamps);

        setResultExtras(bundle);
    }

    private boolean hasValidUserIdData(Bundle bundle)
    {
        return bundle != null &&
                bundle.containsKey(UserIdResultReceiver.EXTRA_USER_IDS) &&
                bundle.containsKey(UserIdResultReceiver.EXTRA_USER_ID_TIMESTAMPS);
    }

    private boolean hasValidAdUserIdData(Bundle bundle)
    {
        return bundle != null &&
                bundle.containsKey(UserIdResultReceiver.EXTRA_AD_USER_IDS) &&
                bundle.containsKey(UserIdResultReceiver.EXTRA_LIMIT_AD_TRACKING_ENABLED_VALUES) &&
                bundle.containsKey(UserIdResultReceiver.EXTRA_AD_USER_ID_TIMESTAMPS);
    }

    /**
     * Overridable so a subclass can supply a different context or data manager.
     */
    protected QuinoaContext getQuinoaContext(Context context)
    {
        return new QuinoaContext(context);
    }

    protected UserDataManager getUserDataManager(QuinoaContext quinoaContext)
    {
        return new UserDataManager(quinoaContext);
    }
}
