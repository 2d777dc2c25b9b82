/*
 * Immutable value object pairing a user id with a testing feature id for one configuration
 * download. Equality and hashing cover both fields. A null user id is allowed and matches only
 * another null user id.
 */
package com.talvato.android.quinoa.lib.configuration;

/*
    Config download request
 */
public class ConfigDownloadRequest {

    private final String mUserId;
    private final int mTestingFeatureId;

    public ConfigDownloadRequest(final String userId, final int testingFeatureId) {
        mUserId = userId;
        mTestingFeatureId = testingFeatureId;
    }

    /**
     * Gets user id that owns the request.
     *
     * @return user id
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * Gets the testing feature.
     *
     * @return testing feature
     */
    public int getTestingFeatureId() {
        return mTestingFeatureId;
    }

    /**
     * A feature id of zero means no testing feature, and ConfigDownloader adds the test query
     * parameter only when this returns true.
     */
    public boolean hasTestingFeature() {
        return mTestingFeatureId != 0;
    }

    @Override
    public boolean equals(final Object o) {
        boolean equal;
        if (this == o) {
            equal = true;
        } else if (o == null || getClass() != o.getClass()) {
            equal = false;
        } else {
            final ConfigDownloadRequest that = (ConfigDownloadRequest) o;
            equal = mTestingFeatureId == that.mTestingFeatureId
                    && (mUserId != null ? mUserId.equals(that.mUserId) : that.mUserId == null);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash, so a null user id with feature id 3 gives 31 * 0 + 3
        // = 3.
        int result = mUserId != null ? mUserId.hashCode() : 0;
        result = 31 * result + mTestingFeatureId;
        return result;
    }

    @Override
    public String toString() {
        return "ConfigDownloadRequest{"
                + "mUserId='" + mUserId
                + '\'' + ", mTestingFeature='" + mTestingFeatureId
                + '\'' + '}';
    }

}
