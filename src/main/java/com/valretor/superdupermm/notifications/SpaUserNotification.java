/*
 * Mutable settings for one user notification of a given type: scheduling values, dialog text,
 * e-mail subject and body templates, confidential e-mail addresses, and status bar, sound,
 * vibration and light options. SpaXmlNotificationCoder reads the templates, the app name and both
 * addresses to build e-mail text. Static helpers show a one-button alert dialog and convert
 * between icon index and drawable id the same way SpaTextNotification does.
 */
package com.valretor.superdupermm.notifications;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;

import com.valretor.superdupermessagingmanager.R;

public class SpaUserNotification {
    public int notification_id = 0;
	public int timeOfDay = 0;
    public int dayOfWeek = 0;
    public int dayOfMonth = 0;
    public int delayPeriod = 0;
    public boolean immediateNotify = true;
    public boolean delayedNotify = false;
    public boolean alertNotify = false;
    public boolean emailSent_status = false;
    public boolean statusbar_status = false;

    public boolean hasEmailAddress = false;
    public boolean hasConfidentialEmailAddress = false;
	
	public String dialogTitle = "";
	public String dialogMsg = "";
	/**
	 * Subject and body are templates in which the coder replaces the APPNAME, TIMESTAMP, OLD_EMAIL
	 * and NEW_EMAIL tokens; the coder calls replace on them directly, so they must not be null.
	 */
	public String emailSubject = "";
	public String emailBody = "";
	/**
	 * An empty address leaves its NEW_EMAIL or OLD_EMAIL token unreplaced in the coder's output;
	 * the coder calls length() on both addresses, so a null would throw.
	 */
	public String confidentialEmailAddress = "";
    public String priorConfidentialEmailAddress = "";

    /**
     * Set only by the constructor and setType, and both accept null.
     */
    private String notification_type;
    /**
     * Starts empty, and setAppName skips null, so getAppName never returns null; the coder wraps
     * the name in double quotes.
     */
    private String appName = "";
    
    public boolean statusbar = true;

    public boolean sound = false;
    public boolean vibrate = false;
    public boolean light = false;
    
    // notification lights
    public boolean lightDefault = true;
    public int lightColor = Color.GREEN;
    public int lightOn = 300;
    public int lightOff = 1000;

    // vibrate data
    public boolean vibrateDefault = true;
    public long[] vibratePattern = { 0, 100 };
    // sound data
    public boolean soundDefault = true;
    public Uri soundFile = Uri.parse("");

    public boolean statusbarDefaultIcon = true;
    public int statusbarIcon = 0;
	
	public boolean statusbarDefaultNotification = true;
    public boolean statusbarTickerUseTextMsg = false;
	public boolean statusbarDefaultTicker = true;
    public boolean statusbarDefaultTitle = true;
    public boolean statusbarDefaultText = true;

    // Selectable status bar icons, addressed by index 0-4
    public static int sb_icon1 = R.drawable.notification_icon;
    public static int sb_icon2 = R.drawable.notification_icon2;
    public static int sb_icon3 = R.drawable.notification_icon3;
    public static int sb_icon4 = R.drawable.notification_icon4;
    public static int sb_icon5 = R.drawable.notification_icon5;
    
    public CharSequence statusbarTicker = "";
    public CharSequence statusbarTitle = "";
    public CharSequence statusbarText = "";
    public static String tmpId = "000"; //DO NOT CHANGE
    public static String notificationUpdated = "updatedData";
    
    /** Creates a new notification of the given type.
     * @param type - Notification type. */
    public SpaUserNotification(String type) {
    	setType(type);
    }
    
    public String getAppName() {
        return appName;
    }

    public void setAppName(String app_name) {
    	if(app_name != null)
    		appName = app_name;
    }

    public String getType() {
        return notification_type;
    }

    public void setType(String notify_type) {
    	notification_type = notify_type;
    }

    /**
     * Builds and shows a dialog with the platform alert icon and one neutral button labelled from
     * R.string.sysDone; the context must be able to show a window, such as an Activity.
     */
    public static  void showDialog(Context context, String title, String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setNeutralButton(context.getString(R.string.sysDone), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling dismisses the dialog; nothing else runs on the click.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Same mapping as SpaTextNotification.getIcon, but it reads this class's own static fields:
     * indexes 0 to 4 map to the five icons, and anything else gives sb_icon1.
     */
    public static int getIcon(int icon_id) {
        switch (icon_id) {
            case 0:
                return sb_icon1;
            case 1:
                return sb_icon2;
            case 2:
                return sb_icon3;
            case 3:
                return sb_icon4;
            case 4:
                return sb_icon5;
            default:
                return sb_icon1;
        }
    }

    /**
     * Checks the R.drawable constants rather than this class's sb_icon fields, and unmatched ids
     * give -1.
     */
    public static int getIconId(int drawable_id) {
        if (drawable_id == R.drawable.notification_icon)
            return 0;
        else if (drawable_id == R.drawable.notification_icon2)
            return 1;
        else if (drawable_id == R.drawable.notification_icon3)
            return 2;
        else if (drawable_id == R.drawable.notification_icon4)
            return 3;
        else if (drawable_id == R.drawable.notification_icon5)
            return 4;
        return -1;
    }
}
