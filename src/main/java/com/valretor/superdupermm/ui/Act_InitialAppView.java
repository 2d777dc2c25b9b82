/*
 * Shows the installed messaging apps from the installed-package scan list as rows, so the user can
 * pick one supported app, or download a known app that isn't installed. onCreate loads the
 * parallel resource arrays and builds the rows with setupAppsDisplay, which records each row by
 * package name in scanItems. UpdateAppStatus later looks up those rows and turns them into
 * selectable rows. It is run by onResume through checkForInstalls, and by the scan listener, which
 * is registered only between onStart and onStop. Each enabled checkbox clears every other box in
 * checkBoxes when checked and toggles the next button. When the selector screen returns RESULT_OK,
 * this activity passes RESULT_OK on and finishes.
 */
package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.scan.SDAppList;
import com.valretor.superdupermm.scan.SDScanAdapter;
import com.valretor.superdupermm.scan.SDScanManager;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmsConsts;
import com.valretor.superdupersmsmanager.utils.ErrorReporting;
import com.valretor.superdupersmsmanager.utils.Utils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class Act_InitialAppView extends Activity {
    /**
     * Filled by updateUI from scanList, filtered by displayOption and listType and sorted by app
     * name.
     */
    private ArrayList<AppScanInfo> pkgList;
    private LinearLayout resultsLayout;
    private TextView scanTitleTxt;
    private TextView scanDescrTxt;
    private int displayOption;
    private int listType;
    private LayoutInflater mInflater;

    /**
     * Replaced in onCreate and checkForInstalls with the installed-package list, and in updateUI
     * with the manager's list for scanListId.
     */
    private SDAppList scanList;
    /**
     * Scan id of the installed-package list, which updateUI uses to fetch the matching list from
     * scanManager.
     */
    private int scanListId;
    private SDScanManager scanManager;
    /**
     * Created with the activity, added to scanManager in onStart and removed in onStop, so scan
     * callbacks reach this screen only while it is started.
     */
    private ScanListener scanListener = new ScanListener();
    private Context spaContext;
    private Button nextBtn;
    /**
     * Every enabled selection checkbox; the click handlers walk this list to uncheck all boxes but
     * the one tapped.
     */
    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    /**
     * Package name to row view, written by setupAppsDisplay and setupMarket and read by
     * UpdateAppStatus; a later put for the same package replaces the earlier row.
     */
    private Hashtable<String, LinearLayout> scanItems = new Hashtable<String, LinearLayout>();
    /**
     * appPackages, appNames, appURL and appIcons are parallel: setupMarket reads index ii of each
     * for one download row, so all must have at least appPackages.length entries.
     */
    private String[] appPackages;
    private String[] appNames;
    private String[] appURL;
    private TypedArray appIcons;
    private static final String TAG = "Act_InitialAppView";
    /**
     * Kept so warnNotSupported does not open a second dialog while one is still showing.
     */
    private AlertDialog warnNotSupportedApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_initial_app_view);

        spaContext = this;
        mInflater = getLayoutInflater();
        scanManager = SDScanManager.getScanManager(this);
        scanList = SDSmsManagerApp.getInstalledPackages();
        // The id lets updateUI ask scanManager for this same scan later.
        scanListId = scanList.scanID;

        appPackages = getResources().getStringArray(R.array.appPackages);
        appNames = getResources().getStringArray(R.array.appNames);
        appURL = getResources().getStringArray(R.array.appURL);
        appIcons = getResources().obtainTypedArray(R.array.appIcons);

        scanTitleTxt = (TextView) findViewById(R.id.initialAppViewTitle);
        scanDescrTxt = (TextView) findViewById(R.id.initialAppViewDescr);
        resultsLayout = (LinearLayout) findViewById(R.id.initialAppViewViewResultsAppsLayout);
        nextBtn = (Button) findViewById(R.id.initialAppViewViewNextBtn);
        // Stays disabled until a selection checkbox is checked.
        nextBtn.setEnabled(false);
        // Hidden until setupAppsDisplay has added the rows and shows it.
        resultsLayout.setVisibility(View.GONE);
        mInflater = (LayoutInflater) spaContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Needs scanList, the resource arrays, resultsLayout, nextBtn and mInflater, so it must
        // run after all the assignments above.
        setupAppsDisplay();
        
		// Records this screen name and sends one page-view event with value 1 to the analytics
		// tracker.
		SDSmsManagerApp.getGaTracker(this).setScreenName("Act_InitialAppView");
		SDSmsManagerApp.getGaTracker(this).send(new HitBuilders.EventBuilder()
				.setCategory(Consts.gat_PageInfo).setAction(Consts.gatPageView)
				.setLabel("Act_InitialAppView").setValue(1L).build());
    }

    /**
     * Medium date style with short time style.
     */
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
            DateFormat.SHORT);

    @Override
    public void onStart() {
        super.onStart();
        // The Flurry session opened here is closed in onStop.
        FlurryAgent.onStartSession(spaContext, ErrorReporting.FLURRY_APP_KEY);
        FlurryAgent.onPageView();

        scanManager.addScanListener(scanListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on the UI thread, so runOnUiThread runs updateUI at once, before
        // checkForInstalls.
        runOnUiThread(updateUI);
        checkForInstalls();
    }

    /**
     * Rebuilds pkgList only; it changes no views.
     */
    private Runnable updateUI = new Runnable() {
        public void run() {
            if (SdmmsConsts.DEBUG_VIEW_ACT) {
                Log.i(TAG, "updateUI: listener called");
            }

            /* Get the scan list for this ID. */
            scanList = scanManager.getScanList(scanListId);

            /* Get the display list restricted by filters. */
            pkgList = new ArrayList<AppScanInfo>(scanList.getList(
                    displayOption, listType));

            /* Sort the list by name. */
            Collections.sort(pkgList, SDScanManager.AppListComparator
                    .getComparator(SDScanManager.AppListComparator.APP_NAME));

            if (SdmmsConsts.DEBUG_VIEW_ACT) {
                Log.i(TAG, "updateUI: listener done");
            }
        }

    };

    /**
     * Opens the selector for a result under INITIAL_SELECT_SCREEN; onActivityResult finishes this
     * screen when the selector returns RESULT_OK.
     */
    public void viewInitialAppSelector(View v) {
        Intent viewScanListIntent = new Intent(this,
                Act_InitialAppSelector.class);
        startActivityForResult(viewScanListIntent,
                SdmmsConsts.INITIAL_SELECT_SCREEN);
    }

    @Override
    protected void onStop() {
        // The listener is removed before super.onStop, matching its registration in onStart.
        FlurryAgent.onEndSession(spaContext);
        scanManager.removeScanListener(scanListener);
        super.onStop();
    }

    /**
     * Logs the event, then opens the app list for display type DISPLAY_TYPE and message type
     * SMS_NONE.
     */
    public void scanSafeView(View v) {
        FlurryAgent.logEvent("View scan list: Non-SMS Apps");
        viewScanList(SDAppList.DISPLAY_TYPE, AppScanInfo.SMS_NONE);
    }

    /**
     * The two options travel as extras; the SCANLIST_SCREEN request code makes onActivityResult
     * run updateScanInfo, which rebuilds the rows, whatever result comes back.
     */
    public void viewScanList(int rsltType, int messageType) {
        Intent viewScanListIntent = new Intent(spaContext, Act_AppList.class);
        viewScanListIntent.putExtra(SDAppList.DISPLAY_OPTION, rsltType);
        viewScanListIntent.putExtra(SDAppList.SCAN_OPTION, messageType);
        startActivityForResult(viewScanListIntent, SdmmsConsts.SCANLIST_SCREEN);
    }

    /**
     * Builds one row for each app from scanList.getMessaging, in one of three forms. A registered
     * app in scanList gets a selectable checkbox. A registered app not in scanList gets a tappable
     * row that opens its Play Store page. An app whose type is not registered gets a disabled
     * checkbox and a warning on tap.
     */
    private void setupAppsDisplay() {
        // With no compatible messaging app, the download rows go above the installed rows;
        // otherwise the check at the end adds them below. The two checks exclude each other, so
        // each call adds the download rows exactly once. The rows of an earlier call go first.
        resultsLayout.removeAllViews();
        if (scanList.getMessagingCompatibleCount() < 1) {
            setupMarket();
        }

        List<AppScanInfo> displayList = scanList.getMessaging();

        for (AppScanInfo nextApp : displayList) {
            if (SdmmsConsts.DEBUG_VIEW_ACT) {
                Log.i(TAG, "setting line for nextApp:" + nextApp.pkgName);
            }
            // getPackageInfo throws NameNotFoundException for a package not installed on the
            // device; the catch then skips the row, so nothing is added to the layout or to
            // scanItems.
            try {
                LinearLayout item = (LinearLayout) mInflater.inflate(
                        R.layout.sdmm_scanitem_chk, null);

                ImageView img = (ImageView) item
                        .findViewById(R.id.scanItemIconImg);
                TextView titleTxt = (TextView) item
                        .findViewById(R.id.scanItemTitle);
                TextView descrTxt = (TextView) item
                        .findViewById(R.id.scanItemDescr);
                Button installBtn = (Button) item
                        .findViewById(R.id.scanItemInstallBtn);
                final CheckBox selectChk = (CheckBox) item
                        .findViewById(R.id.scanItemChkBox);

                item.setBackgroundColor(getResources().getColor(
                        R.color.sdmmBgGray));

                // The icon comes from the installed package itself, not from the appIcons array.
                PackageInfo p = spaContext.getPackageManager().getPackageInfo(
                        nextApp.pkgName, 0);
                img.setImageDrawable(p.applicationInfo.loadIcon(spaContext
                        .getPackageManager()));
                titleTxt.setText(nextApp.appName);

                // Installed rows fill the width, with margins in pixels of 10 left and right and
                // 15 top and bottom.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llp.setMargins(10, 15, 10, 15);

                if (nextApp.isTypeRegistered()) {
                    titleTxt.setTextColor(getResources().getColor(
                            R.color.sdmmWhite));

                    if (scanList.hasPackage(nextApp.pkgName)) {
                        selectChk
                                .setButtonDrawable(R.drawable.checkbox_download_selector);
                        selectChk.setEnabled(true);
                        // With boxes A and B where A is checked, tapping B unchecks A and keeps
                        // next enabled. Tapping B again leaves no box checked and disables next.
                        selectChk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selectChk.isChecked()) {
                                    for (CheckBox check : checkBoxes) {
                                        if (check != v) {
                                            if (check.isChecked()) {
                                                check.setChecked(false);
                                            }
                                        }
                                    }
                                    nextBtn.setEnabled(true);
                                } else {
                                    nextBtn.setEnabled(false);
                                }
                            }
                        });

                        checkBoxes.add(selectChk);

                        installBtn.setVisibility(View.GONE);

                        descrTxt.setText(getString(R.string.initialAppViewAppSelectDescrTxt));
                        descrTxt.setTextColor(getResources().getColor(
                                R.color.sdmmGreen));

                    } else {
                        selectChk.setVisibility(View.GONE);
                        // A final copy is needed for the listener; the Play Store URL is built
                        // from the package name.
                        final String pkgName = nextApp.pkgName;
                        item.setClickable(true);
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent browserIntent = new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="
                                                + pkgName));
                                startActivity(browserIntent);
                            }
                        });
                        installBtn.setBackground(getResources().getDrawable(
                                R.drawable.btn_play));

                        descrTxt.setText(getString(R.string.initialAppViewAppDownloadDescrTxt));
                        descrTxt.setTextColor(getResources().getColor(
                                R.color.sdmmBlue));
                    }

                    // Secure apps show a red note; packages starting with the SecondPhone prefix
                    // get their own message string.
                    if (nextApp.isTypeSecure()) {
                        TextView secureTxt = (TextView) item
                                .findViewById(R.id.scanItemSecureDescr);
                        secureTxt.setVisibility(View.VISIBLE);
                        secureTxt.setTextColor(getResources().getColor(
                                R.color.sdmmRed));
                        if (nextApp.pkgName
                                .startsWith("com.secondphoneapps.SecondPhone")) {
                            secureTxt.setText(getString(R.string.verifyAppsSecureDescrHMTMsg));
                        } else {
                            secureTxt.setText(getString(R.string.verifyAppsSecureDescrMsg));
                        }
                    }

                } else {
                    titleTxt.setTextColor(getResources().getColor(
                            R.color.sdmmWhite));
                    item.setClickable(true);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            warnNotSupported();
                        }
                    });
                    installBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            warnNotSupported();
                        }
                    });
                    installBtn.setVisibility(View.VISIBLE);
                    installBtn
                            .setText(getString(R.string.initialAppViewInstallBtnDetailsTxt));

                    selectChk
                            .setButtonDrawable(R.drawable.checkbox_selector);
                    selectChk.setEnabled(false);

                    descrTxt.setText(getString(R.string.initialAppViewAppNotSupportedDescrTxt));
                    descrTxt.setTextColor(getResources().getColor(
                            R.color.sdmmYellow));
                }

                if (SdmmsConsts.DEBUG_VIEW_ACT) {
                    Log.i(TAG, "adding line for nextApp:" + nextApp.pkgName);
                }
                // Storing the row under its package name lets UpdateAppStatus find it again after
                // an install.
                resultsLayout.addView(item, llp);
                scanItems.put(nextApp.pkgName, item);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // With at least one compatible app, the download rows go below the installed rows.
        if (scanList.getMessagingCompatibleCount() > 0) {
            setupMarket();
        }

        resultsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a download row for each index of appPackages whose package is not in scanList. For
     * example, with three entries where only the second is installed, rows are added for indexes 0
     * and 2. Only the Play badge button opens appURL[ii]; the row itself takes no clicks.
     */
    private void setupMarket() {
        for (int ii = 0; ii < appPackages.length; ii++) {
            if (!scanList.hasPackage(appPackages[ii])) {

                LinearLayout item = (LinearLayout) mInflater.inflate(
                        R.layout.sdmm_scanitem_chk, null);

                ImageView img = (ImageView) item
                        .findViewById(R.id.scanItemIconImg);
                TextView text = (TextView) item
                        .findViewById(R.id.scanItemTitle);
                TextView descrTxt = (TextView) item
                        .findViewById(R.id.scanItemDescr);
                Button googlePlay = (Button) item
                        .findViewById(R.id.scanItemInstallBtn);
                CheckBox selectChk = (CheckBox) item
                        .findViewById(R.id.scanItemChkBox);

                googlePlay.setBackgroundResource(R.drawable.img_play_badge);
                googlePlay.setVisibility(View.VISIBLE);
                // The icon, name and URL for index ii come from the matching parallel arrays.
                img.setImageDrawable(appIcons.getDrawable(ii));
                text.setText(appNames[ii]);
                text.setTextColor(getResources().getColor(R.color.sdmmWhite));

                descrTxt.setText(getString(R.string.initialAppViewAppDownloadDescrTxt));
                descrTxt.setTextColor(getResources().getColor(
                        R.color.sdmmBlue2));

                item.setBackgroundColor(getResources().getColor(
                        R.color.sdmmBgGray));

                // Download rows start with no checkbox; UpdateAppStatus makes it visible if the
                // package is later installed.
                selectChk.setVisibility(View.GONE);

                final String url = appURL[ii];

                googlePlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(browserIntent);
                    }
                });

                // Unlike installed rows, download rows wrap their width and use 10 pixel margins
                // on every side.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                llp.setMargins(10, 10, 10, 10);

                resultsLayout.addView(item, llp);
                // Registered under the package name, so an install found later can turn this row
                // into a selectable one.
                scanItems.put(appPackages[ii], item);
            }
        }
    }

    /**
     * Does nothing when Utils.isDefaultSmsApp returns true. Otherwise it builds and shows a
     * dialog, unless the last one is still showing.
     */
    private void warnNotSupported() {
        if (Utils.isDefaultSmsApp(this)) {
        } else {
            // Null on the first call; after the dialog is cancelled, isShowing is false, so a
            // fresh dialog is built on each later tap.
            if (warnNotSupportedApp == null || warnNotSupportedApp.isShowing() == false) {
                mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View helpTextView = mInflater.inflate(me.cyveno.app.R.layout.about_helpview, null);
                TextView updatesText = (TextView) helpTextView.findViewById(me.cyveno.app.R.id.helptext);
                updatesText.setGravity(Gravity.CENTER_HORIZONTAL);
                // The message string is rendered as HTML.
                updatesText.setText(Html.fromHtml(getString(R.string.viewAppsNotSupportedDescrTxt)));

                warnNotSupportedApp = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.viewAppsNotSupportedTitleTxt))
                        .setView(helpTextView)
                        .setNeutralButton(getString(R.string.sysDone), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        })
                        .create();
                warnNotSupportedApp.show();
            }
        }
    }

    /**
     * Shows the home and about items and hides help; returning true displays the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.as_default_menu, menu);

        menu.findItem(R.id.home).setVisible(true);
        menu.findItem(R.id.help).setVisible(false);
        menu.findItem(R.id.about).setVisible(true);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Home, help, about, login and logout return true, login and logout doing nothing; any other
     * id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.home:
                // CLEAR_TOP with SINGLE_TOP brings an existing compose screen in the task to the
                // front and removes the activities above it, instead of stacking a new one.
                Intent homeIntent = new Intent(spaContext, ComposeSmsActivity.class);
                homeIntent
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(homeIntent);
                break;
            case R.id.help:
                showHelp();
                break;
            case R.id.about:
                showAbout();
                break;
            case R.id.login:
                break;
            case R.id.logout:
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SdmmsConsts.DEBUG_VIEW_ACT) {
            Log.d(TAG, String.format("requestCode = %s resultCode = %s",
                    requestCode, resultCode));
        }
        // Runs for any result code from the app list screen.
        if (requestCode == SdmmsConsts.SCANLIST_SCREEN) {
            /* Trigger UI update */
            runOnUiThread(updateScanInfo);
        }
        if (requestCode == SdmmsConsts.INITIAL_SELECT_SCREEN) {
            // Any other result from the selector leaves this screen open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Resets the title and description, shows the layout with a red background and the next
     * button, then rebuilds every row through setupAppsDisplay.
     */
    private Runnable updateScanInfo = new Runnable() {
        public void run() {
            scanTitleTxt.setText(getString(R.string.initialAppViewTitleTxt));
            scanDescrTxt.setText(getString(R.string.initialAppViewDescrTxt));
            resultsLayout.setVisibility(View.VISIBLE);
            resultsLayout.setBackgroundColor(getResources().getColor(
                    R.color.sdmmRed));
            nextBtn.setVisibility(View.VISIBLE);
            setupAppsDisplay();
        }
    };

    private void showHelp() {

    }

    private void showAbout() {
        Intent aboutUsIntent = new Intent(spaContext, Act_AboutUs.class);
        startActivity(aboutUsIntent);
    }

    /**
     * Determine if any additional apps have been installed that can be verified
     * by the app.
     */
    private void checkForInstalls() {
        // Re-reads the installed packages, so an app installed while this screen was away, for
        // example through a Play link, is found.
        scanList = SDSmsManagerApp.getInstalledPackages();
        scanListId = scanList.scanID;

        for (String pkgName : appPackages) {
            if (scanList.hasPackage(pkgName)) {
                if (SdmmsConsts.DEBUG_VIEW_ACT) {
                    Log.i(TAG,
                            "checkForInstalls: checking for installed app: "
                                    + pkgName);
                }
                // Each known package now installed is treated as newly added; UpdateAppStatus
                // changes only packages that already have a row in scanItems.
                runOnUiThread(new UpdateAppStatus(pkgName,
                        SDScanManager.ACTION_PACKAGE_ADDED, true));
            }
        }
    }

    /**
     * Private class used to update the status containers of packages that
     * have been installed.
     */
    private class UpdateAppStatus implements Runnable {
        String pkgNameUpdate;
        String pkgResponseUpdate;
        boolean pkgStatus = false;

        /**
         * Holds the package, the action string compared with ACTION_PACKAGE_ADDED, and a status
         * flag.
         */
        public UpdateAppStatus(String pkg, String resp, boolean stat) {
            pkgNameUpdate = pkg;
            pkgResponseUpdate = resp;
            pkgStatus = stat;
        }

        public void run() {
            if (SdmmsConsts.DEBUG_VIEW_ACT) {
                Log.i(TAG, "updating installed app info");
            }

            // Only ACTION_PACKAGE_ADDED changes the row. Any other response, and a package with no
            // row in scanItems, is ignored.
            if (pkgResponseUpdate.equals(SDScanManager.ACTION_PACKAGE_ADDED) && scanItems.containsKey(pkgNameUpdate)) {
                // Turns the stored row into a selectable one: white title, enabled checkbox,
                // hidden install button and green select text.
                LinearLayout item = scanItems.get(pkgNameUpdate);
                TextView titleTxt = (TextView) item
                        .findViewById(R.id.scanItemTitle);
                TextView descrTxt = (TextView) item
                        .findViewById(R.id.scanItemDescr);
                Button installBtn = (Button) item
                        .findViewById(R.id.scanItemInstallBtn);
                final CheckBox selectChk = (CheckBox) item
                        .findViewById(R.id.scanItemChkBox);

                titleTxt.setTextColor(getResources().getColor(R.color.sdmmWhite));

                selectChk.setButtonDrawable(R.drawable.checkbox_download_selector);
                selectChk.setEnabled(true);
                // Needed because download rows and Play link rows hid the checkbox with GONE.
                selectChk.setVisibility(View.VISIBLE);
                // Same exclusive selection as in setupAppsDisplay: checking this box unchecks the
                // others and enables next, and unchecking it disables next.
                selectChk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectChk.isChecked()) {
                            for (CheckBox check : checkBoxes) {
                                if (check != v) {
                                    if (check.isChecked()) {
                                        check.setChecked(false);
                                    }
                                }
                            }
                            nextBtn.setEnabled(true);
                        } else {
                            nextBtn.setEnabled(false);
                        }
                    }
                });

                checkBoxes.add(selectChk);

                installBtn.setVisibility(View.GONE);

                descrTxt.setText(getString(R.string.initialAppViewAppSelectDescrTxt));
                descrTxt.setTextColor(getResources().getColor(R.color.sdmmGreen));

                // Asks the row to redraw with its new state.
                item.invalidate();
            }
        }
    }

    /**
     * Scan listener to detect scan completion.
     */
    public class ScanListener extends SDScanAdapter {
        /**
         * Called when scanning is complete.
         *
         * @param pkgName      - package name scanned
         * @param responsePkgs - the package action reported by the scan
         */
        @Override
        public void scanComplete(final String pkgName, final String responsePkgs) {
            if (SdmmsConsts.DEBUG_VIEW_ACT) {
                Log.i(TAG, " scanListener complete on package: " + pkgName);
            }
            // runOnUiThread makes the row change happen on the UI thread, whichever thread reports
            // completion.
            runOnUiThread(new UpdateAppStatus(pkgName, responsePkgs, true));
        }

        /**
         * Compiling and progress callbacks are ignored; only completed packages change the rows.
         */
        @Override
        public void compilingResults() {
        }

        @Override
        public void updateScanProgress(int scanItemsTotal,
                                       int scanItemsCompleted) {
        }
    }
}
