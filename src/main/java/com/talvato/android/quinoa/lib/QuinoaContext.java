/*
 * Wraps an Android Context so the rest of the library gets system services, PendingIntents,
 * preferences, file paths and notification builders from one object. Nearly every method delegates
 * directly to the wrapped context. PendingIntent factories use request code 0 unless told
 * otherwise, which makes repeated calls for the same class match each other; the scheduler relies
 * on that to find and cancel alarms it set earlier. The protected no-argument constructor leaves
 * the wrapped context null, a case that equals and hashCode handle.
 */
package com.talvato.android.quinoa.lib;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.talvato.android.quinoa.lib.components.SensorHelper;
import com.talvato.android.quinoa.lib.events.EventType;
import com.talvato.android.quinoa.lib.preferences.MultiProcessSharedPreferences;

import java.io.File;

public class QuinoaContext {
    private static final Tracer TRACER = new Tracer("QuinoaContext");
    /**
     * Shared by the channel creation and the builder in createNotificationBuilder, so both must
     * use this value.
     */
    static final String NOTIFICATION_CHANNEL_ID = "quinoa";

    /**
     * Not final because the protected constructor leaves it unset.
     */
    private Context mContext;

    protected QuinoaContext() {
    }

    public QuinoaContext(Context context) {
        mContext = context;
    }

    public LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public AlarmManager getAlarmManager() {
        return (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

    public PendingIntent createPendingIntent(Class serviceType) {
        // FLAG_UPDATE_CURRENT returns the existing matching PendingIntent with extras replaced
        // rather than a second one.
        return PendingIntent.getService(mContext, 0, createIntent(serviceType), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The request code distinguishes PendingIntents whose intents are otherwise equal.
     */
    public PendingIntent createPendingIntent(Intent intent, int requestCode) {
        return PendingIntent.getService(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent createServicePendingIntent(Intent intent, int flag) {
        return PendingIntent.getService(mContext, 0, intent, flag);
    }

    /**
     * The flag is passed through unchanged; with FLAG_NO_CREATE this returns null when no matching
     * PendingIntent exists, which is how the scheduler detects alarms already set.
     */
    public PendingIntent createBroadcastPendingIntent(Intent intent, int flag) {
        return PendingIntent.getBroadcast(mContext, 0, intent, flag);
    }

    public PendingIntent createBroadcastPendingIntent(Intent intent) {
        return createBroadcastPendingIntent(intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds an explicit intent for the receiver class, so every call for the same class yields a
     * matching PendingIntent.
     */
    public PendingIntent createBroadcastPendingIntent(Class receiverType) {
        return createBroadcastPendingIntent(createIntent(receiverType));
    }

    public Intent createIntent(Class serviceType) {
        return new Intent(mContext, serviceType);
    }

    public WifiManager getWifiManager() {
        return (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Returns null when the package lookup fails, and the two version getters fall back on that.
     */
    @Nullable
    public PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            TRACER.trace("Error while getting PackageInfo");
        }
        return packageInfo;
    }

    public String getAppVersion() {
        // Empty string when package info cannot be read.
        String appVersion = "";
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            appVersion = packageInfo.versionName;
        }

        return appVersion;
    }

    public int getAppVersionCode() {
        // -1 marks an unreadable version code.
        int appVersionCode = -1;
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            appVersionCode = packageInfo.versionCode;
        }

        return appVersionCode;
    }

    /**
     * Returns null if fetching the service throws, so callers must handle null.
     */
    public ConnectivityManager getConnectivityManager() {
        ConnectivityManager cm = null;
        try {
            cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            TRACER.trace("Error retrieving Wifi status");
        }
        return cm;
    }

    public Intent registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        mContext.unregisterReceiver(receiver);
    }

    public SharedPreferences getSharedPreferences(String storeName) {
        return mContext.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper instance on every call.
     */
    public SharedPreferences getMultiProcessSharedPreferences(String storeName) {
        return new MultiProcessSharedPreferences(mContext, storeName);
    }

    public GoogleApiClient.Builder createGoogleApiClientBuilder() {
        return new GoogleApiClient.Builder(mContext);
    }

    public void startService(final Intent intent) {
        mContext.startService(intent);
    }

    public void stopService(final Intent intent) {
        mContext.stopService(intent);
    }

    public void sendBroadcast(final Intent intent) {
        mContext.sendBroadcast(intent);
    }

    public String getFilesDirectoryPath() {
        // The trailing slash lets getEventDirectory append a directory name directly.
        return mContext.getFilesDir().getAbsolutePath() + "/sense360/";
    }

    public File getEventDirectory(EventType localDirectory) {
        return new File(getFilesDirectoryPath() + localDirectory.getLocalDirectory());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuinoaContext)) return false;

        QuinoaContext that = (QuinoaContext) o;

        // Equal when both wrapped contexts are null or the wrapped contexts are equal, matching
        // hashCode below.
        return !(mContext != null ? !mContext.equals(that.mContext) : that.mContext != null);

    }

    @Override
    public int hashCode() {
        return mContext != null ? mContext.hashCode() : 0;
    }

    public String getAppId() {
        // Taken from ApplicationInfo rather than PackageInfo, so it needs no lookup that can fail.
        return getApplicationInfo().packageName;
    }

    public Object getSystemService(String sensorService) {
        return mContext.getSystemService(sensorService);
    }

    public SensorHelper getSensorHelper() {
        // A new helper is built on each call and holds this wrapper.
        return new SensorHelper(this);
    }

    public NotificationCompat.Builder createNotificationBuilder() {
        // From Android 8 on, a notification without a channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Surveys", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // On versions before Android 8 the channel ID is ignored by the builder.
        return new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);
    }

    public GcmNetworkManager getGcmNetworkManager() {
        // Shared instance for the wrapped context, as returned by GcmNetworkManager.getInstance.
        return GcmNetworkManager.getInstance(mContext);
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public ApplicationInfo getApplicationInfo() {
        return mContext.getApplicationInfo();
    }

    public Context getContext() {
        return mContext;
    }
}
