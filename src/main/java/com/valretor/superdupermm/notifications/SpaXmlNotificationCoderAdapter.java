/*
 * Gives an empty getEmailResponse, so subclasses override only when needed.
 */
package com.valretor.superdupermm.notifications;

public abstract class SpaXmlNotificationCoderAdapter implements SpaXmlNotificationCoderListener {

	@Override
	public void getEmailResponse() {
	}
}
