/*
 * A single no-argument callback for an e-mail response, returning nothing.
 */
package com.valretor.superdupermm.notifications;

public interface SpaXmlNotificationCoderListener {
	void getEmailResponse();
}
