/*
 * Keeps a registry of client apps, each under an id, holding its package, default receiver class,
 * remote callback and optional per-event receiver class overrides read from the callback's intent
 * extras. Incoming SMS, deliver, test and MMS intents are routed by walking these tables. Each
 * target gets an ordered broadcast through one shared broadcaster, and the calling thread then
 * blocks polling the returned listener until it reports completion. An id must be registered
 * through addCallback before any routing method reaches it, and removeBinder drops that id from
 * every table. The listener of the latest broadcast sits in a field that all routing methods
 * overwrite.
 */
package com.valretor.superdupermm;

import static com.valretor.superdupersmsmanager.SdmmsConsts.DEBUG_SERVICE;
import static com.valretor.superdupersmsmanager.SdmmsConsts.DEBUG_VERIFY_APPS;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.SmsMessage;
import android.util.Log;

import com.valretor.superdupermm.data.AppRegistrationModel;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.data.SDSmsCheck;
import com.valretor.superdupermm.scan.SDScanManager;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.sdk.SDSmsManager;
import com.valretor.superdupersmsmanager.utils.Utils;
import com.valretor.superdupersmsmanager.services.SDOrderedBroadcast;

import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import me.cyveno.app.R;

public class MessagingServiceController
{
	public static final String TAG = "MessagingServiceController";
	/**
	 * Read only by sendMMS, where the value 6 is the one that enables forwarding.
	 */
	private final int mType;
	/**
	 * Keyed by the same id as packages and receivers; addCallback fills all three together, so
	 * routing loops over packages' keys expect a callback and receiver for each.
	 */
	private Hashtable<String, SDSmsReceiveCallback> callbacks;
	private Hashtable<String, String> packages;
	private Hashtable<String, String> receivers;
	/**
	 * Per-id override tables, filled only when the callback intent carries the matching extra;
	 * routing here reads only the SmsReceived and SmsDeliver tables.
	 */
	private Hashtable<String, String> mSendClasses;
	private Hashtable<String, String> mSendToClasses;
	private Hashtable<String, String> mSendMulitpleClasses;
	private Hashtable<String, String> mSendMessageClasses;
	private Hashtable<String, String> mSmsReceivedClasses;
	private Hashtable<String, String> mSmsDeliverClasses;
	private Hashtable<String, String> mWapPushReceivedClasses;
	private Hashtable<String, String> mWapPushDeliverClasses;
	private Hashtable<String, String> mMmsPushClasses;
	private Hashtable<String, String> mMessageSentClasses;
	private Hashtable<String, String> mRespondViaMessageClasses;
	private SharedPreferences settings;
	
	private MessagingServiceModel serviceModel;
	private AppRegistrationModel registrationModel;
	private SDSmsCheck smsCheck;
	private SDOrderedBroadcast broadcaster;

	/**
	 * Overwritten by each broadcast in smsReceived, testSMS and smsDeliver, so it only ever refers
	 * to the most recent target.
	 */
	private SDOrderedBroadcast.SDOrderedBroadcastListener mSDOrderedBroadcastListener;
	/**
	 * testSMS waits 500 ms per cycle and stops once waitedCycles exceeds 5, so a silent package is
	 * given at most 6 waits, about 3 seconds.
	 */
	private int waitCycles = 5;
	private int waitedCycles = 0;
	

	
	
	/**
	 * Shared service model, registration model and scan preferences come from the application
	 * context; init then leaves every table empty until addCallback runs.
	 */
	public MessagingServiceController(int type)
	{
		mType = type;
		serviceModel = SDSmsManagerApp.getMessagingServiceModel();
		registrationModel = new AppRegistrationModel(SDSmsManager.getContext());
		 settings =
				  SDSmsManager.getContext().getSharedPreferences(SDScanManager.SCAN_PREFS, Context.MODE_PRIVATE);
		
		init();
		
		smsCheck = new SDSmsCheck();
	}

	private void init()
	{
		callbacks = new Hashtable<String, SDSmsReceiveCallback>();
		packages = new Hashtable<String, String>();
		receivers = new Hashtable<String, String>();
		broadcaster = new SDOrderedBroadcast(SDSmsManagerApp.getContext());
		mSendClasses = new Hashtable<String, String>();
		mSendToClasses = new Hashtable<String, String>();
		mSendMulitpleClasses = new Hashtable<String, String>();
		mSendMessageClasses = new Hashtable<String, String>();
		mSmsReceivedClasses = new Hashtable<String, String>();
		mSmsDeliverClasses = new Hashtable<String, String>();
		mWapPushReceivedClasses = new Hashtable<String, String>();
		mWapPushDeliverClasses = new Hashtable<String, String>();
		mMmsPushClasses = new Hashtable<String, String>();
		mMessageSentClasses = new Hashtable<String, String>();
		mRespondViaMessageClasses = new Hashtable<String, String>();
		
			
	}
	
	public int size(){
		return callbacks.size();
	}
	

	/**
	 * Re-adding an existing id replaces its package, receiver and callback, but any override left
	 * by an earlier registration stays if the new intent lacks that extra.
	 */
	public void addCallback(String id, String pkgName, String receiver, SDSmsReceiveCallback newCallback)
	{
		// NoSuchMethodError is swallowed so a callback built without setSdmmVersion can still
		// register, just without the version stamp.
		try {
		
			newCallback.setSdmmVersion(SDSmsManagerApp.getContext().getResources().getInteger(R.integer.sdmmVersion));
			
		} catch (NoSuchMethodError e) {
		}
		
		packages.put(id, pkgName);
		receivers.put(id, receiver);
		callbacks.put(id, newCallback);

		if(DEBUG_SERVICE) Log.i(TAG, "addCallback: new controller group id: " + id + " package: " + packages.get(id));
		if(DEBUG_SERVICE) Log.i(TAG, "addCallback: new for caller id: " + id + " receiver:" + receivers.get(id));

		// The override class names travel as string extras on this intent.
		Intent callbackIntent = newCallback.getIntent();
		// fall back to an empty intent when the callback has none
		if (callbackIntent == null) callbackIntent = new Intent();
		
		// Each extra name is also its own placeholder: a stored value equal to the key, e.g.
		// "SmsReceivedClass", is treated by routing as no override.
		if (callbackIntent.hasExtra("SendClass")) mSendClasses.put(id, callbackIntent.getStringExtra("SendClass"));
		if (callbackIntent.hasExtra("SendToClass")) mSendToClasses.put(id, callbackIntent.getStringExtra("SendToClass"));
		if (callbackIntent.hasExtra("SendMulitpleClass")) mSendMulitpleClasses.put(id, callbackIntent.getStringExtra("SendMulitpleClass"));
		if (callbackIntent.hasExtra("SendMessageClass")) mSendMessageClasses.put(id, callbackIntent.getStringExtra("SendMessageClass"));
		if (callbackIntent.hasExtra("SmsReceivedClass")) mSmsReceivedClasses.put(id, callbackIntent.getStringExtra("SmsReceivedClass"));
		if (callbackIntent.hasExtra("SmsDeliverClass")) mSmsDeliverClasses.put(id, callbackIntent.getStringExtra("SmsDeliverClass"));
		if (callbackIntent.hasExtra("WapPushReceivedClass")) mWapPushReceivedClasses.put(id, callbackIntent.getStringExtra("WapPushReceivedClass"));
		if (callbackIntent.hasExtra("WapPushDeliverClass")) mWapPushDeliverClasses.put(id, callbackIntent.getStringExtra("WapPushDeliverClass"));
		if (callbackIntent.hasExtra("MmsPushClass")) mMmsPushClasses.put(id, callbackIntent.getStringExtra("MmsPushClass"));
		if (callbackIntent.hasExtra("MessageSentClass")) mMessageSentClasses.put(id, callbackIntent.getStringExtra("MessageSentClass"));
		if (callbackIntent.hasExtra("RespondViaMessageClass")) mRespondViaMessageClasses.put(id, callbackIntent.getStringExtra("RespondViaMessageClass"));
				
		
		
		
		
	}

	/**
	 * The key set is backed by the table, so ids removed later through removeBinder vanish from
	 * it.
	 */
	public Set<String> getIds()
	{
		return packages.keySet();
	}

	public String getPkgName(String id)
	{
		return packages.get(id);
	}

	public SDSmsReceiveCallback getCallback(String id)
	{
		return callbacks.get(id);
	}

	/**
	 * The three core tables and the per-id class tables are all cleared for this id.
	 */
	public void removeBinder(String id)
	{
		callbacks.remove(id);
		packages.remove(id);
		receivers.remove(id);
		mSendClasses.remove(id);
		mSendToClasses.remove(id);
		mSendMulitpleClasses.remove(id);
		mSendMessageClasses.remove(id);
		mSmsReceivedClasses.remove(id);
		mSmsDeliverClasses.remove(id);
		mWapPushReceivedClasses.remove(id);
		mWapPushDeliverClasses.remove(id);
		mMmsPushClasses.remove(id);
		mMessageSentClasses.remove(id);
		mRespondViaMessageClasses.remove(id);
	}

	public String getReceiver(String id)
	{
		return receivers.get(id);
	}
	
	public String getSendClass(String id)
	{
		return mSendClasses.get(id);
	}
	
	public String getSendToClass(String id)
	{
		return mSendToClasses.get(id);
	}
	
	public String getSendMulitpleClass(String id)
	{
		return mSendMulitpleClasses.get(id);
	}
	
	public String getSendMessageClass(String id)
	{
		return mSendMessageClasses.get(id);
	}
	
	public String getSmsReceivedClass(String id)
	{
		return mSmsReceivedClasses.get(id);
	}
	
	public String getSmsDeliverClass(String id)
	{
		return mSmsDeliverClasses.get(id);
	}
	
	public String getWapPushReceivedClass(String id)
	{
		return mWapPushReceivedClasses.get(id);
	}
	
	public String getWapPushDeliverClass(String id)
	{
		return mWapPushDeliverClasses.get(id);
	}
	
	public String getMmsPushClass(String id)
	{
		return mMmsPushClasses.get(id);
	}
	
	public String getMessageSentClass(String id)
	{
		return mMessageSentClasses.get(id);
	}
	
	public String getRespondViaMessageClass(String id)
	{
		return mRespondViaMessageClasses.get(id);
	}

	public void checkCallbacks()
	{
		for (String id : callbacks.keySet())
		{
			if(DEBUG_SERVICE) Log.i(TAG, "checkCallbacks callback: " + id + " pkgName: " + packages.get(id));
			// Left-to-right evaluation means reload runs only after a successful echo; a failed
			// echo, or reload returning true, leads to a reconnect request for that package.
			if (callbacks.get(id).testCallbackConnection("success").contains("success") && !callbacks.get(id).reload())
			{
				continue;
			}
			SDSmsManager.requestReconnect(packages.get(id));
			if(DEBUG_SERVICE) Log.w(TAG, "checkCallbacks connection down, reconnecting callback: " + id + " pkgName: " + packages.get(id));
		}
	}
	
	/**
	 * Falls back to this app's own launch intent when no messaging-compatible app is listed;
	 * otherwise the first listed app is opened.
	 */
	public void launchSMS(Context context){
		List<AppScanInfo> appInfo = SDSmsManagerApp.getInstalledPackages().getMessagingCompatibleList();

		if(appInfo.size()<1){
			Intent waIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			context.startActivity(waIntent);
		}
		else{
			Intent waIntent = context.getPackageManager().getLaunchIntentForPackage(appInfo.get(0).pkgName);
			context.startActivity(waIntent);
		}
		
	}

	/**
	 * Broadcasts to each registered package in turn and stops at the first one that aborts,
	 * returning true, so later packages never receive the SMS; returns false when none abort or
	 * none are registered.
	 */
	protected boolean smsReceived(Intent intent){
		//send to caller callback if any
		
		if (DEBUG_SERVICE) Log.i(TAG, "SDMM smsReceived callbacks.size(): " + callbacks.size());
		if (DEBUG_SERVICE) Log.i(TAG, "SDMM smsReceived packages.size(): " + packages.size());
		for(String id : packages.keySet()){
			String receiver = receivers.get(id);
			// A real override replaces the default receiver; a null entry or the placeholder name
			// keeps receivers' value.
			if ((mSmsReceivedClasses.get(id) != null) && (!mSmsReceivedClasses.get(id).equals("SmsReceivedClass")))
				receiver = mSmsReceivedClasses.get(id);
			if(DEBUG_SERVICE) Log.i(TAG, "smsReceived checking id: " + id + " package: " + packages.get(id));
			// The same intent object is reused for every package, so the action and class name set
			// here overwrite those of the previous iteration.
			if (SDSmsManager.hasReceiveSmsBroadcastDisabled())
				intent.setAction(packages.get(id) + SDSmsManagerApp.getContext().getString(R.string.sdmm_intent_filter_suffix));
				
			intent.setClassName(packages.get(id), receiver);

			mSDOrderedBroadcastListener =   broadcaster.getListener(packages.get(id), receiver);
			broadcaster.sendOrderedBroadcast(packages.get(id), intent, mSDOrderedBroadcastListener);
			//waiting for response from mSDOrderedBroadcastListener
			synchronized(this){
		          // Polls every 10 ms with no cycle limit, unlike testSMS, so this thread waits as
		          // long as the receiver takes.
		          while(!mSDOrderedBroadcastListener.completed()){
		                try {
		                             wait(10);
		                     } catch (InterruptedException e) {
		                             e.printStackTrace();
		                     }
		             }
			}
			// Either the broadcast listener or an "abort" extra on the shared intent ends delivery
			// here.
			if ((mSDOrderedBroadcastListener.aborted()) || intent.getBooleanExtra("abort", false)) {
				Context mContext = SDSmsManagerApp.getContext();

				// when not the default SMS app, clear the notification and delete the stored sms
				if(!Utils.isDefaultSmsApp(mContext)){
					SmsMessage[] msg = getMessagesFromIntent(intent);
					for (int i = 0; i < msg.length; i++)
					  { 
					    // getMessagesFromIntent can leave null slots when a later PDU fails to
					    // decode, so each entry is checked.
					    if (msg[i] != null) {
					      String pID = msg[i].getOriginatingAddress();
					      String message = msg[i].getDisplayMessageBody();
					      // an address without digits is matched as it is
					      String address = pID;
						  // clean up the phone id
						  pID = (pID == null) ? "" : pID.replaceAll("[^\\d]", "");
						  //clean up pending notification and delete the sms
						  if (pID.length() > 0) SDSmsCheck.removeNotification(mContext, Long.valueOf(pID), message);
						  // Deletion matches by the digit string when one exists; a sender such as
						  // "INFO" with no digits is passed through unchanged.
						  smsCheck.deleteSMS(mContext, "MessagingServiceController", receiver, message, pID.length() > 0 ? pID : address);
					  					    
					    }
					  }	
				}
		        
				if (DEBUG_SERVICE) Log.i(TAG, "SDMM smsReceived aborted!!");
				
				return true;
			}
			
		}
		Log.i(TAG, "SDMM smsReceived not aborted");
		return false;
	}

	/**
	 * Tests every registered package except the manager's own package, reporting each result to
	 * the listener, and always returns true. A timed-out package gets "test_sdmm_updated_required"
	 * inside the wait loop and, lacking a response extra, again after it.
	 */
	protected boolean testSMS(Intent intent, MessagingServiceListener mMessagingServiceListener){
		//send to caller callback if any
		if (DEBUG_VERIFY_APPS) Log.i(TAG, "testSMS packages.size(): " + packages.size());
		for(String id : packages.keySet()){
			// Reset per package so each one gets its own full wait budget.
			waitedCycles = 0;
			if (DEBUG_VERIFY_APPS) Log.i(TAG, "testSMS packages.get(id): " + packages.get(id));
			if (!packages.get(id).equals("com.valretor.superdupermessagingmanager")) {
				if(DEBUG_VERIFY_APPS) Log.i(TAG, "testSMS checking id: " + id + " package: " + packages.get(id));
				intent.setClassName(packages.get(id), receivers.get(id));
				// The reply is read back from this same reused intent, so extras from the previous
				// package are cleared first.
				intent.removeExtra("test_sdmm_response");
				intent.removeExtra("test_sdmm_version");
				intent.putExtra("test_sdmm_package", packages.get(id));
				mSDOrderedBroadcastListener =   broadcaster.getListener(packages.get(id), receivers.get(id));
				broadcaster.sendOrderedBroadcast(packages.get(id), intent, mSDOrderedBroadcastListener);
				mMessagingServiceListener.testSent(packages.get(id));
				//waiting for response from mSDOrderedBroadcastListener
				synchronized(this){
			          // Exits on completion or once waitedCycles passes waitCycles: with 5, the
			          // sixth wait raises the count to 6 and ends the loop.
			          while(!mSDOrderedBroadcastListener.completed()&&(waitedCycles <= waitCycles)){
			                try {
			                             wait(500);
			                             if (DEBUG_VERIFY_APPS) Log.i(TAG, "waiting....");
			                     } catch (InterruptedException e) {
			                             e.printStackTrace();
			                     }
			                  waitedCycles++;
			                 if (waitedCycles > waitCycles) mMessagingServiceListener.testResponse(packages.get(id), "test_sdmm_updated_required");
			             }
				}
				if (intent.hasExtra("test_sdmm_response")) {
					mMessagingServiceListener.testResponse(packages.get(id),
							intent.getStringExtra("test_sdmm_response"));
					if (intent.hasExtra("test_sdmm_version")) {
						// -1 is recorded only if the version extra is present but not an int.
						registrationModel.addRegistrationVersion(packages.get(id),intent.getIntExtra("test_sdmm_version", -1));
					}
				}
	
				else mMessagingServiceListener.testResponse(packages.get(id), "test_sdmm_updated_required");
			}
		}
		return true;
	}
	
	/**
	 * Delivers only to ids whose package equals the preferred messaging app; returns true as soon
	 * as that id's callback reports an abort, else false. The broadcast is not waited on, unlike
	 * smsReceived.
	 */
	protected boolean smsDeliver(Intent intent){
		//send to the preferred messaging app 
				
		for(String id : packages.keySet()){
			if (!packages.get(id).equals(SDSmsManagerApp.getScanManager().getPreferredMessagingApp().pkgName)) continue;
			String receiver = receivers.get(id);
			if ((mSmsDeliverClasses.get(id) != null) && (!mSmsDeliverClasses.get(id).equals("SmsDeliverClass")))
				receiver = mSmsDeliverClasses.get(id);
			
			if (SDSmsManager.hasReceiveSmsBroadcastDisabled())
				intent.setAction(getPkgName(id) + SDSmsManagerApp.getContext().getString(R.string.sdmm_intent_filter_suffix));
				
			intent.setClassName(packages.get(id), receiver);
			intent.putExtra("test_sdmm_package", packages.get(id));
			mSDOrderedBroadcastListener =   broadcaster.getListener(packages.get(id), receiver);
			// A clone is broadcast so the "duplicate" marker, set only for the manager's own
			// package, never reaches the intent handed to the callback.
			Intent duplicateIntent = (Intent) intent.clone();
			if (packages.get(id).equals("com.valretor.superdupermessagingmanager"))
				duplicateIntent.putExtra("duplicate", "duplicate");
			broadcaster.sendOrderedBroadcast(packages.get(id), duplicateIntent, mSDOrderedBroadcastListener);
			
			// Guards against an empty registry; ids come from packages, which addCallback fills
			// together with callbacks.
			if(callbacks.size() > 0){
				try {
					if (callbacks.get(id).onReceive(intent)) {
						Log.i(TAG, "sendSMSDeliver: sms aborted by controller group package: " + packages.get(id));
						Log.i(TAG, "sendSMSDeliver: sms aborted by id: " + id + " receiver:" + receiver);
						return true;
					}
				} catch (RemoteException e) {
					Log.e(TAG, "sendSMSDeliver failed for id: " + id + " - " + packages.get(id));
					e.printStackTrace();
				}

			}
		}
		return false;
	}

	/**
	 * Forwards only when this controller's type is 6; ids are taken from the service model's
	 * type-6 controller but resolved in this instance's tables, and onReceive's result is ignored.
	 */
	protected void sendMMS(Intent intent){
		if(mType == 6){
			//send to caller callback if any
			
			for(String id : serviceModel.getControllers(6).packages.keySet()){
				intent.setClassName(packages.get(id), receivers.get(id));
				if(callbacks.size() > 0){
					try {
						callbacks.get(id).onReceive(intent);
					} catch (RemoteException e) {
						Log.e(TAG, "sendMMS failed for caller: " + id + " - " + packages.get(id));
						e.printStackTrace();
					}
				}
			}
		}
	}
	
    /* Retrieve the sms message(s) from the intent */
    private SmsMessage[] getMessagesFromIntent(Intent intent)
    {
      // Decodes each "pdus" entry in order. Any exception is logged and the partial result
      // returned: null if it fails before the array exists, or an array with trailing nulls if a
      // later PDU fails.
      SmsMessage retMsgs[] = null;
      Bundle bdl = intent.getExtras();
      try
      {
        Object pdus[] = (Object [])bdl.get("pdus");
        retMsgs = new SmsMessage[pdus.length];
        for(int n=0; n < pdus.length; n++)
        {
          byte[] byteData = (byte[])pdus[n];
          retMsgs[n] = SmsMessage.createFromPdu(byteData);
        }
      }
      catch(Exception e)
      {
        Log.e("GetMessages", "fail", e);
      }
      return retMsgs;
    }

}
