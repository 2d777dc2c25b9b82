package com.valretor.superdupermm;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The messaging service's interface for the apps that bind to it: register an app, register
 * its receiver callback, and test the connection. Clients in this process get the Stub itself.
 */
public interface ISDSmsReceiveService extends IInterface {

	boolean registerApp(Intent intent) throws RemoteException;

	String registerReceiver(String id, int type, Intent regIntent, SDSmsReceiveCallback callback) throws RemoteException;

	String testConnection(String text) throws RemoteException;

	abstract class Stub extends Binder implements ISDSmsReceiveService {
		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
