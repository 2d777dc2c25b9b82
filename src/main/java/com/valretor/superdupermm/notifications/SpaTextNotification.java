/*
 * Holds the status bar, sound, vibration and light settings tied to one phone ID, each starting
 * from a default value. Static helpers convert between an icon index from 0 to 4 and a drawable
 * resource id.
 */
package com.valretor.superdupermm.notifications;

import android.graphics.Color;
import android.net.Uri;

import com.valretor.superdupermessagingmanager.R;

public class SpaTextNotification {
    String phoneID = "";

    boolean statusbar = true;

    boolean sound = false;
    boolean vibrate = false;
    boolean light = false;
    
    // notification lights
    boolean lightDefault = true;
    int lightColor = Color.GREEN;
    int lightOn = 300;
    int lightOff = 1000;

    // vibrate data
    boolean vibrateDefault = true;
    long[] vibratePattern = { 0, 100 };
    // sound data
    boolean soundDefault = true;
    Uri soundFile = Uri.parse("");

    boolean statusbarDefaultIcon = true;
    int statusbarIcon = 0;
	
	boolean statusbarDefaultNotification = true;
    boolean statusbarTickerUseTextMsg = false;
	boolean statusbarDefaultTicker = true;
    boolean statusbarDefaultTitle = true;
    boolean statusbarDefaultText = true;

    // Selectable status bar icons, addressed by index 0-4
    public static int sb_icon1 = R.drawable.notification_icon;
    public static int sb_icon2 = R.drawable.notification_icon2;
    public static int sb_icon3 = R.drawable.notification_icon3;
    public static int sb_icon4 = R.drawable.notification_icon4;
    public static int sb_icon5 = R.drawable.notification_icon5;
    
    CharSequence statusbarTicker = "";
    CharSequence statusbarTitle = "";
    CharSequence statusbarText = "";
    public static String tmpId = "000"; //DO NOT CHANGE
    public static String notificationUpdated = "updatedData";

    /** Creates a new instance of our class for the given phone ID.
     * @param phoneId - Phone's ID that these notifications attempt to match. */
    public SpaTextNotification(String phoneId) {
        // The ID is stored as given, null included.
        phoneID = phoneId;
    }

    /**
     * Indexes 0 to 4 give sb_icon1 to sb_icon5; any other value, negative ones included, falls
     * back to sb_icon1, so getIcon(7) equals getIcon(0).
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
     * Compares against the R.drawable constants, not the sb_icon fields, so reassigning a public
     * sb_icon field changes getIcon but not this lookup. An unknown id returns -1, and
     * getIconId(getIcon(7)) yields 0, not 7.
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
