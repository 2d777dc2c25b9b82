package com.valretor.epicfeed.model;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

/**
 * Stand-in for the Twitter sign-in (OAuth) helper that TwitterTime drives. Sign-in services are
 * not rebuilt: this one signs in at once, as a local account named by the app's name, keeps the
 * session in the prefs it is given, and keeps the last tweet there instead of posting it.
 */
public class Twitter11 {
	public static Twitter twitter;
	public static final String COM_REPLY = "com_reply";
	private static final String TAG = "Twitter11";

	private final Activity activity;
	private final int appNameRes;
	private final SharedPreferences prefs;
	private final String key;
	private final String secret;

	public Twitter11(Activity activity, int appNameRes, SharedPreferences prefs, String key, String secret) {
		this.activity = activity;
		this.appNameRes = appNameRes;
		this.prefs = prefs;
		this.key = key;
		this.secret = secret;
		if (isloggedin()) {
			open(prefs.getString("twitter_token", ""));
		}
	}

	public boolean isloggedin() {
		return prefs.contains("twitter_token");
	}

	public void login() {
		String token = "local-" + System.currentTimeMillis();
		prefs.edit().putString("twitter_token", token)
				.putString("twitter_name", activity.getString(appNameRes)).commit();
		open(token);
	}

	/** Completes a sign-in whose callback carries an oauth_verifier, then runs after. */
	public void logincallback(Intent data, Runnable after) {
		if (data.getData().getQueryParameter("oauth_verifier") != null) {
			login();
		}
		after.run();
	}

	public void logout() {
		prefs.edit().remove("twitter_token").remove("twitter_name").commit();
		twitter = null;
	}

	public void sendtweet(String msg) {
		prefs.edit().putString("twitter_last_tweet", msg).commit();
		Log.i(TAG, "tweet kept: " + msg);
	}

	private void open(String token) {
		twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(key, secret);
		twitter.setOAuthAccessToken(new AccessToken(token, secret));
	}
}
