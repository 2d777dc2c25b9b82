/*
 * Bound service that accepts send requests from API clients through one AIDL stub shared across
 * all binds; SDMMSendService inherits all of it. Each send call is forwarded to a private method
 * that hands the message to the platform SmsManager obtained from SDSmsManagerApp. When this app
 * is not the default SMS app, the method also records an SDMessage with the address, current time
 * and text through SDSmsCheck.addSentMessage. testConnection just returns a fixed success string.
 */
package com.valretor.superdupermm;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.SmsManager;
import android.util.Log;

import com.valretor.superdupermm.data.SDMessage;
import com.valretor.superdupermm.data.SDSmsCheck;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

import java.util.ArrayList;
import java.util.List;

/**
 * SDSmsSendServices - Service for applications using SDMM API
 * sending messages to the core messaging application (application
 * fulfilling the MESSAGING role) for processing & delivery
 */
public class SDSmsSendService extends Service {
	private static final String TAG = "SDSmsSendService";

	/**
	 * Created once per service instance and returned from every onBind, so all clients share it;
	 * its calls arrive on binder threads.
	 */
	private final ISDSmsSendService.Stub mBinder = new ISDSmsSendService.Stub() {

		@Override
		public void sendTextMessage(String destinationAddress,
				String scAddress, String text, PendingIntent sentIntent,
				PendingIntent deliveryIntent) throws RemoteException {
			SDSmsSendService.this.sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent);
		}

		@Override
		public void sendMultipartTextMessage(String destinationAddress,
				String scAddress, List<String> parts,
				List<PendingIntent> sentIntents,
				List<PendingIntent> deliveryIntents) throws RemoteException {
			SDSmsSendService.this.sendMultipartTextMessage(destinationAddress, scAddress, parts, sentIntents, deliveryIntents);
		}

		@Override
		public void sendDataMessage(String destinationAddress,
				String scAddress, char destinationPort, byte[] parts,
				PendingIntent sentIntent, PendingIntent deliveryIntent)
						throws RemoteException {
			SDSmsSendService.this.sendDataMessage(destinationAddress, scAddress, destinationPort, parts, sentIntent, deliveryIntent);

		}

		@Override
		public String testConnection(String text) throws RemoteException {
			return testConn(text);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent ignore) {
		return mBinder;
	}

	/** Send a text based SMS.
	 *
	 * @param destinationAddress
	 *            the address to send the message to
	 * @param scAddress
	 *            is the service center address or null to use the current
	 *            default SMSC
	 * @param text
	 *            the body of the message to send
	 * @param sentIntent
	 *            if not NULL this <code>PendingIntent</code> is broadcast when
	 *            the message is successfully sent, or failed
	 * @param deliveryIntent
	 *            if not NULL this <code>PendingIntent</code> is broadcast when
	 *            the message is delivered to the recipient. The raw pdu of the
	 *            status report is in the extras field of the intent.
	 */
	private void sendTextMessage(String destinationAddress, String scAddress,
			String text, PendingIntent sentIntent, PendingIntent deliveryIntent) throws RemoteException {
		SmsManager sManager = SDSmsManagerApp.getSmsManager();
		// The message is sent before it is recorded, so an exception thrown by the send leaves
		// nothing recorded.
		sManager.sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent);

		SDMessage msg = new SDMessage();
		msg.msg_addr = destinationAddress;
		// The timestamp is the time of the send call, not of delivery.
		msg.msg_timestamp = System.currentTimeMillis();
		msg.msg_txt = text;

		if(!SDSmsManagerApp.isDefaultSms()) {
			SDSmsCheck.addSentMessage(msg);
		}
	}

	/**
	 * Send a multi-part text based SMS.  The callee should have already
	 * divided the message into correctly sized parts by calling
	 * <code>divideMessage</code>.
	 *
	 * @param destinationAddress the address to send the message to
	 * @param scAddress is the service center address or null to use
	 *  the current default SMSC
	 * @param parts an <code>ArrayList</code> of strings that, in order,
	 *  comprise the original message
	 * @param sentIntents if not null, an <code>ArrayList</code> of
	 *  <code>PendingIntent</code>s (one for each message part) that is
	 *  broadcast when the corresponding message part has been sent. 
	 *  The result code will be <code>Activity.RESULT_OK</code> for success,
	 *  or one of these errors:
	 *  <code>RESULT_ERROR_GENERIC_FAILURE</code>
	 *  <code>RESULT_ERROR_RADIO_OFF</code>
	 *  <code>RESULT_ERROR_NULL_PDU</code>.
	 * @param deliveryIntents if not null, an <code>ArrayList</code> of
	 *  <code>PendingIntent</code>s (one for each message part) that is
	 *  broadcast when the corresponding message part has been delivered
	 *  to the recipient.  The raw pdu of the status report is in the
	 *  extras field of the intent.
	 */
	private void sendMultipartTextMessage(String destinationAddress, String scAddress,
			List<String> parts, List<PendingIntent> sentIntents,
			List<PendingIntent> deliveryIntents) throws RemoteException {
		SmsManager sManager = SDSmsManagerApp.getSmsManager();
		// SmsManager.sendMultipartTextMessage takes ArrayList arguments while the AIDL interface
		// supplies any List, so each list is copied. A null list stays null, which the platform
		// accepts for the intent lists.
		ArrayList<String> newParts = null;
		if(parts != null) {
			newParts = new ArrayList<String>(parts);
		}
		ArrayList<PendingIntent> newSentIntents = null;
		if(sentIntents != null) {
			newSentIntents = new ArrayList<PendingIntent>(sentIntents);
		}
		ArrayList<PendingIntent> newDeliveryIntents = null;
		if(deliveryIntents != null) {
			newDeliveryIntents = new ArrayList<PendingIntent>(deliveryIntents);
		}
		sManager.sendMultipartTextMessage(destinationAddress, scAddress, newParts, newSentIntents, newDeliveryIntents);
		// Parts are joined back in order for the record, so ["Hel", "lo"] is stored as "Hello".
		String text = "";
		for(String part : parts) {
			text += part;
		}

		SDMessage msg = new SDMessage();
		msg.msg_addr = destinationAddress;
		msg.msg_timestamp = System.currentTimeMillis();
		msg.msg_txt = text;

		if(!SDSmsManagerApp.isDefaultSms()) {
			SDSmsCheck.addSentMessage(msg);
		}
	}

	/**
	 * Send a data based SMS to a specific application port.
	 *
	 * @param destinationAddress the address to send the message to
	 * @param scAddress is the service center address or null to use
	 *  the current default SMSC
	 * @param destinationPort the port to deliver the message to
	 * @param parts the body of the message to send
	 * @param sentIntent if not NULL this <code>PendingIntent</code> is
	 *  broadcast when the message is successfully sent, or failed.
	 *  The result code will be <code>Activity.RESULT_OK</code> for success,
	 *  or one of these errors:
	 *  <code>RESULT_ERROR_GENERIC_FAILURE</code>
	 *  <code>RESULT_ERROR_RADIO_OFF</code>
	 *  <code>RESULT_ERROR_NULL_PDU</code>.
	 * @param deliveryIntent if not NULL this <code>PendingIntent</code> is
	 *  broadcast when the message is delivered to the recipient.  The
	 *  raw pdu of the status report is in the extras field of the intent.
	 */
	private void sendDataMessage(String destinationAddress, String scAddress,
			char destinationPort, byte[] parts, PendingIntent sentIntent,
			PendingIntent deliveryIntent) throws RemoteException {
		SmsManager sManager = SDSmsManagerApp.getSmsManager();
		// char is an unsigned 16-bit value and short a signed one; the cast keeps the same 16
		// bits, so port 8080 stays 8080.
		sManager.sendDataMessage(destinationAddress, scAddress, (short) destinationPort, parts, sentIntent, deliveryIntent);

		SDMessage msg = new SDMessage();
		msg.msg_addr = destinationAddress;
		msg.msg_timestamp = System.currentTimeMillis();
		// The payload bytes are decoded with the platform default charset, which is UTF-8 on
		// Android, so binary data may not read back as the same bytes.
		msg.msg_txt = new String(parts);

		if(!SDSmsManagerApp.isDefaultSms()) {
			SDSmsCheck.addSentMessage(msg);
		}
	}

	/**
	 * Logs the given text and returns the same marker string whatever the input.
	 */
	private String testConn(String message) {
		Log.i(TAG, "string sent: " + message);
		return "SDSmsSendService:textConn success";
	}
}
