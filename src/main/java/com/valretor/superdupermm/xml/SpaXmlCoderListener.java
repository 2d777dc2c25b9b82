/*
 * Argument-free callbacks signalling that a request finished; results are read back from the
 * coder.
 */
package com.valretor.superdupermm.xml;

public interface SpaXmlCoderListener {
	public void getCheckIdResponse();
	public void getCreateAccountResponse();
	public void getAuthResponse();
	public void getUpdateInfoResponse();
	public void getAppListInfoResponse();
}
