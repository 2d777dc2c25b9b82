/*
 * Loads the notification preferences into the check boxes, frequency radio group and number
 * fields, then writes changes back through the shared ASNotificationManager. The id arrays and key
 * arrays are parallel, so entry i of one always pairs with entry i of the other. A check box is
 * stored the moment it is clicked, while the frequency, day, hour, minute and delay span are
 * stored only by Save, which also closes the screen.
 */
package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermm.notifications.ASNotificationManager;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

/**
 * The app's settings: how scan notifications are given (status bar, sound, vibration, light,
 * delayed by a span of hours) and when the background scan runs. Flags are kept as they are
 * ticked; Save keeps the scan schedule and the delay span.
 */
public class Act_Settings extends Activity {

    /**
     * Parallel to FLAGS and FLAG_DEFAULTS: all three arrays must keep the same length and order,
     * or a box would show or store the wrong flag.
     */
    private static final int[] FLAG_IDS = {R.id.settingsStatusBarChk, R.id.settingsSoundChk,
            R.id.settingsVibrateChk, R.id.settingsLightChk, R.id.settingsDelayedChk};
    private static final String[] FLAGS = {ASNotificationManager.NOTIFY_STATUS_BAR_FLG, ASNotificationManager.NOTIFY_SOUND_FLG,
            ASNotificationManager.NOTIFY_VIBRATE_FLG, ASNotificationManager.NOTIFY_LIGHT_FLG, ASNotificationManager.NOTIFY_DELAYED_FLG};
    // The defaults ASNotificationManager.setupNotification reads the flags with.
    private static final boolean[] FLAG_DEFAULTS = {true, false, false, true, false};
    /**
     * Parallel to FREQUENCIES: the radio button at index i stands for the frequency key at index
     * i.
     */
    private static final int[] FREQUENCY_IDS = {R.id.settingsScanManual, R.id.settingsScanDaily,
            R.id.settingsScanWeekly, R.id.settingsScanMonthly};
    private static final String[] FREQUENCIES = {ASNotificationManager.SCAN_MANUAL, ASNotificationManager.SCAN_DAILY,
            ASNotificationManager.SCAN_WEEKLY, ASNotificationManager.SCAN_MONTHLY};

    private ASNotificationManager notificationManager;
    private RadioGroup frequencyGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings);
        notificationManager = SDSmsManagerApp.getNotificationManager();
        SharedPreferences prefs = getSharedPreferences(ASNotificationManager.NOTIFY_PREFS, MODE_PRIVATE);
        for (int i = 0; i < FLAGS.length; i++) {
            ((CheckBox) findViewById(FLAG_IDS[i])).setChecked(prefs.getBoolean(FLAGS[i], FLAG_DEFAULTS[i]));
        }
        frequencyGroup = (RadioGroup) findViewById(R.id.settingsScanFreqGroup);
        // Manual is the default frequency. The frequency string read here is also the preference
        // key of the scan day shown below, which falls back to 1. Hour and minute fall back to 0
        // and the delay span to 2.
        String frequency = prefs.getString(ASNotificationManager.SCAN_FREQUENCY, ASNotificationManager.SCAN_MANUAL);
        for (int i = 0; i < FREQUENCIES.length; i++) {
            // A stored value matching no key leaves the group unchecked.
            if (FREQUENCIES[i].equals(frequency)) frequencyGroup.check(FREQUENCY_IDS[i]);
        }
        ((TextView) findViewById(R.id.settingsScanDay)).setText(String.valueOf(prefs.getInt(frequency, 1)));
        ((TextView) findViewById(R.id.settingsScanHour)).setText(String.valueOf(prefs.getInt(ASNotificationManager.SCAN_HOUR, 0)));
        ((TextView) findViewById(R.id.settingsScanMinute)).setText(String.valueOf(prefs.getInt(ASNotificationManager.SCAN_MINUTE, 0)));
        ((TextView) findViewById(R.id.settingsDelaySpan)).setText(String.valueOf(prefs.getLong(ASNotificationManager.NOTIFY_DELAY_SPAN, 2)));
    }

    /**
     * Click handler shared by the five boxes: the clicked view's id selects the flag key, and the
     * box's new state is stored at once.
     */
    public void notificationFlag(View v) {
        for (int i = 0; i < FLAGS.length; i++) {
            if (FLAG_IDS[i] == v.getId()) notificationManager.setNotificationFlg(FLAGS[i], ((CheckBox) v).isChecked());
        }
    }

    public void saveSettings(View v) {
        for (int i = 0; i < FREQUENCIES.length; i++) {
            // Only the checked button's frequency is saved. With nothing checked the id is -1, no
            // entry matches, and the stored schedule stays as it was.
            if (FREQUENCY_IDS[i] == frequencyGroup.getCheckedRadioButtonId()) {
                notificationManager.setNotificationFrequency(FREQUENCIES[i], number(R.id.settingsScanDay),
                        number(R.id.settingsScanHour), number(R.id.settingsScanMinute));
            }
        }
        // Stored even when no frequency was saved; a blank field stores 0.
        notificationManager.setDelayedTimeSpan(number(R.id.settingsDelaySpan));
        finish();
    }

    /**
     * Blank text gives 0, so a blank hour field saves hour 0. Text that is not a whole number
     * makes parseInt throw NumberFormatException, which nothing here catches.
     */
    private int number(int id) {
        String text = ((TextView) findViewById(id)).getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
