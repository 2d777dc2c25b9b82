/*
 * Holds an immutable snapshot of per-app configuration and identity values that callers read
 * through getters, plus value-based equals, hashCode and toString over the nine stored fields. The
 * SDK version is not stored: getSdkVersion reads the library's build constant on each call, so it
 * plays no part in equality. The ad user id can be read raw or through a variant that blanks it
 * when the limit-ad-tracking flag is set.
 */
package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.BuildConfig;

/**
 * AppContext encapsulates device and configuration-specific information, such as the
 * config id, user ids, app id, the app version and sdk version
 */
public class AppContext {

    private final int mConfigId;
    private final String mUserId;
    private final String mAdUserId;
    private final boolean mLimitAdTrackingEnabled;
    private final String mAppId;
    private final String mAppVersion;
    private final String mCorrelationId;
    private final String mParentCorrelationId;
    private final long mVisitId;

    /**
     * Stores each argument as given with no null checks; parentTransactionId becomes the parent
     * correlation id.
     */
    public AppContext(final int configId, final String userId, final String adUserId, final boolean limitAdTrackingEnabled,
                      final String appId, final String appVersion, final String correlationId, final String parentTransactionId, final long visitId) {
        mConfigId = configId;
        mUserId = userId;
        mAdUserId = adUserId;
        mLimitAdTrackingEnabled = limitAdTrackingEnabled;
        mAppId = appId;
        mAppVersion = appVersion;
        mCorrelationId = correlationId;
        mParentCorrelationId = parentTransactionId;
        mVisitId = visitId;
    }

    public int getConfigId() {
        return mConfigId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getAdUserId() {
        return mAdUserId;
    }

    public boolean isLimitAdTrackingEnabled() {
        return mLimitAdTrackingEnabled;
    }

    /**
     * Returns the empty string whenever the limit flag is true, whatever the stored id; otherwise
     * returns the stored id, which may be null. For example, flag true with id "abc" gives "", and
     * flag false gives "abc".
     */
    public String getAdUserIdIfLimitAdTrackingDisabled() {
        return isLimitAdTrackingEnabled() ? "" : getAdUserId();
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public int getSdkVersion() {
        return BuildConfig.VERSION_CODE;
    }

    public String getCorrelationId() {
        return mCorrelationId;
    }

    public String getParentCorrelationId() {
        return mParentCorrelationId;
    }

    public long getVisitId() {
        return mVisitId;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass never equals a plain
        // AppContext; each string field is then compared null-safely, with two nulls counting as
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        AppContext that = (AppContext) o;

        if (mConfigId != that.mConfigId) return false;
        if (mLimitAdTrackingEnabled != that.mLimitAdTrackingEnabled) return false;
        if (mVisitId != that.mVisitId) return false;
        if (mUserId != null ? !mUserId.equals(that.mUserId) : that.mUserId != null) return false;
        if (mAdUserId != null ? !mAdUserId.equals(that.mAdUserId) : that.mAdUserId != null)
            return false;
        if (mAppId != null ? !mAppId.equals(that.mAppId) : that.mAppId != null) return false;
        if (mAppVersion != null ? !mAppVersion.equals(that.mAppVersion) : that.mAppVersion != null) return false;
        if (mCorrelationId != null ? !mCorrelationId.equals(that.mCorrelationId) : that.mCorrelationId != null)
            return false;
        return !(mParentCorrelationId != null ? !mParentCorrelationId.equals(that.mParentCorrelationId) : that.mParentCorrelationId != null);

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, multiplying by 31 at each step, so equal
        // contexts always hash alike; null strings contribute 0.
        int result = mConfigId;
        result = 31 * result + (mUserId != null ? mUserId.hashCode() : 0);
        result = 31 * result + (mAdUserId != null ? mAdUserId.hashCode() : 0);
        result = 31 * result + (mLimitAdTrackingEnabled ? 1 : 0);
        result = 31 * result + (mAppId != null ? mAppId.hashCode() : 0);
        result = 31 * result + (mAppVersion != null ? mAppVersion.hashCode() : 0);
        result = 31 * result + (mCorrelationId != null ? mCorrelationId.hashCode() : 0);
        result = 31 * result + (mParentCorrelationId != null ? mParentCorrelationId.hashCode() : 0);
        // Folds the 64-bit visit id into an int by xoring its high and low halves: for visit id
        // 0x100000005 the shifted value is 1, the xor is 0x100000004, and the int cast keeps 4.
        result = 31 * result + (int) (mVisitId ^ (mVisitId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "AppContext{" +
                "mConfigId=" + mConfigId +
                ", mUserId='" + mUserId + '\'' +
                ", mAdUserId='" + mAdUserId + '\'' +
                ", mLimitAdTrackingEnabled=" + mLimitAdTrackingEnabled +
                ", mAppId='" + mAppId + '\'' +
                ", mAppVersion='" + mAppVersion + '\'' +
                ", mCorrelationId='" + mCorrelationId + '\'' +
                ", mParentCorrelationId='" + mParentCorrelationId + '\'' +
                ", mVisitId=" + mVisitId +
                '}';
    }
}
