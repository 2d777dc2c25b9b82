package com.valretor.epicfeed.model;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.sdmm.epicfeed.R;

import java.text.DateFormat;
import java.util.Date;

import twitter4j.Twitter;

public class TwitterTime extends Activity implements OnClickListener {
	private static final int MESSAGE_SENT = 14;

	public static final int TWITTER_CALLBACK = 31;

	// TWITTER
	// twitter key
	private static final String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	// twitter secret
	private static final String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	private Button logbutton;

	// SharedPreference container object
	SharedPreferences prefs;

	// Button Send to Twitter
	private Button sendbutton;

	private static final String TAG = "TwitterTime";

	// twitter11 us as an instance of our OAuth interface
	private Twitter11 twitter11;

	/**
	 * Runs on a background thread started by updateView, and only logs a warning when
	 * Twitter11.twitter is null.
	 */
	public Runnable getTwitterFriendList = new Runnable() {
		public void run() {
			try {
				Twitter twitter = Twitter11.twitter;
				if (twitter == null) {
					Log.w(TAG, "twitter object null.");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// OAuth SetUp
		// OAuth SetUp-1: Get the shared preferences to prepare
		// to allow our class to save Twitter sensitive info
		prefs = this.getSharedPreferences("TWITTERTIME", 0);
		// OAuth SetUp-2: Create instance of our OAuth interface
		twitter11 = new Twitter11(this, R.string.app_name, prefs,
				TWITTER_CONSUMER_KEY, TWITTER_CONSUMER_SECRET);
		// requestWindowFeature must be called before setContentView, or Android throws at runtime.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.twittertime);

		// retrieve and set the 'send to twitter' button
		sendbutton = (Button) findViewById(R.id.sendmessage);
		// Both buttons share this listener, and onClick tells them apart by view id.
		sendbutton.setOnClickListener(this);

		// retrieve and set the 'login' button
		logbutton = (Button) findViewById(R.id.login);
		logbutton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case MESSAGE_SENT:
				String smsg = data.getExtras().getString(Twitter11.COM_REPLY);
				Toast.makeText(TwitterTime.this, smsg, Toast.LENGTH_SHORT)
						.show();
				break;
			case TWITTER_CALLBACK:
				// OAuth SetUp
				// OAuth SetUp -4: handle the login callback from Twitter
				if (data.getData() != null) {
					// The view and the login toast are refreshed only after logincallback runs
					// this runnable.
					twitter11.logincallback(data, new Runnable() {
						@Override
						public void run() {
							updateView();
							Log.i(TAG, "after ActivityResult ");
							Toast.makeText(TwitterTime.this,
									isAuthTwitter() ? "Logged In"
											: "Not Logged In",
									Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					Toast.makeText(TwitterTime.this,
							data.getExtras().getString(Twitter11.COM_REPLY),
							Toast.LENGTH_SHORT).show();
				}
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			switch (requestCode) {
			// A cancelled login can still leave a stored session, so the toast checks the real
			// login state.
			case TWITTER_CALLBACK:
				Toast.makeText(
						TwitterTime.this,
						isAuthTwitter() ? "Logged In" : "Logged Cancelled",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}// if activity returns via RESULT_CANCELLED
	}

	public void onResume() {
		super.onResume();
		updateView();
	}

	// Check whether the user is logged in to Twitter
	private boolean isAuthTwitter() {
		return twitter11.isloggedin();
	}

	// ALL the button onClick Functionality
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == R.id.sendmessage) {
			// The tweet text is the current date and time in the default locale format.
			String msg = DateFormat.getDateTimeInstance().format(new Date());
			Log.i(TAG, msg);
			if (isAuthTwitter()) {
				// Nothing is sent when logged out; the button is also disabled then.
				twitter11.sendtweet(msg);
			}
		} else if (vid == R.id.login) {
			if (!isAuthTwitter()) {
				twitter11.login();
			} else {
				twitter11.logout();
			}
			updateView();
		}// if send message or login
		// A login click reaches updateView twice, once above and once here, so the logged-in
		// branch starts two threads.
		updateView();
	}

	/**
	 * Each call while logged in starts a new friend-list thread, so onResume and every click each
	 * start one.
	 */
	public void updateView() {
		if (isAuthTwitter()) {
			// build text for our button
			sendbutton.setText("Tweet as " +
					prefs.getString("twitter_name", ""));
			// and enable it for clicking
			sendbutton.setEnabled(true);
			logbutton.setText("Log Off Twitter");
			Thread thread = new Thread(null, getTwitterFriendList,
					"getTwitterFriendList");
			thread.start();
		} else {
			// build text for our button
			sendbutton.setText("Not Logged in");
			// and disable it
			sendbutton.setEnabled(false);
			logbutton.setText("Login to Twitter");
		}
	}
}
