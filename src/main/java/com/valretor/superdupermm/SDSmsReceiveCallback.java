package com.valretor.superdupermm;

import android.content.Intent;
import android.os.RemoteException;

/**
 * A registered app's callback: onReceive hands it a message and answers whether the app aborted
 * it; testCallbackConnection answers with "success" while the app is reachable; reload is true
 * when the app must connect again.
 */
public abstract class SDSmsReceiveCallback {

	protected int sdmmVersion;

	public abstract boolean onReceive(Intent intent) throws RemoteException;

	public abstract String testCallbackConnection(String text);

	public abstract boolean reload();

	public void setSdmmVersion(int version) {
		sdmmVersion = version;
	}

	/**
	 * The registration intent with the app's class names; a callback made in this process has
	 * none.
	 */
	public Intent getIntent() {
		return null;
	}
}
