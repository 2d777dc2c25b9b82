/*
 * Calls ContentProvider's setAppOps(int, int) on the given provider through reflection, passing
 * pkgId and mode unchanged. Every failure, whether the method cannot be found or the call itself
 * fails, is printed and logged and then swallowed, so callers get no sign of whether the call
 * worked.
 */
package com.valretor.superdupersmsmanager.utils;

import android.content.ContentProvider;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CpUtils {

    public static String TAG = "CpUtils";

    public static void setAppOps(ContentProvider contentProvider, int pkgId, int mode) {
        try {
            // getDeclaredMethod does not search superclasses, so the lookup is made on
            // ContentProvider, which declares setAppOps.
            Method method = ContentProvider.class.getDeclaredMethod("setAppOps", int.class, int.class);
            // setAccessible lets invoke reach the method even when it is not public. Without it, a
            // non-public method would raise IllegalAccessException.
            method.setAccessible(true);
            try {
                // InvocationTargetException wraps whatever setAppOps itself throws.
                // printStackTrace shows that cause in its output.
                method.invoke(contentProvider, pkgId, mode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Log.e(TAG, "error with return value of reflected " +
                        "method ContentProvider.setAppOps");
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e(TAG, "error with return value of reflected " +
                        "method ContentProvider.setAppOps");
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                Log.e(TAG, "error with return value of reflected " +
                        "method ContentProvider.setAppOps");
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Log.e(TAG, ".setAppOps could not invoke method " +
                    "ContentProvider.setAppOps");
        }
    }
}
