/*
 * Adds the user and app identity, app version code, Android version, device model and SDK version
 * string as query parameters on every request passing through this OkHttp interceptor. All values
 * are fixed in the constructor, so a change of user needs a new interceptor.
 */
package com.talvato.android.quinoa.lib.helpers;

import android.os.Build;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds query params for every request
 */
public class QueryParamsInterceptor implements Interceptor {

    private static final String TAG = "QueryParamsInterceptor";

    private String mAppId;
    private String mUserId;
    private int mAppVersionCode;
    private int mAndroidVersion;
    private String mDeviceModel;
    private String mSdkVersion;

    private Tracer mTracer = new Tracer(TAG);

    public QueryParamsInterceptor(QuinoaContext appContext, String userId) {
        mAppId = appContext.getAppId();
        mUserId = userId;
        mAppVersionCode = appContext.getAppVersionCode();
        mAndroidVersion = Build.VERSION.SDK_INT;
        mDeviceModel = Build.MODEL;
        mSdkVersion = "2.5.2";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Parameters are appended after any already on the URL, and the traced URL shows all of
        // them, including user_id.
        HttpUrl url = original.url().newBuilder()
                .addQueryParameter("user_id", mUserId)
                .addQueryParameter("app_id", mAppId)
                .addQueryParameter("v", String.valueOf(mAppVersionCode))
                .addQueryParameter("a", String.valueOf(mAndroidVersion))
                .addQueryParameter("m", mDeviceModel)
                .addQueryParameter("sdkv", mSdkVersion)
                .build();

        mTracer.trace("Executing request: " + url);
        // The new request keeps the method, headers and body and only swaps the URL.
        Request request = chain.request().newBuilder().url(url).build();
        return chain.proceed(request);
    }
}
