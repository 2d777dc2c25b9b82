/*
 * Bound service that gives each bind a fresh ISDSmsReceiveService stub backed by the shared
 * MessagingServiceModel, fetched in onCreate, which Android runs before onBind. A client's
 * registerReceiver call adds a callback built here to the controller for its type. When that
 * callback receives an intent, it looks up the class registered for the id and dispatches the
 * intent to it as a broadcast receiver call, a service start or an activity start, depending on
 * the class kind.
 */
package com.valretor.superdupermm;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.sdk.SDSmsManager;

public class SDSmsReceiveService extends Service {
	private static final String TAG = "SDSmsReceiveService";
	public static final String SDMM_CALLBACK_SET = "SDMM_callback_set";

	private MessagingServiceModel mServices;

	@Override
	public void onCreate() {
		super.onCreate();
		mServices = SDSmsManagerApp.getMessagingServiceModel();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.getBinder(intent);
	}

	/**
	 * Class.forName resolves the registered class name with this app's class loader. A
	 * BroadcastReceiver is instantiated through its no-argument constructor and called directly on
	 * the current thread, while services and activities are addressed inside this app's own
	 * package. Lookup or instantiation failures are only printed, a class of none of the three
	 * kinds is ignored, and true is returned in every case. reload always returns false, so
	 * checkControllers never waits on these callbacks.
	 */
	private SDSmsReceiveCallback getSDSmsReceiveCallback(final String id, final int type) {
		return new SDSmsReceiveCallback() {

			@Override
			public boolean onReceive(Intent receivedIntent) throws RemoteException {
				Context context = SDSmsManager.getContext();

				try {
					Class<?> intentReceiver = Class.forName(mServices.getControllers(type).getSmsReceivedClass(id));
					if(BroadcastReceiver.class.isAssignableFrom(intentReceiver)) {
						BroadcastReceiver br = (BroadcastReceiver) intentReceiver.newInstance();
						br.onReceive(context, receivedIntent);
					} else if (Service.class.isAssignableFrom(intentReceiver)) {
						receivedIntent.setClassName(context.getPackageName(), mServices.getControllers(type).getSmsReceivedClass(id));
						context.startService(receivedIntent);
					} else if (Activity.class.isAssignableFrom(intentReceiver)) {
						receivedIntent.setClassName(context.getPackageName(), mServices.getControllers(type).getSmsReceivedClass(id));
						context.startActivity(receivedIntent);
					}          
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

				return true;
			}

			@Override
			public boolean reload() {
				return false;
			}

			@Override
			public String testCallbackConnection(String text) {
				Log.i(TAG, "custom callback on SDMM SDK for " + SDSmsManager.getContext().getPackageName() + " successful; testConnection text:" + text );
				return SDMM_CALLBACK_SET + " successful";
			}
		};
	}

	private ISDSmsReceiveService.Stub getBinder(Intent intent) {
		return new ISDSmsReceiveService.Stub() {

			SDSmsReceiveCallback mCallback;

			@Override
			public String registerReceiver(String id, int type, Intent i, SDSmsReceiveCallback callback) {
				mCallback = getSDSmsReceiveCallback(id, type);
				mServices.getControllers(type).addCallback(id, i.getStringExtra("PackageName"), i.getStringExtra("ReceiverName"), mCallback);
				return "reset callback";
			}

			@Override
			public boolean registerApp(Intent intent) throws RemoteException {
				return false;
			}

			@Override
			public String testConnection(String text) throws RemoteException {
				return null;
			}
		};
	}
}
