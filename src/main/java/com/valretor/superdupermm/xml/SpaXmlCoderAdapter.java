/*
 * Gives every SpaXmlCoderListener callback an empty body, so a subclass overrides only the
 * responses it cares about.
 */
package com.valretor.superdupermm.xml;

public abstract class SpaXmlCoderAdapter implements SpaXmlCoderListener {

  @Override
  public void getCheckIdResponse() {
  }

  @Override
public void getCreateAccountResponse() {
  }

  @Override
public void getAuthResponse() {
  }
  
	@Override
	public void getUpdateInfoResponse() {
	}

	@Override
	public void getAppListInfoResponse() {
	}

}
