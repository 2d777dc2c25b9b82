/*
 * Shows installed apps from the shared scan list, filtered by a scan option and a display option
 * taken from the launching intent and sorted by app name. onCreate reads those options, picks the
 * title and background color, and binds an adapter. onStart registers a database listener that
 * re-runs the refresh runnable on the UI thread; onResume refreshes once; onStop unregisters the
 * listener. Each row shows the app name, an HTML description and per-app buttons that open the
 * system app-details screen, start an uninstall, or move the app to another user list and drop it
 * from the adapter. The options menu returns to the compose screen or opens the about screen.
 */
package com.valretor.superdupermm.ui;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.HitBuilders;
import com.garsaza.superdupermms.Consts;
import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermm.MessagingServiceModel;
import com.valretor.superdupermm.data.AppScanInfo;
import com.valretor.superdupermm.data.SDDB;
import com.valretor.superdupermm.scan.SDAppList;
import com.valretor.superdupermm.scan.SDScanManager;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.SdmmsConsts;
import com.valretor.superdupersmsmanager.utils.ErrorReporting;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * The list activity supplies the ListView and setListAdapter; rows are bound by the anonymous
 * adapter built in getArrayAdapter.
 */
public class Act_AppList extends ListActivity {
    /**
     * The class name, package name and the two extra keys below are used only by
     * showInstalledAppDetails on devices below API level 9.
     */
    private static final String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";
    private static final String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
    private static final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
    private static final String APP_PKG_NAME_22 = "pkg";
    private static final String SCHEME = "package";
    
    /**
     * Used as the log tag and also as the analytics screen name and event label.
     */
    String TAG = "Act_AppList";
    /**
     * Medium date with short time; formats the uninstall date in a row's description.
     */
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    
    private ArrayAdapter<AppScanInfo> pkgAA;
    private Context spaContext;
    private ListView scanListView;
    private TextView listTitle;
    private LayoutInflater mInflater;
    
    /**
     * The adapter is built over this list object, so assigning a new list here changes nothing on
     * screen until a new adapter is built from it, as updateUI does.
     */
    private ArrayList<AppScanInfo> pkgList;
    
    /**
     * The shared installed-packages scan list from the application object; rows are filtered from
     * it and reclassifications are written back through it.
     */
    private SDAppList scanList;
    /**
     * Set from the intent extra in onCreate; it is compared both by equality and by bit masks, so
     * it may hold combined type flags.
     */
    private int scanOption;
    private int displayOption;
    /**
     * Defaults to the scan list's own id and is replaced by the intent extra only when the extra
     * is present.
     */
    private int scanListId;
    
    private MessagingServiceModel mServiceModel;
    private SDDB spaDB;
    
    
    /**
     * Registered in onStart and removed in onStop, so database scan updates reach this screen only
     * while it is started.
     */
    private SDDB.ScanListListener scanListListener = new SDDB.ScanListListener(){

		@Override
		public void onScanUpdate() {
			// runOnUiThread runs the refresh at once when already on the UI thread and posts it
			// otherwise, so the database may call this from any thread.
			runOnUiThread(updateUI);
		}
    };
    
    /**
     * Rebuilds the visible list from the current scan data; it must run on the UI thread because
     * it replaces the list adapter.
     */
    private Runnable updateUI = new Runnable() {
    	public void run(){
    		if(SdmmsConsts.DEBUG_SCAN_ACT)Log.i(TAG, "updateUI: listener called");
    		// Copying into a new ArrayList means the sort below reorders only this activity's
    		// list, not the collection returned by the scan list.
    		pkgList = new ArrayList<AppScanInfo>(scanList.getList(displayOption, scanOption));
    		Collections.sort(pkgList, SDScanManager.AppListComparator.getComparator(SDScanManager.AppListComparator.APP_NAME));
        	// A new adapter is needed because the adapter holds the list object passed at
        	// construction, and pkgList was just replaced.
        	pkgAA = getArrayAdapter(spaContext);
        	setListAdapter(pkgAA);
        	pkgAA.notifyDataSetChanged();
        	if(SdmmsConsts.DEBUG_SCAN_ACT)Log.i(TAG, "updateUI: listener done");
    	}
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_app_list);
        
        spaContext = this;
        mServiceModel = SDSmsManagerApp.getMessagingServiceModel();
        spaDB = SDSmsManagerApp.getSDDB();
        
        scanList = SDSmsManagerApp.getInstalledPackages();
        scanListId = scanList.scanID;
        // getExtras() is called without a null check, so the launching intent must carry extras;
        // missing option keys read as 0 through Bundle.getInt.
        scanOption = getIntent().getExtras().getInt(SDAppList.SCAN_OPTION);
        displayOption = getIntent().getExtras().getInt(SDAppList.DISPLAY_OPTION);
        if(getIntent().getExtras().containsKey(SdmmsConsts.SCAN_LIST_ID)){
        	scanListId = getIntent().getExtras().getInt(SdmmsConsts.SCAN_LIST_ID);
        }
        
        listTitle = (TextView) findViewById(R.id.appsListTitle);
        
        // In category mode the option is matched by equality. Otherwise each flag is tested as a
        // mask, and because every match calls setText, the last matching test wins: an option
        // holding both TYPE_BACKUP and TYPE_PLUGIN gets the plugin title.
        if(displayOption == SDAppList.DISPLAY_CATEGORY){
	        if(scanOption == AppScanInfo.SMS_NONE){
	        	listTitle.setText(getString(R.string.appsListTitle1Txt));
	        }
	        if(scanOption == AppScanInfo.SMS_OTHER){
	        	listTitle.setText(getString(R.string.appsListTitle2Txt));
	        }
	        if(scanOption == AppScanInfo.SMS_APP){
	        	listTitle.setText(getString(R.string.appsListTitle3Txt));
	        }
        }
        else{
        	if((scanOption & AppScanInfo.TYPE_ANTISPAM) == AppScanInfo.TYPE_ANTISPAM){
        		listTitle.setText(getString(R.string.viewAppsAntispamAppsTitleTxt));
        	}
        	if((scanOption & AppScanInfo.TYPE_AUTORESPONDER) == AppScanInfo.TYPE_AUTORESPONDER){
        		listTitle.setText(getString(R.string.viewAppsResponderTitleTxt));
        	}
        	if((scanOption & AppScanInfo.TYPE_BACKUP) == AppScanInfo.TYPE_BACKUP){
        		listTitle.setText(getString(R.string.viewAppsBackupTitleTxt));
        	}
        	if((scanOption & AppScanInfo.TYPE_MESSAGING) == AppScanInfo.TYPE_MESSAGING){
        		listTitle.setText(getString(R.string.viewAppsFullTitleTxt));
        	}
        	if((scanOption & AppScanInfo.TYPE_MESSAGING_PREMIUM) == AppScanInfo.TYPE_MESSAGING_PREMIUM){
        		listTitle.setText(getString(R.string.appsListTitle6Txt));
        	}
        	if((scanOption & AppScanInfo.TYPE_PLUGIN) == AppScanInfo.TYPE_PLUGIN){
        		listTitle.setText(getString(R.string.viewAppsPluginTitleTxt));
        	}
        	if((scanOption & AppScanInfo.TYPE_OBSERVER) == AppScanInfo.TYPE_OBSERVER){
        		listTitle.setText(getString(R.string.viewAppsOtherTitleTxt));
        	}
        	if((scanOption & AppScanInfo.TYPE_REGISTERED_APP) == AppScanInfo.TYPE_REGISTERED_APP){
        		listTitle.setText(getString(R.string.appsListTitle4Txt));
        	}
        	if((scanOption & AppScanInfo.TYPE_UNREGISTERED) == AppScanInfo.TYPE_UNREGISTERED){
        		listTitle.setText(getString(R.string.appsListTitle5Txt));
        	}
        }
        // Filled here unsorted; onResume runs updateUI right after onStart, so the first display
        // is replaced by the name-sorted list.
        pkgList = new ArrayList<AppScanInfo>(scanList.getList(displayOption, scanOption));
        
        
        // The inflater is stored for the adapter's getView, which inflates a row only when no
        // recycled view is supplied.
        mInflater = (LayoutInflater) spaContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        scanListView = getListView();
    	pkgAA = getArrayAdapter(spaContext);
    	setListAdapter(pkgAA);
        
        // Exact option values are checked first, and the registered and unregistered masks only
        // after them, so an option equal to one of the listed values never reaches the mask tests.
        // If nothing matches, the layout's default background stays.
        if(AppScanInfo.WATCH_LIST == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.scanYellow));
        	// The cache color hint is set to the same color as the background so scrolling shows
        	// no default-colored flashes.
        	scanListView.setCacheColorHint(getResources().getColor(R.color.scanYellow));
        }
        else if(AppScanInfo.TYPE_ANTISPAM == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmGreen));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmGreen));
        }
        else if(AppScanInfo.TYPE_AUTORESPONDER == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmGreen));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmGreen));
        }
        else if(AppScanInfo.TYPE_BACKUP == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmGreen));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmGreen));
        }
        else if(AppScanInfo.TYPE_MESSAGING == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmGreen));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmGreen));
        }
        else if(AppScanInfo.TYPE_MESSAGING_PREMIUM == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmGreen));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmGreen));
        }
        else if(AppScanInfo.TYPE_PLUGIN == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmGreen));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmGreen));
        }
        else if(AppScanInfo.TYPE_OBSERVER == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmGreen));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmGreen));
        }
        else if(AppScanInfo.SDMM_UNKNOWN == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.scanYellow));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.scanYellow));
        }
        else if(AppScanInfo.SMS_OTHER == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmGreen));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmGreen));
        }
        else if(AppScanInfo.SAFE == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmGreen));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmGreen));
        }
        else if(AppScanInfo.SMS_NONE == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmGreen));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmGreen));
        }
        else if(AppScanInfo.UNSAFE == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmRed));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmRed));
        }
        else if(AppScanInfo.SMS_APP == scanOption){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmBlue));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmBlue));
        }
        else if((scanOption & AppScanInfo.TYPE_REGISTERED_APP) == AppScanInfo.TYPE_REGISTERED_APP){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmBlue));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmBlue));
        }
        else if((scanOption & AppScanInfo.TYPE_UNREGISTERED) == AppScanInfo.TYPE_UNREGISTERED){
        	scanListView.setBackgroundColor(getResources().getColor(R.color.sdmmYellow));
        	scanListView.setCacheColorHint(getResources().getColor(R.color.sdmmYellow));
        }
        
        //Google Analytics
        SDSmsManagerApp.getGaTracker(this).setScreenName(TAG);
        // Records one page-view event labelled with this screen's tag, with value 1, on each
        // creation.
        SDSmsManagerApp.getGaTracker(this).send(new HitBuilders.EventBuilder()
	    .setCategory(Consts.gat_PageInfo)
	    .setAction(Consts.gatPageView)
	    .setLabel(TAG)
	    .setValue(1L)
	    .build());
	    
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // The Flurry session started here is ended in onStop, so the two calls pair across the
        // start and stop lifecycle.
        FlurryAgent.onStartSession(spaContext, ErrorReporting.FLURRY_APP_KEY);
        FlurryAgent.onPageView();
        
        // Registered after the session starts; the matching removal in onStop comes before
        // super.onStop.
        spaDB.setScanListListener(scanListListener);
    }

    @Override
    public void onResume() {
    	super.onResume();
		// onResume already runs on the UI thread, so this runs updateUI at once and refreshes the
		// list each time the screen returns to the foreground.
		runOnUiThread(updateUI);
    }
    
    @Override
    protected void onStop() {
       FlurryAgent.onEndSession(spaContext);
       // Removing the listener keeps later database updates from rebuilding adapters for a stopped
       // activity.
       spaDB.removeScanListListener();
       super.onStop();
    }
    
    
    
    /**
     * Returns an adapter over the current pkgList whose getView binds a row's text, sets button
     * visibility and attaches click handlers for the app in that position.
     */
    private ArrayAdapter<AppScanInfo> getArrayAdapter(Context context){
    	return new ArrayAdapter<AppScanInfo>(context, R.layout.as_scanlistitem, pkgList){
        	
        	  // Rows are recycled, so every bind must set text, visibility and listeners again; a
        	  // listener left over from a reused row would act on the previous app.
        	  public View getView(int position, View convertView, ViewGroup parent) {
   	 	        View row;
   	 	        
   	 	        if (null == convertView) {
   	 	            row = mInflater.inflate(R.layout.as_scanlistitem, parent, false);
   	 	        } else {
   	 	            row = convertView;
   	 	        }
   	 	        
    			TextView pkgName = (TextView) row.findViewById(R.id.scanListItemTitle);
    			TextView pkgDescr = (TextView) row.findViewById(R.id.scanListItemDescr);
    			Button btnViewInfo = (Button) row.findViewById(R.id.scanListItemViewInfoBtn);
    			Button btnMarkSafe = (Button) row.findViewById(R.id.scanListItemMarkSafeBtn);
    			Button btnMarkUnsafe = (Button) row.findViewById(R.id.scanListItemMarkUnsafeBtn);
    			Button btnMarkWatchlist = (Button) row.findViewById(R.id.scanListItemMarkIdkBtn);
    			Button btnUninstall = (Button) row.findViewById(R.id.scanListItemUninstallBtn);
    			
    			Log.i(TAG, "listType = " + scanOption);
    			
    			// Final so the click listeners created below capture this exact row's app.
    			final AppScanInfo pkgItem = getItem(position);
    			String filtersFound = "";
    			Integer key = 0;
    			// Joins each filter's permission name and priority onto a new line; with no
    			// filters, filtersFound stays empty and the length check below skips it.
    			Enumeration<Integer> filterKeys = pkgItem.usesPerms.keys();
    			
    			while(filterKeys.hasMoreElements()){
    				key = filterKeys.nextElement();
    				filtersFound = filtersFound + "\n" + pkgItem.usesPerms.getFilter(key).mFilter.permName;
    				filtersFound = filtersFound + " - Priority:" + pkgItem.usesPerms.getFilter(key).permPriority;
    			}
    			
    			pkgName.setText(pkgItem.appName);
    			String descr = pkgItem.pkgName;
    			
    			//System Installed App Indicator
    			if(pkgItem.isSysApp()){
    				descr = descr + "<br/><i><b>" + getString(R.string.scanListItemSysAppDescr) + "</b></i>";
    			}
    			
    			//User List App Indicator
    			if(pkgItem.isUserClassified()){
    				descr = descr + "<br/><i><b>" + getString(R.string.scanListItemUserListDescr) + "</b></i>";
    			}
    			
    			//UnInstalled App Indicator
    			if(pkgItem.isUninstalled()){
    				// The uninstall date is formatted with df, which uses medium date and short
    				// time.
    				descr = descr + "<br/><i><b>" + getString(R.string.scanListItemUninstalledTxt) + " " + df.format(pkgItem.uninstallDt) + "</b></i>";
    			}
    			
    			//Filters/Receivers list
    			if(filtersFound.length() > 1){
    				descr = descr + "<br/>" + filtersFound;
    			}
    			// A receiver string is appended only when it is longer than one character, so
    			// empty values add no line break.
    			if(pkgItem.smsReceivedReceiver.length() > 1){
    				descr = descr + "<br/>" + pkgItem.smsReceivedReceiver;
    			}
    			if(pkgItem.smsDeliveredReceiver.length() > 1){
    				descr = descr + "<br/>" + pkgItem.smsDeliveredReceiver;
    			}
    			if(pkgItem.smsRespondViaMessage.length() > 1){
    				descr = descr + "<br/>" + pkgItem.smsRespondViaMessage;
    			}
    			if(pkgItem.smsSend.length() > 1){
    				descr = descr + "<br/>" + pkgItem.smsSend;
    			}
    			if(pkgItem.smsSendTo.length() > 1){
    				descr = descr + "<br/>" + pkgItem.smsSendTo;
    			}
    			
    			// The text shown starts from the package label and name, followed by one line each
    			// for the kit-kat and system-app flags when they apply.
    			descr = getString(R.string.appsListTitlePkgLbl) + " " + pkgItem.pkgName + "<br/>";
    			if(pkgItem.isKitKatSMS()){
    				descr = descr + getString(R.string.appsListTitleKitKatMessaging) + "<br/>";
    			}
    			if(pkgItem.isSysApp()){
    				descr = descr + getString(R.string.appsListTitleSysApp) + "<br/>";
    			}
    			// Only for the unknown-integration list: an extra bold line is always added, and a
    			// second one when the package is missing from the service model's registered apps.
    			if(AppScanInfo.SDMM_UNKNOWN == scanOption){
    				descr = descr + "<br/><i><b>" + getString(R.string.appsListTitleImproperIntegrationLbl) + "</b></i>";
    				if(!mServiceModel.getAllRegisteredApps().contains(pkgItem.pkgName)){
	    				descr = descr + "<br/><i><b>" + getString(R.string.appsListTitleNoRegistrationLbl) + "</b></i>";	
    				}
    			}
    			
    			// Html.fromHtml turns the br tags into line breaks and the i and b tags into
    			// italic and bold spans.
    			pkgDescr.setText(Html.fromHtml(descr));
    			
	    		// Chooses which action buttons a list offers. For example, the unsafe list hides
	    		// mark-unsafe and offers uninstall only for non-system apps. For options that
	    		// match no branch, visibility stays as the layout or the recycled row left it.
	    		if(AppScanInfo.WATCH_LIST == scanOption){
	    				btnMarkWatchlist.setVisibility(View.GONE);
	   					btnUninstall.setVisibility(View.GONE);
	   					
	   					btnMarkUnsafe.setVisibility(View.VISIBLE);
	   					btnMarkSafe.setVisibility(View.VISIBLE);
	   				}
	    			else if(AppScanInfo.SMS_OTHER == scanOption){
	    				btnMarkWatchlist.setVisibility(View.GONE);
	   					btnUninstall.setVisibility(View.GONE);
	   					
	   					btnMarkUnsafe.setVisibility(View.VISIBLE);
	   					btnMarkSafe.setVisibility(View.VISIBLE);
	    			}
	    			else if(AppScanInfo.SDMM_UNKNOWN == scanOption){
	    				btnMarkWatchlist.setVisibility(View.GONE);
	   					btnUninstall.setVisibility(View.GONE);
	   					
	   					btnMarkUnsafe.setVisibility(View.VISIBLE);
	   					btnMarkSafe.setVisibility(View.VISIBLE);
	    			}
					else if(AppScanInfo.SAFE == scanOption){
							btnMarkSafe.setVisibility(View.GONE);
							btnUninstall.setVisibility(View.GONE);
							btnMarkWatchlist.setVisibility(View.VISIBLE);
							btnMarkUnsafe.setVisibility(View.VISIBLE);
	    			}
	    			else if(AppScanInfo.SMS_NONE == scanOption){
	    					btnMarkSafe.setVisibility(View.GONE);
							btnUninstall.setVisibility(View.GONE);
							btnMarkWatchlist.setVisibility(View.VISIBLE);
							btnMarkUnsafe.setVisibility(View.VISIBLE);
	    			}
	    			else if(AppScanInfo.UNSAFE == scanOption){
		    				btnMarkUnsafe.setVisibility(View.GONE);
		    				btnMarkWatchlist.setVisibility(View.VISIBLE);
		    				btnMarkSafe.setVisibility(View.VISIBLE);
		    				if(pkgItem.isSysApp()){
		    					btnUninstall.setVisibility(View.GONE);
		    				}
		    				else{
		    					btnUninstall.setVisibility(View.VISIBLE);
		    				}
	    			}
	    			else if(AppScanInfo.SMS_APP == scanOption){
	    				btnMarkUnsafe.setVisibility(View.GONE);
	    				btnMarkWatchlist.setVisibility(View.VISIBLE);
	    				btnMarkSafe.setVisibility(View.VISIBLE);
	    				if(pkgItem.isSysApp()){
		    				btnUninstall.setVisibility(View.GONE);
		    			}
		    			else{
		    				btnUninstall.setVisibility(View.VISIBLE);
		    			}
	    			}   			
    			
    			// This button's visibility comes from the row layout, since no branch here changes
    			// it.
    			if(btnViewInfo.getVisibility() == View.VISIBLE){
    				// Enabling explicitly matters because a recycled row may have been disabled
    				// for an uninstalled app; a disabled button ignores clicks, so its old
    				// listener cannot fire.
    				if(!pkgItem.isUninstalled()){ //App still exists on phone, so this button will work
    					btnViewInfo.setEnabled(true);
    					btnViewInfo.setOnClickListener(new View.OnClickListener() {

    	 					@Override
    	 					public void onClick(View v) {
    	 							showInstalledAppDetails(spaContext, pkgItem.pkgName);
    	 					}
    	 				});
    				}
    				else{
    					btnViewInfo.setEnabled(false);
    				}
    			}
    			
    			if(btnUninstall.getVisibility() == View.VISIBLE){
    				btnUninstall.setOnClickListener(new View.OnClickListener() {

	 					@Override
	 					public void onClick(View view) {
	 							// ACTION_DELETE with a package URI asks the system to uninstall
	 							// that package, and the system shows its own confirmation.
	 							Intent uninstallIntent = new Intent(Intent.ACTION_DELETE);
	 							uninstallIntent.setData(Uri.parse("package:" + pkgItem.pkgName));
	 							startActivity(uninstallIntent);
	 					}
	 				});
    			}
    			
    			// A mark listener is attached only while the button is visible here; the buttons
    			// are hidden again at the end of the bind.
    			if(btnMarkUnsafe.getVisibility() == View.VISIBLE){
    				btnMarkUnsafe.setOnClickListener(new View.OnClickListener() {

	 					@Override
	 					public void onClick(View v) {
		 						if(SdmmsConsts.DEBUG_SCAN_ACT)Log.i(TAG, "btnMakUnsafe.setOnClickListener: package: " + pkgItem.pkgName);
		 						// Persists the user's classification first, then refreshes pkgList
		 						// and removes the item from the adapter so the row leaves this
		 						// list right away.
		 						scanList.setUserUnsafe(spaContext, pkgItem.pkgName);
		 						pkgList = new ArrayList<AppScanInfo>(scanList.getList(displayOption, scanOption));
		 						// ArrayAdapter.remove drops the item from the adapter's own list
		 						// and notifies the ListView by default.
		 						pkgAA.remove(pkgItem);
		 						
		 						Toast.makeText(spaContext, pkgItem.appName + " " + getString(R.string.scanListItemMovedToUnsafeListTxt), Toast.LENGTH_LONG).show();
		 						
	 					}
	 				});
    			}
    			
    			if(btnMarkSafe.getVisibility() == View.VISIBLE){
    				btnMarkSafe.setOnClickListener(new View.OnClickListener() {

	 					@Override
	 					public void onClick(View v) {
		 						if(SdmmsConsts.DEBUG_SCAN_ACT)Log.i(TAG, "btnMarkSafe.setOnClickListener: package: " + pkgItem.pkgName);
		 						// Same sequence as mark-unsafe: store the safe classification,
		 						// refetch the list, remove the row, then show a toast naming the
		 						// app.
		 						scanList.setUserSafe(spaContext, pkgItem.pkgName);
		 						pkgList = new ArrayList<AppScanInfo>(scanList.getList(displayOption, scanOption));
		 						pkgAA.remove(pkgItem);
		 						
		 						Toast.makeText(spaContext, pkgItem.appName + " " + getString(R.string.scanListItemMovedToSafeListTxt), Toast.LENGTH_LONG).show();
		 						
	 					}
	 				});
    			}
    			
    			if(btnMarkWatchlist.getVisibility() == View.VISIBLE){
    				btnMarkWatchlist.setOnClickListener(new View.OnClickListener() {

	 					@Override
	 					public void onClick(View v) {
		 						if(SdmmsConsts.DEBUG_SCAN_ACT)Log.i(TAG, "btnMarkWatchlist.setOnClickListener: package: " + pkgItem.pkgName);
		 						// Stores the watchlist classification, then removes the row from
		 						// the adapter so it leaves the current view.
		 						scanList.setUserWatchlist(spaContext, pkgItem.pkgName);
		 						pkgList = new ArrayList<AppScanInfo>(scanList.getList(displayOption, scanOption));
		 						pkgAA.remove(pkgItem);
		 						
		 						Toast.makeText(spaContext, pkgItem.appName + " " + getString(R.string.scanListItemMovedToWatchlistTxt), Toast.LENGTH_LONG).show();
		 						
	 					}
	 				});
    			}
    			//Mark buttons are always hidden
    			btnMarkWatchlist.setVisibility(View.GONE);
    			// Because of these lines, the next bind of a recycled row starts with all mark
    			// buttons GONE unless the branch above sets them visible again.
    			btnMarkSafe.setVisibility(View.GONE);
    			btnMarkUnsafe.setVisibility(View.GONE);
    			
    	    	return row;    		
        	  }
        };
    }
    
    /**
     * Static, so any context can open the system details screen for a package name; it picks the
     * intent form from the running API level.
     */
    public static void showInstalledAppDetails(Context context, String packageName) {
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        // From API level 9 the public settings action with a package URI is used; below that, the
        // settings component is named directly.
        if (apiLevel >= 9) { // 2.3 and above
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts(Act_AppList.SCHEME, packageName, null);
            intent.setData(uri);
        } else { // below 2.3
            // API level 8 uses the "pkg" extra key and lower levels use the long key, with the
            // package name as its value.
            final String appPkgName = (apiLevel == 8 ? Act_AppList.APP_PKG_NAME_22
                    : Act_AppList.APP_PKG_NAME_21);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(Act_AppList.APP_DETAILS_PACKAGE_NAME,
                    Act_AppList.APP_DETAILS_CLASS_NAME);
            intent.putExtra(appPkgName, packageName);
        }
        // Starts the activity on the given context; a plain application context would need a
        // new-task flag, which is not added here.
        context.startActivity(intent);
    }
    
    /**
     * Reuses a shared menu resource and shows only home and about; help is hidden.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.as_default_menu, menu);
		
		// findItem is called without a null check, so the menu resource must define home, help and
		// about.
		menu.findItem(R.id.home).setVisible(true);
		menu.findItem(R.id.help).setVisible(false);
		menu.findItem(R.id.about).setVisible(true);
		
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch(item.getItemId()){
			case R.id.home:
				// CLEAR_TOP with SINGLE_TOP brings an existing compose screen forward and finishes
				// the activities above it instead of stacking a new copy.
				Intent intent = new Intent(spaContext, ComposeSmsActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			break;
			case R.id.about:
				showAbout();
			break;
			// Login and logout fall through to an empty case, so they are reported as handled and
			// nothing happens.
			case R.id.login:
			case R.id.logout:
			
			break;
			case R.id.help:
				showHelp();
			break;
			default:
				// Unknown items go to the framework, and its return value decides whether the
				// selection counts as consumed.
				result = super.onOptionsItemSelected(item);
			break;
		}
		
		return result;
	}
	
	private void showHelp(){
	}
	
	/**
	 * Opens the about screen on top of this one, leaving this list in the back stack.
	 */
	private void showAbout(){
		Intent intent = new Intent(spaContext, Act_AboutUs.class);
		startActivity(intent);
	}
    
}
