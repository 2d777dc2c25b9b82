/*
 * Fills e-mail subject and body templates from a SpaUserNotification by replacing placeholder
 * tokens with the quoted app name, the current time and the confidential addresses. getSubject and
 * getBody run the same steps on different templates and share one DateFormat. The two send methods
 * return false without sending. The constructor keeps the context and a CommManager obtained from
 * it.
 */
package com.valretor.superdupermm.notifications;

import android.content.Context;

import com.valretor.superdupermm.comms.CommManager;

import java.text.DateFormat;
import java.util.Calendar;

/**************************************************************************************************************
 * This class builds the subject and body text of e-mail notifications
 **************************************************************************************************************/
public class SpaXmlNotificationCoder {
	
    private static String TAG = "SpaXmlNotificationCoder";
    private static final String BASE_URL = "http://www.notify-host.example/";
	private static final String SPA_EMAIL_URL = BASE_URL + "cgi-bin/email_notify.pl";
    private static final String SPA_CONFIDENTIAL_EMAIL_URL = BASE_URL + "cgi-bin/confidential_email_notify.pl";
    SpaXmlNotificationCoderListener mSpaXmlNotificationCoderListener;

    boolean haveUpdates = false;

    private CommManager commManager;

	private Context spaContext = null;
    /**
     * Uses a medium date with a short time in the default locale; DateFormat is not thread-safe,
     * so calls sharing this instance should stay on one thread.
     */
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

	
	/**
	 * A constructor
	 * @param context A Context
	 */
	public SpaXmlNotificationCoder(Context context) {
		commManager  = CommManager.getCommManager(context);
		spaContext = context;
	}
	
	public void setSpaXmlCoderListener(SpaXmlNotificationCoderListener spaXmlNotificationCoderListener)
	{
		mSpaXmlNotificationCoderListener = spaXmlNotificationCoderListener;
	}


    /**
     * Tokens are replaced in order, APPNAME first, so text in the app name that spells TIMESTAMP,
     * OLD_EMAIL or NEW_EMAIL is replaced too. For example, the body APPNAME at TIMESTAMP with app
     * name Foo becomes "Foo" at, followed by the formatted time.
     */
    public String getBody(SpaUserNotification spaAppObject) {

        String notificationBody = spaAppObject.emailBody;
        //tokenize the message
        notificationBody = notificationBody.replace("APPNAME", "\"" + spaAppObject.getAppName() + "\"");
        // The time is read on each call, so a subject and body built one after the other can show
        // different minutes.
        notificationBody = notificationBody.replaceAll("TIMESTAMP", df.format(Calendar.getInstance().getTime()));

        // An empty address skips its replacement and leaves the token in the text, and the same
        // holds for NEW_EMAIL below.
        if (spaAppObject.priorConfidentialEmailAddress.length() > 0)
            notificationBody = notificationBody.replace("OLD_EMAIL", spaAppObject.priorConfidentialEmailAddress);

        if (spaAppObject.confidentialEmailAddress.length() > 0)
            notificationBody = notificationBody.replace("NEW_EMAIL", spaAppObject.confidentialEmailAddress);

        return notificationBody;
    }

    /**
     * Runs the same steps as getBody, in the same order, on emailSubject.
     */
    public String getSubject(SpaUserNotification spaAppObject) {

        String notificationSubject = spaAppObject.emailSubject;
        //tokenize the subject
        notificationSubject = notificationSubject.replace("APPNAME", "\"" + spaAppObject.getAppName() + "\"");
        notificationSubject = notificationSubject.replaceAll("TIMESTAMP", df.format(Calendar.getInstance().getTime()));

        if (spaAppObject.priorConfidentialEmailAddress.length() > 0)
            notificationSubject = notificationSubject.replace("OLD_EMAIL", spaAppObject.priorConfidentialEmailAddress);

        if (spaAppObject.confidentialEmailAddress.length() > 0)
            notificationSubject = notificationSubject.replace("NEW_EMAIL", spaAppObject.confidentialEmailAddress);

        return notificationSubject;
    }

	/**
	 * E-mail notifications are not sent.
	 * @param spaAppObject The notification to send
	 * @return Always false
	 */
	public boolean emailNotification(SpaUserNotification spaAppObject, String userid) {
        return false;
	}

    /**
     * Confidential e-mail notifications are not sent.
     * @param spaAppObject The notification to send
     * @return Always false
     */
    public boolean confidentialEmailNotification(SpaUserNotification spaAppObject, String userid) {
        return false;
    }
}
