/*
 * Keeps a per-install record in the "InstallFile" shared preferences. The first construction
 * writes a timestamp, a fixed device-id string, the serial, a random UUID and a NewInstall flag of
 * "Y", and later constructions read those values back. isNewInstall reports the flag until
 * finishInstall sets it to "N". Callers must call finishInstall once first-run handling is done,
 * or the app keeps looking freshly installed. isVerified compares the MD5 of the package name with
 * a string resource and reports the outcome to analytics.
 */
package com.valretor.superdupermm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmGAConsts;

import java.util.Calendar;
import java.util.UUID;

import me.cyveno.app.R;

public class Installation {

    SharedPreferences settings;
    SharedPreferences.Editor editor;

    // debug tag for adb logcat printout
    public static String TAG="Installation";

    long installTS = 0;
    String android_ID="";
    String serial_ID="";
    String uuid="";

    public Installation(Context ctx) {
        settings=ctx.getSharedPreferences("InstallFile", ctx.MODE_PRIVATE);
        // The presence of InstallTS marks an existing record, so this class writes the record once
        // and never regenerates it.
        if (!settings.contains("InstallTS")) {
            // creates a install date to identify this installation
            this.installTS = Calendar.getInstance().getTimeInMillis();
            // Build.VERSION.SDK holds the API level as a string, so it is parsed before the
            // numeric comparison.
            int iver = Integer.parseInt(Build.VERSION.SDK);
            // A fixed literal goes under deviceId; no device identifier is read here.
            this.android_ID = "android_id";
            // Build.SERIAL only exists in gingerbread (2.3) version or later
            if (iver >= 9) {
                this.serial_ID = Build.SERIAL;
            } else {
                this.serial_ID = "pre-Gingerbread";
            }
            this.uuid = UUID.randomUUID().toString();
            // now save this install record as a custom shared preferences file
            editor=settings.edit();
            editor.putLong("InstallTS", this.installTS);
            editor.putString("deviceId", this.android_ID);
            editor.putString("serialId", this.serial_ID);
            editor.putString("UUID", this.uuid);
            editor.putString("NewInstall", "Y");
            editor.commit();
        } else {
            // just get the existing install settings from the shared preferences file
            this.installTS = settings.getLong("InstallTS", 0);
            this.android_ID = settings.getString("deviceId", "");
            this.serial_ID = settings.getString("serialId", "");
            this.uuid = settings.getString("UUID", "");
        }

    }

    /**
     * call this function after the install intent has been processed
     */
    public void finishInstall(Context ctx) {
        settings=ctx.getSharedPreferences("InstallFile", ctx.MODE_PRIVATE);
        editor=settings.edit();
        editor.putString("NewInstall", "N");
        editor.commit();
    }

    public boolean isNewInstall(Context ctx) {
        settings=ctx.getSharedPreferences("InstallFile", ctx.MODE_PRIVATE);
        // It reads the stored preferences each time instead of fields. A missing key defaults to
        // "Y", so with no record at all the app counts as newly installed.
        String val = settings.getString("NewInstall", "Y");
        if (val.equals("Y")) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * The comparison result is sent as event value 1 or 0 before being returned. The MD5 is
     * computed twice, and a null MD5 makes both comparisons false.
     */
    public static boolean isVerified(Context ctx) {

        // Obtain the shared Tracker instance.
        Tracker t = SDSmsManagerApp.getGaTracker(ctx);

        t.send(new HitBuilders.EventBuilder()
   	     	.setCategory(SdmmGAConsts.INSTALLATION_INFO)
   			.setAction(SdmmGAConsts.APP_VERIFY)
   			.setLabel(ctx.getString(R.string.sdmm_app_id) + ":" + ctx.getPackageName())
   			.setValue(ctx.getString(R.string.sdmm_app_id).equals(MD5(ctx.getPackageName())) ? 1 : 0)
   			.build());

 
        if (ctx.getString(R.string.sdmm_app_id).equals(MD5(ctx.getPackageName()))) {
            return true;
        } else {
            return false;
        }
    }
 
    /**
     * Returns 32 lower-case hex characters, or null if MD5 is unavailable. OR-ing with 0x100
     * forces three hex digits so leading zeros survive: byte 0x0a becomes 0x10a, "10a", then "0a".
     */
    public static String MD5(String md5) {
        try {
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
        byte[] array = md.digest(md5.getBytes());
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; ++i) {
          sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1,3));
       }
        return sb.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
    }
        return null;
    }    

}
