/*
 * Drives the TwitterTime activity through its buttons. JUnit makes a new instance for each test
 * method, so the field initialisers set up a fresh activity and look up its login and send buttons
 * each time. One test toggles login, tweets and logs off, checking labels, the enabled state and
 * the saved last tweet. The other feeds the sign-in callback straight to onActivityResult.
 */
package com.valretor.epicfeed.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.sdmm.epicfeed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TwitterTimeTest {
	/**
	 * setup() takes the activity through create, start, resume and visible, so the views exist for
	 * the fields below.
	 */
	private final TwitterTime screen = Robolectric.buildActivity(TwitterTime.class).setup().get();
	private final Button login = screen.findViewById(R.id.login);
	private final Button send = screen.findViewById(R.id.sendmessage);

	@Test public void logsInTweetsAndLogsOff() {
		assertEquals("Login to Twitter", login.getText().toString());
		assertFalse(send.isEnabled());

		login.performClick();
		assertEquals("Log Off Twitter", login.getText().toString());
		assertEquals("Tweet as Security", send.getText().toString());
		// After login the static Twitter11.twitter is set.
		assertNotNull(Twitter11.twitter);

		send.performClick();
		// Mode 0 is Context.MODE_PRIVATE; the tweet is stored under twitter_last_tweet.
		assertNotNull(screen.getSharedPreferences("TWITTERTIME", 0).getString("twitter_last_tweet", null));

		// A second click on the same button logs off.
		login.performClick();
		assertEquals("Not Logged in", send.getText().toString());
		assertFalse(send.isEnabled());
	}

	@Test public void signInCallbackLogsInAndToastsTheState() {
		// Delivers the callback as if the sign-in page had returned, with an oauth_verifier in the
		// data URI, without clicking login.
		shadowOf(screen).callOnActivityResult(TwitterTime.TWITTER_CALLBACK, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("twittertime://callback?oauth_verifier=v1")));
		assertTrue(send.isEnabled());
		assertEquals("Logged In", ShadowToast.getTextOfLatestToast());
	}
}
