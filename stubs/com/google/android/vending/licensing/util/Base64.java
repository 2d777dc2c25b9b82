/*
 * Stand-in for the Play licensing library's Base64 (not served): the one member called, handed
 * on to java.util.Base64.
 */
package com.google.android.vending.licensing.util;

public class Base64 {
    public static String encodeWebSafe(byte[] source, boolean doPadding) {
        java.util.Base64.Encoder encoder = java.util.Base64.getUrlEncoder();
        return (doPadding ? encoder : encoder.withoutPadding()).encodeToString(source);
    }
}
