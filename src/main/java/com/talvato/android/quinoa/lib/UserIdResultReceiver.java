/*
 * Runs last in the ordered GET_USER_ID broadcast. It picks the oldest user ID from the parallel
 * lists that all receivers built up, and saves it locally with its original creation timestamp. If
 * ad lists are present, it separately picks the oldest ad entry and saves its advertising info.
 * Whenever a user ID was saved, it calls goAsync. It then starts an AdvertisingInfoChecker with
 * the pending result, so that work can continue after receive returns.
 */
package com.talvato.android.quinoa.lib;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Receiver to handle the on-complete of an ordered broadcast for checking user ids.
 */
public class UserIdResultReceiver extends BaseReceiver
{
    /**
     * Extra keys shared with UserIdRequestReceiver. Each pair or triple of lists is parallel by
     * index, with timestamps stored as decimal strings.
     */
    public static final String EXTRA_USER_IDS = "extra_user_ids";
    public static final String EXTRA_USER_ID_TIMESTAMPS = "extra_user_id_timestamps";

    public static final String EXTRA_AD_USER_IDS = "extra_ad_user_ids";
    public static final String EXTRA_LIMIT_AD_TRACKING_ENABLED_VALUES = "extra_limit_ad_tracking_enabled_values";
    public static final String EXTRA_AD_USER_ID_TIMESTAMPS = "extra_ad_user_id_timestamps";

    private static final String TAG = "UserIdResultReceiver";

    public UserIdResultReceiver()
    {
        super(TAG);
    }

    @TargetApi(11)
    @Override
    public void receive(Context context, Intent intent)
    {
        mTracer.trace("Running UserId Result");

        // Passing true yields an empty bundle when there are no extras. In that case the key check
        // below fails and nothing happens.
        Bundle bundle = getResultExtras(true);
        if (hasValidUserIdData(bundle))
        {
            ArrayList<String> userIds = bundle.getStringArrayList(EXTRA_USER_IDS);
            ArrayList<String> timestamps = bundle.getStringArrayList(EXTRA_USER_ID_TIMESTAMPS);

            // Example: timestamps ["500", "200", "300"] give index 1, so the user ID at index 1 is
            // chosen.
            int indexWithOldestUserId = getIndexWithOldestUserId(timestamps);
            // -1 occurs only when the timestamp list is empty. In that case nothing is saved and
            // no asynchronous work starts.
            if (indexWithOldestUserId != -1)
            {
                String oldestUserId = userIds.get(indexWithOldestUserId);
                String userIdCreationTimestamp = timestamps.get(indexWithOldestUserId);

                QuinoaContext quinoaContext = getQuinoaContext(context);
                UserDataManager userDataManager = getUserDataManager(quinoaContext);

                mTracer.trace("Saving " + oldestUserId + " created at " + userIdCreationTimestamp + " as the oldest one");
                // This overwrites the local ID and timestamp even when the chosen entry came from
                // this app. saveUserId also normalizes the ID before storing it.
                userDataManager.saveUserId(oldestUserId, Long.parseLong(userIdCreationTimestamp));

                // Store the ad user ID if it exists
                if (hasValidAdUserIdData(bundle))
                {
                    ArrayList<String> adUserIds = bundle.getStringArrayList(EXTRA_AD_USER_IDS);
                    ArrayList<String> limitAdTrackingEnabledValues = bundle.getStringArrayList(EXTRA_LIMIT_AD_TRACKING_ENABLED_VALUES);
                    ArrayList<String> adUserIdCreationTimestamps = bundle.getStringArrayList(EXTRA_AD_USER_ID_TIMESTAMPS);

                    // The ad index is chosen independently of the user ID index. It can point to a
                    // different app when the app with the oldest user ID stored no ad info.
                    int indexWithOldestAdUserId = getIndexWithOldestUserId(adUserIdCreationTimestamps);
                    if (indexWithOldestAdUserId != -1)
                    {
                        String adUserId = adUserIds.get(indexWithOldestAdUserId);
                        // parseBoolean returns true only for "true" in any letter case. Any other
                        // value, including null, saves the flag as false.
                        boolean limitAdTrackingEnabled = Boolean.parseBoolean(limitAdTrackingEnabledValues.get(indexWithOldestAdUserId));

                        mTracer.trace("Saving " + adUserId + " and limitAdTrackingEnabled = " + limitAdTrackingEnabled);
                        userDataManager.saveAdvertisingInfo(adUserId, limitAdTrackingEnabled);
                    }
                }

                // goAsync keeps the broadcast pending after receive returns. The pending result is
                // handed to the checker so its work can complete the broadcast.
                BroadcastReceiver.PendingResult pendingResult = goAsync();

                DeviceServices deviceServices = getDeviceServices(quinoaContext);
                AdvertisingInfoChecker advertisingInfoChecker = getAdvertisingInfoChecker(quinoaContext, userDataManager, deviceServices, pendingResult);
                advertisingInfoChecker.start();
            }
        }
    }

    /**
     * Checks if the given bundle has user ID data
     *
     * @param bundle the bundle to check
     * @return true if the bundle has valid user ID data, false otherwise
     */
    private boolean hasValidUserIdData(Bundle bundle)
    {
        return bundle != null &&
                bundle.containsKey(EXTRA_USER_IDS) &&
                bundle.containsKey(EXTRA_USER_ID_TIMESTAMPS);
    }

    /**
     * Checks if the given bundle has ad user ID data
     *
     * @param bundle the bundle to check
     * @return true if the bundle has valid ad user ID data, false otherwise
     */
    private boolean hasValidAdUserIdData(Bundle bundle)
    {
        return bundle != null &&
                bundle.containsKey(UserIdResultReceiver.EXTRA_AD_USER_IDS) &&
                bundle.containsKey(UserIdResultReceiver.EXTRA_LIMIT_AD_TRACKING_ENABLED_VALUES) &&
                bundle.containsKey(UserIdResultReceiver.EXTRA_AD_USER_ID_TIMESTAMPS);
    }

    /**
     * Get the index of the item with the oldest user ID
     *
     * @param timestamps the timestamps of the user IDs as an ArrayList
     * @return the index with the oldest user ID, or -1 if the ArrayList is empty
     */
    private int getIndexWithOldestUserId(ArrayList<String> timestamps)
    {
        // Finds the smallest timestamp with a linear scan. Because the comparison is strict, ties
        // keep the earlier index; for example, ["7", "7"] gives 0. A non-numeric entry makes
        // parseLong throw NumberFormatException.
        int indexWithOldestUserId = -1;
        if (timestamps.size() > 0)
        {
            long oldestTimestamp = Long.parseLong(timestamps.get(0));
            indexWithOldestUserId = 0;
            for (int i = 1; i < timestamps.size(); i++)
            {
                long timestamp = Long.parseLong(timestamps.get(i));
                if (timestamp < oldestTimestamp)
                {
                    indexWithOldestUserId = i;
                    oldestTimestamp = timestamp;
                }
            }
        }
        return indexWithOldestUserId;
    }

    /**
     * These factories are protected so a subclass can replace each dependency.
     */
    protected QuinoaContext getQuinoaContext(Context context)
    {
        return new QuinoaContext(context);
    }

    protected UserDataManager getUserDataManager(QuinoaContext quinoaContext)
    {
        return new UserDataManager(quinoaContext);
    }

    protected DeviceServices getDeviceServices(QuinoaContext quinoaContext)
    {
        return new DeviceServices(quinoaContext);
    }

    protected AdvertisingInfoChecker getAdvertisingInfoChecker(QuinoaContext quinoaContext,
                                                               UserDataManager userDataManager,
                                                               DeviceServices deviceServices,
                                                               BroadcastReceiver.PendingResult pendingResult)
    {
        // The constructor takes deviceServices before userDataManager, which is the reverse of
        // this method's parameter order.
        return new AdvertisingInfoChecker(quinoaContext, deviceServices, userDataManager, pendingResult);
    }
}
