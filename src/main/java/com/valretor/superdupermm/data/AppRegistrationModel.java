/*
 * Keeps a map from package name to a display name and a map from package name to an integer
 * version, each stored as JSON in the default shared preferences under its own key. The
 * constructor loads both maps, and each add or remove rewrites the whole affected map with commit.
 * Loading the name map also drops packages that no longer match any installed application, then
 * saves the result.
 */
package com.valretor.superdupermm.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class AppRegistrationModel {

    public static final String TAG = "AppRegistrationModel";

    private Context mContext;
    private PackageManager pkgMgr;

    /**
     * Key is the package name; the value is ApplicationInfo.name, or the package name itself when
     * that is null.
     */
    private Hashtable<String, String> registrations = new Hashtable<String, String>();
    private Hashtable<String, Integer> registrationVersions = new Hashtable<String, Integer>();

    /**
     * Starts empty and is only changed by removeRegistration, which sets it to this app's own
     * package name.
     */
    private String currentTheme = "";

    public static final String REGISTRATION_KEY = "registration_key";
    public static final String REGISTRATION_VERSION_KEY = "registration_version_key";


    public   AppRegistrationModel(Context context){

        mContext = context;

        pkgMgr = context.getPackageManager();

        // Both loads replace the field maps, so the initial Hashtables are discarded; this load
        // may also remove and save entries.
        getRegistrations();

        getRegistrationVersions();

    }

    /**
     * Looks the package up to get a name. If the lookup throws, for example because the package is
     * not installed, the trace is printed and nothing is stored. Returns false on every path.
     */
    public boolean addRegistration(String installPkgName)
    {
        ApplicationInfo pinfo;

        Log.i(TAG, "registration of package:"+installPkgName);

        try {
            pinfo = pkgMgr.getApplicationInfo(installPkgName, 0);


            // Hashtable rejects null values, so a null name is replaced by the package name before
            // put.
            if (pinfo.name == null) {
                registrations.put(installPkgName, installPkgName);
            } else {
                registrations.put(installPkgName, pinfo.name);
            }
            saveRegistrations();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    public void removeRegistration(String installPkgName)
    {
        registrations.remove(installPkgName);

        // currentTheme is not saved, so the reset lasts only for this instance.
        if (installPkgName.equals(currentTheme)) {

            //clear the current theme
            currentTheme = mContext.getPackageName();

        }

        saveRegistrations();
    }

    /**
     * Returns null for a package that isn't registered.
     */
    public String getAppName(String packageName) {

        return registrations.get(packageName);
    }

    /**
     * Checks the map keys, which are package names, whatever the parameter is called.
     */
    public boolean isAppRegistered(String appName) {

        return  registrations.containsKey(appName);

    }

    public int size() {

        return registrations.size();

    }




    /**
     * Serializes the whole map and commits synchronously, so the write finishes before this
     * returns.
     */
    private void saveRegistrations() {

        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(registrations);
        prefsEditor.putString(REGISTRATION_KEY, json);
        prefsEditor.commit();

    }

    public Hashtable<String,String> getRegistrations()
    {
        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        // With nothing saved the default is an empty string, for which Gson returns null; the map
        // is then recreated below.
        String json = appSharedPrefs.getString(REGISTRATION_KEY, "");

        // Read with the raw Hashtable class; the values were written as strings, so they come back
        // as strings.
        registrations = gson.fromJson(json, Hashtable.class);

        if (registrations == null) {
            registrations = new Hashtable<String, String>();
        }


        // do quick and dirty check to see if any packages were uninstalled.
        // we need to update the registrations if so

        List<ApplicationInfo> packages = mContext.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        //check that each registered package is still installed
        Set<String> pkgNames = new HashSet<String>();


        // Keys are copied into a separate set because removeRegistration deletes from the map.
        // Removing while iterating its keySet would make the iterator fail with
        // ConcurrentModificationException.
        for (String name: registrations.keySet()) {
            pkgNames.add(new String(name));
        }

        for(String pkgName : pkgNames) {
            boolean found = false;

            for (ApplicationInfo packageInfo : packages) {
                // Matching is by prefix, so a registered "com.a" counts as installed when
                // "com.a.b" is installed. The loop keeps scanning after a match.
                if (packageInfo.packageName.startsWith(pkgName)) {
                    found = true;
                }
            }

            //this package must have been uninstalled
            if (!found) {
                // Each removal saves the map at once, and a further save follows the loop even
                // when nothing was removed.
                removeRegistration(pkgName);
            }
        }



        saveRegistrations();

        return registrations;
    }


    /**
     * Overwrites any earlier version for the same package and saves at once; returns false on
     * every path.
     */
    public boolean addRegistrationVersion(String installPkgName, Integer pkgVersion)
    {
        Log.i(TAG, "registration version of package:" + installPkgName + ": " + pkgVersion);

        registrationVersions.put(installPkgName, pkgVersion);

        saveRegistrationVersions();

        return false;
    }


    private void saveRegistrationVersions() {

        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(registrationVersions);
        prefsEditor.putString(REGISTRATION_VERSION_KEY, json);
        prefsEditor.commit();

    }

    /**
     * The TypeToken makes values read back as Integer instead of Gson's default Double. No
     * installed-package check is done here, so versions of removed packages remain.
     */
    public Hashtable<String,Integer> getRegistrationVersions() {

        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = appSharedPrefs.getString(REGISTRATION_VERSION_KEY, "");

        registrationVersions = gson.fromJson(json, new TypeToken<Hashtable<String, Integer>>(){}.getType());

        if (registrationVersions == null) {
            registrationVersions = new Hashtable<String, Integer>();
        }

        return registrationVersions;

    }




}
