package com.talvato.android.quinoa.lib.testing;

/**
 * The testing features; the id goes to the config server as the "test" parameter.
 */
public enum TestingFeatureType {
    SURVEY(1),
    DATA_COLLECTION(2),
    PERSONALIZED_PLACES_IDENTIFICATION(3);

    private final int mId;

    TestingFeatureType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
