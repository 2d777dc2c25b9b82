/*
 * Holds one eagerly built OkHttpClient for the whole process, created when the class loads.
 */
package com.talvato.android.quinoa.lib.helpers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One OkHttpClient for the whole SDK; callers derive their clients from it with newBuilder, so
 * they share its connection pool and dispatcher.
 */
public class OkHttpSingleton {
    private static final OkHttpSingleton INSTANCE = new OkHttpSingleton();

    /**
     * The 30-second connect and read timeouts apply to every client derived from this one unless
     * that client overrides them.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkHttpSingleton getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
