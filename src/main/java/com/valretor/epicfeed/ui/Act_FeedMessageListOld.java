/*
 * Shows one contact's message thread in a single list, merging messages from the app database, the
 * device SMS and MMS providers and a Facebook feed into sections by day, with banner and
 * interstitial ads alongside. onCreate loads the contact, starts the feed fetches and builds the
 * theme, layout, ad handlers and list; firstLoadMessages then starts a worker thread that posts
 * returnMessages to the UI thread, which calls updateUI. updateUI calls getMessages to rebuild
 * feedMsgs, groups them by calendar day into a FeedMessageListGroup and adds each group as a
 * section of a new adapter. Refresh requests from the feed listeners, the database listener and
 * UiWait threads are ordered by sendLock and updateUILock and by the sendInProgress and
 * updateUIinProgress flags. While the activity is started, an authMonitor thread passes user
 * interaction on to the account's activity timer every five seconds.
 */
package com.valretor.epicfeed.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.QuickContactBadge;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.Session;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.sdmm.epicfeed.R;
import com.valretor.epicfeed.CacheManager;
import com.valretor.epicfeed.EpicFeedController;
import com.valretor.epicfeed.FlurryConsts;
import com.valretor.epicfeed.SpaTextConfig;
import com.valretor.epicfeed.SpaTextNotification;
import com.valretor.epicfeed.SpaUserAccount;
import com.valretor.epicfeed.SpaUserAccountAdapter;
import com.valretor.epicfeed.SpaUserAccountListener;
import com.valretor.epicfeed.ads.MoPubAdHandler;
import com.valretor.epicfeed.ads.MoPubAdListener;
import com.valretor.epicfeed.ads.MoPubInterstitialAdHandler;
import com.valretor.epicfeed.data.Contact;
import com.valretor.epicfeed.data.ContactFeed;
import com.valretor.epicfeed.data.EpicContact;
import com.valretor.epicfeed.data.EpicDB;
import com.valretor.epicfeed.data.EpicDBConn;
import com.valretor.epicfeed.data.FacebookData;
import com.valretor.epicfeed.data.FacebookDataListener;
import com.valretor.epicfeed.data.TwitterData;
import com.valretor.epicfeed.data.TwitterDataListener;
import com.valretor.epicfeed.model.FacebookConnectionModel;
import com.valretor.epicfeed.utils.EpicFeedConsts;
import com.valretor.epicfeed.utils.EpicGAConsts;
import com.valretor.epicfeed.utils.EpicMessageUtils;
import com.valretor.epicfeed.view.FeedMessageList;
import com.valretor.epicfeed.view.FeedMessageListGroup;
import com.valretor.epicfeed.view.FeedMessageListHelper;
import com.valretor.epicfeed.view.FeedMessageTheme;
import com.valretor.epicfeed.view.FeedSeparatedMessageListAdapter;
import com.valretor.epicfeed.view.FeedTextMsg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends Act_FeedMessageList and is its own scroll listener, which raises the adapter's row limit
 * near the end of the list, and its own interstitial listener, which passes load, failure, show
 * and dismiss events to the interstitial handler.
 */
public class Act_FeedMessageListOld extends Act_FeedMessageList implements AbsListView.OnScrollListener,
        MoPubInterstitial.InterstitialAdListener {
    /**
     * Used as the log tag, the analytics custom dimension, the Flurry page event value, part of
     * each background thread's name and the label given to the banner ad handler and listener.
     */
    public static String TAG = "Act_FeedMessageList";
    public static int singleMsgLength = 140;

    /**
     * Set in initVariables to this activity; it is the context for dialogs, toasts, the theme and
     * the list adapters.
     */
    private Context spaContext;
    /**
     * Weak reference to this activity, given to the account when the timeout listener and the
     * database listener check authentication.
     */
    private WeakReference<Activity> spaActivity;
    private LayoutInflater mInflater;
    /**
     * Rebuilt by every getMessages call; afterwards it always holds at least one entry, a "no
     * messages" placeholder when nothing was found, which is why updateUI can read index 0 without
     * a length check.
     */
    private FeedTextMsg[] feedMsgs;
    /**
     * SMS and MMS rows read from the device providers are cached here; getMessages scans both
     * providers again whenever either array is null or empty, so a contact with no MMS causes both
     * scans on every update.
     */
    private FeedTextMsg[] textSmsMsgs;
    private FeedTextMsg[] textMmsMsgs;
    private ListView messageList;
    private static Drawable sDefaultContactImage;
    private static Drawable sDefaultMeContactImage;
    /**
     * True only while a resend runs inside a dialog handler; resumeAds clears it as well.
     */
    private Boolean sendInProgress = false;
    /**
     * Raised for the whole of updateUI; a refresh request that finds it set hands the work to a
     * UiWait thread instead of posting updateUI straight away.
     */
    private Boolean updateUIinProgress = false;
    // The flags are reassigned, so each is guarded by a lock object of its own.
    private final Object sendLock = new Object();
    private final Object updateUILock = new Object();
    /**
     * Lets updateUI register the activity as scroll listener only once, on the first rebuild,
     * after txtMsgListGroup and the adapter exist for onScroll to read.
     */
    private boolean scrollListenerSet = false;
    private FacebookConnectionModel mFacebookConn;
    private FacebookData mFacebookData;
    private TwitterData mTwitterData;
    private SpaUserAccount mSpaUserAccount;
    private SpaUserAccountListener accountListener;

    /**
     * Both the group and the adapter are replaced with new objects on every updateUI; the tap
     * handlers look up the tapped row by its position in the current adapter.
     */
    private FeedMessageListGroup txtMsgListGroup;
    private FeedSeparatedMessageListAdapter txtSepMsgAA;
    /**
     * Built by setupTheme; threadAscending decides the sort direction in getMessages, the order of
     * the day sections and the end of the list that updateUI scrolls to.
     */
    private FeedMessageTheme themeOptions;
    private EpicDB epicDB;
    private SharedPreferences settings;
    /**
     * Created on first use from settings and then kept; each preference change is committed at
     * once.
     */
    private SharedPreferences.Editor editor;
    private EpicDB.CheckMessageListener checkMessageListener;
    private Runnable viewMessages;
    /**
     * The loading thread started by firstLoadMessages polls this flag and posts returnMessages
     * only after it becomes true, which firstLoadMessages does right after starting the thread.
     */
    private boolean firstLoad = false;
    /**
     * Set at the end of returnMessages; onResume rebuilds the list only after this, so the first
     * resume after onCreate does not start a rebuild before the first load has run.
     */
    private boolean initialLoadDone = false;
    private EpicContact contact;
    /**
     * The user's own Facebook profile, set when getMyData reports; until then it is null, and
     * updateAvatarView and each new FeedMessageListGroup receive it as it stands.
     */
    private EpicContact me;
    private TextView actionbarTitle;
    private Thread authMonitorThread;
    private Thread adHandlerThread;
    private MoPubAdHandler adHandler;
    private RelativeLayout adLayout;
    private MoPubView adView;
    private MoPubAdListener adListener;
    private MoPubAdHandler.ReturnAdListener returnAdListener;
    /**
     * pageStartTime is set in onResume and used in onStop to add the visible time to
     * pageTotalTime; pageViews goes up in both onResume and onStop, and msgsSent counts resends;
     * onDestroy sends all four as analytics events.
     */
    private long pageStartTime = 0;
    private long pageTotalTime = 0;
    private int pageViews = 0;
    private int msgsSent = 0;
    private EasyTracker easyTracker;
    private LinearLayout progressBarLayout;
    private ProgressBar progressSpinner;
    private TextView progressBarLbl;
    /**
     * Created while the activity is being constructed, so it posts to the main thread; listener
     * and worker threads use it to run updateUI there.
     */
    private final Handler UiHandler = new Handler();
    /**
     * Set by a single-message delete together with scrollSelectionId, the adapter position of the
     * deleted row, so the next updateUI selects that position again instead of jumping to the
     * newest end.
     */
    private boolean scrollSelectionSet = false;
    /**
     * Kept so resetConfig can run the setup again with the same saved state after a settings
     * change or a rotation.
     */
    private Bundle savedState;
    private long scrollSelectionId = 0;
    /**
     * Loop condition of the authMonitor thread; onStart sets it before starting the thread and
     * onStop clears it before interrupting the thread.
     */
    private Boolean runAuthMonitor = false;
    /**
     * Set on touches, menu choices and dialog clicks; the authMonitor thread and the interstitial
     * checks clear it and report the activity to the account.
     */
    private Boolean userInteraction = false;
    private final Object userInteractionLock = new Object();
    /**
     * While this dialog is showing, a configuration change does not call resetConfig.
     */
    private ProgressDialog exportDialog;
    /**
     * Loading dialog shown by firstLoadMessages and dismissed by returnMessages, resetConfig or
     * onPause, whichever runs first.
     */
    private ProgressDialog waitDialog;
    /**
     * First visible list position, saved in onPause and restored by the runnable that onResume
     * posts.
     */
    private int scrollLocation = 0;
    
    /**
     * Replaced on every setupLayout call, after the previous one is destroyed.
     */
    private MoPubInterstitial mInterstitial;
	private Thread interstitialAdHandlerThread;
	private MoPubInterstitialAdHandler interstitialAdHandler;
	private MoPubInterstitialAdHandler.ReturnInterstitialAdListener returnInterstitialAdListener;
	/**
	 * True between onResume and onPause; the interstitial toast and display only happen while it
	 * is true.
	 */
	private Boolean showInterstitial = false;
    private Boolean delayInterstitial = false;

    private static DateFormat df;

    /**
     * Rebuilt on every updateAvatarView call; the avatar drawables are also copied onto the
     * contact and me objects passed to each new FeedMessageListGroup.
     */
    private QuickContactBadge mAvatarView;
    private QuickContactBadge mMeAvatarView;

    // Refresh the list when new Facebook data arrives
    private FacebookDataListener fbDataListener = new FacebookDataListener() {
    	@Override
    	public void onUpdate() {
    		// The locks hold the refresh until a running send or update has finished; then it is
    		// posted straight to the UI thread. A flag still set hands it to a UiWait thread, so a
    		// new update never overlaps one in progress.
    		synchronized (sendLock) {
    			synchronized (updateUILock) {
    				if (!sendInProgress && !updateUIinProgress) {
    					// Every path that holds both locks takes sendLock before updateUILock, so
    					// the nesting order is the same in the feed listeners, the database
    					// listener, returnMessages and UiWait.
    					UiHandler.post(UiUpdate());
    				} else {
    					// The new thread blocks on sendLock until this listener leaves both
    					// synchronized blocks, then waits out the running send or update before
    					// posting its refresh.
    					Thread thread = new Thread(null, UiWait(), "UiWait");
    					thread.start();
    				}
    			}
    		}
    	}

    	@Override
    	public void onComplete() {
    		// Hides the progress bar only once the feed reports that all of its data is ready, not
    		// after each partial delivery.
    		if (mFacebookData != null && mFacebookData.isFbDataReady()) {
    			hideFbProgress();
    		}
    	}
    };

    // Refresh the list when new Twitter data arrives
    private TwitterDataListener twtDataListener = new TwitterDataListener() {
    	@Override
    	public void onUpdate() {
    		synchronized (sendLock) {
    			synchronized (updateUILock) {
    				// Same handoff as the Facebook listener: post the rebuild at once when no send
    				// or update is running, otherwise start a UiWait thread.
    				if (!sendInProgress && !updateUIinProgress) {
    					UiHandler.post(UiUpdate());
    				} else {
    					Thread thread = new Thread(null, UiWait(), "UiWait");
    					thread.start();
    				}
    			}
    		}
    	}

    	@Override
    	public void onComplete() {
    		if (mTwitterData != null && mTwitterData.isTwtDataReady()) {
    			// The Twitter and Facebook feeds share the one progress bar, so either feed
    			// finishing hides it.
    			hideFbProgress();
    		}
    	}
    };
    
    /**
     * Only raises the flag under its lock; the report to the account happens later, when the
     * authMonitor thread or an interstitial check consumes the flag.
     */
    private void updateAuthActivity() {
    	synchronized(userInteractionLock) {
    		userInteraction = true;
    	}
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the options menu from thread_menu; returning true makes the menu shown.
        MenuInflater menuInfl = getSupportMenuInflater();
        menuInfl.inflate(R.menu.thread_menu, menu);
        return true;
    }

    //option items handler
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Reassigned in every branch; the result is false only for item ids not listed here.
    	boolean handled = true;
    	// Any menu choice counts as user activity for the account's idle timer.
    	updateAuthActivity();
    	int itemId = item.getItemId();
    	if ( itemId == R.id.threadHelp) {
        	handled = true;
    		helpDialog();
    	} else if ( itemId == R.id.editTheme) {
        	handled = true;
    		// false opens the standard theme list, true the classic theme list.
    		themeSelect(false);
    	} else if ( itemId == R.id.editClassicTheme) {
        	handled = true;
    		themeSelect(true);
    	} else if ( itemId == R.id.unlinkFromNetwork) {
    		handled = true;
    		unlinkFromNetwork();
    	} else if ( itemId == R.id.editMsgOrder) {
        	handled = true;
    		threadSettings();
    	} else if ( itemId == R.id.callContact) {
        	handled = true;
    		// callContact does not use its View argument, so null is passed from the menu.
    		callContact(null);
    	} else if ( itemId == android.R.id.home) {
        	handled = true;
    		// The home button in the action bar closes the thread instead of going up to a parent
    		// screen.
    		finish();
    	} else {
    		handled = false;
    	}
    	return handled;
    }
    
    /**
     * Select Input Method
     */
    public void selectInputMethod(){
    	updateAuthActivity();
    	// When the input method service is unavailable, a toast is shown instead of the picker.
    	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
    	if (imm != null) { 
    		imm.showInputMethodPicker();
    	} else {
    		Toast.makeText(this, R.string.sysInputMethodNull, Toast.LENGTH_LONG).show();
    	}
    }
    
    /**
     * Display help
     */
    public void helpDialog() {
    	// The options menu is closed first so the help dialog is not drawn underneath it.
    	this.closeOptionsMenu();
    	easyTracker.send(MapBuilder
    		    .createEvent(EpicFeedConsts.gat_Button,     // Event category (required)
    		               EpicFeedConsts.gat_Click,  // Event action (required)
    		               EpicFeedConsts.gatTextListHelp,   // Event label
    		               1L)            			// Event value
    		   .build()
    		);          
    	// Inflated with no parent because the view is handed to the dialog builder, which attaches
    	// it.
    	View helpTextView = (View) mInflater.inflate(R.layout.helpview, null);
        TextView helpText = (TextView) helpTextView.findViewById(R.id.helptext);
        //set help text body to the dialog
        helpText.setText(Html.fromHtml(getText(R.string.threadHelp).toString()));
        
        AlertDialog ad = new AlertDialog.Builder(spaContext)
    		.setTitle(R.string.threadHelpHeader)
    		.setView(helpTextView)
            .setNeutralButton(getString(R.string.sysDone), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	updateAuthActivity();
                    dialog.cancel();
                }
            })
    		.create();
        ad.show();
    }
    
    public void launchMenu(View view) {
		// Sends a menu key press and release to the window's options panel, feature 0, opening the
		// menu the same way the hardware key does.
		getWindow().openPanel(0, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		getWindow().openPanel(0, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
    }

    /**
     * Takes a View so it can be used as a click handler; the view is ignored.
     */
    public void launchSettings(View v) {
    	threadSettings();
    }
    
    /**
     * Handle process result.
     * 
     * @param requestCode
     * @param resultCode
     * @param data
     */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Apart from the superclass call, only debug logging happens here; results of the call and
        // config activities do not change anything in this class.
        super.onActivityResult(requestCode, resultCode, data);
        
        // Return from miviLia.
        if (EpicFeedConsts.DEBUG_MIVILIA) Log.i(TAG, "onActivityResult: (SpaTextConsts.MIVILIA_MESSAGE == requestCode) ="  + (EpicFeedConsts.MIVILIA_MESSAGE == requestCode));
        if (EpicFeedConsts.DEBUG_MIVILIA) Log.i(TAG, "onActivityResult: (resultCode == RESULT_OK) ="  + (resultCode == RESULT_OK));
	}

	/**
	 * Prompt user for unlink from feed option and handle unlink action.
	 */
	public void unlinkFromNetwork () {
    	easyTracker.send(MapBuilder
    		    .createEvent(EpicFeedConsts.gat_Button,     // Event category (required)
    		               EpicFeedConsts.gat_Click,  // Event action (required)
    		               EpicFeedConsts.gatUnlinkNetwork,   // Event label
    		               1L)            			// Event value
    		   .build()
    		);          
    	// read contact from database
    	EpicDBConn conn = epicDB.open(false);
        final EpicContact oldContact = epicDB.getContact(contact.phoneID);
        oldContact.notifyOptions = epicDB.getNotification(contact.phoneID);
        oldContact.setContactFeeds(epicDB.getContactFeeds(contact.phoneID));
        epicDB.close(conn);
        
        View helpTextView = (View) mInflater.inflate(R.layout.linkview, null);
        TextView titleTxt = (TextView) helpTextView.findViewById(R.id.linksviewTitle);
        TextView nameTxt1 = (TextView) helpTextView.findViewById(R.id.linksviewLink1Name);
        TextView nameTxt2 = (TextView) helpTextView.findViewById(R.id.linksviewLink2Name);
        
        ImageView linkImg = (ImageView) helpTextView.findViewById(R.id.linksviewLinksImg);
        // The unlink image is placed in the shared link layout, which is also used for linking.
        linkImg.setImageDrawable(getResources().getDrawable(R.drawable.img_unlink));
        
        if (EpicFeedConsts.DEBUG_FB) Log.i(TAG, "itemClick: Connect Contact: " + contact.phoneID + " to FB user: " + oldContact.getNameOrPhoneId());
        
    	titleTxt.setText(getString(R.string.linksviewUnlinkTitleTxt));
    	// The first name comes from the in-memory contact and the second from the record just
    	// read; both refer to the same phone id.
    	nameTxt1.setText(contact.getNameOrPhoneId());
    	nameTxt2.setText(oldContact.getNameOrPhoneId());
    	
        AlertDialog ad = new AlertDialog.Builder(spaContext)
    		.setTitle(getString(R.string.actFeedMessageUnlinkTitleTxt) + " " + contact.getNameOrPhoneId() + "?")
    		.setView(helpTextView)
            .setPositiveButton(spaContext.getString(R.string.actFeedMessageUnlinkActionTxt), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                	// The dialog is closed before the database work so it does not stay on screen
                	// while the records are removed.
                	updateAuthActivity();
                	dialog.cancel();
                	// delete contact feeds in database
                	EpicDBConn conn = epicDB.open(true);
                	// The Facebook feed record is removed from the database and from the in-memory
                	// contact, and the cached Facebook messages are cleared so the updateUI below
                	// no longer shows them.
                	epicDB.deleteContactFeed(oldContact.getFeed(ContactFeed.FEED_TYPE_FACEBOOK));
                	contact.removeFeed(oldContact.getFeed(ContactFeed.FEED_TYPE_FACEBOOK));
                    epicDB.closeConn(conn);
                    if (mFacebookData != null) {
                    	mFacebookData.clearFbMsgs();
                    }
                	
                	// The Twitter feed is removed the same way, with its own connection, and its
                	// cached messages are cleared.
                	EpicDBConn twtConn = epicDB.open(true);
                	epicDB.deleteContactFeed(oldContact.getFeed(ContactFeed.FEED_TYPE_TWITTER));
                	contact.removeFeed(oldContact.getFeed(ContactFeed.FEED_TYPE_TWITTER));
                    epicDB.closeConn(twtConn);
                    if (mTwitterData != null) {
                    	mTwitterData.clearTwtMsgs();
                    }
                	
                    // Rebuilds the list from the database and from feed data that has now been
                    // cleared.
                    updateUI();
                }
            })
            .setNegativeButton(spaContext.getString(R.string.sysNo), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                	// Resets the account's activity timer directly instead of raising the
                	// userInteraction flag.
                	mSpaUserAccount.updateAuthActivity();
                    dialog.cancel();
                }
            })
    		.create();
        ad.show();
	}
	
	/**
	 * Call contact
	 * 
	 * @param v
	 */
    public void callContact(View v) {
    	easyTracker.send(MapBuilder
    		    .createEvent(EpicFeedConsts.gat_Button,     // Event category (required)
    		               EpicFeedConsts.gat_Click,  // Event action (required)
    		               EpicFeedConsts.gatTextListCall,   // Event label
    		               1L)            			// Event value
    		   .build()
    		);          
    	updateAuthActivity();
        // ACTION_CALL dials at once, without the dialer's confirmation step; the number comes from
        // the contact's phone id.
        Intent callContactIntent = new Intent(Intent.ACTION_CALL);
        
        callContactIntent.setData(Uri.parse("tel:" + contact.phoneID));
        callContactIntent.putExtra("pID", contact.phoneID);
        // Started for a result under CONTACTCALL; onActivityResult only logs when the call
        // activity returns.
        startActivityForResult(callContactIntent, EpicFeedConsts.CONTACTCALL);
    }
    
    /**
     * Launch configuration activity
     */
    public void configurationOptions() {
        // Opens SpaTextConfig for a result under the CONFIG request code.
        Intent configIntent = new Intent(this, SpaTextConfig.class);
        startActivityForResult(configIntent, EpicFeedConsts.CONFIG);
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Trims the cache before anything is loaded for this screen.
        CacheManager.trimCache(this);
        Contact.init(getApplicationContext());
        
        mSpaUserAccount = EpicFeedController.getSpaUserAccount(getApplicationContext());
        // load preferences
        settings = getSharedPreferences("AuthPrefFile", 0);
        // finish only schedules the close; the rest of onCreate still runs after it.
        if(!checkAuth(getIntent())) {
       		finish();
        }

        // Kept in a field because the dialogs and onDestroy send their events through this
        // tracker.
        easyTracker = EasyTracker.getInstance(this);
        
        FlurryAgent.onStartSession(this, getString(R.string.flurryAppKey));
        FlurryAgent.onPageView();
        
        // Set the Analytics Custom Dimension with the Activity name.
        EpicFeedController.getGaTracker(getApplicationContext()).set("&cd", TAG);

        // Track user authentication
    	mSpaUserAccount.authenticated(new WeakReference<Activity>(this));
    	
        // Must come before getContact, because it sets epicDB, which getContact reads from.
        initVariables(savedInstanceState);
        
        // load data from DB
		getContact();
			
        // Created once before the loop, so every Facebook feed uses the same connection model.
        mFacebookConn = new FacebookConnectionModel(new WeakReference<Activity>(this));	
        
        // For each Facebook feed of the contact: show the progress bar, build a FacebookData from
        // the session returned by setupFB, then ask for the user's own profile and, unless the
        // contact is the user, that friend's data.
        for (ContactFeed feed : contact.contactFeeds) {
        	if(EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "feed.getFeedType(): " + feed.getFeedType());
        	if(EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "ContactFeed.FEED_TYPE_FACEBOOK: " + ContactFeed.FEED_TYPE_FACEBOOK);
        	if (feed.getFeedType().equals(ContactFeed.FEED_TYPE_FACEBOOK)) {
        		
        		showFbProgress();
        		// setup FB
        		mFacebookData = new FacebookData(mFacebookConn.setupFB(savedInstanceState), contact);
        		
        		mFacebookData.getMyData(new FacebookDataListener() {

					@Override
					public void onUpdate() {
						// me is set before the rebuild is posted, so the new list group receives
						// the user's profile.
						me = mFacebookData.me;
						Log.i(TAG, "================== Got me data: " + me.name);
		        		// The callback thread is not known, so the rebuild is sent to the UI
		        		// thread with runOnUiThread.
		        		runOnUiThread(returnMessages);
					}

					@Override
					public void onComplete() {
						if (mFacebookData.isFbDataReady()) {
								// if no more data ready set
			        		hideFbProgress();
						}
					}
        			
        		});
				// A contact with phone id "me" is the user's own feed, so no friend data is
				// requested.
				if (!contact.phoneID.equals("me")) 	{
	        		mFacebookData.getOneFriendData(new FacebookDataListener() {

						@Override
						public void onUpdate() {
							Log.i(TAG, "================== Got contact data: " + contact.name);
			        		runOnUiThread(returnMessages);
						}

						@Override
						public void onComplete() {
							if (mFacebookData.isFbDataReady()) {
									// if no more data ready set
				        		hideFbProgress();
							}
						}

	        			}, contact
	        		);
				}
				
			}
		}
        // The order matters: the layout must exist before the ad handler takes adView and
        // adLayout, the list view must exist before setupListAdapter takes it, and startAds needs
        // the handlers that setupAdHandler built.
        setupTheme();
        setupLayout();
        setupAdHandler();
        // On this first call the adapter field is still null; updateUI attaches the real adapter
        // later.
        setupListAdapter();
        firstLoadMessages();
        startAds();
        
        if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) {
        	Log.i(TAG, "onCreate: setFastScrollEnabled:" + getListView().isFastScrollEnabled());
        }

        // Tells the calling activity that the thread opened normally; onStop sets the same result
        // again.
        setResult(RESULT_OK);
        
        // Registered in onResume and removed in onPause, so the timeout only acts while this
        // screen is in the foreground.
        accountListener = new SpaUserAccountAdapter(new WeakReference<Activity>(this)
        ) {
			
			
			@Override
			public void timeout() {
		        mSpaUserAccount.authenticated(spaActivity);
				stopAds();
				destroyAds();
				finish();
			}
		};
    } // end onCreate

     public void onRestart() {
   	    // A restarted activity checks authentication again, both the flag in its intent and the
   	    // account state, and closes if either fails.
   	    super.onRestart();

	   	if(!checkAuth(getIntent())) {
     		finish();
	   	}

   		// Track user authentication
   		if (!mSpaUserAccount.authenticated(new WeakReference<Activity>(this))) {
   	        finish();
   		}
     	
     }
     
     @Override
 	protected void onStart() {
 		super.onStart();

    	// Set before the thread starts so its loop does not end at once.
    	runAuthMonitor = true;
     	// Start monitoring user authentication
    	if (authMonitorThread == null || authMonitorThread.getState() == Thread.State.TERMINATED) {
    		authMonitorThread = new Thread(null, authMonitor, "authMonitor Thread : " + TAG);
    	}
    	// start is called only in the NEW state, so a monitor still running from before is left
    	// alone rather than started a second time.
    	if (authMonitorThread.getState() == Thread.State.NEW) {
    		authMonitorThread.start();
    	}

         EasyTracker.getInstance(this).activityStart(this);
         FlurryAgent.onStartSession(this, getString(R.string.flurryAppKey));
         FlurryAgent.onPageView();
         
         // log flurry page view
 		FlurryAgent.logEvent("page", FlurryConsts.getMap("page", TAG));
 		
 		// The status callback is added on every start and removed in onStop, so it is only
 		// registered while the activity is visible.
 		Session.getActiveSession().addCallback(mFacebookConn.getStatusCallback());
 		
 		// The feed listeners are attached again on each start; onStop clears the Facebook one.
 		if (mFacebookData != null) {
 			mFacebookData.setFacebookDataListener(fbDataListener);
 		}
 		
 		if (mTwitterData != null) {
 			mTwitterData.setTwitterDataListener(twtDataListener);
 		}
     }

     @Override
     public void onResume() {
    	// Track user authentication
    	if (!mSpaUserAccount.authenticated(new WeakReference<Activity>(this))) {
    		finish();
    	}
    	super.onResume();
    	// startAds resumes the banner handler and starts both ad threads when needed; resumeAds
    	// further down also clears the send and update flags.
    	startAds();
    	if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "onResume: checking timeout...");
    	mSpaUserAccount.setSpaUserAccountListener(accountListener);
    	// Registering the message listener also checks for unread messages and rebuilds the list
    	// at once if there are any.
    	listenForMessages(true);
    	if (EpicFeedConsts.DEBUG_TEXT_MSG_LIST) Log.i(TAG, "onResume: listenForMessages called");
    	clearNotification();
    	// Refreshes the list only after the first load has finished; earlier, returnMessages
    	// handles the first rebuild.
    	if (initialLoadDone) {
    		updateUI();
    	}
    	resumeAds();
    	// Allow interstitial display while the page is visible
    	showInterstitial = true;
    	// Begins the visible-time span that onStop adds to pageTotalTime.
    	pageStartTime = Calendar.getInstance().getTimeInMillis();
    	pageViews++;
    	// Restore the saved scroll position
    	messageList.post(new Runnable() {
    		public void run() {
    			messageList.setSelection(scrollLocation);
    		}
    	});
    	easyTracker.send(MapBuilder
    		    .createEvent(EpicGAConsts.USER_ACTION_CATEGORY,     // Event category (required)
    		               EpicGAConsts.USER_MESSAGING,  // Event action (required)
    		               EpicGAConsts.USER_VIEW_MESSAGE_LIST,   // Event label
    		               1L)            			// Event value
    		   .build()
    		);
     }

    /**
     * Initialize all global variables and activity scroll state.
     * 
     * @param savedInstanceState
     */
    public void initVariables(Bundle savedInstanceState) {
    	// Stored so resetConfig can call this method and the Facebook setup again with the same
    	// bundle.
    	savedState = savedInstanceState;
    	// initialize instance variables, first load scroll to top =  true
        spaContext = this;
        spaActivity = new WeakReference<Activity>(this);
        epicDB = EpicFeedController.getEpicDB(spaContext.getApplicationContext());
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // After resetConfig runs this, initialLoadDone stays false, because resetConfig does not
        // call firstLoadMessages, so later onResume calls skip their rebuild.
        firstLoad = false;
        initialLoadDone = false;
    }
    
    public void getContact() {
        EpicDBConn tmpConn = epicDB.open(true);
        
        // The phone id comes from the pID extra of the launching intent.
        String phoneId = getIntent().getStringExtra("pID");
        // The user's own thread is built in memory with a single Facebook feed and no database
        // read; every other phone id loads the stored contact with its notification options and
        // feeds.
        if ("me".equals(phoneId)) {
        	contact = new EpicContact("me");
        	ContactFeed newFeed = new ContactFeed("me");
        	newFeed.setFeedType(ContactFeed.FEED_TYPE_FACEBOOK);
        	contact.addFeed(newFeed);
        } else {
	        contact = epicDB.getContact(phoneId);
	        contact.notifyOptions = epicDB.getNotification(contact.phoneID);
	        contact.setContactFeeds(epicDB.getContactFeeds(contact.phoneID));
	        epicDB.close(tmpConn);
        }
        
        if (EpicFeedConsts.DEBUG_FB) Log.d(TAG, "************** Loaded contact: " + contact.phoneID);
        
        if (EpicFeedConsts.DEBUG_FB) Log.d(TAG, "************** contact feed size: " + contact.getFeeds( ).size());

        if (EpicFeedConsts.debugLevel > 5) Log.i(TAG, "onCreate: pID - " + contact.phoneID);
    }

    private void updateAvatarView() {
        mAvatarView = new QuickContactBadge(spaContext);
        // The default images are static, so they are loaded once and shared by all instances of
        // this activity.
        if (sDefaultContactImage == null) {
            sDefaultContactImage = getResources().getDrawable(R.drawable.sample_avatar);
        }

        // This local Contact named contact hides the field, which is why the EpicContact is
        // reached as this.contact below.
        Contact contact = Contact.get(this.contact.phoneID, true);
        Drawable avatarDrawable = contact.getAvatar(spaContext, sDefaultContactImage);
        // A contact stored in the phone's contacts gets a badge pointing to its record; otherwise
        // the badge looks the contact up by its number.
        if (contact.existsInDatabase()) {
            mAvatarView.assignContactUri(contact.getUri());
        } else {
            mAvatarView.assignContactFromPhone(contact.getNumber(), true);
        }
        mAvatarView.setImageDrawable(avatarDrawable);
        
        // The drawable is kept on the EpicContact so the message rows built from it can use the
        // same avatar.
        this.contact.mAvatar = avatarDrawable;
        
        mMeAvatarView = new QuickContactBadge(spaContext);
        if (sDefaultMeContactImage == null) {
            sDefaultMeContactImage = getResources().getDrawable(R.drawable.sample_avatar_sent);
        }

        Contact meContact = Contact.getMe(false);
        Drawable avatarMeDrawable = meContact.getAvatar(spaContext, sDefaultMeContactImage);
        if (meContact.existsInDatabase()) {
        	mMeAvatarView.assignContactUri(meContact.getUri());
        } else {
        	mMeAvatarView.assignContactFromPhone(meContact.getNumber(), true);
        }
        mMeAvatarView.setImageDrawable(avatarMeDrawable);
        
        // me stays null until Facebook returns the user's profile; until then only the badge
        // receives the drawable.
        if (me != null) {
        	me.mAvatar = avatarMeDrawable;
        }
    }
    
    /**
     * Setup layout for the current orientation
     */
    public void setupLayout() {
        // Landscape and portrait use different layouts and different ids for the ad views, so the
        // fields are looked up again on every call.
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation)
        {
            setContentView(R.layout.smsthread_asc_ls);
            EpicFeedActionBar.actionbar_smsthread_asc_ls(new WeakReference<Activity>(this));

            adLayout = (RelativeLayout)findViewById(R.id.smsLsAscAdLayout);
            adView = (MoPubView)findViewById(R.id.mmadviewSmsLsAsc);
            actionbarTitle = (TextView) findViewById(R.id.hmtActionTitle);
        }
        else {
        	setContentView(R.layout.act_feed_message_list);
	        EpicFeedActionBar.actionbar_smsthread(new WeakReference<Activity>(this));
	
	        adLayout = (RelativeLayout)findViewById(R.id.smsAdLayout);
	        adView = (MoPubView)findViewById(R.id.mmadviewSms);
	        actionbarTitle = (TextView) findViewById(R.id.hmtActionTitle);
	        
	        // Only the portrait layout supplies the progress views; in landscape the fields keep
	        // their old values, which are null on a first landscape start, and show and hide then
	        // do nothing.
	        progressBarLayout = (LinearLayout) findViewById(R.id.feedMessageListLoadProgressLayout);
	        progressBarLbl = (TextView) findViewById(R.id.feedMessageListLoadProgressTxt);
	        progressSpinner = (ProgressBar) findViewById(R.id.feedMessageListLoadProgressSpinner);
        }
        
        // A new interstitial is created on every layout setup, after the previous one is destroyed.
        // destroyAds releases the current one.
        if (mInterstitial != null) {
        	mInterstitial.destroy();
        }
        mInterstitial = new MoPubInterstitial(this, getString(R.string.mopubInterAdID));
        // The activity itself receives the interstitial events and passes them on to
        // interstitialAdHandler.
        mInterstitial.setInterstitialAdListener(this);
        
        adView.setAdUnitId(getString(R.string.mopubAdID));
        // The banner starts hidden; the ad listener and handler decide when it is shown.
        adView.setVisibility(View.GONE);
    }
    
    private void showFbProgress() {
    	// The null check keeps the feed callbacks working when the current layout has no progress
    	// bar.
    	if (progressBarLayout != null) {
    		progressBarLayout.setVisibility(View.VISIBLE);
    	}
    }
    
    private void hideFbProgress() {
    	if (progressBarLayout != null) {
    		progressBarLayout.setVisibility(View.GONE);
    	}
    }

    /**
     * Apply list adapter to the view.
     */
    public void setupListAdapter() {
        //append list to ListView
        setListAdapter(txtSepMsgAA);
        // Keep a reference to the list view and its scroll position
        messageList = getListView();
        messageList.setTextFilterEnabled(false);
        // Sets an initial scroll position so onResume has a value to restore before the first
        // onPause.
        scrollLocation = messageList.getFirstVisiblePosition();
    }
    
    
    // Setup AdHandler 
    public void setupAdHandler() {
    	
    	// Ads are only set up when the license flag is off; under the license the ad fields stay
    	// null and startAds only hides the banner.
    	if(!getResources().getBoolean(R.bool.solitaireLicense)) {
             WeakReference<Activity> adAct = new WeakReference<Activity>(this);
            
	        // The banner listener is created once and reused after layout resets; only the view it
	        // is bound to changes.
	        if (adListener == null) {
	        	adListener = new MoPubAdListener(TAG, adAct, adLayout);
	        }
	        adView.setBannerAdListener(adListener);
            
            if (returnAdListener == null) {
            	// The handler calls back from its own thread, so returnAd is run on the UI thread.
            	returnAdListener = new MoPubAdHandler.ReturnAdListener() {

					@Override
					public void onGetNewAd() {
						runOnUiThread(returnAd);
					}
            		
            	};
            }
            // The handler is built once; after a reset only the parts that changed are swapped in,
            // such as the new adView after a rotation.
            if (adHandler == null) {
            	adHandler = new MoPubAdHandler(this, TAG + " null", adView, adLayout, adListener, returnAdListener);
            } else {
            	if (!adHandler.getAdView().equals(adView)) {
            		adHandler.setAdView(adView);
            	}
            	
            	if (!adHandler.getAdListener().equals(adListener)) {
            		adHandler.setAdListener(adListener);
            	}
            	
            	if (!adHandler.getReturnAdListener().equals(returnAdListener)) {
            		adHandler.setReturnAdListener(returnAdListener);
            	}
            }
            
    		if (returnInterstitialAdListener == null) {
    			returnInterstitialAdListener = new MoPubInterstitialAdHandler.ReturnInterstitialAdListener() {

					@Override
					public void notifyNewAd() {
						// Shows the "while you are waiting" toast on the UI thread;
						// notifyInterstitial itself checks that the page is visible.
						runOnUiThread(notifyInterstitial);
					}

					@Override
					public void displayAd() {
						// A finishing activity shows nothing, and the display event is only sent
						// and the ad only shown while the page is visible.
						if (!isFinishing()) {
							// Count the user wait times.
			            	if (showInterstitial) {
			            		easyTracker.send(MapBuilder.createEvent(EpicFeedConsts.gat_Info,      // Event category (required)
										EpicFeedConsts.gat_Ads,   							// Event action (required)
										EpicFeedConsts.gatInterstitialAdDisplayed,   		// Event label
										1L)            										// Event value
				    								.build()
				    							);
	            					runOnUiThread(displayAd);
			            	}
						}
					}

					@Override
					public long checkNotifyAd() {
						// Returns zero when no interstitial is ready; otherwise it returns the
						// milliseconds since the account's last activity, so the handler can judge
						// whether the user has been idle long enough.
						long activityTime = 0L;
			        	boolean interstitialReady = false;
			        	
			        	if (mInterstitial != null) {
			        		interstitialReady = mInterstitial.isReady();
			        	}
			        	
			        	// Check to see if the interstitial is ready
			        	if (interstitialReady) {
			        		
							// Pending interaction is passed to the account first, so the idle time
							// starts from the latest touch; for example a last activity at
							// 1,000,000 ms and a current time of 1,045,000 ms give 45,000 ms.
							if (userInteraction) {
									userInteraction = false;
									// Reset the activity timer
									mSpaUserAccount.updateAuthActivity();
							}
							// return the inactivity time
			        		activityTime = System.currentTimeMillis() - mSpaUserAccount.getActivityTS();
			        	}
						return activityTime;
					}

					@Override
					public long checkDisplayAd() {
						// Unlike checkNotifyAd, this always returns the idle time, whether or not
						// an interstitial is ready.
						if (userInteraction) {
								userInteraction = false;
								// Reset the activity timer
								mSpaUserAccount.updateAuthActivity();
						}
						// return the inactivity time for display
		        		return System.currentTimeMillis() - mSpaUserAccount.getActivityTS();
					}
    			
    		};
    	}
    		
    	if(interstitialAdHandler == null) {
    			// Created only once and given the interstitial that exists at that time.
    			interstitialAdHandler = new MoPubInterstitialAdHandler(
    					new WeakReference<Activity>(this), returnInterstitialAdListener, 
    					mInterstitial);
    	}
    	}
    }
    
    /**
     * Start ads, check ad setting of user
     */
    public void startAds() {
    	// Under the license only the banner view is hidden; no ad threads are created.
    	if (getResources().getBoolean(R.bool.solitaireLicense)) {
    		if (adView != null) {
    			adView.setVisibility(View.GONE);
    		}
    	} else {
    		// The handler is resumed and asked to check for ads before its thread is started or
    		// kept running.
    		adHandler.resumeAds();
	    	adHandler.checkAd = true;
	    	
	    	// A thread that has ended is replaced, because a Java thread cannot be started a
	    	// second time.
	    	if (adHandlerThread == null || 
	        		adHandlerThread.getState() == Thread.State.TERMINATED) {
	        	adHandlerThread = new Thread(null, adHandler, "Ad Handler Thread : " + TAG);
	        }
	        if (adHandlerThread.getState() == Thread.State.NEW) {
	        	adHandlerThread.start();
	        }
	        
	        // Start Ads if they were running
	    	if (adHandlerThread.getState() == Thread.State.NEW) {
	        	adHandlerThread.start();
	    	}
	    	
	        // The interstitial handler gets its own thread, which is replaced and started under
	        // the same rules as the banner thread.
	        if (interstitialAdHandlerThread == null || 
	        		interstitialAdHandlerThread.getState() == Thread.State.TERMINATED) {
	        	interstitialAdHandlerThread = new Thread(null, interstitialAdHandler, "Interstitial Ad Handler Thread : " + TAG);
	        }
	        
	        if (interstitialAdHandlerThread.getState() == Thread.State.NEW) {
	        	interstitialAdHandlerThread.start();
	        }
	        
    	}
    }
    
    
    /**
     * Setups theme options
     */
    public void setupTheme() {   
        
        // Settings are read again on every call, so resetConfig picks up the choices saved by the
        // settings and theme dialogs.
        themeOptions = new FeedMessageTheme(spaContext);
        // Read applicable settings
        if (!settings.contains(EpicFeedConsts.THEME_SELECT)) {
        	if (getResources().getBoolean(R.bool.pinkThread))
        		themeOptions.setTheme(EpicFeedConsts.PINK_THEME);
        	else if (getResources().getBoolean(R.bool.greenThread))
        		themeOptions.setTheme(EpicFeedConsts.GREEN_THEME);
        	else 
        		themeOptions.setTheme(settings.getString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.DEFAULT_THEME));
        } else {
    		themeOptions.setTheme(settings.getString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.DEFAULT_THEME));
        }
        // The text size falls back to TEXT_MED when none is stored.
        themeOptions.setTextSize(settings.getString(EpicFeedConsts.TXT_SIZE, EpicFeedConsts.TEXT_MED));
        // The stored order string is compared only with MSG_ASC_ORDER. Any other value yields
        // false.
        themeOptions.threadAscending = settings.getString(EpicFeedConsts.MSG_ORDER, EpicFeedConsts.MSG_ASC_ORDER).equals(EpicFeedConsts.MSG_ASC_ORDER) ? true:false;
        // Tells the adapter to use the theme's colours and sizes.
        themeOptions.useTheme = true;        
    }
    

    /**
     * resume ads
     * 
     */
    public void resumeAds () {
    	// Both flags are cleared because a flag left set would send every later refresh through
    	// UiWait threads waiting on it.
    	if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "resumeAds: setting state flags");
    	// reset update UI flag
    	//	reset send status
    	synchronized (updateUILock) {
    		updateUIinProgress = false;
    	}
    	synchronized (sendLock) {
    		sendInProgress = false;
    	} 
    	//	restart ad handler
    	if (adHandler != null) {
        	adHandler.resumeAds();
        	adHandler.checkAd = true;
		}
    }
    
    /**
     * Start or stop listening for new messages
     */
    public void listenForMessages( boolean start ) {
        if (start) {
        	// Setup message checker (updates list when new messages arrive, etc.)
			if (checkMessageListener == null) {
				checkMessageListener = getCheckMessageListener();
			}
			epicDB.setCheckMessageListener(checkMessageListener);
		    
			// Scan for unread text messages
			EpicDBConn tmpConn = epicDB.open(false);
			// Messages that arrived while the screen was away are shown at once: the notification
			// is cleared and the list rebuilt.
			if (epicDB.execAllUnreadMsgCount() > 0) {

				clearNotification();
				updateUI();
			}
			epicDB.close(tmpConn);
        }
        else {
        	if (EpicFeedConsts.DEBUG_TEXT_MSG_LIST) Log.i(TAG, "listenForMessages: removing message listener");
			// The listener is removed in onPause, so database events while the screen is hidden
			// cause no rebuilds.
			epicDB.removeCheckMessageListener();
			checkMessageListener = null;
            
        }
    }

    public void firstLoadMessages() {
    	// Starts the Facebook fetch; its listener callbacks post rebuilds of their own as data
    	// arrives.
    	if (mFacebookData != null) {
    		mFacebookData.getFacebookData();
    	}
		// A loading dialog is only shown when none is already on screen.
		if (waitDialog == null || !waitDialog.isShowing()) {
			waitDialog = ProgressDialog.show(spaContext, 
					getString(R.string.sysMsgLoading),
					getString(R.string.sysPleaseWait), true);
		}
        // Retrieve Text messages
		viewMessages = new Runnable() {
			public void run() {
				loadMessages();
			}
		};
		Thread thread = new Thread(null, viewMessages, "RetrievingMessages");
		thread.start();
		// Set after the thread has started; the thread waits for this flag before posting
		// returnMessages.
		firstLoad = true;
    }
    
    public void loadMessages() {
        // Check if first load is complete
    	while(!firstLoad) {
    		try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				Log.i(TAG, "loadMessages: threw error on sleep");
				e.printStackTrace();
			}
    	}
    	// The group and adapter must be built on the UI thread, so the work is posted there.
    	runOnUiThread(returnMessages);
    }
	
	/**
	 * Display thread settings (message order and text size) and apply the selection
	 */
	private void threadSettings() { 
		// The current preferences set which radio buttons start checked.
		final String textSize = settings.getString(EpicFeedConsts.TXT_SIZE, EpicFeedConsts.TEXT_MED);
        final boolean ascOrder = (settings.getString(EpicFeedConsts.MSG_ORDER, EpicFeedConsts.MSG_ASC_ORDER).equals(EpicFeedConsts.MSG_ASC_ORDER)) ? true:false;
		
        final View settingsTextView = (View) mInflater.inflate(R.layout.smsthread_settings, null);
        final RadioButton msgAscBtn = (RadioButton) settingsTextView.findViewById(R.id.threadSettingsMsgOrderAscRadio);
        final RadioButton msgDescBtn = (RadioButton) settingsTextView.findViewById(R.id.threadSettingsMsgOrderDescRadio);
        
        final RadioButton txtSizeSmlBtn = (RadioButton) settingsTextView.findViewById(R.id.threadSettingsTextSizeSmlRadio);
        final RadioButton txtSizeMedBtn = (RadioButton) settingsTextView.findViewById(R.id.threadSettingsTextSizeMedRadio);
        final RadioButton txtSizeLrgBtn = (RadioButton) settingsTextView.findViewById(R.id.threadSettingsTextSizeLrgRadio);
        
        // Each size button is drawn in the size it stands for.
        txtSizeSmlBtn.setTextSize(EpicFeedConsts.txt_sml);
        txtSizeMedBtn.setTextSize(EpicFeedConsts.txt_med);
        txtSizeLrgBtn.setTextSize(EpicFeedConsts.txt_lrg);
        
        // Set default selections
        if (ascOrder) {
        	msgAscBtn.setChecked(true);
        } else {
        	msgDescBtn.setChecked(true);
        }
        // A stored size matching none of the three constants leaves all size buttons unchecked.
        if (textSize.equals(EpicFeedConsts.TEXT_MED)) {
        	txtSizeMedBtn.setChecked(true);
        } else if (textSize.equals(EpicFeedConsts.TEXT_SM)) {
        	txtSizeSmlBtn.setChecked(true);
        } else if (textSize.equals(EpicFeedConsts.TEXT_LRG)) {
        	txtSizeLrgBtn.setChecked(true);
        }
        
        AlertDialog ad = new AlertDialog.Builder(spaContext)
    		.setTitle(R.string.threadSettingsTitleTxt)
    		.setView(settingsTextView)
            .setNeutralButton(getString(R.string.sysOK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	updateAuthActivity();
                    // The descending radio sets threadAscending to false, matching what
                    // setupTheme derives from the same stored value. After resetConfig, setupTheme
                    // reloads the flag from the preference.
                    if(msgDescBtn.isChecked()) {
                    	easyTracker.send(MapBuilder
                    		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
                    		               EpicFeedConsts.gat_Click,  // Event action (required)
                    		               EpicFeedConsts.gatMsgOrderDesc,   // Event label
                    		               1L)            			// Event value
                    		   .build()
                    		);          
                    	if(editor == null) 
                    		editor = settings.edit();
                    	editor.putString(EpicFeedConsts.MSG_ORDER, EpicFeedConsts.MSG_DESC_ORDER);
                    	editor.commit();
                    	themeOptions.threadAscending = false;
                    } else {
                    	easyTracker.send(MapBuilder
                    		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
                    		               EpicFeedConsts.gat_Click,  // Event action (required)
                    		               EpicFeedConsts.gatMsgOrderAsc,   // Event label
                    		               1L)            			// Event value
                    		   .build()
                    		);          
                    	if(editor == null) 
                    		editor = settings.edit();
                    	editor.putString(EpicFeedConsts.MSG_ORDER, EpicFeedConsts.MSG_ASC_ORDER);
                    	editor.commit();
                    	themeOptions.threadAscending = true;
                    }
                    
                    // If no size button is checked, the stored text size stays as it was.
                    if(txtSizeSmlBtn.isChecked()) {
                    	easyTracker.send(MapBuilder
                    		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
                    		               EpicFeedConsts.gat_Click,  // Event action (required)
                    		               EpicFeedConsts.gatTxtSizeSml,   // Event label
                    		               1L)            			// Event value
                    		   .build()
                    		);          
                    	if(editor == null) 
                    		editor = settings.edit();
                    	editor.putString(EpicFeedConsts.TXT_SIZE, EpicFeedConsts.TEXT_SM);
                    	editor.commit();
                    	if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "threadSettings: Text Size " + EpicFeedConsts.TEXT_SM);
                        themeOptions.setTextSize(EpicFeedConsts.txt_sml);
                    } else if (txtSizeMedBtn.isChecked()) {
                    	easyTracker.send(MapBuilder
                    		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
                    		               EpicFeedConsts.gat_Click,  // Event action (required)
                    		               EpicFeedConsts.gatTxtSizeMed,   // Event label
                    		               1L)            			// Event value
                    		   .build()
                    		);          
                    	if(editor == null) 
                    		editor = settings.edit();
                    	editor.putString(EpicFeedConsts.TXT_SIZE, EpicFeedConsts.TEXT_MED);
                    	editor.commit();
                    	if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "threadSettings: Text Size " + EpicFeedConsts.TEXT_MED);
                        themeOptions.setTextSize(EpicFeedConsts.txt_med);
                    } else if (txtSizeLrgBtn.isChecked()) {
                    	easyTracker.send(MapBuilder
                    		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
                    		               EpicFeedConsts.gat_Click,  // Event action (required)
                    		               EpicFeedConsts.gatTxtSizeLrg,   // Event label
                    		               1L)            			// Event value
                    		   .build()
                    		);          
                    	if(editor == null) 
                    		editor = settings.edit();
                    	editor.putString(EpicFeedConsts.TXT_SIZE, EpicFeedConsts.TEXT_LRG);
                    	editor.commit();
                    	if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "threadSettings: Text Size " + EpicFeedConsts.TEXT_LRG);
                        themeOptions.setTextSize(EpicFeedConsts.txt_lrg);
                    }
                    
                    // Reset configuration to apply changes
                    resetConfig();
                }
            })
    		.create();
        ad.show();        
		
	}
	
	/**
	 * Handler for short tap.  Displays options to copy, lock/unlock, delete or resend (in case of failed
	 * delivery) in list view
	 * 
	 * @param messageId
	 * @param parent
	 */
	public void itemShortTap(final long messageId, final AdapterView<?> parent) {   
		
	    	// Created on first use; the choices in this menu do not write preferences.
	    	if (editor == null) 
	    		editor = settings.edit();
	    	
			// Set selected Text object
	    	final FeedTextMsg tmpMsg = (FeedTextMsg) txtSepMsgAA.getItem((int)messageId);
	    	
	    	// Check if it's an info line, if not display popup menu
	        if (!tmpMsg.isInfoMsg()) {
	        	
	        	final String messageTxt = tmpMsg.msgTxt;
	        	
	        	String lockMsgDisplay;
				if (tmpMsg.isLockedMsg()) {
					lockMsgDisplay = getString(R.string.smsShortTapUnlock);					
				} else {
					lockMsgDisplay = getString(R.string.smsShortTapLock);					
				}

	        	// Menu positions follow insertion order: 0 copy, 1 lock or unlock, 2 delete, 3
	        	// cancel, 4 help and, only when the send failed, 5 resend; the switch below uses
	        	// the same numbers, so cancel reaches the default branch.
	        	final ArrayList<String> shortTapOptions1 = new ArrayList<String>();
	        	
	        	shortTapOptions1.add(getString(R.string.smsShortTapCopyMsg));
	        	shortTapOptions1.add(lockMsgDisplay);
	        	shortTapOptions1.add(getString(R.string.smsShortTapDeleteMsg));
	        	shortTapOptions1.add(getString(R.string.smsShortTapCancel));
	        	shortTapOptions1.add(getString(R.string.smsLongHoldHelp));
	        	
	        	if (tmpMsg.hasSendErr()) {
	        		shortTapOptions1.add(getString(R.string.smsLongHoldResendMsg));
	        	}
	        	final  String[] shortTapOptions = shortTapOptions1.toArray(new String[0]);
		        	
	        	AlertDialog ad = new AlertDialog.Builder(spaContext)
            	.setTitle(R.string.smsShortTapOptionsTitle)
            	.setItems(shortTapOptions, new DialogInterface.OnClickListener() {
            	    public void onClick(DialogInterface dialog, int modeId) {
                    	updateAuthActivity();
                        // Inflate the layout for the dialog        
                        final View helpTextView = (View) mInflater.inflate(R.layout.helpview_chk, parent, false);
                        final TextView infoText = (TextView) helpTextView.findViewById(R.id.helpText);
                        final CheckBox infoTextChk = (CheckBox) helpTextView.findViewById(R.id.helpCheck);
                        
						// Adds 10 dp of left padding to the checkbox, turned into pixels; at a
						// density of 1.5 that is 10 × 1.5 + 0.5 = 15.5, stored as 15 px.
						final float scale = spaContext.getResources().getDisplayMetrics().density;
					    infoTextChk.setPadding(infoTextChk.getPaddingLeft() + (int)(10.0f * scale + 0.5f),
					    		infoTextChk.getPaddingTop(),
					    		infoTextChk.getPaddingRight(),
					    		infoTextChk.getPaddingBottom());

					   switch (modeId) {
						case 0:
							
							// clip the Text view
				    		ClipboardManager cbManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				    		// Copies the message text to the clipboard with the android.text
				    		// ClipboardManager, then shows the copied text in a toast.
				    		cbManager.setText(messageTxt);
				    		Toast.makeText(spaContext, "Copied: " + messageTxt, Toast.LENGTH_SHORT).show();
							
							break;
						case 1:
							
							// toggle locked for selected item
							tmpMsg.setLockMsg(! tmpMsg.isLockedMsg());
			    			if (EpicFeedConsts.debugLevel > 5) Log.i(TAG, "itemShortTap: Updating msg flags for phoneID:" + tmpMsg.msgPhoneID + " : Flags: " + tmpMsg.msgFlgs);
			    			// Update message flags
			    			EpicDBConn tmpConn = epicDB.open(true);
			    			epicDB.updateMsgFlgs(tmpMsg);
			    			epicDB.close(tmpConn);
			    			updateUI();
			    			
							break;
						case 2:
							
							// delete selected item
							if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "itemShortTap: Delete Text List# " + tmpMsg.msgID);
							// Delete Text entry in DB
							tmpConn = epicDB.open(true);
							epicDB.deleteTxtEntry(tmpMsg.msgID);
							epicDB.close(tmpConn);
			    			if (EpicFeedConsts.debugLevel > 5) Log.i(TAG, "itemShortTap: Delete txtMsgAA Text:" + tmpMsg.msgTxt);
			    			if (EpicFeedConsts.debugLevel > 5) Log.i(TAG, "itemShortTap: Delete txtMsgAA msgID:" + tmpMsg.msgID);
			    			// Set scroll selection in list
			    			scrollSelectionSet = true;	    						
			    			scrollSelectionId = messageId;
			    			// Remove deleted entry from list
			    			txtMsgListGroup.remove(tmpMsg);
			    			txtSepMsgAA.notifyDataSetChanged();
			    			
			    			updateUI();
			    			
			    			Toast.makeText(spaContext, getString(R.string.sysMsgDeleted), Toast.LENGTH_SHORT).show();
							break;
						case 4:
							
							// Display helper msg
				        	//set visibility of additional checkbox
				        	infoTextChk.setVisibility(View.GONE);
				        	// set help text body
				        	infoText.setText(Html.fromHtml(getText(R.string.smsShortTapHelpBody).toString()));
				        	AlertDialog ad = new AlertDialog.Builder(spaContext)
				    		.setTitle(R.string.smsShortTapHelpHeader)
				    		.setView(helpTextView)
				            .setNeutralButton(getString(R.string.smsShortTapHelpDone), new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog, int which) {
				                	updateAuthActivity();
				                    dialog.cancel();
				                }
				            })
				    		.create();
				            ad.show();
							
							break;
						case 5:
							
							// send message again
			    			synchronized(sendLock) {
				    			sendInProgress = true;
				    			EpicFeedController.smsHandler.sendTxtMsg(contact, tmpMsg.msgTxt);
				    			sendInProgress = false;
			    			}
			    			updateUI();
			        		// Counted for the send total that onDestroy reports.
			        		msgsSent++;
			    			
							break;
		
						default:
							break;
						}
            	        
            	    }
            	})
            	.create();
	        	ad.show();
	        }
	}
    
	/**
	 * Handler for long hold.  Displays options to copy, lock/unlock, delete group or thread, help or resend
	 * (in case of failed delivery) in list view
	 * 
	 * @param messageId
	 * @param parent
	 */
	public void itemLongHold(final long messageId, final AdapterView<?> parent) {
	    	// Created on first use; the choices in this menu do not write preferences.
	    	if (editor == null) 
	    		editor = settings.edit();
	    	
			// Set selected Text object
	    	final FeedTextMsg tmpMsg = (FeedTextMsg) txtSepMsgAA.getItem((int)messageId);
	    	
	    	// Check if it's an info line, if not display popup menu
	        if (!tmpMsg.isInfoMsg()) {
	        	
	        	// The title of the day group holding the tapped message, used in the delete-group
	        	// option and its prompt.
	        	final String grpName = txtMsgListGroup.getGroup(txtMsgListGroup.getMsgGroup(tmpMsg.msgID)).listTitle;
	        	
	        	final String messageTxt = tmpMsg.msgTxt;
	        	
	        	String lockMsgDisplay;
				if (tmpMsg.isLockedMsg()) {
					lockMsgDisplay = getString(R.string.smsLongHoldUnlock);					
				} else {
					lockMsgDisplay = getString(R.string.smsLongHoldLock);					
				}
				
				
	    		// Menu positions follow insertion order: 0 copy, 1 lock or unlock, 2 delete group,
	    		// 3 delete thread, 4 email export, 5 cancel, 6 help and, only when the send
	    		// failed, 7 resend; the switch below uses the same numbers.
	    		final ArrayList<String> longHoldOptionsSelect1 = new ArrayList<String>();
	    		longHoldOptionsSelect1.add(getString(R.string.smsLongHoldCopyMsg)); 
	    		longHoldOptionsSelect1.add(lockMsgDisplay);
	    		longHoldOptionsSelect1.add(getString(R.string.smsLongHoldDeleteGroup) + " " + grpName);
	    		longHoldOptionsSelect1.add(getString(R.string.smsLongHoldDeleteThread));
	    		longHoldOptionsSelect1.add(getString(R.string.smsLongHoldEmailExport));
	    		longHoldOptionsSelect1.add(getString(R.string.smsLongHoldCancel));
	    		longHoldOptionsSelect1.add(getString(R.string.smsLongHoldHelp));
	    		if (tmpMsg.hasSendErr()) {
	    			longHoldOptionsSelect1.add(getString(R.string.smsLongHoldResendMsg));
	    		}
	    		final  String[] longHoldOptions = longHoldOptionsSelect1.toArray(new String[0]);

	    		
	        	
	        	AlertDialog ad = new AlertDialog.Builder(spaContext)
            	.setTitle(R.string.smsLongHoldOptionsTitle)
            	.setItems(longHoldOptions, new DialogInterface.OnClickListener() {
            	    public void onClick(DialogInterface dialog, int modeId) {
                    	updateAuthActivity();
                        // Inflate the layout for the dialog        
                        final View helpTextView = (View) mInflater.inflate(R.layout.helpview_chk, parent, false);
                        final TextView infoText = (TextView) helpTextView.findViewById(R.id.helpText);
                        final CheckBox infoTextChk = (CheckBox) helpTextView.findViewById(R.id.helpCheck);
                        
						final float scale = spaContext.getResources().getDisplayMetrics().density;
					    infoTextChk.setPadding(infoTextChk.getPaddingLeft() + (int)(10.0f * scale + 0.5f),
					    		infoTextChk.getPaddingTop(),
					    		infoTextChk.getPaddingRight(),
					    		infoTextChk.getPaddingBottom());

					   switch (modeId) {
						// Copy msg Text to clipboard
						case 0:
							
							// clip the Text view
				    		ClipboardManager cbManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				    		cbManager.setText(messageTxt);
				    		Toast.makeText(spaContext, getString(R.string.smsTextCopiedToastMsg) + messageTxt, Toast.LENGTH_SHORT).show();
							
							break;
						// Toggle lock message
						case 1:
							
							// toggle locked for selected item
							tmpMsg.setLockMsg(! tmpMsg.isLockedMsg());
			    			if (EpicFeedConsts.debugLevel > 5) Log.i(TAG, "itemLongHold: Updating msg flags for phoneID:" + tmpMsg.msgPhoneID + " : Flags: " + tmpMsg.msgFlgs);
			    			// Update message flags
			    			EpicDBConn tmpConn = epicDB.open(true);
			    			epicDB.updateMsgFlgs(tmpMsg);
			    			epicDB.close(tmpConn);
			    			updateUI();
			    			
							break;
						case 2:
							
							// This padding is added on top of the padding already added when the
							// dialog was built, so the checkbox moves by 20 dp in total; at a
							// density of 2 that is 20 px plus 20 px.
							infoTextChk.setPadding(infoTextChk.getPaddingLeft() + (int)(10.0f * scale + 0.5f),
						    		infoTextChk.getPaddingTop(),
						    		infoTextChk.getPaddingRight(),
						    		infoTextChk.getPaddingBottom());
							// The checkbox lets the user include locked messages in the delete.
							infoTextChk.setText(spaContext.getString(R.string.deleteThreadGroupLockedTxt));
							
							infoText.setText(Html.fromHtml(spaContext.getString(R.string.deleteThreadGroupHelp)
					                          + " " + grpName));

							AlertDialog ad = new AlertDialog.Builder(spaContext)
								.setTitle(spaContext.getString(R.string.deleteThreadGroupHelpHeader))
								.setView(helpTextView)
								.setPositiveButton(spaContext.getString(R.string.deleteThreadGroupYesBtn), new DialogInterface.OnClickListener() {
					                public void onClick(DialogInterface dialog, int id) {
										
					                	updateAuthActivity();	
					                	// The group index is looked up again here so it can be
					                	// used to remove the group after the deletes.
					                	FeedMessageListHelper tmpList = txtMsgListGroup.getGroup(txtMsgListGroup.getMsgGroup(tmpMsg.msgID));
					        			int msgGroupIdx = txtMsgListGroup.getMsgGroup(tmpMsg.msgID);
					    				int count = 0;
					    				int countDel = 0;
					        			Iterator<FeedTextMsg> tmpListIt = tmpList.txtMsgList.listIterator();
					        			
				    					EpicDBConn tmpConn = epicDB.open(true);
					        			while (tmpListIt.hasNext()) {
					        				// This loop variable hides the selected message only
					        				// inside the loop; the count check after the loop
					        				// reads the selected message's phone id.
					        				FeedTextMsg tmpMsg = tmpListIt.next();
											if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "itemLongHold: Delete Text# " + tmpMsg.msgID);
											// The non-short-circuit or checks both sides; a
											// message is deleted when it is unlocked or when the
											// checkbox asks to include locked ones.
											if (! tmpMsg.isLockedMsg() | infoTextChk.isChecked()) {
												// Delete Text entry in DB
												epicDB.deleteTxtEntry(tmpMsg.msgID);
					    		        		countDel++;
											}
					        		        count++;
							    			if (EpicFeedConsts.debugLevel > 5) Log.i(TAG, "itemLongHold: Delete txtMsgAA Text:" + tmpMsg.msgTxt);
							    			if (EpicFeedConsts.debugLevel > 5) Log.i(TAG, "itemLongHold: Delete txtMsgAA msgID:" + tmpMsg.msgID);
					        			}
					        			// When the database holds no messages for this phone id
					        			// any more, the group is cleared and a single "no
					        			// messages" info row is put in.
					        			if (epicDB.execMsgCount(tmpMsg.msgPhoneID) < 1) {
					        				txtMsgListGroup.clear();
				
		                			    	// gen info lines for no msgs
					                	    FeedTextMsg tmpMsg = new FeedTextMsg();
					        				tmpMsg.msgTxt = getString(R.string.sysMsgNoMsgs);
					        				tmpMsg.setInfoMsg(true);
					        				tmpMsg.noMessages = true;
					        				txtMsgListGroup.insert(tmpMsg, 0);
					                	}
				    					epicDB.close(tmpConn);
					        			// Remove group if all of its messages were deleted
	                	    			if ( (countDel == count) & (msgGroupIdx >= 0) ) {
					        					txtMsgListGroup.removeList(msgGroupIdx);
					        				}
					        			// The adapter is told about the change, then updateUI
					        			// rebuilds from the database anyway.
					        			txtSepMsgAA.notifyDataSetChanged();
						    			updateUI();	
					                }
					            })
					            .setNegativeButton(spaContext.getString(R.string.deleteThreadGroupNoBtn), new DialogInterface.OnClickListener() {
					                public void onClick(DialogInterface dialog, int id) {
					                	updateAuthActivity();
					                    dialog.cancel();
					                }
					            })
					    		.create();
							ad.show();
							
							break;
						case 3:
							
							infoTextChk.setPadding(infoTextChk.getPaddingLeft() + (int)(10.0f * scale + 0.5f),
						    		infoTextChk.getPaddingTop(),
						    		infoTextChk.getPaddingRight(),
						    		infoTextChk.getPaddingBottom());
							infoTextChk.setText(spaContext.getString(R.string.deleteThreadLockedTxt));
							
							infoText.setText(Html.fromHtml(spaContext.getString(R.string.deleteThreadHelp)));

							AlertDialog ad1 = new AlertDialog.Builder(spaContext)
								.setTitle(spaContext.getString(R.string.deleteThreadHelpHeader))
								.setView(helpTextView)
								.setPositiveButton(spaContext.getString(R.string.deleteThreadYesBtn), new DialogInterface.OnClickListener() {
					                public void onClick(DialogInterface dialog, int id) {
										
					                	updateAuthActivity();	
							           	String pID = contact.phoneID;
							        	if (EpicFeedConsts.debugLevel > 5) Log.i(TAG,"onItemLongClick.onClick: Deleting all text entries for phoneID:" + pID);
							           	EpicDBConn tmpConn = epicDB.open(true);
							        	// Deletes the whole thread for this phone id; the checkbox
							        	// value decides whether locked messages go too.
							        	epicDB.deleteTxtThread(pID, infoTextChk.isChecked());
				        				// When nothing is left in the database, the list shows the
				        				// single "no messages" info row.
				        				if (epicDB.execMsgCount(pID) < 1) {
				        					txtMsgListGroup.clear();
	
			                			    // gen info lines for no msgs
					                	    FeedTextMsg tmpMsg = new FeedTextMsg();
					        				tmpMsg.msgTxt = getString(R.string.sysMsgNoMsgs);
					        				tmpMsg.setInfoMsg(true);
					        				tmpMsg.noMessages = true;
					        				txtMsgListGroup.insert(tmpMsg, 0);
					                	}
				    					epicDB.close(tmpConn);
					        			updateUI();
					                }
					            })
								.setNegativeButton(spaContext.getString(R.string.deleteThreadNoBtn), new DialogInterface.OnClickListener() {
					                public void onClick(DialogInterface dialog, int id) {
					                	updateAuthActivity();
					                    dialog.cancel();
					                }
					            })
					    		.create();
							ad1.show();
							
							break;
						case 6: // Display helper msg
							
				        	//set visibility of additional checkbox
				        	infoTextChk.setVisibility(View.GONE);
				        	// set help text body
				        	infoText.setText(Html.fromHtml(getText(R.string.threadLongHoldHelp).toString()));
				        	AlertDialog ad2 = new AlertDialog.Builder(spaContext)
				    		.setTitle(R.string.threadLongHoldHelpHeader)
				    		.setView(helpTextView)
				            .setNeutralButton(getString(R.string.threadLongHoldHelpDone), new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog, int which) {
				                	// Resets the account's activity timer directly instead of
				                	// raising the userInteraction flag.
				                	mSpaUserAccount.updateAuthActivity();
				                    dialog.cancel();
				                }
				            })
				    		.create();
				            ad2.show();
							
							break;
						case 4:

							dialog.cancel();
		
							break;
						case 7:
							
							// send message again
			    			synchronized(sendLock) {
				    			// The same resend as in the short-tap menu, with sendInProgress
				    			// raised while the send call runs.
				    			sendInProgress = true;
				    			EpicFeedController.smsHandler.sendTxtMsg(contact, tmpMsg.msgTxt);
				    			sendInProgress = false;
			    			}
			    			updateUI();
			        		msgsSent++;
			    			
							break;
		
						default:
							break;
						}
            	        
            	    }
            	})
            	.create();
	        	ad.show();
	        }
	}

	/**
	 * Handler for displaying theme options
	 * 
	 * @param v
	 */
    public void themeSelect(View v) {
    	// Wrapper with a View argument for the standard theme list; the view is ignored.
    	themeSelect(false);
    }
    
	/**
	 * Handler for displaying classic theme options
	 * 
	 * @param v
	 */
    public void themeSelectClassic(View v) {
    	// Wrapper with a View argument for the classic theme list; the view is ignored.
    	themeSelect(true);
    }
	
	/**
	 * User wants to select a new theme
	 */
	public void themeSelect(boolean classic) {
		// The two branches differ only in the names shown, the analytics labels and the theme
		// constants; in both, list positions 0 to 5 match the switch cases in order.
		if (classic == false) {
			// Theme 
			final String[] themeOptionNames   = new String[] {getString(R.string.smsTextThemeStandard), getString(R.string.smsTextThemePink), getString(R.string.smsTextThemeBlue), getString(R.string.smsTextThemeGreen), getString(R.string.smsTextThemeDark), getString(R.string.smsTextThemeLight)};
			
			if (editor == null) 
	    		editor = settings.edit();
			
			AlertDialog ad = new AlertDialog.Builder(spaContext)
	    	.setTitle(R.string.smsTextThemeBtnTxt)
	    	.setItems(themeOptionNames, new DialogInterface.OnClickListener() {
	    	    public void onClick(DialogInterface dialog, int modeId) {
        	    	updateAuthActivity();
	    	        switch (modeId) {
	    	        case (0):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.getStandardTheme,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	// The preference and the in-memory theme are set together so updateUI uses
	    	        	// the new theme without rereading settings.
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.STANDARD_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.STANDARD_THEME);
	    	        	break;
	    	        case (1):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.gatThemePink,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.PINK_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.PINK_THEME);
	    	        	break;
	    	        case (2):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.gatThemeBlue,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.BLUE_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.BLUE_THEME);
	    	        	break;
	    	        case (3):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.gatThemeGreen,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.GREEN_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.GREEN_THEME);
	    	       	 	break;
	    	        case (4):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.gatThemeDark,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.DARK_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.DARK_THEME);
	    	        	break;
	    	        case (5):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.gatThemeLight,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.LIGHT_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.LIGHT_THEME);
	        	    	break;
	    	        default:
	    	        	break;
	    	        }
	    	        // A choice outside 0 to 5 writes nothing, so the commit has no effect and the
	    	        // rebuild keeps the current theme.
	    	        editor.commit();
	    	        // Rebuilds the list; the new adapter receives the same themeOptions object
	    	        // that was just changed.
	    	        updateUI();        	        
	    	    }
	    	})
	    	.create();
	    		ad.show();
		} else {
			// Theme 
			final String[] themeOptionNames   = new String[] {getString(R.string.smsTextClassicThemeStandard), getString(R.string.smsTextClassicThemePink), getString(R.string.smsTextClassicThemeBlue), getString(R.string.smsTextClassicThemeGreen), getString(R.string.smsTextClassicThemeDark), getString(R.string.smsTextClassicThemeLight)};
			
			if (editor == null) 
	    		editor = settings.edit();
			
			AlertDialog ad = new AlertDialog.Builder(spaContext)
	    	.setTitle(R.string.smsTextClassicThemeBtnTxt)
	    	.setItems(themeOptionNames, new DialogInterface.OnClickListener() {
	    	    public void onClick(DialogInterface dialog, int modeId) {
		    		   updateAuthActivity();
			    	
	    	        switch (modeId) {
	    	        case (0):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.getClassicThemeStandard,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	// Classic themes are stored under the same THEME_SELECT key, so a classic
	    	        	// choice replaces a standard one.
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.CLASSIC_STANDARD_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.CLASSIC_STANDARD_THEME);
	    	        	break;
	    	        case (1):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.gatClassicThemePink,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.CLASSIC_PINK_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.CLASSIC_PINK_THEME);
	    	        	break;
	    	        case (2):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.gatClassicThemeBlue,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.CLASSIC_BLUE_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.CLASSIC_BLUE_THEME);
	    	        	break;
	    	        case (3):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.gatClassicThemeGreen,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.CLASSIC_GREEN_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.CLASSIC_GREEN_THEME);
	    	       	 	break;
	    	        case (4):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.gatClassicThemeDark,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.CLASSIC_DARK_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.CLASSIC_DARK_THEME);
	    	        	break;
	    	        case (5):
	    	        	easyTracker.send(MapBuilder
	        		    .createEvent(EpicFeedConsts.gat_MenuItem,     // Event category (required)
	        		               EpicFeedConsts.gat_Click,  // Event action (required)
	        		               EpicFeedConsts.gatClassicThemeLight,   // Event label
	        		               1L)            			// Event value
	        		   .build()
	        		);          
	    	        	editor.putString(EpicFeedConsts.THEME_SELECT, EpicFeedConsts.CLASSIC_LIGHT_THEME);
	    	        	themeOptions.setTheme(EpicFeedConsts.CLASSIC_LIGHT_THEME);
	        	    	break;
	    	        default:
	    	        	break;
	    	        }
	    	        // As in the standard branch, the preference is committed and the list rebuilt
	    	        // with the changed theme.
	    	        editor.commit();
	    	        updateUI();        	        
	    	    }
	    	})
	    	.create();
	    		ad.show();
		}
	}
    
	/**
	 * Check application authentication
	 * 
	 * @param appIntent 
	 */
	public boolean checkAuth(Intent appIntent) {
    	// An intent without the auth extra passes; only an extra that is present and false fails
    	// the check.
    	boolean authPass = true;
    	
		if(appIntent.hasExtra(EpicFeedConsts.AUTH_STATUS)) {
    		 authPass = appIntent.getBooleanExtra(EpicFeedConsts.AUTH_STATUS, false);
    		if (!authPass){
    			if(editor == null) 
    				editor = settings.edit();
    			// A failed check also marks the account as logged out.
    			mSpaUserAccount.setLoggedIn(false);
    		}
		}
		return authPass;
	}
	
	public void clearNotification() {
		// Only an authenticated account clears notifications.
		if (mSpaUserAccount.authenticated(new WeakReference<Activity>(this))) {
			// Set a timer to clear the notification
			Timer clrNotify = new Timer(TAG + " Clear Notification", true);
			// After 500 ms the status-bar notification is cancelled; its id is the icon for index
			// 0 when the contact uses the default icon, otherwise the contact's chosen icon.
			clrNotify.schedule( new TimerTask () {
				public void run() {
					if (contact.notifyOptions.statusbarDefaultIcon) { 
						((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(SpaTextNotification.getIcon(0));
					} else {
						((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(SpaTextNotification.getIcon(contact.notifyOptions.statusbarIcon));
					}
				}
			}, 500L);
		}
	}

	/**
	 * Listen for text related messages
	 */

	public EpicDB.CheckMessageListener getCheckMessageListener() {
		
		return new EpicDB.CheckMessageListener() {
		
			public void onNewMsg() {
		        // New-message refreshes only happen while the account is authenticated; sent and
		        // delivered events refresh without that check.
		        if ( mSpaUserAccount.authenticated(spaActivity)) {
					if (EpicFeedConsts.DEBUG_TEXT_MSG_LIST) Log.i(TAG, "getCheckMessageListener: onNewMsg");  
					// Update UI
		    		synchronized (sendLock) {
		    			synchronized (updateUILock) {
		    				// The same handoff as in the feed listeners, with the condition
		    				// reversed: a UiWait thread when a flag is set, a direct post
		    				// otherwise.
		    				if (sendInProgress || updateUIinProgress) {
			    		        // set a new Thread to call run()
			    	    		Thread thread = new Thread(null, UiWait(), "UiWait");
			    	    			thread.start();
			    	    	} else{
		    				    UiHandler.post(UiUpdate());
			    	    	}
		    			}
		    		}
					// The list now shows the new message, so its status-bar notification is
					// cleared.
					clearNotification();
		        }
			}
			
			public void onSentMsg() {
				if (EpicFeedConsts.DEBUG_TEXT_MSG_LIST) Log.i(TAG, "getCheckMessageListener: onSentMsg");  
				// Update UI
	    		synchronized (sendLock) {
	    			synchronized (updateUILock) {
	    				if (sendInProgress || updateUIinProgress) {
		    		        // set a new Thread to call run()
		    	    		Thread thread = new Thread(null, UiWait(), "UiWait");
		    	    			thread.start();
		    	    	} else{
		    				UiHandler.post(UiUpdate());
		    	    	}
	    			}
	    		}
			}
			
			public void onDeliveredMsg() {
				if (EpicFeedConsts.DEBUG_TEXT_MSG_LIST) Log.i(TAG, "getCheckMessageListener: onDeliveredMsg");  
				// Update UI
	    		synchronized (sendLock) {
	    			synchronized (updateUILock) {	    				
	    				if (sendInProgress || updateUIinProgress) {
		    		        // set a new Thread to call run()
		    	    		Thread thread = new Thread(null, UiWait(), "UiWait");
		    	    			thread.start();
		    	    	} else{
		    				UiHandler.post(UiUpdate());
		    	    	}
	    			}
	    		}
			}
		};
	}

    private Runnable authMonitor = new Runnable() {

    	// Passes pending interaction on to the account; any exception is swallowed so the monitor
    	// loop keeps running.
    	private void cleanUp() {
    		try {
    			synchronized (userInteractionLock) {
    				if (userInteraction) {
    					userInteraction = false;
    					// Report user actively using the device
    					mSpaUserAccount.updateAuthActivity();
    				}
    			}
    		} catch (Exception e) {
    			
    		}
    	}
    	
		@Override
		public void run() {
	        while (runAuthMonitor) {
	        	try {
	    			// Wakes every five seconds; onStop interrupts the sleep so the thread ends
	    			// without waiting out the interval.
	    			Thread.sleep(5000);
	    		} catch (InterruptedException e) {
	    			cleanUp();
	    			// Sets the interrupt flag again after catching it, so the thread stays marked
	    			// as interrupted.
	    			Thread.currentThread().interrupt();
	    		} finally {
	    			// The finally block passes on pending interaction after every sleep, whether
	    			// it was interrupted or not.
	    			cleanUp();
	    		}               		

    			try {
	    			synchronized (userInteractionLock) {
	    				if (userInteraction) {
	    					userInteraction = false;
	    					// Report user actively using the device
	    					mSpaUserAccount.updateAuthActivity();
	    				}
	    			}
	    		} catch (Exception e) {
	    			
	    		}
	        }
		}
    };
    
    private Runnable notifyInterstitial = new Runnable(){
    	@Override
    	public void run() {

    		// Only warns the user while the page is visible.
    		if (showInterstitial) {
    			Toast.makeText(spaContext, "While you are waiting, we will display an ad that you can easily exit...", Toast.LENGTH_LONG).show();
    		}
    	}
    };

    private Runnable displayAd = new Runnable(){
    	@Override
    	public void run() {
        	// Runs on the UI thread, posted from displayAd once the handler decides the user has
        	// waited.
        	mInterstitial.show();
    	}
    };
    
    /**
	 * Handles new Ad
	 */
	private Runnable returnAd = new Runnable(){
		public void run() {
			
			if (adHandler != null) {
				// While the handler is being destroyed, the listener is marked as needing an ad;
				// otherwise only logging happens.
				synchronized (adHandler.isBeingDestroyed) {
					if (adHandler.isBeingDestroyed) {
						adListener.needAd = true;
					}
				}
				// Get new ad
				if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "returnAd thread: AdMob got new ad...");
				Log.i("Ads", "SPA: requesting new ad " + TAG);
			} else {
				Log.i(TAG, "returnAd thread: adHandler dead");
			}
		}
	};
	
    /**
	 * Handles message return from getMessages
	 */
	private Runnable returnMessages = new Runnable(){
		public void run() {
			// Built from the current contact and me, so a rebuild posted after the profile arrives
			// includes it.
			txtMsgListGroup = new FeedMessageListGroup(spaContext, mInflater, contact, me);
	    	txtSepMsgAA = new FeedSeparatedMessageListAdapter(spaContext, themeOptions);
	    	
			// The adapter built here is replaced by the one updateUI creates, which uses a limit
			// of 30000. When updateUI is skipped because a send or update flag is still set, this
			// 20000-limit adapter stays but is not attached to the list.
			txtSepMsgAA.limitCount = 20000;
        	synchronized (sendLock) {
        		synchronized (updateUILock) {
        			// updateUI waits for a running send or update, and is skipped while a flag is set.
        			// initialLoadDone is still set below, so onResume performs the refresh later.
        			if (! updateUIinProgress && ! sendInProgress) {
        				updateUI();
        			}
        		}
        	}
        	// The loading dialog is closed whether or not updateUI ran.
        	if (waitDialog != null && 
        			waitDialog.isShowing()) {
        		waitDialog.cancel();
        	}
        	initialLoadDone = true;
		}
	};
	
    /**
	 * Update UI.
	 */
	private void updateUI() {
		// The lock is held for the whole rebuild, so a UiWait thread cannot get in until the flag
		// is cleared again.
		synchronized (updateUILock) {
			updateUIinProgress = true;
			// Avatars are rebuilt first so the contact and me objects hold their drawables before
			// the new group is created.
			updateAvatarView();
			
			if (mFacebookData != null && mFacebookData.isFbDataReady()) {
	    		// if no more data ready kill progress bar
	    		hideFbProgress();
			}
			
			// Fills feedMsgs with at least one entry, sorted in the current theme order.
			getMessages();
			Log.i(TAG, "updating UI");
	    	if ( (mInflater == null)) {
				mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	}
	    	txtMsgListGroup = new FeedMessageListGroup(spaContext, mInflater, contact, me);
	    	// The group uses the theme's text size for its rows.
	    	txtMsgListGroup.msgTextSize = themeOptions.textSize;
	    	
	    	txtSepMsgAA = new FeedSeparatedMessageListAdapter(spaContext, themeOptions);
	    	// Rows beyond this limit are not shown at first; onScroll raises the limit by 5000
	    	// when the user nears the end.
	    	txtSepMsgAA.limitCount = 30000;
	
	    	ArrayList<FeedTextMsg> tmpMsgList = new ArrayList<FeedTextMsg>();
	
			// Add initial list
			if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "checking message list");
			// The placeholder that getMessages puts in for an empty thread has noMessages set,
			// which sends it to the else branch as a single info section.
			if (!feedMsgs[0].noMessages) {
				Log.i(TAG, "checking message list: found messages");
				
				// insert first message into msgGroup
				txtMsgListGroup.insert(feedMsgs[0], -1);
				int msgGroupIdx = txtMsgListGroup.getGroupForMsg(feedMsgs[0]);
	
				// insert other messages into msgGroup based on date
				for (int idx = 1; idx < feedMsgs.length; idx++) {
					// Messages are grouped into sections by consecutive day. A new group starts
					// when the calendar date changes between neighbours.
					if (feedMsgs[idx-1].msgDate.getDate() == feedMsgs[idx].msgDate.getDate()
							&& feedMsgs[idx-1].msgDate.getMonth() == feedMsgs[idx].msgDate.getMonth()
							&& feedMsgs[idx-1].msgDate.getYear() == feedMsgs[idx].msgDate.getYear()) {
						txtMsgListGroup.insert(feedMsgs[idx], msgGroupIdx);
					} else {
						txtMsgListGroup.insert(feedMsgs[idx], -1);
	    				msgGroupIdx = txtMsgListGroup.getGroupForMsg(feedMsgs[idx]);
					}
				}
				
				// push date lists into txtSepMsgAA
	    		if (themeOptions.threadAscending) {
	    			// reverse order for date groups for ascending order view
	    			FeedMessageListHelper tmpLists[] = txtMsgListGroup.msgGroup;
	    			// For the ascending view the groups are added from the last array slot to the
	    			// first; empty slots are skipped.
	    			for (int idx = tmpLists.length; idx > 0; idx--) {
	    				if (tmpLists[idx-1] != null) {
	    					txtSepMsgAA.addSection(tmpLists[idx-1].listTitle, tmpLists[idx-1].msgListAA);
	    				}
	    			}
	    		} else {
		    		// For the descending view the groups are added in their array order.
		    		for (FeedMessageListHelper tmpList : txtMsgListGroup.msgGroup) {
		    			if (tmpList != null) {
			    			txtSepMsgAA.addSection(tmpList.listTitle, tmpList.msgListAA);
		    			}
		    		}
	    		}
			} else {
				Log.i(TAG, "checking message list: no messages");
				// push initial list into txtSepMsgAA
				tmpMsgList.add(feedMsgs[0]);
		        txtMsgListGroup.addList(0, FeedMessageListGroup.msgGroupTitle[0], tmpMsgList);
		        txtSepMsgAA.addSection(txtMsgListGroup.getGroup(0).listTitle, txtMsgListGroup.getGroup(0).msgListAA);
			}
	        // The new adapter replaces the previous one; the old group and adapter are simply
	        // dropped.
	        setListAdapter(txtSepMsgAA);
	        txtSepMsgAA.notifyDataSetChanged();
	        
	        // done updating UI
	        updateUIinProgress = false;
	        // check listeners are set
	        if (! scrollListenerSet) {
	        	getListView().setOnScrollListener(this);
	        	scrollListenerSet = true;
	        }
	        
			// Set scroll selection in list if a message was deleted
			if (scrollSelectionSet) {
				// The saved position is clamped to the last row; for example a deleted row at
				// position 12 with 10 rows left selects position 9.
				if (scrollSelectionId > txtSepMsgAA.getCount()-1) {
	    			getListView().setSelection(txtSepMsgAA.getCount()-1);
				} else {
	    			getListView().setSelection((int)scrollSelectionId);
				}
    			scrollSelectionSet = false;
			// Otherwise scroll to the newest end of the list
			} else if (themeOptions.threadAscending) {
				// Ascending lists put the newest message last, so the last row is selected;
				// descending lists select the first row and stack from the bottom.
				getListView().setSelection(txtSepMsgAA.getCount()-1);
				getListView().setStackFromBottom(false);
			} else {
				getListView().setSelection(0);
				getListView().setStackFromBottom(true);
			}
			// Fast scrolling is switched on once a thread has more than 30 messages and is never
			// switched off here.
			if ( (txtMsgListGroup.getMsgCount() > 30) 
					&& ! getListView().isFastScrollEnabled() ) {
				getListView().setFastScrollEnabled(true);
			}
			
			if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) {
				Log.i(TAG, "updateUI: txtMsgListGroup.getMsgCount(): " + txtMsgListGroup.getMsgCount()+ " setFastScrollEnabled:" + getListView().isFastScrollEnabled());
			}
		}
	}
	
	@Override
	public boolean onTouchEvent (MotionEvent e) {
		// Touches count as user activity; the flag is consumed by the authMonitor thread and the
		// interstitial checks.
		synchronized (userInteractionLock) {
			userInteraction = true;
		}
		return super.onTouchEvent(e);
	}

	@Override
	public void onUserInteraction () {
		// Called for key, touch and trackball input, so any interaction marks the user as active.
		synchronized (userInteractionLock) {
			userInteraction = true;
		}
	}
	
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// Loads more when the last visible row is within 50 rows of the end and the group holds
		// more messages than the adapter shows; for example, rows 29960 to 29974 visible of 30020
		// gives 29960 + 15 + 50 = 30025 ≥ 30020, and with 31000 messages over a 30000 limit the
		// limit becomes 35000.
		boolean loadMore = firstVisible + visibleCount + 50 >= totalCount && txtMsgListGroup.getCount()>txtSepMsgAA.limitCount;

		if (loadMore) {
			txtSepMsgAA.limitCount += 5000;
			txtSepMsgAA.notifyDataSetChanged();
			if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "onScroll: loaded more: limit: " + txtSepMsgAA.limitCount);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Find the first image part of an MMS message and load it
	 * 
	 * @param mmsId
	 */
	private Bitmap getNextMmsImage(String mmsId) {
		// Walks the message's parts in provider order and returns the first one with an image
		// content type, decoded; null means no image part.
		Bitmap bitmap = null;
		String selectionPart = "mid=" + mmsId;
		Uri uri = Uri.parse("content://mms/part");
		Cursor cPart = getContentResolver().query(uri, null, selectionPart, null, null);
		if (cPart.moveToFirst()) {
			do {
				String partId = cPart.getString(cPart.getColumnIndex("_id"));
				String type = cPart.getString(cPart.getColumnIndex("ct"));
				if ("image/jpeg".equals(type) || "image/bmp".equals(type) ||
						"image/gif".equals(type) || "image/jpg".equals(type) ||
						"image/png".equals(type)) {
					// Returns straight from inside the loop once the first image part is found.
					return getMmsImage(partId);
				}
			} while (cPart.moveToNext());
		}
		return bitmap;
	}

	/**
	 * Decode the image stored in an MMS part
	 * 
	 * @param partId
	 */
	private Bitmap getMmsImage(String partId) {
		// The part's data is read as a stream from its own content URI.
		Uri partURI = Uri.parse("content://mms/part/" + partId);
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			is = getContentResolver().openInputStream(partURI);
			// A read error leaves the bitmap null; the stream is closed in every case.
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {}
			}
		}
		return bitmap;
	}

	/**
	 * Read the address of an MMS message, preferring numeric addresses
	 * 
	 * @param id
	 */
	private String getAddressNumber(int id) {
		// Both the URI path and the selection carry the message id.
		String selectionAdd = new String("msg_id=" + id);
		String uriStr = MessageFormat.format("content://mms/{0}/addr", String.valueOf(id));
		Uri uriAddress = Uri.parse(uriStr);
		Cursor cAdd = getContentResolver().query(uriAddress, null, selectionAdd, null, null);
		String name = null;
		if (cAdd.moveToFirst()) {
			do {
				String number = cAdd.getString(cAdd.getColumnIndex("address"));
				if (number != null) {
					try {
						// An address that parses as a number once dashes are removed is taken, and
						// a later numeric address replaces an earlier one; for example "12-34"
						// becomes 1234 and is kept.
						Long.parseLong(number.replace("-", ""));
						name = number;
					} catch (NumberFormatException e) {
						// A non-numeric address is kept only when nothing has been found yet, so
						// any numeric address wins over it; null is returned when the message has
						// no address.
						if (name == null) {
							name = number;
						}
					}
				}
			} while (cAdd.moveToNext());
		}
		if (cAdd != null) {
			cAdd.close();
		}
		return name;
	}

	/**
	 * Retrieve text messages for the current contact from the app database and the Android message database
	 */
	private void getMessages() {
		// App database messages come first; the arguments select this contact's messages in the
		// theme's order.
		EpicDBConn tmpConn = epicDB.open(true);
		feedMsgs = epicDB.getContactMessages(contact.phoneID, false, themeOptions.threadAscending);
		// Any stored messages mark the contact's new messages as read.
		if (feedMsgs.length > 0) {
			// mark all as read
			epicDB.clearNewMsgs(contact.phoneID);	
		}
		epicDB.close(tmpConn);
		
		// Only load text messages the first time they are needed
        if (textSmsMsgs == null || textSmsMsgs.length < 1 || textMmsMsgs == null || textMmsMsgs.length < 1) {
        	// get from messaging database
        	// Query Content Provider for SMS messages            		
         	Uri mSmsinboxQueryUri = Uri.parse("content://sms");
            
            Cursor cursor1 = getContentResolver().query(
            		mSmsinboxQueryUri,
                    new String[] {
            				"_id", 
            				"thread_id", 
            				"address", 
            				"person",
                            "date",
                            "date_sent",
                            "body",
                            "type" },
                    null,
                    null, 
                    null);

            String[] columns = new String[] {"address", "person", "date", "date_sent", "body", "type", "thread_id", "_id"};
            if (EpicFeedConsts.DEBUG_FB) Log.d(TAG, "************** Text cursor.getCount()" + cursor1.getCount());
        	ArrayList<String> threadIds = new ArrayList<String>();
            if (cursor1.getCount() > 0) {
            	ArrayList<FeedTextMsg> allTxtMsgs = new ArrayList<FeedTextMsg>();
            	
            	while (cursor1.moveToNext()) {
            		String address = cursor1.getString(cursor1.getColumnIndex(columns[0]));
            		// PhoneNumberUtils.compare treats numbers as the same across formatting
            		// differences such as spaces or a country prefix.
            		if (PhoneNumberUtils.compare(address, contact.phoneID)) {
            			FeedTextMsg newMsg = new FeedTextMsg();
                    	
            			int msgType = cursor1.getInt(cursor1.getColumnIndex(columns[5]));
            			// store date from cursor
                    	newMsg.msgTimestamp = cursor1.getLong(cursor1.getColumnIndex(columns[2]));
                    	// type 2 is a sent message
                    	if (msgType == 2) {
                    		// set message type bit flag
                    		newMsg.setSentFlg(true);
                    		newMsg.setSentMsg(true);
                    	}
                    	else {
                    		newMsg.setReceivedMsg(true);
                    	}
                    	// add date to message
                    	newMsg.msgDate = new Date(newMsg.msgTimestamp);
                    	// store body from cursor
                    	newMsg.msgTxt = cursor1.getString(cursor1.getColumnIndex(columns[4]));
                    	// store thread ID from cursor
                    	newMsg.feedThreadID = cursor1.getString(cursor1.getColumnIndex(columns[6]));
                       	// Thread ids of this contact's SMS are collected so MMS rows in the same
                       	// threads can be matched below.
                       	threadIds.add(newMsg.feedThreadID);
                    	// store message ID number from cursor
                    	newMsg.feedMsgID = cursor1.getString(cursor1.getColumnIndex(columns[7]));
                    	if (EpicFeedConsts.DEBUG_FB) Log.d(TAG, "Text msg ******** type Sent: " + newMsg.isSent() + " body = " + newMsg.msgTxt);
                		//add to array of messages
                    	allTxtMsgs.add(newMsg);
            		}
            	}
            	if (EpicFeedConsts.DEBUG_FB) Log.d(TAG, "************** Found " + allTxtMsgs.size() + " for contact: " + contact.phoneID);
            	// Only assigned when the provider returned rows; otherwise the previous value is
            	// kept.
            	textSmsMsgs = allTxtMsgs.toArray(new FeedTextMsg[0]);
            }
            cursor1.close();
            
            // get from messaging database
        	// Query Content Provider for MMS messages            		
         	Uri mMmsinboxQueryUri = Uri.parse("content://mms");
            
            // All MMS rows are read too; each one is matched by thread or address before its parts
            // are loaded.
            Cursor cursor2 = getContentResolver().query(
            		mMmsinboxQueryUri,
                    new String[] {
            				"_id", 
            				"date", 
            				"msg_box",
            				"read",
                            "thread_id" },
                    null,
                    null, 
                    null);

            String[] columns2 = new String[] {"_id", "date", "msg_box", "read", "thread_id"};
            if (EpicFeedConsts.DEBUG_FB) Log.d(TAG, "************** MMS Text cursor.getCount(): " + cursor2.getCount());
            if (cursor2.getCount() > 0) {
            	ArrayList<FeedTextMsg> allTxtMsgs = new ArrayList<FeedTextMsg>();
            	
            	while (cursor2.moveToNext()) {
        			int mmsId = cursor2.getInt(cursor2.getColumnIndex(columns2[0]));
            		String mmsThreadId = cursor2.getString(cursor2.getColumnIndex(columns2[4]));
            		// MMS rows are matched by thread or by address. An MMS matches when its thread
            		// holds an SMS from this contact seen in the scan above, or when its address
            		// matches the contact.
            		if (threadIds.contains(mmsThreadId) || PhoneNumberUtils.compare(getAddressNumber(mmsId), contact.phoneID)) {

	        			FeedTextMsg newMsg = new FeedTextMsg();
	
	        			String body = "";
	        			
	        			// Load body
		         		String selectionPart = "mid=" + mmsId;
	    				Uri uri = Uri.parse("content://mms/part");
	    				Cursor cursor = getContentResolver().query(uri, null, selectionPart, null, null);
	    				if (cursor.moveToFirst()) {
	    				    do {
	    				        String partId = cursor.getString(cursor.getColumnIndex("_id"));
	    				        String type = cursor.getString(cursor.getColumnIndex("ct"));
	    				        if ("text/plain".equals(type)) {
	    				        	String data = cursor.getString(cursor.getColumnIndex("_data"));

	    				        	// A part with a data path is read from its stream; otherwise
	    				        	// the inline text column holds the body.
	    				        	if (data != null) {
	    				        		// read the text part from its stream
	    				                Uri partURI = Uri.parse("content://mms/part/" + partId);
	    				                InputStream is = null;
	    				                StringBuilder sb = new StringBuilder();
	    				                
	    				                try {
	    				                    is = getContentResolver().openInputStream(partURI);
	    				                    if (is != null) {
	    				                    		InputStreamReader isr = new InputStreamReader(is,"UTF-8");
	    				                    		BufferedReader reader = new BufferedReader(isr);
	    				                            // readLine drops line endings and the lines are
	    				                            // joined with nothing between them, so a two-line
	    				                            // body "a" and "b" becomes "ab".
	    				                            String temp = reader.readLine();
	    				                            while (temp != null) {
	    				                                    sb.append(temp);
	    				                                    temp = reader.readLine();
	    				                            }
	    				                    }
	    				                } catch (IOException e) {
	    				                
	    				                } finally {
	    				                    if (is != null) {
	    				                        try {
	    				                            is.close();
	    				                        }
	    				                        catch (IOException e) {}
	    				                    }
	    				                }
	    				                body = sb.toString();
	    				            }
	    				            else {
	    				                body = cursor.getString(cursor.getColumnIndex("text"));
	    				            }
	    				        } // end of if body

	    				    } while (cursor.moveToNext());
	    				    cursor.close();
	    				} // end body text
	        			
	        			// msg_box decides sent or received; any value other than 2 is treated as
	        			// received.
	        			int msgType = cursor2.getInt(cursor2.getColumnIndex(columns2[2]));
	        			// store date from cursor (seconds to milliseconds)
	                	newMsg.msgTimestamp = 1000 * cursor2.getLong(cursor2.getColumnIndex(columns2[1]));
	                	// box 2 is a sent message
	                	if (msgType == 2) {
	                		// set message type bit flag
		        			newMsg.setSentFlg(true);
		        			newMsg.setSentMsg(true);
		        		}
		        		else {
		        			newMsg.setReceivedMsg(true);
		        		}
	                	newMsg.setMMS(true);
	                	// add date to message
	                	newMsg.msgDate = new Date(newMsg.msgTimestamp);
	                	// store body from cursor
	                	newMsg.msgTxt = body;
	                	// store thread ID from cursor
	                	newMsg.feedThreadID = mmsThreadId;
	                	// store message ID number from cursor
	                	newMsg.feedMsgID = cursor2.getString(cursor2.getColumnIndex(columns2[0]));
	                	if (EpicFeedConsts.DEBUG_FB) Log.d(TAG, "Text msg ******** type MMS Sent: " + newMsg.isSent() + " body = " + newMsg.msgTxt);
	            		//add to array of messages
	                	allTxtMsgs.add(newMsg);
            		}
            	}
            	if (EpicFeedConsts.DEBUG_FB) Log.d(TAG, "************** Found MMS " + allTxtMsgs.size() + " for contact: " + contact.phoneID);
            	textMmsMsgs = allTxtMsgs.toArray(new FeedTextMsg[0]);
            }
            cursor2.close();
        }
		
        // Database messages are joined first with the cached SMS, then with the cached MMS, before
        // feed messages are added and the whole list is sorted.
        feedMsgs = EpicMessageUtils.concat(feedMsgs, textSmsMsgs);
        feedMsgs = EpicMessageUtils.concat(feedMsgs, textMmsMsgs);
        
        // check for FB data
        
        if (mFacebookData != null && mFacebookData.getFbMsgs().size()>0) {
			// get message array
	    		FeedTextMsg[] newMsgs = mFacebookData.getFbMsgs().toArray(new FeedTextMsg[mFacebookData.getFbMsgs().size()]);
	    		// count of non linked messages
	    		int newCount = newMsgs.length;
	    		// Facebook messages that point to another message through a target id are added to
	    		// that message's linkedMsgs and left out of the list; for example 4 messages with
	    		// one comment on post A give 3 rows, the comment sitting in A's linkedMsgs.
	    		for (FeedTextMsg msg1: newMsgs) {
	    			// A null target id is replaced by an empty string so the length checks below
	    			// treat the message as top-level.
	    			if (msg1.getTargetMsgID() == null) msg1.setTargetMsgID("");
	    			Log.i(TAG, "msg1 target_id: " + msg1.getTargetMsgID());
	    			if ( msg1.getTargetMsgID().length() > 0 ) {
	    				newCount--;
	    				for (FeedTextMsg msg2: newMsgs) {
	    					if (msg2.feedMsgID.equals(msg1.getTargetMsgID())) {
	    			    		msg2.linkedMsgs.add(msg1);
	    						Log.i(TAG, "linking msg1 " + msg1.feedMsgID + " to msg2 " + msg2.feedMsgID);
	    					}
	    				}
	    			}
	    		}
	    		Log.i(TAG, "msg1 newCount: " + newCount);
	    		// Sized to the number of top-level messages counted above, so the second pass
	    		// fills it exactly.
	    		FeedTextMsg[] removeMsgs = new FeedTextMsg[newCount];
	    		newCount = 0;	
	    		// push into removeMsgs if not a linked message
	    		for (FeedTextMsg msg1: newMsgs) {
	    			if ( msg1.getTargetMsgID().length() <= 0 ) {
	    				removeMsgs[newCount] = msg1;
	    				newCount++;
	    			}
	    		}
	    		Log.i(TAG, "before concat newMsgs.length: " + newMsgs.length);
	    		Log.i(TAG, "before concat removeMsgs.length: " + removeMsgs.length);
	    		Log.i(TAG, "before concat txtMsgs.length: " + feedMsgs.length);
				feedMsgs = EpicMessageUtils.concat(feedMsgs, removeMsgs);
	    		Log.i(TAG, "after concat txtMsgs.length: " + feedMsgs.length);
			}
        
        ArrayList<FeedTextMsg> twt = new ArrayList<FeedTextMsg>();
        
        if (mTwitterData != null && mTwitterData.getTwtMsgs().size()>0) {
	    		FeedTextMsg[] msgs = mTwitterData.getTwtMsgs().toArray(new FeedTextMsg[mTwitterData.getTwtMsgs().size()]);
	    		twt.addAll(Arrays.asList(msgs));
        }
        
        // sort messages by Date
		ArrayList<FeedTextMsg> msgList = new ArrayList<FeedTextMsg>( Arrays.asList(feedMsgs));
		// Sorts by date, then reverses the list for the descending view.
		Collections.sort (msgList, FeedMessageList.FeedListComparator.getComparator(FeedMessageList.FeedListComparator.DATE));
		if (! themeOptions.threadAscending) {
			Collections.reverse(msgList);
		}
		// The list has the same length as feedMsgs, so toArray writes the sorted order back into
		// the existing array.
		feedMsgs = msgList.toArray(feedMsgs);

		if (EpicFeedConsts.debugLevel > 5) Log.i(TAG, "getMessages: # txt msgs: " + feedMsgs.length);
		// Check if there are any messages
		if (feedMsgs.length < 1) {	
			// An empty thread becomes one placeholder row, which updateUI shows as a single info
			// section.
			feedMsgs = new FeedTextMsg[1];
			feedMsgs[0] = new FeedTextMsg();
			// gen info line for no msgs
			feedMsgs[0].msgTxt = getString(R.string.sysMsgNoMsgs);
			feedMsgs[0].noMessages = true;
			feedMsgs[0].setInfoMsg(true);
			
			if (actionbarTitle != null) {
				// Names of 16 characters or more are cut to 15 followed by "..."; for example a
				// 20-letter name "ABCDEFGHIJKLMNOPQRST" shows as "ABCDEFGHIJKLMNO...".
				if (contact.getNameOrPhoneId().length()<16) {
					actionbarTitle.setText(Html.fromHtml("<b>"+contact.getNameOrPhoneId()+"</b> " + getString(R.string.smsTextMsgCount0)));
				} else {
					actionbarTitle.setText(Html.fromHtml("<b>"+contact.getNameOrPhoneId().substring(0,15)+"</b>... " + getString(R.string.smsTextMsgCount0)));
				}
			}

		} else {
			// Cleared so a real first message is not taken for the placeholder in updateUI.
			feedMsgs[0].noMessages = false;
			// Update models text numbers
			if (feedMsgs.length == 1) {
	
				
				// A single message both starts and ends its run.
				feedMsgs[0].setInfoMsg(false);
				feedMsgs[0].endResponse = true;
				feedMsgs[0].startResponse = true;
				if (actionbarTitle != null) {
					if (contact.getNameOrPhoneId().length()<16) {
						actionbarTitle.setText(Html.fromHtml("<b>"+contact.getNameOrPhoneId()+"</b> ("+
								feedMsgs.length + " " + getString(R.string.smsTextMsgCount1)
								+")"));
					} else {
						actionbarTitle.setText(Html.fromHtml("<b>"+contact.getNameOrPhoneId().substring(0,15)+"</b>... ("+
								feedMsgs.length + " " + getString(R.string.smsTextMsgCount1)
								+")"));
					}
				}
			} else {
				feedMsgs[0].setInfoMsg(false);
				feedMsgs[0].startResponse = true;
				// loop through all messages and mark where each run of sent or received messages
				// starts and ends; call log entries always start a new run
				
				for (int i = 1; i < feedMsgs.length; i++) {
					feedMsgs[i].setInfoMsg(false);
	
					// Marks where runs of sent or received messages start and end; for example
					// sent, sent, received, call log, received gives the runs 0–1, 2, 3 and 4.
					if (feedMsgs[i].isCallLog()) {
						feedMsgs[i-1].endResponse = true;
						feedMsgs[i].startResponse = true;
					} else if (((feedMsgs[i].isSentMsg() ^ feedMsgs[i-1].isSentMsg()) | feedMsgs[i-1].isCallLog()) ) {
						// messages have changed from sent to received or vice versa,
						// or the previous entry was a call log
						feedMsgs[i-1].endResponse = true;
						feedMsgs[i].startResponse = true;
					}
				}
				// The last message always closes its run.
				feedMsgs[feedMsgs.length-1].endResponse = true;

				// The title shows the contact's name with the total count, using the plural
				// wording when there are two or more messages.
				if (actionbarTitle != null) {
					if (contact.getNameOrPhoneId().length()<16) {
						actionbarTitle.setText(Html.fromHtml("<b>"+contact.getNameOrPhoneId()+"</b> ("+
								feedMsgs.length + " " + getString(R.string.smsTextMsgCountPlural)
								+")"));
					} else {
						actionbarTitle.setText(Html.fromHtml("<b>"+contact.getNameOrPhoneId().substring(0,15)+"</b>... ("+
								feedMsgs.length + " " + getString(R.string.smsTextMsgCountPlural)
								+")"));
					}
				}
			}
		}
	}
	
    /**
	 * Create a runnable that waits for pending sends and UI updates, then posts a UI update.
	 */
	public Runnable UiWait() {
        return new Runnable() {
            public void run() {
            	// In the shown code each flag is only set and cleared while its lock is held, so
            	// getting both locks normally means waiting for the running send or update to end,
            	// after which the loop finds both flags clear.
            	synchronized(this) {
            		synchronized(sendLock) {
                		synchronized (updateUILock) {
        					while (sendInProgress || updateUIinProgress) {
        						synchronized(this) {
        							try {
        								// wait(100) only releases this runnable's own monitor, not
        								// sendLock or updateUILock; the loop checks the flags
        								// again every 100 ms.
        								wait(100);
        							} catch (InterruptedException e) {
        								e.printStackTrace();
        							}
        						}
        					}
            			}
            		}
            	}
                // The rebuild is posted to the main thread after the locks are released.
                UiHandler.post(UiUpdate());
            }
        };
	}
	/**
	 * Create a runnable that updates the UI.
	 */
	public Runnable UiUpdate() {
        // Each call returns a new runnable that runs updateUI on whichever thread runs it.
        return new Runnable() {
        	public void run() {
        		updateUI();
        	}
        };
	}

	public void stopAds() {
		if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "stopAds: stopping..");
		// Stop Ad Loop
		if (adHandler != null) {
			// Pauses the banner loop; unlike destroyAds, the handler is kept for the next
			// startAds.
			adHandler.pauseAds();
		} 
        try {
	        // If adHandler is null this throws, and the exception is caught here.
	        synchronized (adHandler.isBeingDestroyed) {
	        	if (! adHandler.isBeingDestroyed) {
	        		// needAd is cleared only while the handler is not being destroyed; destroyAds
	        		// clears it during destruction.
	        		adListener.needAd = false;
	        	}
	        }
        } catch (Exception e) {
			if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) {
				Log.i(TAG, "stopAds: adView.stopLoading: error");
				e.printStackTrace();
			}
		}
		
        if (interstitialAdHandler != null) {
        	// Passes false to the interstitial handler's getAd when ads are stopped.
        	interstitialAdHandler.getAd(false);
        }
	}
	
	/**
	 * Destroy ads and ad listener
	 */
	public void destroyAds() {
        // Marks the handler as being destroyed, inside a try so that a null handler is ignored.
        if (adView != null) {
        	try {
		        synchronized (adHandler.isBeingDestroyed) {
		        	adHandler.isBeingDestroyed = true;
		        }
        	} catch (Exception e) {
        		
        	}
        }
        // Stop Ad Loop
        try {
	        synchronized (adHandler.isBeingDestroyed) {
	        	if (adHandler.isBeingDestroyed) {
	        		adListener.needAd = false;
	        	}
	        }
        } catch (Exception e) {
        	
        }
        // Stops the ad timer and drops the handler, so a later setupAdHandler builds a new one.
        if (adHandler != null) {
        	try {
				if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "destroyAds: AdHandler stopping...");
	        	adHandler.checkAd = false;
	        	adHandler.stopAdTimer();
	        	adHandler = null;
        	} catch (Exception e) {
    			if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) {
    				Log.i(TAG, "destroyAds: AdHandler stopping: error");
    				e.printStackTrace();
    			}
        	}
        }
        // The interstitial and the banner view are released last, after the handler has stopped
        // using them.
        if (mInterstitial != null) {
        	mInterstitial.destroy();
        }
        if (adView != null) {
        	adView.destroy();
        }
	}

	public void resetConfig() {
		// Ads are paused before the layout is replaced, because setupLayout swaps the ad views.
		stopAds();
		
		if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "resetConfig: stopped all... restarting");
        
        // Runs the setup again with the bundle saved from the first start.
        initVariables(savedState);
        // load data from DB
		getContact();
		
        // Only the connection model is rebuilt for Facebook feeds; the existing FacebookData and
        // its cached messages are kept.
        for (ContactFeed feed : contact.contactFeeds) {
			if (feed.getFeedType().equals(ContactFeed.FEED_TYPE_FACEBOOK)) {
				mFacebookConn = new FacebookConnectionModel(new WeakReference<Activity>(this));	
				mFacebookConn.setupFB(savedState);
			}
        }
        setupTheme();
        setupLayout();
        setupAdHandler();
        setupListAdapter();
        // Rebuilds the list directly on this thread instead of through the loading thread.
        updateUI();
        // Clears both flags after the rebuild and restarts the banner loop that stopAds paused.
        resumeAds();
        listenForMessages( true );
    	if (waitDialog != null && waitDialog.isShowing()) {
    		waitDialog.cancel();
    	}
	}

	public void onConfigurationChanged (Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "onConfigurationChanged: screen orientation changed");
		// Rebuilds unless the export dialog is on screen, so a rotation does not replace the
		// layout under it.
		if (exportDialog == null) {
			resetConfig();
		} else if (! exportDialog.isShowing()) {
			resetConfig();
		}
	}

	public int getScreenOrientation() {
	    Display getOrient = getWindowManager().getDefaultDisplay();
	    // Display.getOrientation returns the rotation, which is then compared with the
	    // Configuration orientation constants.
	    int orientation = getOrient.getOrientation();
	    // Sometimes you may get undefined orientation Value is 0
	    // simple logic solves the problem compare the screen
	    // X,Y Co-ordinates and determine the Orientation in such cases
	    if(orientation==Configuration.ORIENTATION_UNDEFINED){
	        Configuration config = getResources().getConfiguration();
	        orientation = config.orientation;
	        if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "getScreenOrientation:screen orientation undefined, config.orientation: " + orientation);   
	        
	        if(orientation==Configuration.ORIENTATION_UNDEFINED){
	        	// Falls back to the screen's size: equal width and height give square, a narrower
	        	// width gives portrait, anything else gives landscape.
	        	if(getOrient.getWidth()==getOrient.getHeight()){
	                orientation = Configuration.ORIENTATION_SQUARE;
	                if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "getScreenOrientation:screen orientation square: " + orientation);   
	        	} else { 
	        		if(getOrient.getWidth() < getOrient.getHeight() ){
	        			if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "getScreenOrientation:screen orientation portrait: " + orientation);   
	        			orientation = Configuration.ORIENTATION_PORTRAIT;
	                }else { 
	                	if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "getScreenOrientation:screen orientation landscape (by default): " + orientation);   
	                	orientation = Configuration.ORIENTATION_LANDSCAPE;
	                }
	        	}
	        }
	    }
	    if (EpicFeedConsts.DEBUG_MSG_LIST_ACT) Log.i(TAG, "getScreenOrientation:screen orientation: " + orientation);   
	    return orientation;
	}
	
	
	/** Called when the activity is about to be paused. */
	@Override
    public void onPause() {
		// Save the position of the message list
		scrollLocation = messageList.getFirstVisiblePosition();
		// Stop waiting to show Interstitial
		showInterstitial = false;
		// Stops database listening, pauses the ads, closes the loading dialog and removes the
		// timeout listener, matching what onResume set up.
		listenForMessages(false);
		stopAds();
    	if (waitDialog != null &&
    			waitDialog.isShowing()) {
    		waitDialog.cancel();
    	}
		mSpaUserAccount.removeSpaUserAccountListener(accountListener);
		super.onPause();
	}

	@Override
    public void onStop() {
		// The Facebook listener is dropped so feed updates do not rebuild a hidden list.
		if (mFacebookData != null) {
			mFacebookData.setFacebookDataListener(null);
		}
		// Stop monitoring user authentication
		runAuthMonitor = false;
    	// The flag ends the loop, and the interrupt cuts the five-second sleep short.
    	if (authMonitorThread != null && authMonitorThread.isAlive()) {
    		authMonitorThread.interrupt();
    	}
    	authMonitorThread = null;

		// tell calling activity everything is ok
		setResult(RESULT_OK);

		// Adds the visible time to the total; for example a start at 10,000 ms and a stop at
		// 25,000 ms add 15,000 ms.
		pageTotalTime += Calendar.getInstance().getTimeInMillis() - pageStartTime;
		pageStartTime = 0;
		// Views are counted here as well as in onResume.
		pageViews++;
    	
		super.onStop();

        EasyTracker.getInstance(this).activityStop(this);
        FlurryAgent.onEndSession(this);
        
 		// Removes the status callback that onStart added to the active session.
 		Session.getActiveSession().removeCallback(mFacebookConn.getStatusCallback());
	}
	
	@Override
	public void onDestroy() {
       	// All analytics sends are inside one try; an exception skips the remaining events but
       	// destroyAds still runs.
       	try {
	        easyTracker
	        .send(MapBuilder.createEvent(EpicFeedConsts.gat_Info, 	// Event category (required)
	        			EpicFeedConsts.gat_PageInfo,  	// Event action (required)
	        			EpicFeedConsts.gatPageView,		// Event label
	        			(long) pageViews)             //Event value
	        	.build());
        
	        easyTracker
	        .send(MapBuilder.createEvent(EpicFeedConsts.gat_Info, 	// Event category (required)
	        			EpicFeedConsts.gat_PageInfo,  		// Event action (required)
	        			EpicFeedConsts.gatPageTime,			// Event label
	        			pageTotalTime)             			//Event value
	        	.build());

	        easyTracker
	        .send(MapBuilder.createEvent(EpicFeedConsts.gat_Info, 	// Event category (required)
	        				EpicFeedConsts.gat_Button,  	// Event action (required)
	        				EpicFeedConsts.gatSendMsg,		// Event label
	        				(long) msgsSent)             	//Event value
	        	.build());
	        
        	// The average is sent only when pageViews is above zero; for example 60,000 ms over 4
        	// views gives 15,000 ms.
        	if (pageViews > 0 ) {
		        easyTracker
		        .send(MapBuilder
		        		.createEvent(EpicFeedConsts.gat_Info, 		// Event category (required)
		        			EpicFeedConsts.gat_PageInfo,  		// Event action (required)
		        			EpicFeedConsts.gatPageAveTime,	// Event label
		        			(pageTotalTime/pageViews))        	//Event value
		        	.build());
       		}
	        easyTracker
	        .send(MapBuilder
	        		.createEvent(EpicFeedConsts.gat_Info, 		// Event category (required)
	        			EpicFeedConsts.gat_Ads,  		// Event action (required)
	        			EpicFeedConsts.gatAdRequests,		// Event label
	        			adListener.requestCount)            //Event value
	        	.build());
	        	
	        easyTracker
	        .send(MapBuilder
	        		.createEvent(EpicFeedConsts.gat_Info, 		// Event category (required)
	        			EpicFeedConsts.gat_Ads,  		// Event action (required)
	        			EpicFeedConsts.gatAdImpressions,	// Event label
	        			adListener.adCount)            		//Event value
	        	.build());

	        // The average request time uses requests minus pauses; for example an ad total time of
	        // 9000 with 5 requests and 2 pauses gives 9000 / 3 = 3000, with the int casts cutting
	        // off any fraction.
	        if (adListener.requestCount-adListener.pauseCount > 0L) {
		        easyTracker
		        .send(MapBuilder
		        		.createEvent(EpicFeedConsts.gat_Info, 		// Event category (required)
		        			EpicFeedConsts.gat_Ads,  		// Event action (required)
		        			EpicFeedConsts.gatAdAveRequestTime,	// Event label
		        			(long)((int)adListener.adTotalTime/(int)(adListener.requestCount - adListener.pauseCount)))        	//Event value
		        	.build());
	       	}
		} catch (Exception e){
			
		}
        
        // Releases the handlers and ad views before the superclass teardown.
        destroyAds();

		super.onDestroy();
		
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		//Reload
		interstitialAdHandler.reloadAd(false);
		
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
		// reload ad
		interstitialAdHandler.reloadAd(true);
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		// Notify interstitialAdHandler that the ad is showing
		interstitialAdHandler.isShowing(true);
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		// reload ad
		interstitialAdHandler.isShowing(false);
		interstitialAdHandler.reloadAd(true);
	}
    
}
