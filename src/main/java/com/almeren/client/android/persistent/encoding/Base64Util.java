package com.almeren.client.android.persistent.encoding;

import android.os.Build;
import android.util.Base64;

/**
 * A utility package to determine which Base64 call to make depending on what version of Android is running
 *
 */
public class Base64Util {

	/**
	 * Version-safe call to encode() depending on whether this is a low-end Android
	 */
	public static String encode(byte[] input, int flags){
		// if this is high enough, use the real deal from android
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			return Base64.encodeToString(input, flags);
		// for low-end androids, use our fallback
		return Base64Fallback.encode(input, flags);
	}
}
