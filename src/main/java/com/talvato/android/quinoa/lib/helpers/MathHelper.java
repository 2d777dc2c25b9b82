/*
 * Converts a float to a double by way of the float's decimal text, so no binary widening noise
 * appears.
 */
package com.talvato.android.quinoa.lib.helpers;

/**
 * Number conversions.
 */
public class MathHelper {

    /**
     * Widens a float to the double of its shortest decimal form, so 0.1f gives 0.1 and not
     * 0.10000000149011612.
     */
    public static double toDouble(float value) {
        return Double.parseDouble(Float.toString(value));
    }
}
