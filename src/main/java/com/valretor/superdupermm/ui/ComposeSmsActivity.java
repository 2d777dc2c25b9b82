/*
 * Runs the home screen that lists installed messaging apps, and also receives SMS compose intents.
 * onCreate logs a page view, sends first-run users to the welcome screen and later users, where
 * required, to notification listener setup. It forwards SEND and SENDTO intents to the preferred
 * SMS provider's activity, falling back to classes in this package. Each resume, and each finished
 * scan while the screen is started, rebuilds a horizontal row of compatible apps; an empty list
 * shows suggested apps from resource arrays instead. Tapping an app launches it, and a long press
 * makes it preferred and moves the highlight.
 */
package com.valretor.superdupermm.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.garsaza.superdupermms.Consts;
import com.garsaza.superdupermms.mms.ui.ActInitListenerSetup;
import com.almeren.client.android.persistent.PlacedAgent;
import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermm.Installation;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.scan.SDScanListener;
import com.valretor.superdupermm.scan.SDScanManager;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmGAConsts;
import com.valretor.superdupersmsmanager.SdmmsConsts;
import com.valretor.superdupersmsmanager.utils.Utils;

import java.util.Hashtable;
import java.util.List;

/**
 * State here lives only on the main thread: scan callbacks are posted back to it before any view
 * is touched.
 */
public class ComposeSmsActivity extends Activity {

    private static final String TAG = "ComposeSmsActivity";

    /**
     * Opened from the SCAN_PREFS file; holds the VIEWED_SETUP flag and the "primaryMessagingApp"
     * value used for highlighting.
     */
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    private SDScanManager scanManager;
    /**
     * Always this activity; inner listeners and setupUI use it as their Context.
     */
    private Activity mActivity;
    private Tracker easyTracker;
    private LayoutInflater mInflater;
    /**
     * The compatible-app row currently attached to homeAppSelectorLayout, kept so the next rebuild
     * can detach it first; null until the first non-empty build.
     */
    private HorizontalScrollView hr = null;
    /**
     * Maps package name to its tile so resetHighlight can recolour every tile. A rebuild replaces
     * entries with the same package key through put but never clears the map.
     */
    private Hashtable<String, RelativeLayout> messagingItems = new Hashtable<String, RelativeLayout>();

    /**
     * Registered in onStart and removed in onStop, so scan results only refresh the screen while
     * it is started.
     */
    private SDScanListener mSDScanListener = new SDScanListener() {
        @Override
        public void scanComplete(String pkgName, String action) {
            // runOnUiThread makes the rebuild run on the UI thread whichever thread delivers the
            // callback, since views may only be changed there.
            runOnUiThread(updateUI);
        }

        @Override
        public void updateScanProgress(int appsToScan, int appsScanned) {
        }

        @Override
        public void compilingResults() {
        }
    };

    /**
     * Shared Runnable so every completed scan triggers the same full rebuild as onResume.
     */
    private Runnable updateUI = new Runnable() {
        public void run() {
            setupUI();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_home);

        mActivity = this;
        scanManager = SDScanManager.getScanManager(this);
        easyTracker = SDSmsManagerApp.getGaTracker(this);
        easyTracker.setScreenName("ComposeSmsActivity");
        easyTracker.send(new HitBuilders.EventBuilder()
                .setCategory(Consts.gat_PageInfo).setAction(Consts.gatPageView)
                .setLabel("ComposeSmsActivity").setValue(1).build());
        // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
        settings = getSharedPreferences(SDScanManager.SCAN_PREFS, 0);
        PlacedAgent.registerApp(getApplicationContext(), getString(me.cyveno.app.R.string.placedId));

        // Determine if we need to present them with the tutorial.  If running with the debug flag turned on always show
        String enabledNotificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        // The secure setting is a colon-separated list of enabled listener components; it is read
        // up front but only consulted in the else branch. DEBUG_INSTALL forces this branch on
        // every create.
        if (!settings.getBoolean(SdmmsConsts.VIEWED_SETUP, false) || SdmmsConsts.DEBUG_INSTALL) {
            // Save that they have viewed the setup screen
            editor = settings.edit();
            editor.putBoolean(SdmmsConsts.VIEWED_SETUP, true);
            // commit writes synchronously, so the flag is already true when onResume calls setupUI
            // and reads it back.
            editor.commit();

            // let the install process know we have started the tutorial
            Installation install = new Installation(this);
            install.finishInstall(this);

            // Request code 0; onActivityResult acts only on CHANGE_DEF_SMS_SCREEN, so nothing runs
            // when the welcome screen returns.
            startActivityForResult(new Intent(this, Act_Welcome.class), 0);

        } else {
            // Do we need to enable the notification listener?
            if (getResources().getBoolean(me.cyveno.app.R.bool.enableNotificationListener) && ((enabledNotificationListeners == null) || !enabledNotificationListeners.contains(getApplicationContext().getPackageName()))) {
                // Reached only on later launches when the resource flag is on and the setting is
                // null or does not contain this package name.
                Intent i = new Intent(this, ActInitListenerSetup.class);
                startActivityForResult(i, 1);
            }

        }

        // Check if the intent is to open the composition window; if so hand it on to the preferred SMS provider
        final String intentAction = getIntent() == null ? null : getIntent().getAction();
        Log.i(TAG, "Package name: " + getPackageName() + " intentAction:" + intentAction);
        // Only SENDTO and SEND are forwarded; any other action, including a null or empty one,
        // leaves the activity as the home screen.
        if (!TextUtils.isEmpty(intentAction) && (Intent.ACTION_SENDTO.equals(intentAction) || Intent.ACTION_SEND.equals(intentAction))) {
            // The incoming intent is changed in place, so its data and extras reach the target
            // unchanged; only the component is replaced.
            final Intent reLaunch = getIntent();
            AppScanInfo app = SDSmsManagerApp.getInstalledPackages().getPreferredSMSProvider();
            if (Intent.ACTION_SENDTO.equals(intentAction)) {
                // SENDTO goes to the provider's smsSendTo class and SEND to its smsSend class,
                // both within the provider's package.
                reLaunch.setClassName(app.pkgName, app.smsSendTo);
            } else {
                reLaunch.setClassName(app.pkgName, app.smsSend);
            }
            try {
                // This app's own entry names this screen, which would only hand the intent on to
                // itself again: it takes the fallback below.
                if (getComponentName().equals(reLaunch.getComponent())) throw new android.content.ActivityNotFoundException();
                startActivity(reLaunch);
                // finish runs only when the hand-off succeeds; on the fallback path this screen
                // stays open beneath the relaunched activity.
                finish();
            } catch (Exception e) {
                // Any exception from the self-check or from startActivity lands here; the event is
                // logged before the intent is pointed at this package's own compose classes.
                easyTracker.send(new HitBuilders.EventBuilder()
                        .setCategory(SdmmGAConsts.COMPOSE_SMS_ACTIVITY).setAction(SdmmGAConsts.SEND_ACTION)
                        .setLabel(app.pkgName + ":" + app.smsSendTo).setValue(1).build());
                if (Intent.ACTION_SENDTO.equals(intentAction)) {
                    // Class names come from string resources, and the package is this app's own
                    // package at runtime.
                    reLaunch.setClassName(getPackageName(), getString(me.cyveno.app.R.string.sdmm_sendto_class));
                } else {
                    reLaunch.setClassName(getPackageName(), getString(me.cyveno.app.R.string.sdmm_send_class));
                }
                startActivity(reLaunch);
            }
        }

    }

    /**
     * Shows the prompt only while this app is not the default SMS app. Because setupUI calls this
     * on every rebuild with a non-empty list, the dialog can reappear on each resume or scan.
     */
    private void launchDefaultSmsSelector() {
        if (!Utils.isDefaultSmsApp(this)) {
            mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = mInflater.inflate(me.cyveno.app.R.layout.about_helpview, null);
            TextView updates = (TextView)v.findViewById(me.cyveno.app.R.id.helptext);
            updates.setGravity(Gravity.CENTER_HORIZONTAL);
            updates.setText(Html.fromHtml(getString(R.string.homeAppSelectorChangeDefSmsDescrTxt)));
            // Both buttons log an analytics event with a different label, so accepted and declined
            // prompts can be counted separately.
            AlertDialog ad = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.homeAppSelectorChangeDefSmsTxt))
                    .setView(v)
                    .setNeutralButton(getString(R.string.homeAppSelectorChangeDefSmsChangeTxt), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            easyTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory(SdmmGAConsts.COMPOSE_SMS_ACTIVITY).setAction(SdmmGAConsts.DEFAULT_SMS_SELECTOR)
                                    .setLabel(SdmmGAConsts.CHANGING_DEFAULT_SMS).setValue(1).build());
                            // The system change-default dialog is asked to make this package the
                            // SMS app; the result returns under CHANGE_DEF_SMS_SCREEN.
                            Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                            startActivityForResult(intent, SdmmsConsts.CHANGE_DEF_SMS_SCREEN);

                        }
                    })
                    .setNegativeButton(getString(me.cyveno.app.R.string.sysNo), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            easyTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory(SdmmGAConsts.COMPOSE_SMS_ACTIVITY).setAction(SdmmGAConsts.DEFAULT_SMS_SELECTOR)
                                    .setLabel(SdmmGAConsts.CANCELLED_DEF_SMS_CHANGE).setValue(1).build());
                            dialog.cancel();
                        }
                    })
                    .create();
            ad.show();
        }
    }

    /**
     * Paired with onStop so the listener is never left registered while the screen is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        SDSmsManagerApp.getScanManager().addScanListener(mSDScanListener);
    }

    @Override
    public void onStop() {
        SDSmsManagerApp.getScanManager().removeScanListener(mSDScanListener);
        super.onStop();
    }

    /**
     * Rebuilds the compatible-app row from the installed-packages list on every call; it is called
     * from onResume and from scan completions.
     */
    private void setupUI() {
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.homeAppSelectorLayout);

        // create the hr instance
        if (hr != null) {
            // Detaching the old row first keeps repeated rebuilds from stacking rows. If the list
            // is now empty, the old row goes and none replaces it.
            mainLayout.removeView(hr);
        }

        hr = new HorizontalScrollView(mActivity);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is the value of RelativeLayout.TRUE for rules that take no anchor.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        lp.addRule(RelativeLayout.BELOW, R.id.homecontentLayout);
        hr.setLayoutParams(lp);
        // create the layout for everything to be added to
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));


        // Iterate over the list of compatible apps
        // Determine if we show the market selector or the alternative messaging apps
        List<AppScanInfo> apps = SDSmsManagerApp.getInstalledPackages().getMessagingCompatibleList();
        LinearLayout marketLayout = (LinearLayout) this.findViewById(R.id.homeAppSelectorMarketLayout);
        TextView compatibleTxt = (TextView) findViewById(R.id.homeLauncherInstructions);
        // With no compatible apps the instruction text hides and the market selector shows;
        // otherwise the reverse.
        if (apps.size() < 1) {
            compatibleTxt.setVisibility(View.GONE);
            marketLayout.setVisibility(View.VISIBLE);
            setupMarketAppsSelector();
        } else {
            // Check if they are currently using the default messaging app.  If they are not then prompt
            if (settings.getBoolean(SdmmsConsts.VIEWED_SETUP, false) == true) {
                // onCreate sets VIEWED_SETUP on the first run before any resume, so this check
                // normally passes.
                launchDefaultSmsSelector();
            }
            compatibleTxt.setVisibility(View.VISIBLE);
            marketLayout.setVisibility(View.GONE);


            // For each app build into the horizontal view
            for (AppScanInfo scan : apps) {
                // create a package item for each one
                RelativeLayout item = (RelativeLayout) mActivity.getLayoutInflater().inflate(R.layout.app_selector, null);
                ImageView img = (ImageView) item.findViewById(R.id.appSelectorCompatibleIcon);
                TextView text = (TextView) item.findViewById(R.id.appSelectorCompatibleDesc);
                try {
                    // A package that has been uninstalled throws NameNotFoundException; its tile
                    // is hidden but still added and recorded in messagingItems.
                    img.setImageDrawable(getPackageManager().getApplicationIcon(scan.pkgName));
                } catch (PackageManager.NameNotFoundException e) {
                    item.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                text.setText(scan.appName);
                // The icon is not laid out yet, so its width comes from its layout parameters.
                text.setWidth(img.getLayoutParams().width);
                item.setClickable(true);

                // add the list item to the layout
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams((int) mActivity.getResources().getDimension(R.dimen.launcher_size), LinearLayout.LayoutParams.WRAP_CONTENT);
                // Width is the launcher_size dimension truncated to whole pixels, e.g. 64dp at
                // density 2.0 gives 128 px; only a 10 px bottom margin is set.
                llp.setMargins(0, 0, 0, 10);

                final String pkgName = scan.pkgName;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // MAIN with only a package set lets the system resolve a matching activity
                        // inside that package.
                        Intent reLaunch = new Intent("android.intent.action.MAIN");
                        reLaunch.setPackage(pkgName);
                        startActivity(reLaunch);
                    }
                });
                item.setLongClickable(true);
                item.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press stores the preference and recolours the tiles in place,
                        // without a full rebuild.
                        scanManager.setPreferredMessagingApp(pkgName);
                        resetHighlight(pkgName);
                        return false;
                    }
                });


                // The highlight comes from the stored "primaryMessagingApp" value; an unset value
                // reads as "" and matches no package.
                if (pkgName.equals(settings.getString("primaryMessagingApp", ""))) {
                    item.setBackgroundColor(getResources().getColor(R.color.selectorItemHighlight));
                } else {
                    item.setBackgroundColor(getResources().getColor(R.color.sdmmBgGray));
                }
                layout.addView(item, llp);
                // Keyed by package name, so a later put for the same package replaces the tile
                // from the previous rebuild.
                messagingItems.put(scan.pkgName, item);
            }

            hr.addView(layout);
            mainLayout.addView(hr);
        }
    }

    /**
     * Walks every recorded tile and highlights only the selected package. Tiles left from earlier
     * rebuilds are recoloured too.
     */
    private void resetHighlight(String selectedPkg) {
        for (String pkgName : messagingItems.keySet()) {
            if (selectedPkg.equals(pkgName)) {
                messagingItems.get(pkgName).setBackgroundColor(getResources().getColor(R.color.selectorItemHighlight));
            } else {
                messagingItems.get(pkgName).setBackgroundColor(getResources().getColor(R.color.selectorItemBackground));
            }

        }
    }

    /**
     * The rebuild runs before super.onResume; it also catches scans that finished while stopped,
     * when the listener was removed.
     */
    @Override
    public void onResume() {
        setupUI();
        super.onResume();
    }

    /**
     * Builds the fallback row of suggested apps from four parallel resource arrays.
     */
    private void setupMarketAppsSelector() {
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.homeAppSelectorMarketAppsLayout);
        // The row is rebuilt on every resume, so the previous one goes first.
        mainLayout.removeAllViews();
        // create the hr instance
        HorizontalScrollView hr = new HorizontalScrollView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        hr.setLayoutParams(lp);

        // create the layout for everything to be added to
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));


        // For each app build into the horizontal view
        String[] appPackages = getResources().getStringArray(R.array.appPackages);
        String[] appNames = getResources().getStringArray(R.array.appNames);
        final String[] appURL = getResources().getStringArray(R.array.appURL);
        TypedArray appIcons = getResources().obtainTypedArray(R.array.appIcons);
        // appPackages sets the count, so appNames, appURL and appIcons need at least as many
        // entries, in the same order.
        for (int ii = 0; ii < appPackages.length; ii++) {
            // create a package item for each one
            RelativeLayout item = (RelativeLayout) getLayoutInflater().inflate(R.layout.app_selector, null);
            ImageView googlePlay = (ImageView) item.findViewById(R.id.appSelectorGooglePlayIcon);
            ImageView img = (ImageView) item.findViewById(R.id.appSelectorCompatibleIcon);
            TextView text = (TextView) item.findViewById(R.id.appSelectorCompatibleDesc);
            googlePlay.setImageResource(R.drawable.img_play_badge);
            googlePlay.setVisibility(View.VISIBLE);
            // The icon comes from the array at the same index, so the arrays must stay aligned.
            img.setImageDrawable(appIcons.getDrawable(ii));
            text.setText(appNames[ii]);
            item.setClickable(true);
            // The URL is copied into a final local so each tile's listener opens its own link.
            final String url = appURL[ii];
            item.setBackgroundColor(getResources().getColor(R.color.selectorItemBackground));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                }
            });

            // add the list item to the layout
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.launcher_size) + 20, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each tile is launcher_size plus 20 px wide, with 10 px on every side, e.g. 128 + 20
            // = 148 px, taking 168 px of row width.
            llp.setMargins(10, 10, 10, 10);
            layout.addView(item, llp);
        }

        hr.addView(layout);
        mainLayout.addView(hr);
    }

    /**
     * viewApps and viewSettings take a View so they match the signature a layout's onClick
     * attribute requires.
     */
    public void viewApps(View v) {
        Intent appsIntent = new Intent(this, Act_ViewApps.class);
        startActivity(appsIntent);
    }

    public void viewSettings(View v) {
        Intent appsIntent = new Intent(this, Act_Settings.class);
        startActivity(appsIntent);
    }

    /**
     * The superclass call runs first for every request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == SdmmsConsts.CHANGE_DEF_SMS_SCREEN) {
        }
    }
}
