/*
 * Walks the user through granting this app notification-listener access, then hands off to
 * ActSetupScreen. onCreate hides the follow-up label and the continue button. listenerSettings
 * opens the system listener settings and shows the next instruction. onResume runs again when the
 * user comes back, checks whether access was granted, and if so records notify_enable and reveals
 * the continue step. instLocationContinue forwards the launching intent to ActSetupScreen and
 * closes this screen.
 */
package com.garsaza.superdupermms.mms.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsaza.superdupermms.mms.R;

public class ActInitListenerSetup extends Activity
{
   private SharedPreferences settings;
   /**
    * One editor is shared by onResume and instLocationContinue, so both write through the same
    * pending edit set.
    */
   private SharedPreferences.Editor editor;
   private TextView instNext;
   private Button instNextBtn;
   
   public static final String TAG = "ActInitListenerSetup";

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.act_init_listener_setup);
      
      settings = PreferenceManager.getDefaultSharedPreferences(this);
      editor = settings.edit();
      
      instNext = (TextView) findViewById(R.id.initListenerInstructionsLbl2);
      // Stays hidden until listenerSettings or a granted check in onResume makes it visible.
      instNext.setVisibility(View.GONE);
      
      instNextBtn = (Button) findViewById(R.id.initListenerContinueBtn);
      instNextBtn.setVisibility(View.GONE);
   }

   @Override
   public void onResume()
   {
      super.onResume();
      // The secure setting holds the enabled listeners as text. It is null when none are set, and
      // then the screen stays unchanged.
      String notifiers = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");

      String GotxtmePackageName = getPackageName();
      // A plain substring test of this package name against the whole setting text.
      if ((notifiers != null) && notifiers.contains(GotxtmePackageName))
      {
         editor.putBoolean("notify_enable", true);
         // Commit writes synchronously, so the flag is on disk before the user can press continue.
         editor.commit();

         instNext.setText(getString(R.string.initListenerInstructionsLblTxt3));
         instNext.setVisibility(View.VISIBLE);

         instNextBtn.setVisibility(View.VISIBLE);
         
      	 // Once access is granted, the settings button is disabled so the user can't reopen that
      	 // settings page from here.
      	 Button b = (Button) findViewById(R.id.initListenerSettingsBtn);
     	 b.setEnabled(false);
      }
   }


   public void listenerSettings(View v)
   {
      // This string is the value of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
      Intent i = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
      startActivity(i);

      // Set right after the settings page starts, so this instruction is already showing when the
      // user returns and onResume runs.
      instNext.setText(getString(R.string.initListenerInstructionsLblTxt2));
      instNext.setVisibility(View.VISIBLE);
   }

   public void instLocationContinue(View v)
   {
      editor.commit();
	  
      // Reuses the intent that started this activity so its extras carry over. setClass only
      // retargets it at ActSetupScreen.
      Intent installScreen = getIntent();
      installScreen.setClass(ActInitListenerSetup.this, ActSetupScreen.class);
      startActivity(installScreen);   	  
      // Finishing removes this step from the back stack, so Back from the next screen won't return
      // here.
      finish();

   }
}
