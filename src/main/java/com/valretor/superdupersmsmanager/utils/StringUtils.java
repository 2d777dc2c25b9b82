/*
 * Small string guards. truncate needs a non-null string and a non-negative maxLength, and returns
 * the string unchanged when it already fits.
 */
package com.valretor.superdupersmsmanager.utils;

public class StringUtils {

	public static String truncate(String str, int maxLength) {
		return str.length() > maxLength ? str.substring(0, maxLength) : str;
	}

	public static String convertNullToEmpty(String str) {
		return str == null ? "" : str;
	}
}
