package com.valretor.superdupermessagingmanager;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.valretor.superdupermessagingmanager";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "sdmm";
    public static final int VERSION_CODE = 92;
    public static final String VERSION_NAME = "2.41";
}
