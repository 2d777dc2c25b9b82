/*
 * Lists the apps recorded as registered in the installed-package scan, lets the user test each
 * one's messaging connection, and marks every row with the outcome. onCreate loads the scan list
 * and builds one row per app through setupAppsDisplay, keeping each row in scanItems under its
 * package name. The Verify button starts a worker thread that runs testApps; the verifyConnection
 * callbacks post UpdateAppStatus tasks to the UI thread, and once the test call returns,
 * finishAppsTest reveals update buttons and enables Next. Between onStart and onStop a scan
 * listener rebuilds the rows whenever a scan completes.
 */
package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.HitBuilders;
import com.garsaza.superdupermms.Consts;
import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermm.MessagingServiceAdapter;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.data.SDDB;
import com.valretor.superdupermm.scan.SDAppList;
import com.valretor.superdupermm.scan.SDScanAdapter;
import com.valretor.superdupermm.scan.SDScanManager;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmsConsts;
import com.valretor.superdupersmsmanager.utils.ErrorReporting;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * Initial verification of the registered apps, listed for the user.
 */

public class Act_InitialAppVerify extends Activity {

	/**
	 * Log tag for the status and debug messages below.
	 */
	private static final String TAG = "Act_InitialAppVerify";

	private SharedPreferences settings;
	private SharedPreferences.Editor editor;
	/**
	 * Set to this activity in onCreate and used wherever a Context is needed, including the Flurry
	 * session calls.
	 */
	private Context spaContext;

	private LayoutInflater mInflater;

	// TextViews
	private TextView scanTitleTxt;
	private TextView scanDescrTxt;
	// Button
	private Button verifyBtn;
	/**
	 * Holds one inflated row per registered app; hidden in onCreate and shown once
	 * setupAppsDisplay has run.
	 */
	private LinearLayout resultsLayout;
	/**
	 * Disabled in onCreate and enabled only by finishAppsTest, so the user cannot leave before a
	 * test has finished.
	 */
	private Button nextBtn;

	// Set array
	private String appPackages[];
	private String appNames[];
	private TypedArray appIcons;
	private String appURL[];

	// Two options:
	private int displayOption;
	/**
	 * Neither is assigned in this class, so updateUI passes their default of 0 to getList.
	 */
	private int listType;

	// scan adapter and manager
	private SDScanManager scanManager;
	/**
	 * Registered in onStart and removed in onStop, so scan callbacks only arrive while the
	 * activity is visible.
	 */
	private ScanListener scanListener = new ScanListener();
	private SDDB spaDB;

	/**
	 * Sorted copy of the scan list, rebuilt by updateUI.
	 */
	private ArrayList<AppScanInfo> pkgList;
	private SDAppList scanList;
	/**
	 * Id of the scan list fetched in onCreate; updateUI uses it to fetch the current list from the
	 * scan manager.
	 */
	private int scanListId;
	/**
	 * Lets status callbacks, which only carry a package name, find the row to update. A second app
	 * with the same package name replaces the earlier entry here, although both rows stay in the
	 * layout.
	 */
	private Hashtable<String, LinearLayout> scanItems = new Hashtable<String, LinearLayout>();

	DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

	/**
	 * Refreshes scanList from the manager and copies its entries into a new list, so sorting by
	 * app name leaves the manager's own list in its order. It does not rebuild the visible rows.
	 */
	private Runnable updateUI = new Runnable() {
		@Override
		public void run() {
			if (SdmmsConsts.DEBUG_SCAN_ACT)
				Log.i(TAG, "updateUI: listener called");

			scanList = scanManager.getScanList(scanListId);
			// get package list
			pkgList = new ArrayList<AppScanInfo>(scanList.getList(displayOption, listType));
			Collections.sort(pkgList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.APP_NAME));

			if (SdmmsConsts.DEBUG_SCAN_ACT)
				Log.i(TAG, "updateUI: listener done");
		}
	};
	/**
	 * Runs on the thread started by verifyBtn because the test call blocks; view changes are
	 * posted back with runOnUiThread.
	 */
	private Runnable testApps = new Runnable() {

		@Override
		public void run() {
			SDSmsManagerApp.testRegisteredApps(verifyConnection);
			runOnUiThread(finishAppsTest);
		}

	};

	/**
	 * Any row whose checkbox is still unchecked never got a non-empty response, so its update
	 * button is shown. Verify is then disabled, so this screen starts the test only once.
	 */
	private Runnable finishAppsTest = new Runnable() {

		@Override
		public void run() {
			for (String app : scanItems.keySet()) {
				LinearLayout item = scanItems.get(app);
				CheckBox itemChk = (CheckBox) item.findViewById(R.id.scanItemChkBox);
				if (!itemChk.isChecked()) {
					Button btn = (Button) item.findViewById(R.id.scanItemInstallBtn);
					btn.setEnabled(true);
					btn.setVisibility(View.VISIBLE);
				}
			}
			nextBtn.setEnabled(true);
			verifyBtn.setEnabled(false);

		}

	};

	/**
	 * Rebuilds every row from scanList. Removing the views and clearing scanItems first keeps the
	 * map in step with the rows, because setupAppsDisplay only appends.
	 */
	private Runnable updateScanInfo = new Runnable() {

		@Override
		public void run() {
			scanTitleTxt.setText(getString(R.string.verifyAppsTitleTxt));
			scanDescrTxt.setText(getString(R.string.verifyAppsDescrTxt));
			resultsLayout.setVisibility(View.VISIBLE);
			resultsLayout.setBackgroundColor(getResources().getColor(R.color.sdmmWhite));
			nextBtn.setVisibility(View.VISIBLE);

			resultsLayout.removeAllViews();
			scanItems.clear();
			setupAppsDisplay();

		}

	};

	/**
	 * Each callback hands its data to a new UpdateAppStatus on the UI thread. testSent passes an
	 * empty response and testResponse passes the reply, and that difference decides whether the
	 * row gets checked.
	 */
	private MessagingServiceAdapter verifyConnection = new MessagingServiceAdapter() {
		@Override
		public void testSent(String pkgName) {
			Log.i(TAG, " test sent to package: " + pkgName);
			runOnUiThread(new UpdateAppStatus(pkgName, "",true));
		}

		@Override
		public void testResponse(String pkgName, String response) {
			Log.i(TAG, " test response from package: " + pkgName);
			runOnUiThread(new UpdateAppStatus(pkgName, response, true));
		};

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, and scanList must be loaded
		// before setupAppsDisplay reads it.
		setContentView(R.layout.act_verify_apps);
		spaContext = this;

		appPackages = getResources().getStringArray(R.array.appPackages);
		appNames = getResources().getStringArray(R.array.appNames);
		appURL = getResources().getStringArray(R.array.appURL);
		appIcons = getResources().obtainTypedArray(R.array.appIcons);
		scanManager = SDScanManager.getScanManager(this);
		spaDB = SDSmsManagerApp.getSDDB();
		scanList = SDSmsManagerApp.getInstalledPackages();
		scanListId = scanList.scanID;

		scanTitleTxt = (TextView) findViewById(R.id.verifyAppsTitle);
		scanDescrTxt = (TextView) findViewById(R.id.verifyAppsDescr);
		resultsLayout = (LinearLayout) findViewById(R.id.verifyAppsViewResultsAppsLayout);
		verifyBtn = (Button) findViewById(R.id.verifyAppsBtn);
		nextBtn = (Button) findViewById(R.id.verifyAppsViewNextBtn);

		nextBtn.setEnabled(false);

		resultsLayout.setVisibility(View.GONE);
		resultsLayout.setBackgroundColor(getResources().getColor(R.color.sdmmWhite));

		// display lists
		mInflater = (LayoutInflater) spaContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// display registered apps and check off
		setupAppsDisplay();

		// Tracking: Start the Tracker
		// GA - Make sure that you GA initialization is before your FlurryAgent initialization
		SDSmsManagerApp.getGaTracker(this).setScreenName("Act_InitialAppVerify");
		// Records a page-view event for this screen with Google Analytics.
		SDSmsManagerApp.getGaTracker(this).send(new HitBuilders.EventBuilder().setCategory(Consts.gat_PageInfo).setAction(Consts.gatPageView).setLabel("Act_InitialAppVerify").setValue(1).build());
	}

	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(spaContext, ErrorReporting.FLURRY_APP_KEY);
		FlurryAgent.onPageView();

		// listen for scan updates
		scanManager.addScanListener(scanListener);
	}

	/**
	 * Called on the UI thread, so runOnUiThread runs updateUI at once rather than queuing it.
	 */
	public void onResume() {
		super.onResume();

		// Make sure scan list updates are GUI threaded
		runOnUiThread(updateUI);

	}

	/**
	 * Reports RESULT_OK to the activity that started this screen, then closes it.
	 */
	public void nextBtn(View v) {
		setResult(RESULT_OK);
		finish();
	}

	// Verify the apps currently listed
	public void verifyBtn(View v) {
		// Runs testApps off the UI thread; a null thread group means the thread joins the current
		// thread's group.
		Thread thread = new Thread(null, testApps, "testingApps");
		thread.start();
	}

	protected void onStop() {
		FlurryAgent.onEndSession(spaContext);
		scanManager.removeScanListener(scanListener);
		super.onStop();
	}

	/**
	 * Opens the list of non-SMS apps; onActivityResult rebuilds the rows when that screen returns.
	 */
	public void scanSafeView(View v) {
		FlurryAgent.logEvent("View scan list: Non-SMS Apps");
		viewScanList(SDAppList.DISPLAY_TYPE, AppScanInfo.SMS_NONE);
	}

	public void viewScanList(int display, int type) {
		Intent viewScanListIntent = new Intent(spaContext, Act_AppList.class);
		viewScanListIntent.putExtra(SDAppList.DISPLAY_OPTION, display);
		viewScanListIntent.putExtra(SDAppList.SCAN_OPTION, type);
		startActivityForResult(viewScanListIntent, SdmmsConsts.SCANLIST_SCREEN);
	}

	/**
	 * Appends a row for each registered app without clearing existing rows, so callers must clear
	 * first. Each row starts red, with a disabled checkbox and a hidden update button. If the
	 * package manager cannot find the app, no row is added and no map entry is made, so later
	 * status updates for that package are ignored.
	 */
	private void setupAppsDisplay() {

		List<AppScanInfo> displayList = scanList.getRegisteredList();

		for (final AppScanInfo nextApp : displayList) {
			try {
				// Create layout
				LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.sdmm_scanitem_chk, null);
				ImageView img = (ImageView) item.findViewById(R.id.scanItemIconImg);
				TextView titleTxt = (TextView) item.findViewById(R.id.scanItemTitle);
				TextView descrTxt = (TextView) item.findViewById(R.id.scanItemDescr);
				CheckBox itemChk = (CheckBox) item.findViewById(R.id.scanItemChkBox);
				Button itemBtn = (Button) item.findViewById(R.id.scanItemInstallBtn);
				item.setBackgroundColor(getResources().getColor(R.color.sdmmRed));
				itemChk.setEnabled(false);
				itemBtn.setEnabled(true);
				itemBtn.setText(getString(R.string.verifyAppsAppUpdateBtnTxt));
				itemBtn.setVisibility(View.GONE);
				
				// Final copy so the click listener below can capture the package name.
				final String pkgName = nextApp.pkgName;
				
				itemBtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Opens the app's Play Store page, e.g. "...details?id=com.example.app"
						// for package com.example.app.
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
						startActivity(browserIntent);
					}
				});
				// Throws NameNotFoundException when the package is not installed; this happens
				// before addView, so the half-built row is dropped.
				img.setImageDrawable(spaContext.getPackageManager().getPackageInfo(nextApp.pkgName, 0).applicationInfo.loadIcon(spaContext.getPackageManager()));
				String appName = nextApp.appName;

				// Set the responses and content
				if (nextApp.isTypeSecure()) {
					TextView secureTxt = (TextView) item.findViewById(R.id.scanItemSecureDescr);
					secureTxt.setVisibility(View.VISIBLE);
					secureTxt.setTextColor(getResources().getColor(R.color.sdmmRed));
					// Check for customization.
					if (nextApp.pkgName.startsWith("com.secondphoneapps.SecondPhone")) {
						secureTxt.setText(getString(R.string.verifyAppsSecureDescrHMTMsg));
					} else {
						secureTxt.setText(getString(R.string.verifyAppsSecureDescrMsg));
					}
				}
				// Set text views
				titleTxt.setText(nextApp.appName);
				descrTxt.setText(nextApp.pkgName);

				// Full-width rows with 10-pixel margins on every side.
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				// Add layout to main view
				llp.setMargins(10, 10, 10, 10);
				resultsLayout.addView(item, llp);

				// add item to hashtable
				scanItems.put(nextApp.pkgName, item);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Shown even when no app was added.
		resultsLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the home and about entries and hides help.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.as_default_menu, menu);
		menu.findItem(R.id.home).setVisible(true);
		menu.findItem(R.id.help).setVisible(false);
		menu.findItem(R.id.about).setVisible(true);
		return true;
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Login and logout are consumed without any action; ids not handled here go to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.login:
		case R.id.logout:
			break;
		case R.id.home:
			Intent homeIntent = new Intent(spaContext, ComposeSmsActivity.class);
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(homeIntent);
			break;
		case R.id.help:
			showHelp();
			break;
		case R.id.about:
			showAbout();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	// Listener for results from started activities
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result from the scan list screen rebuilds the rows whatever its result code; an OK
		// from the initial select screen is passed on to this screen's caller.
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, String.format("requestCode = %s resultCode = %s", requestCode, resultCode));

		if (requestCode == SdmmsConsts.SCANLIST_SCREEN) {
			runOnUiThread(updateScanInfo);
		}

		if (requestCode == SdmmsConsts.INITIAL_SELECT_SCREEN && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}

	}

	private void showHelp() {
	}

	private void showAbout() {
		Intent aboutUsIntent = new Intent(spaContext, Act_AboutUs.class);
		startActivity(aboutUsIntent);
	}

	// class info needs to be decouple so values are not changed or overwritten by next iteration
	private class UpdateAppStatus implements Runnable {
		String pkgNameUpdate;
		String pkgResponseUpdate;
		boolean pkgStatus = false;

		public UpdateAppStatus(String pkg, String resp, boolean stat) {
			pkgNameUpdate = pkg;
			pkgResponseUpdate = resp;
			pkgStatus = stat;
		}

		@Override
		public void run() {
			// Callbacks for packages that have no row are ignored.
			if (scanItems.containsKey(pkgNameUpdate)) {
				LinearLayout item = scanItems.get(pkgNameUpdate);
				CheckBox itemChk = (CheckBox) item.findViewById(R.id.scanItemChkBox);
				// Checked only for a non-empty response: testSent with "" leaves the row
				// unchecked, gray and showing the sent message, while a testResponse of "ok"
				// checks it and shows "ok".
				itemChk.setChecked(pkgResponseUpdate.length() > 0);
				if (pkgStatus) {
					item.setBackgroundColor(getResources().getColor(R.color.sdmmBgGray));
					if (pkgResponseUpdate.length() < 1) {
						((TextView) item.findViewById(R.id.scanItemDescr)).setText(spaContext.getString(R.string.verifyAppsVerificationSent));
					} else {
						((TextView) item.findViewById(R.id.scanItemDescr)).setText(pkgResponseUpdate);
					}
				}
				if (pkgResponseUpdate.equals("test_sdmm_updated_required")) {
				}
				item.invalidate();
			}
		}

	}

	// Scan Listener stuff
	public class ScanListener extends SDScanAdapter {
		public void scanComplete(String pkgName, String action) {
			runOnUiThread(updateScanInfo);
		}

		public void updateScanProgress(int scanItemsTotal, int scanItemsCompleted) {
			// If want to display progress
		}

		public void compilingResults() {

		}

	}

}
