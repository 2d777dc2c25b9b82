/*
 * Answers device-state questions for the library: Wi-Fi status, location providers and settings,
 * Google Play services presence and version, the advertising ID, and a locally stored random user
 * id. Each query reads through the injected QuinoaContext or a Google Play services API. Most
 * queries catch failures and return a fixed fallback instead of throwing. The user id is kept in a
 * shared preferences file and created on first read.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.UUID;

/**
 * A set of methods which provide information about the device
 */
public class DeviceServices {
    /**
     * Static, so every instance logs through the same tracer.
     */
    private static final Tracer TRACER = new Tracer("DeviceServices");

    private QuinoaContext mContext;

    public DeviceServices(QuinoaContext context) {
        mContext = context;
    }

    /**
     * @return true if the device has been connected to wifi network
     */
    public boolean isWifiConnected() {
        // Starts false, so a null ConnectivityManager or any non-security failure, such as
        // getNetworkInfo returning null and isConnected then throwing, reports not connected.
        boolean connected = false;
        try {
            ConnectivityManager connManager = mContext.getConnectivityManager();
            if (connManager != null) {
                NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                connected = mWifi.isConnected();
            }
        } catch (SecurityException e) {
            // A missing ACCESS_NETWORK_STATE permission is reported as connected, so callers that
            // gate work on Wi-Fi still proceed.
            TRACER.trace("ACCESS_NETWORK_STATE permission is missing in AndroidManifest.xml");
            connected = true;
        } catch (Exception e) {
            TRACER.trace("Error retrieving Wifi status");
        }

        return connected;
    }

    /**
     * @return true if the active network is a wifi network
     */
    public boolean isWifiConnectedToAp() {
        // Unlike isWifiConnected, this checks the active network, so it returns false when mobile
        // data is active even if Wi-Fi is also connected. Any exception, including one from a null
        // ConnectivityManager, also yields false.
        boolean connectedToAp = true;
        try {
            ConnectivityManager cm = mContext.getConnectivityManager();
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if(networkInfo == null || networkInfo.getType() !=
                    ConnectivityManager.TYPE_WIFI) {
                connectedToAp = false;
            }

        } catch (Exception ex) {
            connectedToAp = false;
            TRACER.traceWarning("Error retrieving Wifi AP status", ex);
        }

        return connectedToAp;
    }

    /**
     * @return true if the GPS status enables
     */
    public  boolean isGpsEnabled() {
        boolean enabled = false;

        try {
            // isProviderEnabled reports the provider's setting, not whether a fix is available; a
            // null LocationManager falls into the catch and returns false.
            enabled = mContext.getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            TRACER.traceWarning("Is Gps enabled failed", e);
        }

        return enabled;
    }

    /**
     * @return true if the network location provider is enabled
     */
    public boolean isNetworkLocationProviderEnabled() {
        boolean enabled = false;

        try {
            enabled = mContext.getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            TRACER.traceWarning("Is network location enabled failed", e);
        }

        return enabled;
    }

    /**
     * @return true if device's location services are turned on
     */
    public boolean isLocationServicesEnabled() {
        boolean enabled = false;

        try {
            // LOCATION_MODE exists from KitKat (API 19); older releases expose a comma-separated
            // list of allowed providers, where a null or empty string means none are on. A missing
            // setting throws SettingNotFoundException, which the catch turns into false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int locationMode = Settings.Secure.getInt(mContext.getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
                enabled = (locationMode != Settings.Secure.LOCATION_MODE_OFF);

            } else {
                String locationProviders = Settings.Secure.getString(mContext.getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                enabled = !TextUtils.isEmpty(locationProviders);
            }
        } catch (Exception e) {
            TRACER.traceWarning("Is location services enabled failed", e);
        }

        return enabled;
    }

    /**
     * @return the anonymous Sense 360 user ID, created from a UUID
     */
    public String getSenseId() {
        SharedPreferences reader = mContext.getSharedPreferences("SenseUser");
        String senseUserId = reader.getString("senseUserId", null);
        // A null or empty stored value triggers creation, so the id is generated once and then
        // returned unchanged until generateAndSaveSenseId replaces it.
        if (TextUtils.isEmpty(senseUserId)) {
            senseUserId = createAndStoreNewUserId(reader);
        }

        return senseUserId;
    }

    /**
     * Always replaces any stored id with a fresh one, and later getSenseId calls return the new
     * value.
     */
    public String generateAndSaveSenseId() {
        SharedPreferences reader = mContext.getSharedPreferences("SenseUser");
        return createAndStoreNewUserId(reader);
    }

    private String createAndStoreNewUserId(SharedPreferences reader) {
        String senseUserId = UUID.randomUUID().toString();
        SharedPreferences.Editor writer = reader.edit();
        writer.putString("senseUserId", senseUserId);
        // commit writes synchronously before returning, so the id is stored before the caller sees
        // it.
        writer.commit();

        return senseUserId;
    }

    public boolean isGooglePlayServicesAvailable() {
        boolean isAvailable = false;
        try {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int status = googleApiAvailability.isGooglePlayServicesAvailable(mContext.getContext());
            isAvailable = (status == ConnectionResult.SUCCESS);

        } catch (Exception e) {
            TRACER.traceWarning("Is Google Play Services available failed", e);
        } catch (NoSuchMethodError e) {
            TRACER.traceError(new Exception(e));
        }

        return isAvailable;
    }

    public int getGooglePlayServicesVersion() {
        int versionCode = -1;

        try {
            // Reads the versionCode of the Google Play services package; -1 remains when that
            // package is not installed.
            PackageInfo pInfo = mContext.getContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            TRACER.traceError(e);
        }

        return versionCode;
    }

    public AdvertisingIdClient.Info getAdvertisingIdClientInfo(Context context) {
        AdvertisingIdClient.Info adInfo = null;
        try {
            // This call does blocking work and throws when made on the main thread; that failure,
            // like any other, is caught and null is returned.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            TRACER.traceWarning("Error while getting AdvertisingIdClient.Info", e);
        }
        return adInfo;
    }
}
