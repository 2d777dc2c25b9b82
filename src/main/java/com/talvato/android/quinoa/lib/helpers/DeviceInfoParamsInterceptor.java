/*
 * Appends device and SDK state as query parameters to each outgoing OkHttp request. The Android
 * version, device name, model and both stop flags are read once in the constructor. Wi-Fi, GPS,
 * network location, Play services version and location services state are asked of DeviceServices
 * again on every request. The rewritten URL is traced and the request is passed on down the chain.
 */
package com.talvato.android.quinoa.lib.helpers;

import android.os.Build;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DeviceInfoParamsInterceptor implements Interceptor {

    private static final Tracer TRACER = new Tracer("DeviceInfoParamsInterceptor");

    private final int mAndroidVersion;
    private final String mDeviceName;
    private final String mDeviceModel;
    private final boolean mIsSdkStopped;
    private final boolean mIsPermanentlyStopped;

    private DeviceServices mDeviceServices;

    public DeviceInfoParamsInterceptor(DeviceServices deviceServices, SdkManager sdkManager, boolean isSdkPermanentlyStopped) {
        mDeviceServices = deviceServices;

        mAndroidVersion = Build.VERSION.SDK_INT;
        mDeviceName = Build.DEVICE;
        mDeviceModel = Build.MODEL;
        // This is fixed at construction: if the SDK starts later, requests through this instance
        // still send stop=true.
        mIsSdkStopped = !sdkManager.isSdkStarted();
        mIsPermanentlyStopped = isSdkPermanentlyStopped;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // addQueryParameter appends rather than replaces, so a parameter already on the URL with
        // the same name ends up twice. Boolean values are sent as "true" or "false".
        HttpUrl url = original.url().newBuilder()
                .addQueryParameter("wc", String.valueOf(mDeviceServices.isWifiConnected()))
                .addQueryParameter("gps", String.valueOf(mDeviceServices.isGpsEnabled()))
                .addQueryParameter("net", String.valueOf(mDeviceServices.isNetworkLocationProviderEnabled()))
                .addQueryParameter("asdk", String.valueOf(mAndroidVersion))
                .addQueryParameter("dev", mDeviceName)
                .addQueryParameter("model", mDeviceModel)
                .addQueryParameter("gp", String.valueOf(mDeviceServices.getGooglePlayServicesVersion()))
                .addQueryParameter("loc", String.valueOf(mDeviceServices.isLocationServicesEnabled()))
                .addQueryParameter("stop", String.valueOf(mIsSdkStopped))
                .addQueryParameter("pstop", String.valueOf(mIsPermanentlyStopped))
                .build();

        TRACER.trace("Executing request: " + url);
        // Only the URL changes; the method, headers and body come from the chain's request as they
        // were.
        Request request = chain.request().newBuilder().url(url).build();
        return chain.proceed(request);
    }
}
