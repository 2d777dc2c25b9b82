package com.valretor.superdupermm.notifications;

/**
 * Check hasResult before relying on messageSent, since both start false.
 */
public class SpaXmlNotificationResult   {
	public static String MESSAGE_RESPONSE = "MessageResponse";
	public static String MESSAGE_STATUS = "MessageStatus";
	public boolean messageSent = false; // initialize message sent to false
	public boolean hasResult = false; // initialize first run to false so we can wait until we have a result
	
}
