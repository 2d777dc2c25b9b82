/*
 * Resolves drawable or mipmap resource ids by name in the app's own package and keeps each answer
 * in a process-wide map. A lookup tries the drawable type first, then mipmap. If both give 0, or
 * package info is missing, the caller's default is stored instead. The shared instance is created
 * lazily by getInstance.
 */
package com.talvato.android.quinoa.lib.helpers;

import android.content.pm.PackageInfo;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Class that caches Android resource IDs
 */
public class ResourcesCache {

    private static final Tracer TRACER = new Tracer("ResourcesCache");

    private static ResourcesCache sInstance;

    private ConcurrentHashMap<String, Integer> mResourceMap;

    private ResourcesCache() {
        mResourceMap = new ConcurrentHashMap<>();
    }

    public static ResourcesCache getInstance() {
        if (sInstance == null) {
            sInstance = new ResourcesCache();
        }

        return sInstance;
    }

    /**
     * Gets a drawable or mipmap resource id by name, falling back to the given default, and caches it
     */
    public int getIdByName(QuinoaContext appContext, String resName, int defaultResId) {
        if (mResourceMap.containsKey(resName)) {
            return mResourceMap.get(resName);
        } else {
            int resId = getIdByNameInternal(appContext, resName);
            // getIdentifier returns 0 when nothing matches, which selects the default. Because
            // that default is then cached, a later call for the same name with another default
            // still gets the first one.
            int cachedResId = resId != 0 ? resId : defaultResId;
            // If another thread stored this name first, the map keeps that value while this call
            // returns its own.
            mResourceMap.putIfAbsent(resName, cachedResId);
            return cachedResId;
        }
    }

    private int getIdByNameInternal(QuinoaContext appContext, String resName) {
        int resId = 0;

        PackageInfo packageInfo = appContext.getPackageInfo();
        if (packageInfo == null) {
            TRACER.traceWarning("Could not retrieve package info.");

        } else {
            try {
                // Search for icon in drawable folders
                resId = getIdentifier(appContext, resName, "drawable");
                if (resId == 0) {
                    // Search for icon in mipmap folders too
                    resId = getIdentifier(appContext, resName, "mipmap");
                }
            } catch (Exception ignored) {
                TRACER.traceWarning("Could not find resource with name: " + resName, ignored);
            }
        }

        return resId;
    }

    private int getIdentifier(QuinoaContext appContext, String name, String type) {
        return appContext.getPackageInfo() != null
                ? appContext.getResources().getIdentifier(name, type, appContext.getPackageInfo().packageName)
                : 0;
    }
}
