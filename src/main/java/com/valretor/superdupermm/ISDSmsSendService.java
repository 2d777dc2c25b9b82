package com.valretor.superdupermm;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The send services' interface for the apps that bind to them: send a text, multipart or data SMS
 * through the messaging manager, and test the connection. Clients in this process get the Stub itself.
 */
public interface ISDSmsSendService extends IInterface {

	void sendTextMessage(String destinationAddress, String scAddress, String text, PendingIntent sentIntent,
			PendingIntent deliveryIntent) throws RemoteException;

	void sendMultipartTextMessage(String destinationAddress, String scAddress, List<String> parts,
			List<PendingIntent> sentIntents, List<PendingIntent> deliveryIntents) throws RemoteException;

	void sendDataMessage(String destinationAddress, String scAddress, char destinationPort, byte[] data,
			PendingIntent sentIntent, PendingIntent deliveryIntent) throws RemoteException;

	String testConnection(String text) throws RemoteException;

	abstract class Stub extends Binder implements ISDSmsSendService {
		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
