/*
 * Stores the user ID with its creation time, demographic data and advertising info in one
 * shared-preferences store named by USER_STORE. Every save goes through an editor and calls
 * commit. Saves therefore write synchronously and return whether the write succeeded. Getters
 * return fixed defaults when a key is absent: an empty string, 0, false, or an empty object. The
 * user ID receivers read the creation timestamp to choose the oldest ID across apps. They also
 * write back the ID they chose, together with its original timestamp.
 */
package com.talvato.android.quinoa.lib;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvato.android.quinoa.lib.visitannotator.demographic.DemographicData;

/**
 * Manages user-related data, such as the user ID and the advertising info obtained from initial user registration
 */
public class UserDataManager
{
    /**
     * The store name and the key strings below are what is persisted on disk. Changing any of them
     * makes data that is already saved unreachable.
     */
    static final String USER_STORE = "QuinoaUser";

    static final String USER_ID_KEY = "user_email";
    static final String USER_ID_CREATION_TIMESTAMP_KEY = "user_email_creation_timestamp";
    static final String DEMOGRAPHIC_DATA_KEY = "demographic_data";
    static final String AD_USER_ID_KEY = "ad_user_id";
    static final String AD_LIMIT_TRACKING_ENABLED_KEY = "ad_limit_tracking_enabled";

    private SharedPreferences mReader;

    public UserDataManager(QuinoaContext quinoaContext)
    {
        // Every method reads and writes through this single preferences instance.
        mReader = quinoaContext.getMultiProcessSharedPreferences(USER_STORE);
    }

    //region User ID methods

    /**
     * Save the given user ID to SharedPreferences, with a creation timestamp of now
     *
     * @param userIdToSave the user ID to save
     * @return true if successful, false otherwise
     */
    public boolean saveUserId(String userIdToSave)
    {
        // Convenience overload that stamps a newly saved ID with the current time in milliseconds.
        return saveUserId(userIdToSave, System.currentTimeMillis());
    }

    /**
     * Save the given user ID to SharedPreferences, with the given creation timestamp
     *
     * @param userIdToSave the user ID to save
     * @param creationTimestamp the milliseconds timestamp when the user ID was created
     * @return true if successful, false otherwise
     */
    boolean saveUserId(String userIdToSave, long creationTimestamp)
    {
        SharedPreferences.Editor writer = mReader.edit();
        // The ID is normalized before it is stored: spaces are removed and it is lower-cased, so
        // "A B" is stored as "ab". A null ID throws here, before anything is written.
        writer.putString(USER_ID_KEY, userIdToSave.replaceAll(" ", "").toLowerCase());
        // The ID and its timestamp go into the same commit, so they are always written together.
        writer.putLong(USER_ID_CREATION_TIMESTAMP_KEY, creationTimestamp);
        return writer.commit();
    }

    /**
     * Removes the stored user ID from shared preferences
     */
    public void removeUserId()
    {
        SharedPreferences.Editor writer = mReader.edit();

        writer.remove(USER_ID_KEY);
        writer.remove(USER_ID_CREATION_TIMESTAMP_KEY);

        // Both keys are removed in one commit. The commit result is not returned, so a failure
        // goes unnoticed by the caller.
        writer.commit();
    }

    /**
     * Return the current stored user ID
     *
     * @return the user ID, empty String if no user ID
     */
    public String getUserId()
    {
        return mReader.getString(USER_ID_KEY, "");
    }

    /**
     * Check if there is a stored user ID
     *
     * @return true if there is one, false otherwise
     */
    public boolean hasUserId()
    {
        // An empty stored string counts the same as no ID at all.
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * Return the current stored user ID timestamp
     *
     * @return the timestamp (in milliseconds), 0 if the user ID does not exist
     */
    long getCreationTimestamp()
    {
        // Returns 0 when no timestamp has been stored. That value would sort as the oldest if it
        // were ever compared.
        return mReader.getLong(USER_ID_CREATION_TIMESTAMP_KEY, 0);
    }

    //endregion

    //region Demographic Data methods

    /**
     * Save the given demographic data to SharedPreferences
     *
     * @param demographicData the demographic data to save
     * @return true if successful, false otherwise
     */
    public boolean saveDemographicData(DemographicData demographicData)
    {
        SharedPreferences.Editor writer = mReader.edit();

        // Demographic data is kept as a single JSON string produced by the shared Gson instance.
        String json = GlobalGson.INSTANCE.toJson(demographicData);
        writer.putString(DEMOGRAPHIC_DATA_KEY, json);

        return writer.commit();
    }

    /**
     * Return the current stored demographic data
     *
     * @return the data, a new empty DemographicData object if no data
     */
    public DemographicData getDemographicData()
    {
        // The default "{}" makes Gson return an empty DemographicData when nothing is stored,
        // rather than null.
        String json = mReader.getString(DEMOGRAPHIC_DATA_KEY, "{}");
        return GlobalGson.INSTANCE.fromJson(json, DemographicData.class);
    }

    //endregion

    //region Advertising Info methods

    /**
     * Saves the advertising info to shared preferences, overwriting any existing data
     *
     * @param adUserId an identifier that is user-specific and that is for advertising purposes
     * @param limitAdTrackingEnabled a boolean specifying whether limit ad tracking is enabled
     * @return true if successful, false otherwise
     */
    public boolean saveAdvertisingInfo(String adUserId, boolean limitAdTrackingEnabled)
    {
        SharedPreferences.Editor writer = mReader.edit();

        // The ad ID and its tracking flag are committed together. Together with
        // hasAdvertisingInfo, this keeps the pair either fully present or treated as absent.
        writer.putString(AD_USER_ID_KEY, adUserId);
        writer.putBoolean(AD_LIMIT_TRACKING_ENABLED_KEY, limitAdTrackingEnabled);

        return writer.commit();
    }

    /**
     * Returns the current stored ad user ID
     *
     * @return the user ID, an empty String if not present
     */
    public String getAdUserId()
    {
        return mReader.getString(AD_USER_ID_KEY, "");
    }

    /**
     * Returns the current limit ad tracking enabled value
     *
     * @return the stored value, false if not present
     */
    public boolean isLimitAdTrackingEnabled()
    {
        return mReader.getBoolean(AD_LIMIT_TRACKING_ENABLED_KEY, false);
    }

    /**
     * Returns if there is advertising info stored
     *
     * @return true if advertising info exists or false if it doesn't
     */
    public boolean hasAdvertisingInfo()
    {
        // Both keys must exist. If only one has been stored, the advertising info is reported as
        // absent.
        return mReader.contains(AD_USER_ID_KEY) && mReader.contains(AD_LIMIT_TRACKING_ENABLED_KEY);
    }

    //endregion
}
