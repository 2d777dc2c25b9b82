/*
 * Receives per-package results of the test broadcasts sent by testSMS.
 */
package com.valretor.superdupermm;

public abstract class MessagingServiceListener {
	public abstract void testResponse(String pkgName, String response);
	public abstract void testSent(String pkgName);

}
