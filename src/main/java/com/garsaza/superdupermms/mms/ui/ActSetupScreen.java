/*
 * Preference screen for the notification and quick-message options shown during setup. onCreate
 * inflates setup_preferences and finds each checkbox by key. setMessagePreferences then loads
 * their states from MessagingPreferenceActivity, migrates a legacy vibrate string and fills in the
 * ringtone summary. Clicks on the five toggles go to the matching MessagingPreferenceActivity
 * enable method before default handling. Each resume may prompt the user to change the default SMS
 * app, and setupContinue records PrivacyNoticeStatus and closes the screen.
 */
package com.garsaza.superdupermms.mms.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.RingtonePreference;
import android.provider.Telephony;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garsaza.superdupermms.mms.R;
import com.valretor.superdupersmsmanager.sdk.SDSmsManager;

public class ActSetupScreen extends PreferenceActivity
{
	/**
	 * The key under which setupContinue stores true. It is public so other classes can use the
	 * same key.
	 */
	public static final String PrivacyNoticeStatus = "PrivacyNoticeStatus";
	
	/**
	 * Assigned only in the dialog branch of launchDefaultSmsSelector.
	 */
	private LayoutInflater mInflater;
	   
    /**
     * Filled in onCreate by key. Each cast assumes setup_preferences declares that key with a
     * matching preference type.
     */
    private CheckBoxPreference mEnableNotificationsPref;
    private RingtonePreference mRingtonePref;
    private CheckBoxPreference mVibratePref;
    private CheckBoxPreference mEnableQuickMessagePref;
    private CheckBoxPreference mEnableQmLockscreenPref;
    private CheckBoxPreference mEnableQmCloseAllPref;
    private CheckBoxPreference mEnableQmDarkThemePref;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // When PreferenceActivity gets a custom content view, that view must hold a ListView with
        // the id android.R.id.list for the preferences to appear.
        setContentView(R.layout.act_setup_screen);

    	addPreferencesFromResource(R.xml.setup_preferences);
    	
    	setTheme(R.style.Prefs);
    	
    	mEnableNotificationsPref = (CheckBoxPreference)findPreference("pref_key_enable_notifications");
    	mVibratePref = (CheckBoxPreference)findPreference("pref_key_vibrate");
        mRingtonePref = (RingtonePreference)findPreference("pref_key_ringtone");
        mEnableQuickMessagePref = (CheckBoxPreference)findPreference("pref_key_quickmessage");
        mEnableQmLockscreenPref = (CheckBoxPreference)findPreference("pref_key_qm_lockscreen");
        mEnableQmCloseAllPref = (CheckBoxPreference)findPreference("pref_key_close_all");
        mEnableQmDarkThemePref = (CheckBoxPreference)findPreference("pref_dark_theme");
		
		// Must run after the lookups above, because it calls setChecked and setSummary on those
		// fields.
		setMessagePreferences();

    }

    private void setMessagePreferences()
    {
        setEnabledNotificationsPref();
        
        setEnabledQuickMessagePref();
        
        setEnabledQmLockscreenPref();
        
        setEnabledQmCloseAllPref();
        
        setEnabledQmDarkThemePref();
        
        // The checkbox states are set first, then the legacy vibrate value is migrated, then the
        // ringtone summary is filled in.
        SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(this);
        // Migrate the old vibrateWhen setting to the vibrate checkbox
        if (prefs.contains("pref_key_vibrateWhen"))
        {
            String vibrateWhen = prefs.getString("pref_key_vibrateWhen", null);
            // Only the string "always" maps to true. For example, null or any other stored value
            // gives false.
            boolean vibrate = "always".equals(vibrateWhen);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putBoolean("pref_key_vibrate", vibrate);
            // Removing the old key means contains() fails next time, so the migration runs at most
            // once.
            prefsEditor.remove("pref_key_vibrateWhen");
            prefsEditor.apply();
            // The checkbox loaded its value before the migration, so it is updated to match the
            // value just written.
            mVibratePref.setChecked(vibrate);
        }

        // Fix up the ringtone summary.
        String soundValue = prefs.getString("pref_key_ringtone", null);
        // Reads the stored ringtone value rather than asking the preference widget.
        setRingtoneSummary(soundValue);
    }   
    
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
    	
        // The checkbox has already toggled when this runs, so isChecked gives the new state.
        // Matching is by reference against the fields found in onCreate.
        if (preference == mEnableNotificationsPref)
        {
        	MessagingPreferenceActivity.enableNotifications(mEnableNotificationsPref.isChecked(), this);
        }
        else if (preference == mEnableQuickMessagePref)
        {
        	MessagingPreferenceActivity.enableQuickMessage(mEnableQuickMessagePref.isChecked(), this);
        }
        else if (preference == mEnableQmLockscreenPref)
        {
        	MessagingPreferenceActivity.enableQmLockscreen(mEnableQmLockscreenPref.isChecked(), this);
        }	
        else if (preference == mEnableQmCloseAllPref)
        {	
        	MessagingPreferenceActivity.enableQmCloseAll(mEnableQmCloseAllPref.isChecked(), this);
        }
        else if (preference == mEnableQmDarkThemePref)
        {
        	MessagingPreferenceActivity.enableQmDarkTheme(mEnableQmDarkThemePref.isChecked(), this);
        }        

		// Every click, handled above or not, ends with the default handling. This includes the
		// vibrate and ringtone preferences, which have no branch here.
		return super.onPreferenceTreeClick(preferenceScreen, preference);

    } 	    
    
    private void setRingtoneSummary(String soundValue) {
        // For example, a null or empty value gives no Uri, hence no ringtone and the
        // silent_ringtone text. A Uri that RingtoneManager can't resolve also falls back to that
        // text.
        Uri soundUri = TextUtils.isEmpty(soundValue) ? null : Uri.parse(soundValue);
        Ringtone tone = soundUri != null ? RingtoneManager.getRingtone(this, soundUri) : null;
        mRingtonePref.setSummary(tone != null ? tone.getTitle(this)
                : getResources().getString(R.string.silent_ringtone));
    }            

    /**
     * This and the four setters below copy one flag each from a MessagingPreferenceActivity getter
     * onto its checkbox, with no other logic.
     */
    private void setEnabledNotificationsPref()
    {
        boolean enabled = MessagingPreferenceActivity.getNotificationEnabled(this);
        mEnableNotificationsPref.setChecked(enabled);
    }
    
    private void setEnabledQuickMessagePref()
    {
        boolean enabled = MessagingPreferenceActivity.getQuickMessageEnabled(this);
        mEnableQuickMessagePref.setChecked(enabled);
    }
    
    private void setEnabledQmLockscreenPref()
    {
        boolean enabled = MessagingPreferenceActivity.getQmLockscreenEnabled(this);
        mEnableQmLockscreenPref.setChecked(enabled);
    }
    
    private void setEnabledQmCloseAllPref()
    {
        boolean enabled = MessagingPreferenceActivity.getQmCloseAllEnabled(this);
        mEnableQmCloseAllPref.setChecked(enabled);
    }
    
    private void setEnabledQmDarkThemePref()
    {
        boolean enabled = MessagingPreferenceActivity.getQmDarkThemeEnabled(this);
        mEnableQmDarkThemePref.setChecked(enabled);
    }    

    public void setupContinue(View v)
    {
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(this);
 	  	SharedPreferences.Editor prefsEditor = prefs.edit();

 	  	prefsEditor.putBoolean(PrivacyNoticeStatus, true);	
 	  	// Commit is synchronous, so the flag is stored before finish closes the screen.
 	  	prefsEditor.commit();
 	  
 	  	finish();
    }

    @Override
	public void onResume()
	{
		// onResume runs every time the screen returns to the foreground, including after the
		// default-SMS chooser closes. So the check repeats each time.
		super.onResume();

		// ask the user to make this the default SMS app if it is not
        launchDefaultSmsSelector();
	}	
	
    private void launchDefaultSmsSelector()
    {
        // Prompts only when isSdsmsDefaultSmsApp is false and hasDeliverSms is true.
        if (!SDSmsManager.isSdsmsDefaultSmsApp() && SDSmsManager.hasDeliverSms()) {
            // If isSdsmsIntstalled is true, the prompt is left to
            // SDSmsManager.notifySetDefaultSms. Otherwise this activity builds its own dialog
            // below.
            if (SDSmsManager.isSdsmsIntstalled()) {
                SDSmsManager.notifySetDefaultSms(this);
            } else {
 
                mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // The title is built in code: 20sp white text on black, centred, with 10px padding
                // on each side.
                TextView changeDefaultSmsTitle = new TextView(this);
                changeDefaultSmsTitle.setText(this.getString(R.string.gotxtmeChangeDefSmsTitleTxt));
                changeDefaultSmsTitle.setPadding(10, 10, 10, 10);
                changeDefaultSmsTitle.setGravity(Gravity.CENTER);
                changeDefaultSmsTitle.setTextColor(Color.WHITE);
                changeDefaultSmsTitle.setBackgroundColor(Color.BLACK);
                changeDefaultSmsTitle.setTextSize(20);

                // Reuses the about_helpview layout. Its helptext view shows the description
                // string, parsed as HTML.
                View changeDefaultSmsView = mInflater.inflate(R.layout.about_helpview, null);
                TextView changeDefaultSmsText = (TextView) changeDefaultSmsView.findViewById(R.id.helptext);
                changeDefaultSmsText.setGravity(Gravity.CENTER_HORIZONTAL);
                changeDefaultSmsText.setText(Html.fromHtml(this.getString(R.string.gotxtmeChangeDefSmsDescrTxt)));
                AlertDialog ad = new AlertDialog.Builder(this)
                        .setCustomTitle(changeDefaultSmsTitle)
                        .setView(changeDefaultSmsView)
                        .setNeutralButton(this.getString(R.string.gotxtmeChangeDefSmsChangeTxt), new OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                                // Opens the system request to make this package the default SMS
                                // app.
                                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(this.getString(R.string.gotxtmeChangeDefSmsNoChangeTxt), new OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Declining only dismisses the dialog. While the conditions at the
                                // top still hold, the next onResume shows it again.
                                dialog.cancel();
                            }
                        })
                        .create();
                ad.show();
            }
        }
    }
}
