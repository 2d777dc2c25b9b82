/*
 * Builds and sends the app's user notifications and schedules its repeating background scan, with
 * all user choices kept in the private NotifyPrefs preferences file. Static senders start a
 * background thread and create a SpaUserNotification for a type code. setupNotification then
 * copies the preference flags into it and loads that type's strings. The sender either posts it to
 * the status bar through sendNotification or sets a two-hour alarm through delayedNotification.
 * Instance methods write preferences and turn a stored frequency, day value and time into a
 * one-shot RTC_WAKEUP alarm for SDSmsAppInstallMonitor. The constructor loads the cached
 * notification list from SDDB, reschedules the scan and assigns the static coder that the email
 * methods need.
 */
package com.valretor.superdupermm.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermm.data.SDDB;
import com.valretor.superdupermm.data.SDDBConn;
import com.valretor.superdupermm.scan.SDSmsAppInstallMonitor;
import com.valretor.superdupermm.ui.ComposeSmsActivity;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmsConsts;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * This class manages all notifications for this application.  Simply add the tag for the notification type you desire to be sent 
 * out and make sure settings are active and this class will handle the rest, depending on the system settings related to applying 
 * notifications.
 */
public class ASNotificationManager  {
	
	static String TAG = "ASNotificationManager";
	
	/**
	 * Notification type codes. setupNotification matches them with String.equals against
	 * getType(), so a code only gets texts if it has a branch there; codes 15, 16 and 17 have no
	 * branch and leave the text fields unset.
	 */
	public static String BASIC_NOTIFY                          = "1";
	public static String BG_SCAN_PROGRESS_NOTIFY               = "2";
	public static String BG_SCAN_COMPLETE_CLEAR_NOTIFY         = "3";
	public static String BG_SCAN_COMPLETE_WARNING_NOTIFY       = "4";
	public static String SCAN_PROGRESS_NOTIFY                  = "5";
	public static String SCAN_COMPLETE_CLEAR_NOTIFY            = "6";
	public static String SCAN_COMPLETE_WARNING_NOTIFY          = "7";
	public static String INSTALL_SCAN_PROGRESS_NOTIFY          = "8";
	public static String INSTALL_SCAN_COMPLETE_CLEAR_NOTIFY    = "9";
	public static String INSTALL_SCAN_COMPLETE_WARNING_NOTIFY  = "10";
	public static String CONFIDENTIAL_EMAIL_REMOVED_NOTIFY     = "11";
	public static String SPYWARE_APP_RECLASSIFIED_NOTIFY       = "12";
	public static String PASSWORD_CHANGE_NOTIFICATION          = "13";
	public static String CONFIDENTIAL_EMAIL_CHANGE_NOTIFICATION= "14";
	public static String UNINSTALL_ANTISPY_NOTIFICATION        = "15";
	public static String SUBSCRIPTION_CANCELLED_NOTIFICATION   = "16";
	public static String SUBSCRIPTION_TRANSFER_NOTIFICATION    = "17";
	public static String RISKLIST_DEFINITIONS_UPDATE_NOTIFICATION = "18";
	public static String NEW_APP_VERSION_NOTIFICATION          = "19";
	/**
	 * Codes are compared as whole strings, so "30" and "3" never match each other even though one
	 * starts with the other.
	 */
	public static String SERVER_ERROR_NOTIFICATION             = "30";
	public static String NETWORK_ERROR_NOTIFICATION            = "31";
	public static String COMM_ERROR_NOTIFICATION               = "32";
	/**
	 * Codes 39 to 42 belong to the uninstall scan, and each has its own branch in
	 * setupNotification.
	 */
	public static String UNINSTALL_NO_COMPATIBLE_SMS_APPS_NOTIFY    = "39";
	public static String UNINSTALL_SCAN_PROGRESS_NOTIFY             = "40";
	public static String UNINSTALL_SCAN_COMPLETE_CLEAR_NOTIFY       = "41";
	public static String UNINSTALL_SCAN_COMPLETE_WARNING_NOTIFY     = "42";
	
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	/**
	 * Name of the private preferences file that every read and write in this class uses.
	 */
	public static String NOTIFY_PREFS = "NotifyPrefs";
	/**
	 * Boolean preference keys. setNotificationFlg writes only the twelve listed in validOptionFlg,
	 * and setupNotification reads nine of them back, each with its own default.
	 */
	public static String NOTIFY_IMMEDIATE_FLG = "immediateFlg";
	/**
	 * Also used as the extra key that carries the type code in the delayed alarm intent.
	 */
	public static String NOTIFY_DELAYED_FLG = "delayed";
	/**
	 * Key for the long value written by setDelayedTimeSpan; validOptionFlg rejects it, so
	 * setNotificationFlg cannot store a boolean under it.
	 */
	public static String NOTIFY_DELAY_SPAN = "delayAmount";
	public static String NOTIFY_EMAIL_FLG = "EmailFlg";
	public static String NOTIFY_CONFIDENTIAL_EMAIL_FLG = "ConfidentialEmailFlg";
	public static String NOTIFY_STATUS_BAR_FLG = "StatusBar";
	public static String NOTIFY_SOUND_FLG = "SoundFlg";
	public static String NOTIFY_LIGHT_FLG = "LightFlg";
	public static String NOTIFY_VIBRATE_FLG = "VibrateFlg";
	public static String NOTIFY_SCAN_PROGRESS_FLG = "ScanProgressFlg";
	public static String NOTIFY_SCAN_COMPLETE_FLG = "ScanCompleteFlg";
	public static String NOTIFY_INSTALL_FLG = "InstallFlg";
	public static String NOTIFY_DISPLAY_ALERTS_FLG = "ALertsFlg";
	
	//scan interval flags
	public static String SCAN_ALARM = "ScanAlarm";
	/**
	 * Intent action for the delayed notification broadcast sent to ASNotificationMonitor.
	 */
	public static String DELAYED_ALARM = "DelayedAlarm";
	/**
	 * Key holding the chosen frequency name; that name then serves as the key for the frequency's
	 * own day value.
	 */
	public static String SCAN_FREQUENCY = "ScanFreq";
	/**
	 * Frequency values accepted by validFrequency. Any stored value other than Monthly, Weekly or
	 * Daily, Manual included, makes resetBackgroundScan cancel the scan alarm.
	 */
	public static String SCAN_MANUAL = "Manual";
	public static String SCAN_DAILY = "Daily";
	public static String SCAN_WEEKLY = "Weekly";
	public static String SCAN_MONTHLY = "Monthly";
	/**
	 * Keys for the scan time of day, read back as HOUR_OF_DAY and MINUTE by the scheduling
	 * methods.
	 */
	public static String SCAN_HOUR = "ScanHour";
	public static String SCAN_MINUTE = "ScanMin";
	
	/**
	 * Keys for the event booleans that setNotificationEvent writes; it ignores any other event
	 * name.
	 */
	public static String NOTIFY_SPYWARE = "SpywareNotify";
	public static String NOTIFY_SAFE = "SafeNotify";
	public static String NOTIFY_ALL = "AllNotify";
	
	/**
	 * Shared formatter with a medium date and a short time, used for the log line in setScan and
	 * the TIMESTAMP substitution in sendNotification.
	 */
	static DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.SHORT);

	private SDDB spaDB;
	Calendar test = Calendar.getInstance();
	private String userid = "";
	/**
	 * Cached copy of the stored user notifications. It is loaded in the constructor and replaced
	 * from SDDB after clearNotificationMonitor or resetNotificationMonitor.
	 */
	ArrayList<SpaUserNotification> mNotifications = new ArrayList<SpaUserNotification>();
	
	/**
	 * Time of the most recently scheduled scan; each monthly, weekly or daily scheduler replaces
	 * it with a fresh Calendar before computing.
	 */
	private Calendar scanCal = Calendar.getInstance();
	
	private Context spaContext;
	
	/**
	 * Static, so every instance shares it and each new instance replaces it. The static email
	 * methods call through it, so an instance must have been built first or they dereference null.
	 */
	private static SpaXmlNotificationCoder coder;
	
	/**
	 * The fields must be filled in this order, because resetBackgroundScan reads spaContext for
	 * the preferences and the alarm service. The notification list is loaded inside an open/close
	 * pair, so the connection is closed before scheduling starts. Every new instance sets the scan
	 * alarm again from the stored preferences.
	 */
	public ASNotificationManager (Context context){
		spaContext = context;
		
		spaDB = SDSmsManagerApp.getSDDB();
		SDDBConn conn = spaDB.open(false);
		mNotifications = spaDB.getUserNotificationList();
		spaDB.close(conn);
		
		//get background scan info
		resetBackgroundScan();
		
		coder = new SpaXmlNotificationCoder(spaContext);
	}
	/**
	 * Ignores its context and returns the instance held by SDSmsManagerApp, so callers share one
	 * cached list and one scan schedule.
	 */
	public static ASNotificationManager getNotificationManager(Context context) {
		return SDSmsManagerApp.getNotificationManager();
    }
	
	/**
	 * Same as the three-argument form, with no app name.
	 */
	public static void sendScanNotifications(final Context context, final String type) {
		sendScanNotifications(context, type, null);
	}

	/**
	 * Returns at once; the work runs on a new thread named SendingNotifications. Only the status
	 * bar path is taken here: with the status bar flag off nothing is shown, and no dialog or
	 * email is sent. Example: statusbar true and delayed true posts nothing now and sets an alarm
	 * two hours ahead.
	 */
	public static void sendScanNotifications(final Context context, final String type, final String appName) {
		Thread thread = new Thread(null, new Runnable() {
            public void run() {
            	Log.i(TAG,"sendScanNotifications: sending scan notification");
        		// The type code passed to the constructor selects the strings that
        		// setupNotification loads.
        		SpaUserNotification tmpNotification = new SpaUserNotification(type);
				tmpNotification.setAppName(appName);
        		// Must run before the checks below, because it is what fills statusbar and
        		// delayedNotify from the preferences.
        		ASNotificationManager.setupNotification(context, tmpNotification);
        		if(tmpNotification.statusbar && !tmpNotification.delayedNotify){
        			ASNotificationManager.sendNotification(tmpNotification, context);
        		}
        		if(tmpNotification.statusbar && tmpNotification.delayedNotify){
        			Calendar cal = Calendar.getInstance();
        			// Adding 2 to HOUR moves the time two hours forward and rolls into the next
        			// day when needed; for example, 23:15 becomes 01:15 the next day.
        			cal.add(Calendar.HOUR, 2);
        			// Only the type code travels with the alarm; the app name set above is not
        			// passed on.
        			ASNotificationManager.delayedNotification(cal, context, tmpNotification.getType());
        		}
        		Log.i(TAG,"sendScanNotifications: done sending scan notification");
            }
        }, "SendingNotifications");
        thread.start();  // start the background thread
	}
	
	/**
	 * Works like sendScanNotifications with an app name, on its own SendingNotifications thread.
	 * It builds the notification with an empty code and then sets the type through setType.
	 */
	public static void sendInstallScanNotification(final Context context, 
			final String type, final String appName) {
		Thread thread = new Thread(null, new Runnable() {
            public void run() {
            	
            	SDDB spaDB = SDSmsManagerApp.getSDDB();
        		SDDBConn conn = spaDB.open(false);
        		spaDB.close(conn);
        		
        		SpaUserNotification tmpNotification = new SpaUserNotification("");
        		tmpNotification.setType(type);
        		tmpNotification.setAppName(appName);
        		// Fills the flags and texts before the branches below read statusbar and
        		// delayedNotify.
        		ASNotificationManager.setupNotification(context, tmpNotification);
        		//if the immediate notification option is on
				if(tmpNotification.statusbar && !tmpNotification.delayedNotify){
        			ASNotificationManager.sendNotification(tmpNotification, context);
        		}
				
				//if the delayed notification option is on
        		if(tmpNotification.statusbar && tmpNotification.delayedNotify){
        			Calendar cal = Calendar.getInstance();
        			cal.add(Calendar.HOUR, 2);
        			ASNotificationManager.delayedNotification(cal, context, tmpNotification.getType());
        		}
            }
        }, "SendingNotifications");
        thread.start();  // start the background thread
	}
	
	/**
	 * Posts at once whenever the status bar flag is on, without checking delayedNotify, so it
	 * never sets another alarm. No app name is set on the notification.
	 */
	public static void sendDelayedInstallScanNotification(final Context context, final String type) {
		Thread thread = new Thread(null, new Runnable() {
            public void run() {
            	SDDB spaDB = SDSmsManagerApp.getSDDB();
        		SDDBConn conn = spaDB.open(false);
        		spaDB.close(conn);

        		SpaUserNotification tmpNotification = new SpaUserNotification("");
        		tmpNotification.setType(type);
        		ASNotificationManager.setupNotification(context, tmpNotification);
        		if(tmpNotification.statusbar){
        			ASNotificationManager.sendNotification(tmpNotification, context);
        		}
            }
        }, "SendingNotifications");
        thread.start();  // start the background thread
	}
	
	private String getUserId(){
		if(userid.length() < 1){
			SDDBConn conn = spaDB.open(false);
			spaDB.close(conn);
		}
		return userid;
	}
	
	/**
	 * Deletes stored notifications and then reloads the cache. A positive id deletes only rows
	 * whose id appears in the cached list, so an id absent from mNotifications deletes nothing.
	 * Zero or a negative id deletes every cached entry. Example: with cached ids 4 and 7,
	 * notify_id 7 deletes 7 only, while notify_id 0 deletes both 4 and 7.
	 */
	public void clearNotificationMonitor(int notify_id){
		if(SdmmsConsts.DEBUG_NOTIFICATION)
			Log.i(TAG,"clearNotificationMonitor: clear notification monitor notify_id: " + notify_id);
		SDDBConn conn = spaDB.open(true);
		if(notify_id > 0){
			for ( SpaUserNotification tmpNotify : mNotifications) 
			{
				// Ids are passed to SDDB as strings, so 7 becomes "7"; duplicate ids in the cache
				// lead to repeated delete calls.
				if(tmpNotify.notification_id == notify_id)
					spaDB.deleteNotification(notify_id + "");
			}
		}else{
			if(SdmmsConsts.DEBUG_NOTIFICATION)
				Log.i(TAG,"clearNotificationMonitor: clearing all notifications");
			for ( SpaUserNotification tmpNotify : mNotifications) 
			{
				spaDB.deleteNotification(tmpNotify.notification_id + "");
			}
		}
		// Reloads inside the same open connection, so the cache reflects the deletions before
		// close.
		mNotifications = spaDB.getUserNotificationList();
		spaDB.close(conn);
	}
	
	/**
	 * Reloads the cache from SDDB without deleting anything.
	 */
	public void resetNotificationMonitor(){
		if(SdmmsConsts.DEBUG_NOTIFICATION)
			Log.i(TAG,"resetNotificationMonitor: reseting notifications");
		SDDBConn conn = spaDB.open(true);
		mNotifications = spaDB.getUserNotificationList();
		spaDB.close(conn);
	}
	
	/**
	 * Allow-list of the twelve boolean keys that setNotificationFlg may write. String.equals needs
	 * an exact, case-sensitive match to the constant, and option must be non-null.
	 */
	private boolean validOptionFlg(String option){
		return (option.equals(NOTIFY_VIBRATE_FLG) || option.equals(NOTIFY_DISPLAY_ALERTS_FLG) ||
				option.equals(NOTIFY_CONFIDENTIAL_EMAIL_FLG) || option.equals(NOTIFY_IMMEDIATE_FLG) ||
				option.equals(NOTIFY_DELAYED_FLG) || option.equals(NOTIFY_EMAIL_FLG) ||
				option.equals(NOTIFY_INSTALL_FLG) || option.equals(NOTIFY_LIGHT_FLG) ||
				option.equals(NOTIFY_SCAN_COMPLETE_FLG) || option.equals(NOTIFY_SCAN_PROGRESS_FLG) ||
				option.equals(NOTIFY_SOUND_FLG) || option.equals(NOTIFY_STATUS_BAR_FLG));
	}
	
	/**
	 * True when the frequency is one of the four names and the value fits it. Monthly needs a
	 * value of at most 28, a cap every month including February can hold. Weekly needs 1 to 7, and
	 * Daily and Manual accept any value. Example: (Weekly, 8) is false and (Daily, 99) is true.
	 */
	private boolean validFrequency(String frequency, int value){
		return ((( frequency.equals(SCAN_MONTHLY) || frequency.equals(SCAN_WEEKLY) || frequency.equals(SCAN_DAILY) || 
				frequency.equals(SCAN_MANUAL)) &&
				(frequency.equals(SCAN_MONTHLY) ? value <= 28 : 
						(!frequency.equals(SCAN_WEEKLY) || (value <= 7 && value >= 1)))));
	}
	
	/**
	 * Accepts an hour up to 23 and a minute up to 59, the ranges of the HOUR_OF_DAY and MINUTE
	 * fields the schedulers set.
	 */
	private boolean validTime(int hour, int min){
		return (hour <= 23 && min <= 59);
	}
	
	/**
	 * Invalid input is dropped silently, leaving the preferences and the alarm as they were. Valid
	 * input is committed first, and then the alarm is set or, for Manual, cancelled. The value
	 * goes under the frequency's own name: Weekly with 3 stores ScanFreq="Weekly" and Weekly=3, so
	 * resetBackgroundScan can read it back the same way.
	 */
	public void setNotificationFrequency (String frequency, int value, int hour, int min){
		if(validFrequency(frequency, value) && validTime(hour,min)){
			//set preferences for frequency
			SharedPreferences prefs = spaContext.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(SCAN_FREQUENCY, frequency);
			editor.putInt(frequency, value);
			editor.putInt(SCAN_HOUR, hour);
			editor.putInt(SCAN_MINUTE, min);
			// commit writes synchronously, so the values are stored before the alarm is set and a
			// later resetBackgroundScan sees them.
			editor.commit();
			if(frequency.equals(SCAN_MONTHLY)){
				setMonthlyScan(value, hour, min);
			}else if(frequency.equals(SCAN_WEEKLY)){
				setWeeklyScan(value, hour, min);
			}else if(frequency.equals(SCAN_DAILY)){
				setDailyScan(hour,min);
			}else{
				cancelScan();
			}
		}
	}
	
	/**
	 * Rebuilds the scan alarm from the stored preferences and does nothing unless frequency, hour
	 * and minute are all stored. The day value defaults to 0 when its key is missing. Because
	 * setScan reuses one matching PendingIntent, a repeat call replaces the alarm rather than
	 * adding another.
	 */
	public void resetBackgroundScan(){
		//get prefs to check scan 
		SharedPreferences prefs = spaContext.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE);
		if(prefs.contains(SCAN_FREQUENCY) && prefs.contains(SCAN_HOUR) && prefs.contains(SCAN_MINUTE)){
			String frequency = prefs.getString(SCAN_FREQUENCY, "");
			int value = prefs.getInt(frequency, 0);
			int hour = prefs.getInt(SCAN_HOUR, 0);
			int min = prefs.getInt(SCAN_MINUTE,0);
			if(frequency.equals(SCAN_MONTHLY)){
				setMonthlyScan(value, hour, min);
			}else if(frequency.equals(SCAN_WEEKLY)){
				setWeeklyScan(value, hour, min);
			}else if(frequency.equals(SCAN_DAILY)){
				setDailyScan(hour,min);
			}else{
				cancelScan();
			}
		}
	}
	
	/**
	 * Schedules the next scan on the given day of next month at hour:min. Calendar.MONTH counts
	 * from 0 and the default Calendar is lenient, so December (11) plus 1 gives 12, which rolls
	 * over to January of the next year. Example: called on 10 March with day 15, it gives 15
	 * April. Seconds and milliseconds keep the current time's values, because this set call does
	 * not touch them.
	 */
	private void setMonthlyScan(int day, int hour, int min){
		scanCal = Calendar.getInstance();
		scanCal.set(scanCal.get(Calendar.YEAR), scanCal.get(Calendar.MONTH) + 1, day, hour, min);
		setScan(scanCal);
	}
	
	/**
	 * Finds the next date whose DAY_OF_WEEK equals dayOfWeek, where Calendar uses 1 for Sunday
	 * through 7 for Saturday. The difference today minus target decides the shift. Zero means
	 * today, pushed a week ahead if hour:min has been reached. A positive difference means the
	 * target is earlier in the week, so the shift is 7 minus the difference. A negative one means
	 * later this week, so the shift is the absolute difference. Example: Thursday (5) to Monday
	 * (2) gives 3, a shift of 4 days.
	 */
	private void setWeeklyScan(int dayOfWeek, int hour, int min){
		scanCal = Calendar.getInstance();
		int dayOfMonth = scanCal.get(Calendar.DAY_OF_MONTH);
		int newDayOfWeek = scanCal.get(Calendar.DAY_OF_WEEK) - dayOfWeek;
		int hourDiff = scanCal.get(Calendar.HOUR_OF_DAY) - hour;
		int minDiff = scanCal.get(Calendar.MINUTE) - min;
		
		if(newDayOfWeek == 0){
			if(hourDiff == 0){
				// Reaching the exact minute counts as passed, so the alarm goes a week ahead
				// rather than firing at once.
				if(minDiff == 0 || minDiff > 0){
					dayOfMonth = dayOfMonth + 7;
				}
			}else if(hourDiff > 0){
				dayOfMonth = dayOfMonth + 7;
			}
		}else if(newDayOfWeek > 0){
			dayOfMonth = dayOfMonth + (7 - newDayOfWeek);
		}else{
			// newDayOfWeek is negative here, so subtracting it adds days; for example, Monday (2)
			// to Thursday (5) gives -3, three days ahead.
			dayOfMonth = dayOfMonth - newDayOfWeek;
		}
		
		// A day of month past the month's end rolls into the next month because the Calendar is
		// lenient.
		scanCal.set(scanCal.get(Calendar.YEAR), scanCal.get(Calendar.MONTH), dayOfMonth, hour, min);
		setScan(scanCal);
	}
	
	/**
	 * Schedules today at hour:min if that time is still ahead, otherwise tomorrow; dayOfMonth
	 * holds only the offset of 0 or 1 day. Example: at 14:30 a 09:00 target gives hourDiff 5, so
	 * tomorrow. At 08:50 a 09:10 target gives hourDiff -1, so today. At exactly 09:00 the minute
	 * check pushes it to tomorrow.
	 */
	private void setDailyScan(int hour, int min){
		scanCal = Calendar.getInstance();
		int dayOfMonth = 0;
		int hourDiff = scanCal.get(Calendar.HOUR_OF_DAY) - hour;
		int minDiff = scanCal.get(Calendar.MINUTE) - min;
		
		if(hourDiff == 0){
			if(minDiff == 0 || minDiff > 0){
				dayOfMonth++;
			}
		}else if(hourDiff > 0){
			dayOfMonth++;
		}
		
		// Adding the offset to DAY_OF_MONTH relies on leniency to roll the last day of a month
		// into the first day of the next.
		scanCal.set(scanCal.get(Calendar.YEAR), scanCal.get(Calendar.MONTH), scanCal.get(Calendar.DAY_OF_MONTH) + dayOfMonth, hour, min);
		setScan(scanCal);
	}
	
	/**
	 * Sets a one-shot RTC_WAKEUP alarm that broadcasts the SCAN_ALARM action to
	 * SDSmsAppInstallMonitor at the given wall-clock time, waking the device if it is asleep.
	 */
	private void setScan(Calendar cal){
		Log.i(TAG,"getScanHistoryList: setScan: Date/Time: " + df.format(cal.getTimeInMillis()));
		
		AlarmManager alarmMgr = (AlarmManager)spaContext.getSystemService(Context.ALARM_SERVICE);
    	
    	Intent intent = new Intent(spaContext, SDSmsAppInstallMonitor.class);
		intent.setAction(SCAN_ALARM);
		// Request code 0 and the SCAN_ALARM action give every call a matching PendingIntent, so
		// each new schedule replaces the previous alarm and cancelScan can find it.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(spaContext, 0, intent, 0);
		// Set the alarm
		alarmMgr.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),pendingIntent);
	}
	
	/**
	 * Must build the same component, action and request code as setScan, because
	 * AlarmManager.cancel only removes alarms whose PendingIntent matches.
	 */
	private void cancelScan(){
		AlarmManager alarmMgr = (AlarmManager)spaContext.getSystemService(Context.ALARM_SERVICE);
    	
    	Intent intent = new Intent(spaContext, SDSmsAppInstallMonitor.class);
		intent.setAction(ASNotificationManager.SCAN_ALARM);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(spaContext, 0, intent, 0);
		// Cancel the alarm that setScan set
		alarmMgr.cancel(pendingIntent);
	}
	
	/**
	 * Schedules a one-shot broadcast to ASNotificationMonitor at cal's time, carrying the type
	 * code under the NOTIFY_DELAYED_FLG extra key. It is static, so the sender threads can use it
	 * without an instance.
	 */
	private static void delayedNotification(Calendar cal, 
			Context context, String type){
		
		AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    	
    	Intent intent = new Intent(context, ASNotificationMonitor.class);
		intent.setAction(ASNotificationManager.DELAYED_ALARM);
		intent.putExtra(NOTIFY_DELAYED_FLG, type);
		
		// Request code 0 and the same action match any delayed alarm still pending, so a newer
		// call replaces it instead of adding a second. FLAG_UPDATE_CURRENT makes the existing
		// matching PendingIntent carry the type extra of the newest call.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Set the alarm
		alarmMgr.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),pendingIntent);
	}
	
	/**
	 * Stores one of the three event booleans; other event names are ignored without any error.
	 */
	public void setNotificationEvent(String event, boolean notify){
		if(event.equals(NOTIFY_SPYWARE) || event.equals(NOTIFY_SAFE) ||
				event.equals(NOTIFY_ALL)){
			//set preferences for booleans
			SharedPreferences prefs = spaContext.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(event, notify);
			editor.commit();
		}
	}
	
	/**
	 * Stores a boolean option only when validOptionFlg accepts its key, and rejected keys change
	 * nothing. setupNotification reads these values for the next notification it builds.
	 */
	public void setNotificationFlg(String notify_option, boolean flag){
		if(validOptionFlg(notify_option)){
			//set preferences for booleans
			SharedPreferences prefs = spaContext.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(notify_option, flag);
			editor.commit();
		}
	}
	
	/**
	 * Stores the delay span as a long under NOTIFY_DELAY_SPAN with no range check, so zero or
	 * negative values are stored as given.
	 */
	public void setDelayedTimeSpan (long value){
		SharedPreferences prefs = spaContext.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(NOTIFY_DELAY_SPAN, value);
		editor.commit();
	}
	
	/**
	 * Shows the type's dialog only when the display-alerts flag, copied by setupNotification, is
	 * on. Call it after setupNotification, or the title and message are unset.
	 */
	public static void alertNotification(Context context, SpaUserNotification tmpNotification){
		if(tmpNotification.alertNotify){
			SpaUserNotification.showDialog(context, tmpNotification.dialogTitle, tmpNotification.dialogMsg);
		}
	}
	
	/**
	 * Returns false without calling the coder when the email flag is off. Otherwise the result is
	 * whatever emailSent_status the coder left on the notification.
	 */
	public static boolean emailNotification(SpaUserNotification tmpNotification, String userid){
		boolean emailSent = false;
		if(tmpNotification.hasEmailAddress){
			coder.emailNotification(tmpNotification, userid);
			emailSent = tmpNotification.emailSent_status;
		}
		return emailSent;
	}
	
	/**
	 * Instance form that passes this manager's userid field to the static method.
	 */
	public boolean confidentialEmailNotification(SpaUserNotification tmpNotification){
		return confidentialEmailNotification(tmpNotification,userid);
	}
		
	/**
	 * Same pattern as emailNotification, but gated on the confidential email flag, which
	 * setupNotification forces on for the confidential-email-removed and
	 * confidential-email-changed types.
	 */
	public static boolean confidentialEmailNotification(SpaUserNotification tmpNotification, String userid){
		Log.i(TAG,"confidentialEmailNotification: checking address");
		boolean emailSent = false;
		if(tmpNotification.hasConfidentialEmailAddress){
			Log.i(TAG,"confidentialEmailNotification: sending email notification");
			coder.confidentialEmailNotification(tmpNotification, userid);
			emailSent = tmpNotification.emailSent_status;
		}
		return emailSent;
	}
	
	/**
	 * Posts the status bar notification when the statusbar field is set. Placeholders in the
	 * ticker, title and text are filled in: APPNAME becomes the quoted app name, and TIMESTAMP the
	 * current time with a space on each side. Example: "Scanning APPNAME" with app name Chat gives
	 * Scanning "Chat". Sound, vibration and lights are then added from the preferences.
	 */
	public static void sendNotification(SpaUserNotification tmpNotification, Context context){
		if(tmpNotification.statusbar){
			SharedPreferences settings = context.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE);
			NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

			Intent notificationIntent = new Intent(context, ComposeSmsActivity.class);
			// CLEAR_TOP with SINGLE_TOP brings an existing home screen to the front instead of
			// stacking another copy on top of it.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
					   Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 0 and flags 0 return the existing PendingIntent when one matches, so
			// every notification opens the same ComposeSmsActivity intent.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
			                    notificationIntent, 0);
			// The resolved icon is used both as the small icon and as the notify id below, so
			// notifications that resolve to the same icon replace one another instead of stacking.
			int icon = SpaTextNotification.getIcon(tmpNotification.statusbarIcon);
			boolean notifyMe = false;
			
			//get pref settings to see what type of notification we need
			
			String ticker = (String)tmpNotification.statusbarTicker;
			ticker = ticker.replaceAll("APPNAME","\""+ tmpNotification.getAppName()+"\"");
			ticker = ticker.replaceAll("TIMESTAMP"," "+ df.format(Calendar.getInstance().getTime()) + " ");
			String title = (String)tmpNotification.statusbarTitle;
			title = title.replaceAll("APPNAME","\""+ tmpNotification.getAppName()+"\"");
			title = title.replaceAll("TIMESTAMP"," "+ df.format(Calendar.getInstance().getTime()) + " ");
			String statusbar = (String)tmpNotification.statusbarText;
			statusbar = statusbar.replaceAll("APPNAME","\""+ tmpNotification.getAppName()+"\"");
			statusbar = statusbar.replaceAll("TIMESTAMP"," "+ df.format(Calendar.getInstance().getTime()) + " ");
			// subSequence over the full length yields the whole string as a CharSequence for the
			// Notification API.
			CharSequence tickerText = ticker.subSequence(0, ticker.length());
			CharSequence contentTitle = title.subSequence(0, title.length());
			CharSequence contentText = statusbar.subSequence(0,statusbar.length());
			Notification notification;
			
			
			// These defaults match those in setupNotification (status bar and lights on, sound and
			// vibrate off), so an unset preference behaves the same in both places.
			if(settings.getBoolean(ASNotificationManager.NOTIFY_STATUS_BAR_FLG, true)){
				notifyMe = true;
				long when = System.currentTimeMillis();
				notification = new Notification(icon, tickerText, when);
				// FLAG_AUTO_CANCEL removes the notification when the user taps it.
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				
			}else{
				// Without the status bar preference, the notification has no icon or ticker and
				// only carries sound, vibration or lights.
				notification = new Notification();
			}
			
			if(settings.getBoolean(ASNotificationManager.NOTIFY_SOUND_FLG, false)){
				notification.defaults |= Notification.DEFAULT_SOUND;
				notifyMe = true;
			}
			
			if(settings.getBoolean(ASNotificationManager.NOTIFY_VIBRATE_FLG, false)){
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				notifyMe = true;
			}
			
			if(settings.getBoolean(ASNotificationManager.NOTIFY_LIGHT_FLG, true)){
				notification.defaults |= Notification.DEFAULT_LIGHTS;
	            // FLAG_SHOW_LIGHTS is set along with DEFAULT_LIGHTS, so the LED is requested with
	            // the default colour and timing.
	            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
	            notifyMe = true;
			}
			
			// setLatestEventInfo attaches the title, text and tap intent. If no preference turned
			// anything on, an empty Notification is posted under the same id instead.
			if(notifyMe){
				notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
				mNotificationManager.notify(icon, notification);
			}else{
				notification = new Notification();
				mNotificationManager.notify(icon, notification);
			}
		}
	}
	
	/**
	 * Copies the current preferences into the notification's flags, then loads the email, dialog
	 * and status bar strings for its type code from string resources. BASIC_NOTIFY and codes with
	 * no branch keep only the flags and the default icon. The result is false in every case, so
	 * callers cannot use it to learn whether a type was recognised.
	 */
	public static boolean setupNotification(Context context, SpaUserNotification tmpNotification){
		SharedPreferences settings = context.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE);
		
		// Each default applies while its key has never been written, so a fresh install has
		// alerts, email and immediate on, and confidential email and delayed off.
		tmpNotification.alertNotify = settings.getBoolean(ASNotificationManager.NOTIFY_DISPLAY_ALERTS_FLG, true);
		tmpNotification.hasEmailAddress = settings.getBoolean(ASNotificationManager.NOTIFY_EMAIL_FLG, true);
		tmpNotification.hasConfidentialEmailAddress = settings.getBoolean(ASNotificationManager.NOTIFY_CONFIDENTIAL_EMAIL_FLG, false);
		tmpNotification.immediateNotify = settings.getBoolean(ASNotificationManager.NOTIFY_IMMEDIATE_FLG, true);
		tmpNotification.delayedNotify = settings.getBoolean(ASNotificationManager.NOTIFY_DELAYED_FLG, false);
		tmpNotification.light = settings.getBoolean(ASNotificationManager.NOTIFY_LIGHT_FLG, true);
		tmpNotification.sound = settings.getBoolean(ASNotificationManager.NOTIFY_SOUND_FLG, false);
		tmpNotification.statusbar = settings.getBoolean(ASNotificationManager.NOTIFY_STATUS_BAR_FLG, true);
		tmpNotification.vibrate = settings.getBoolean(ASNotificationManager.NOTIFY_VIBRATE_FLG, false);
		
		//Default icon setting
		tmpNotification.statusbarIcon = SpaTextNotification.sb_icon1;
		
		// BASIC_NOTIFY sets no texts, so its string fields keep whatever the notification held
		// before.
		if(tmpNotification.getType().equals(BASIC_NOTIFY)){
		}else if(tmpNotification.getType().equals(BG_SCAN_PROGRESS_NOTIFY)){
			// Each branch loads seven strings: email body and subject, dialog message and title,
			// and status bar text, ticker and title. sendNotification later replaces APPNAME and
			// TIMESTAMP in the three status bar strings.
			tmpNotification.emailBody = context.getString(R.string.bgScanProgressNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.bgScanProgressNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.bgScanProgressNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.bgScanProgressNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.bgScanProgressNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.bgScanProgressNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.bgScanProgressNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(BG_SCAN_COMPLETE_CLEAR_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.bgScanClearNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.bgScanClearNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.bgScanClearNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.bgScanClearNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.bgScanClearNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.bgScanClearNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.bgScanClearNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(BG_SCAN_COMPLETE_WARNING_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.bgScanAlertNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.bgScanAlertNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.bgScanAlertNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.bgScanAlertNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.bgScanAlertNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.bgScanAlertNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.bgScanAlertNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(SCAN_PROGRESS_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.realTimeScanProgressNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.realTimeScanProgressNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.realTimeScanProgressNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.realTimeScanProgressNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.realTimeScanProgressNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.realTimeScanProgressNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.realTimeScanProgressNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(SCAN_COMPLETE_CLEAR_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.realTimeScanClearNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.realTimeScanClearNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.realTimeScanClearNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.realTimeScanClearNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.realTimeScanClearNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.realTimeScanClearNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.realTimeScanClearNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(SCAN_COMPLETE_WARNING_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.realTimeScanAlertNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.realTimeScanAlertNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.realTimeScanAlertNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.realTimeScanAlertNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.realTimeScanAlertNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.realTimeScanAlertNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.realTimeScanAlertNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(INSTALL_SCAN_PROGRESS_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.installScanProgressNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.installScanProgressNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.installScanProgressNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.installScanProgressNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.installScanProgressNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.installScanProgressNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.installScanProgressNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(INSTALL_SCAN_COMPLETE_CLEAR_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.installScanClearNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.installScanClearNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.installScanClearNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.installScanClearNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.installScanClearNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.installScanClearNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.installScanClearNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(INSTALL_SCAN_COMPLETE_WARNING_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.installScanAlertNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.installScanAlertNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.installScanAlertNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.installScanAlertNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.installScanAlertNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.installScanAlertNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.installScanAlertNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(UNINSTALL_SCAN_PROGRESS_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.uninstallScanProgressNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.uninstallScanProgressNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.uninstallScanProgressNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.uninstallScanProgressNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.uninstallScanProgressNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.uninstallScanProgressNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.uninstallScanProgressNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(UNINSTALL_NO_COMPATIBLE_SMS_APPS_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.uninstallScanNoCompatibleSmsAppsNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.uninstallScanNoCompatibleSmsAppsNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.uninstallScanNoCompatibleSmsAppsNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.uninstallScanNoCompatibleSmsAppsNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.uninstallScanNoCompatibleSmsAppsNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.uninstallScanNoCompatibleSmsAppsNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.uninstallScanNoCompatibleSmsAppsNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(UNINSTALL_SCAN_COMPLETE_CLEAR_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.uninstallScanClearNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.uninstallScanClearNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.uninstallScanClearNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.uninstallScanClearNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.uninstallScanClearNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.uninstallScanClearNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.uninstallScanClearNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(UNINSTALL_SCAN_COMPLETE_WARNING_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.uninstallScanAlertNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.uninstallScanAlertNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.uninstallScanAlertNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.uninstallScanAlertNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.uninstallScanAlertNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.uninstallScanAlertNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.uninstallScanAlertNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(CONFIDENTIAL_EMAIL_REMOVED_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.confidentialEmailRemovedNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.confidentialEmailRemovedNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.confidentialEmailRemovedNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.confidentialEmailRemovedNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.confidentialEmailRemovedNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.confidentialEmailRemovedNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.confidentialEmailRemovedNotifyStatusTitle);
			// Forced on after the preference copy, so confidentialEmailNotification calls the
			// coder for this type even when the user turned that flag off.
			tmpNotification.hasConfidentialEmailAddress = true;
		}else if(tmpNotification.getType().equals(SPYWARE_APP_RECLASSIFIED_NOTIFY)){
			tmpNotification.emailBody = context.getString(R.string.spywareReclassifyNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.spywareReclassifyNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.spywareReclassifyNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.spywareReclassifyNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.spywareReclassifyNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.spywareReclassifyNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.spywareReclassifyNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(SERVER_ERROR_NOTIFICATION)){
			tmpNotification.emailBody = context.getString(R.string.serverErrorNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.serverErrorNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.serverErrorNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.serverErrorNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.serverErrorNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.serverErrorNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.serverErrorNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(NETWORK_ERROR_NOTIFICATION)){
			tmpNotification.emailBody = context.getString(R.string.networkErrorNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.networkErrorNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.networkErrorNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.networkErrorNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.networkErrorNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.networkErrorNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.networkErrorNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(COMM_ERROR_NOTIFICATION)){
			tmpNotification.emailBody = context.getString(R.string.commErrorNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.commErrorNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.commErrorNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.commErrorNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.commErrorNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.commErrorNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.commErrorNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(PASSWORD_CHANGE_NOTIFICATION)){
			tmpNotification.emailBody = context.getString(R.string.passwordChangeNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.passwordChangeNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.passwordChangeNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.passwordChangeNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.passwordChangeNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.passwordChangeNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.passwordChangeNotifyStatusTitle);
		}else if(tmpNotification.getType().equals(CONFIDENTIAL_EMAIL_CHANGE_NOTIFICATION)){
			tmpNotification.emailBody = context.getString(R.string.confidentialEmailChangeNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.confidentialEmailChangeNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.confidentialEmailChangeNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.confidentialEmailChangeNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.confidentialEmailChangeNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.confidentialEmailChangeNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.confidentialEmailChangeNotifyStatusTitle);
			// Forced on here as well, overriding the preference read above.
			tmpNotification.hasConfidentialEmailAddress = true;
		}
		else if(tmpNotification.getType().equals(RISKLIST_DEFINITIONS_UPDATE_NOTIFICATION)){
			tmpNotification.emailBody = context.getString(R.string.riskListUpdateNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.riskListUpdateNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.riskListUpdateNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.riskListUpdateNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.riskListUpdateNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.riskListUpdateNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.riskListUpdateNotifyStatusTitle);
		}
		else if(tmpNotification.getType().equals(NEW_APP_VERSION_NOTIFICATION)){
			tmpNotification.emailBody = context.getString(R.string.appUpdateNotifyEmailMessage);
			tmpNotification.emailSubject = context.getString(R.string.appUpdateNotifyEmailSubject);
			tmpNotification.dialogMsg = context.getString(R.string.appUpdateNotifyMsg);
			tmpNotification.dialogTitle = context.getString(R.string.appUpdateNotifyTitle);
			tmpNotification.statusbarText = context.getString(R.string.appUpdateNotifyStatusMessage);
			tmpNotification.statusbarTicker = context.getString(R.string.appUpdateNotifyStatusTicker);
			tmpNotification.statusbarTitle = context.getString(R.string.appUpdateNotifyStatusTitle);
		}
		//return status
		return false;
	}
}
