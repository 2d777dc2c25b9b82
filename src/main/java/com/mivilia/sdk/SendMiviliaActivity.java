/*
 * Lets the user pick a music clip, choose a phone address and send the clip to it as a text
 * message. onCreate wires the views and ends by opening the clip picker. The picker's result sets
 * mClip, which the play and send buttons both read. The address comes from the launching intent's
 * "ADDRESS" extra, from the contacts pick handled in onActivityResult, or from typing. On send,
 * the address is validated and CreateMiviliaTask posts the clip id and message off the main
 * thread. A 201 reply is parsed for a guid, which becomes a link handed to the SMS app.
 */
package com.mivilia.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivilia.sdk.helpers.RobotoHelper;
import com.mivilia.sdk.helpers.SimpleMessageHelper;
import com.mivilia.sdk.network.dto.MusicClipDto;
import com.mivilia.sdk.network.dto.MiviliaDto;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class SendMiviliaActivity extends BaseFragmentActivity {
	private static String tag = SendMiviliaActivity.class.getSimpleName();
	
	private TextView mSongTitle;
	private TextView mSubLabel;
	private EditText mMessage;
	private AutoCompleteTextView mAddress;
	private Button mSendButton;
	private Button mContactsButton;
	private ImageButton mPlayButton;
	/**
	 * Null until the picker returns; both the play and send handlers dereference it.
	 */
	private MusicClipDto mClip;
	/**
	 * Address from the launching intent; null when the extra is absent or holds the text "null".
	 */
	private String mCurrentAddress;
	/**
	 * Replaced by each CreateMiviliaTask constructor, so it always refers to the most recently
	 * created task's dialog.
	 */
	private ProgressDialog mDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_mivilia);
		
		// Runs before the views are looked up, so it only stores the address; the field is filled
		// further down once mAddress exists.
		handleIntent(getIntent());
		
		RobotoHelper.setRobotoThinFont(this, this.findViewById(R.id.title));
		
		this.mSongTitle = (TextView)findViewById(R.id.song_title);
		this.mSubLabel = (TextView)findViewById(R.id.sub_label);
		this.mMessage = (EditText)findViewById(R.id.message_box);
		this.mAddress = (AutoCompleteTextView)findViewById(R.id.address);
		this.mSendButton = (Button)findViewById(R.id.send_button);
		this.mPlayButton = (ImageButton)findViewById(R.id.music_clip_play_button);
		
		RobotoHelper.setRobotoFont(this, this.mSongTitle);
		RobotoHelper.setRobotoFont(this, this.mSubLabel);
		RobotoHelper.setRobotoFont(this, this.mMessage);
		RobotoHelper.setRobotoThinFont(this, this.mSendButton);
		
		if(this.mCurrentAddress != null){
			mAddress.setText(this.mCurrentAddress);
		}
		
		mPlayButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				ImageButton b = (ImageButton)v;
				// Toggles on the shared player's state: idle starts mClip's file URL and shows
				// pause, playing stops and shows play.
				if (!MiviliaPlayer.getInstance().isPlaying())
				{
					mPlayButton.setImageDrawable(getResources().getDrawable(R.drawable.rnui_player_pause_button));
					MiviliaPlayer.getInstance().play(mClip.getFileUrl());
				}
				else
				{
					b.setImageDrawable(getResources().getDrawable(R.drawable.rnui_player_play_button));
					MiviliaPlayer.getInstance().stop();
				}
			}
			
		});
		
		this.mContactsButton = (Button)findViewById(R.id.contacts_button);
        mContactsButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {  
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT); 
                        intent.setType(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE); 
                        // The request code marks the contacts pick in onActivityResult.
                        startActivityForResult(intent, Constants.REQUEST_GET_CONTACT); 
                }
        });  
		
        mSendButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// A non-empty address that passes the SMS-address check is required; an empty
				// message box is sent as "".
				if(validate()){
					String message = "";
					if(mMessage.length() > 0){
						message = mMessage.getText().toString();
					}
					
					CreateMiviliaTask mTask = new CreateMiviliaTask(SendMiviliaActivity.this);
					// Argument order matters: doInBackground reads the clip id as data[0] and the
					// message as data[1].
					mTask.execute(
							String.valueOf(mClip.getId()),
							message);
					
				}
				else{
					Toast.makeText(SendMiviliaActivity.this, "Validation Error", Toast.LENGTH_LONG).show();
				}					
			}	
        });
        
        // set up the picker ui 
        Mivilia.getInstance().launchClipPicker(this);
	}
	
	private boolean validate(){
		// An empty field returns false without parsing; otherwise
		// PhoneNumberUtils.isWellFormedSmsAddress decides.
		return mAddress.length() <= 0 ? false : PhoneNumberUtils.isWellFormedSmsAddress(mAddress.getText().toString());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.moods, menu);
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancel from the clip picker finishes the whole screen; a cancel from the contacts pick
		// only ends that pick.
		switch (resultCode) {
		case Activity.RESULT_OK:

			// Only the contacts pick and the clip picker are handled; any other OK result is ignored.
			if (requestCode == Constants.REQUEST_GET_CONTACT) {
				// get the address
				handleContact(requestCode, resultCode, data);
			}
			else if (requestCode == Constants.PICKER_RESULT_MUSIC_CLIP)
			{
				// The picker's OK result stores the chosen clip and shows its title and artist.
				handlePickerClip(requestCode, resultCode, data);
			}

			break;

		case Activity.RESULT_CANCELED:
			if (requestCode == Constants.PICKER_RESULT_MUSIC_CLIP) {
				// Without a clip the screen has nothing to send, so cancelling the picker closes
				// it.
				this.finish();
			}
			break;
		}
	}
	
	private void populateClip(MusicClipDto clip)
	{
		mSongTitle.setText(clip.getSongName());
		// The artist is appended as is, so a null artist shows as "Originally by: null".
		mSubLabel.setText("Originally by: " + clip.getArtist());
	}
	
	private void handleContact(int requestCode, int resultCode, Intent data)
	{
        switch (resultCode) 
        { 
             case Activity.RESULT_OK: 
            	// An OK result with no data leaves the address field unchanged.
            	if (data == null) break;

                Uri uri = data.getData(); 

                if (uri != null) {
                        Cursor c = null; 
                        try {  
                                // The projection order NUMBER, TYPE, DISPLAY_NAME fixes the column
                                // indexes 0, 1 and 2 read below; only the first row is used.
                                c = getContentResolver().query(uri, new String[]{  
                                                        ContactsContract.CommonDataKinds.Phone.NUMBER,  
                                                        ContactsContract.CommonDataKinds.Phone.TYPE,
                                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                                        }, null, null, null);  

                                if (c != null && c.moveToFirst()) {  
                                        String number = c.getString(0);
                                        // The number is formatted before it goes into the field
                                        // that validate() checks.
                                        number = PhoneNumberUtils.formatNumber(number);
                                        int type = c.getInt(1);  
                                        String name = c.getString(2);
                                        showSelectedNumber(type, number, name);  
                                } 
                        } finally {  
                                // Closed in finally so the cursor is released even when the query
                                // or a read throws.
                                if (c != null) { 
                                        c.close();  
                                } 
                        } 
                } 
                break; 
             default:
            	 break;
        }
	}
	
	private void handlePickerClip(int requestCode, int resultCode, Intent data)
	{

        switch (resultCode) 
        { 
             case Activity.RESULT_OK: 
            	 // The extra key must match the one the picker writes; a missing extra leaves
            	 // mClip null.
            	 mClip = data.getParcelableExtra("SELECTED_CLIP");
            	 populateClip(mClip);
            	 break;
             default:
            	 break;
        }
	}
	
    /**
     * Only the number is used; the type and name are ignored.
     */
    public void showSelectedNumber(int type, String number, String name) {
        mAddress.setText(number);
    }
    
	@Override
	public void onNewIntent(Intent i)
	{
		// For a reused instance, the field is overwritten only when the new intent carries an
		// address; otherwise the typed text stays.
		this.handleIntent(i);
		if(this.mCurrentAddress != null){
			mAddress.setText(this.mCurrentAddress);
		}
	}
	
	public void handleIntent(Intent i){
		String address = i.getStringExtra("ADDRESS");
		// A value such as " null " is trimmed to "null" and treated like a missing extra.
		if(address == null || "null".equals(address.trim())){
			mCurrentAddress = null;
		}
		else{
			// The stored text is put into the address field as is.
			mCurrentAddress = i.getStringExtra("ADDRESS");
		}
	}
	
	private class CreateMiviliaTask extends AsyncTask<String, Void, SimpleMessageHelper>
	{
		/**
		 * The dialog is stored on the activity so that onPreExecute and onPostExecute share it.
		 */
		public CreateMiviliaTask(Context context){
			mDialog = new ProgressDialog(context);
		}
		
		@Override
		protected void onPreExecute(){
			mDialog.setMessage("Building Mivilia...");	
			mDialog.show();
		}
		
		@Override
		protected SimpleMessageHelper doInBackground(String... data) {
			// Runs off the main thread; either exception becomes a helper with status -1 and the
			// exception's message.
			MiviliaClient client = new MiviliaClient();
			SimpleMessageHelper helper = null;
			try{
				helper = client.createMivilia(data[0], data[1]);
			}
			catch(ClientProtocolException e){
				helper = new SimpleMessageHelper(e.getLocalizedMessage(), -1);
			}
			catch(IOException e){
				helper = new SimpleMessageHelper(e.getLocalizedMessage(), -1);
			}
			
			// A network error comes back with status -1, which onPostExecute reports.
			return helper;
		}
		
		@Override
		protected void onPostExecute(SimpleMessageHelper result){
			mDialog.hide();
			// A null result only hides the dialog; nothing is shown to the user.
			if(result == null){
				return;
			}
			// Only 201 counts as success; any other status, including -1, goes to handleError with
			// the message.
			if(result.getStatus() != 201){
				handleError(result.getMessage());
			}
			else{	
				handleMivilia(result.getMessage());
			}
		}
		
		public void handleMivilia(String miviliaJson){
			Log.d(SendMiviliaActivity.tag, "Mivilia:" + miviliaJson);
			// The underscore naming policy maps snake_case JSON keys onto the DTO's camelCase
			// fields.
			Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create(); 
			MiviliaDto miviliaDto = gson.fromJson(miviliaJson, MiviliaDto.class);
			// The guid is concatenated directly onto the end-user base URL, with no separator
			// added.
			String url = Mivilia.getInstance().getEndUserUrl() + miviliaDto.getGuid();
			String message = buildMessage(url);
			
			Intent smsIntent = new Intent(Intent.ACTION_VIEW);
			smsIntent.setType("vnd.android-dir/mms-sms");
			// The address is read from the field when the reply arrives, not when send was tapped.
			smsIntent.putExtra("address", mAddress.getText().toString());
			smsIntent.putExtra("sms_body", message);
			SendMiviliaActivity.this.startActivity(smsIntent);
		}  
		
		private String buildMessage(String url){
			// For example, message "Hi" and url U give "Hi U"; an empty message box gives just U.
			String mess = url;
			if(mMessage.length() > 0){
				mess = mMessage.getText().toString() + " ";
				mess += url;
			}
			return mess;
		}
		
	}
	
	
}
