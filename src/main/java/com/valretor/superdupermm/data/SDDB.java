/*
 * Stores and reads one app's SQLite data: installed-package records, scan snapshots with their
 * items, risk lists with their packages, per-package permission rows and notification settings. It
 * maps rows to and from AppScanInfo, SDAppList and SpaUserNotification objects. The update-check
 * constructor brings the schema to version 3 through SDDBHelper, using a version number kept in
 * shared preferences, and then runs one-time data updates. Callers wrap work in open(rw) and
 * close(conn); each open hands out a counted SDDBConn token, and the shared handle closes when the
 * last token comes back. Saving a scan goes through insertScanList, which writes the scan row,
 * adds or refreshes each package, writes one scan item per package and then marks that scan as
 * current. Two optional listeners hear about recorded uninstalls and about progress while
 * registered packages are read.
 */
package com.valretor.superdupermm.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.valretor.superdupermm.notifications.ASNotificationManager;
import com.valretor.superdupermm.notifications.SpaUserNotification;
import com.valretor.superdupermm.scan.AppUsesPermissions;
import com.valretor.superdupermm.scan.SDAppList;
import com.valretor.superdupermm.scan.SDAppListUpdateListener;
import com.valretor.superdupermm.scan.UserNotify;
import com.valretor.superdupermm.xml.SpaXmlResultAppPackageInfo;
import com.valretor.superdupermm.xml.SpaXmlResultSpywareListInfo;
import com.valretor.superdupersmsmanager.RegisteredApps;
import com.valretor.superdupersmsmanager.SdmmsConsts;

import java.util.ArrayList;
import java.util.List;

public class SDDB {
  private String TAG = "SDDB";
  /**
   * Extra log prefix set by setTAG2 and put in front of most log messages so output from different
   * callers can be told apart; it stays empty until setTAG2 is called.
   */
  private String TAG2 = "";
  
  /**
   * Live tokens handed out by open(). The list's size decides when close() shuts the database, and
   * the list object is also the lock that open() and close() share.
   */
  private List<SDDBConn> conns;
  private SDDBHelper dbHelper;
  /**
   * The one database handle used by every query and write in this class. init opens it read-only,
   * open() may swap it for a writable or reopened handle, and the update-check constructor closes
   * it twice along the way.
   */
  private SQLiteDatabase appDB;
  /**
   * Set only inside the update-check constructor and set back to null at its end. updateData reads
   * these fields, so it works only during that window.
   */
  private SharedPreferences settings;
  private SharedPreferences.Editor editor;
  /**
   * Counter that numbers the tokens. It only goes up, so token numbers are never reused, even
   * after tokens are closed.
   */
  private Integer connPool = 0;

  private Context spaContext;
  /**
   * Told after updatePackageItemUninstall succeeds; null means no one is told.
   */
  private ScanListListener mScanListListener;
  /**
   * Gets progress only from getRegisteredPackages(int); null turns progress reporting off.
   */
  private SDAppListUpdateListener mScanPkgListUpdateListener;
  
  /**
   * Opens the helper and a read-only handle without checking the schema. settings stays null on
   * this path, so updateData must not be called on an instance built this way.
   */
  public SDDB(Context context) {
    init(context);
  }
  
  /**
   * With updateCheck true, this moves a version number stored under the old "DBFile" key to the
   * DB_VERSION key and removes the old key. It then upgrades or creates the schema unless the
   * stored version is already 3 and DEBUG_NEW_DB is off. After that it checks the tables, runs the
   * one-time data updates and clears the preference fields. With updateCheck false it does the
   * same as the one-argument constructor.
   */
  public SDDB(Context context, boolean updateCheck) {
    // init runs first because every later step uses dbHelper and spaContext.
    init(context);
    
    // Check for db updates/creation
    if(updateCheck == true){

      // Init prefs for version/other quick checks. 
      settings = spaContext.getSharedPreferences("DBFile", Context.MODE_PRIVATE);
      
      // Check previous DB version key
      if(settings.contains("DBFile")){

          // Make a transfer shared pref transaction
          editor = settings.edit();
          
          // Move db version data
          editor.putInt(dbHelper.DB_VERSION, settings.getInt("DBFile", 0));

          // Delete the old entry
          editor.remove("DBFile");
          
          // Commit changes
          editor.commit();
          
      } // End if old db version key exists
      
      // Handle setup/updates of DB

      if(settings.contains(dbHelper.DB_VERSION) && (settings.getInt(dbHelper.DB_VERSION, 0) == 3) && !SdmmsConsts.DEBUG_NEW_DB){

        // Same version, so do nothing, good to go!
        Log.i(TAG,"Database current at version: "+settings.getInt(dbHelper.DB_VERSION, 0));

      } // End if db already exists and is current version
      else{
        
        // This branch runs on a first install, when the stored version is anything but 3, or
        // whenever DEBUG_NEW_DB forces a rebuild. For example, a stored 2 leads to onUpgrade(db,
        // 2, 3), while a missing key leads to createDB.
        editor = settings.edit();
        
        // Get our old (or new) database
        appDB = dbHelper.getWritableDatabase();
        
        // Handle db upgrade or newly installed instance
        if(settings.contains(dbHelper.DB_VERSION) && !SdmmsConsts.DEBUG_NEW_DB) {

          // An existing version key means tables already exist, so they are migrated rather than
          // created. DEBUG_NEW_DB sends even existing installs down the create path.
          Log.i(TAG,"Upgrading existing DB from: "+settings.getInt(dbHelper.DB_VERSION, 0)+" to version: 3");

          // Upgrade the existing tables
          dbHelper.onUpgrade(appDB,settings.getInt(dbHelper.DB_VERSION, 0),3);
          
        } // End if existing db upgrading
        else{
          
          // Reached when no version key is stored or when DEBUG_NEW_DB is on; createDB builds the
          // tables for version 3.
          Log.i(TAG,"Creating new DB");
          
          // Create this tables for this DB version
          dbHelper.createDB(appDB);
          
        } // End else new db creating
        
        // Close after update/creation
        appDB.close();
        
      } // End else db exists, but needs updating or simply new
      
      // Check the tables
      appDB = dbHelper.getWritableDatabase();
      
      // The table check runs on every update-check construction, even when the version was
      // current. It uses a fresh writable handle that is closed right after, so appDB is left
      // closed until open() notices and reopens it.
      dbHelper.tableProblem(appDB);

      // Close after table check
      appDB.close();
      
      // Update data
      updateData();
      
      // Clean up prefs & db vars
      editor = null;
      // Clearing settings here means updateData is only usable from inside this constructor block.
      settings = null;

    } // End if update check requested
    
  } // End SDDB()
  
  /**
   * Turns null into an empty string. The risk-list insert uses it so that missing text is stored
   * as '' and not as NULL.
   */
  public String strNotNull(String str){
    if(str == null)
      return "";
    else
      return str;
  }
  
  /**
   * Only the exact text "Y" gives true; "N", "y", "" and anything else give false. A null argument
   * throws NullPointerException, because equals is called on it.
   */
  public boolean strToBoolean(String str){
    return str.equals("Y") ? true : false;
  }
  
  /**
   * The reverse of strToBoolean: true gives "Y" and false gives "N", so
   * strToBoolean(booleanToStr(b)) always returns b.
   */
  public String booleanToStr(boolean bool){
    return bool ? "Y" : "N";
  }
  
  /**
   * Returns "" for null, and otherwise doubles every single quote so the text can sit between
   * single quotes in a SQL literal. For example, it's becomes it''s.
   */
  public String safeString(String str) {
    if (str == null) {
      return "";
    } else
      return str.replaceAll("'", "''").replaceAll("\\\\", "\\\\");
  }
  
  /**
   * Joins two arrays into a new one, with a first and then b. For example, {"x"} and {"y","z"}
   * give {"x","y","z"}. A null array throws NullPointerException when its length is read.
   */
  String[] concat(String[] a, String[] b) {
    int aLen = a.length;
    int bLen = b.length;
    String[] c = new String[aLen + bLen];
    System.arraycopy(a, 0, c, 0, aLen);
    System.arraycopy(b, 0, c, aLen, bLen);
    return c;
  }

  /**
   * Shared setup for both constructors. The read-only handle opened here is not counted in conns,
   * so the first close() after an open() can still shut it.
   */
  private void init(Context context){
    // Get SQLite helper
    dbHelper = new SDDBHelper(context);
        
    // Get context
    spaContext = context;
    
    // Get readable db
    appDB = dbHelper.getReadableDatabase();
    
    // Init conn list
    conns = new ArrayList<SDDBConn>();
    
  } // End init()
  
  // This is for misc data updates to carry along with db upgrade util 
  public void updateData(){
      // Compares the stored data version with 1. dataUpdateVersion1 runs only when they differ,
      // and 1 is written afterwards, so later constructions skip it.
      if(settings.getInt(dbHelper.DB_DATA_VER, 0) != 1){
        editor = settings.edit();
        
        // This runs before the new version is written. If it throws, nothing is committed and the
        // update is tried again on the next update-check construction.
        dataUpdateVersion1();
        
        // Update new version
        editor.putInt(dbHelper.DB_DATA_VER, 1);
        // Commit updates
        editor.commit();
        
      } // End if data not yet updated
  } // End updateData()

  /**
   * Its body is empty, so running it changes no rows; updateData still records version 1
   * afterwards.
   */
  public void dataUpdateVersion1(){
  } // End dataUpdateVersion1()
  
  /**
   * Holding the conns lock keeps handle swaps in step with close(). A null handle is opened in the
   * requested mode, a read-only handle is replaced when rw is true, and a writable one is replaced
   * when a read is asked for. A closed handle is reopened. Every call adds a token even when the
   * handle did not change.
   */
  public SDDBConn open(boolean rw){
    synchronized (conns){  
      if(appDB == null){
        if(!rw)
          appDB = dbHelper.getReadableDatabase();
        else
          appDB = dbHelper.getWritableDatabase();
      }
      else{
        // New write needed
        if(appDB.isReadOnly() & rw)
          appDB = dbHelper.getWritableDatabase();
         
        // New read needed
        if(!rw & !appDB.isReadOnly())
          appDB = dbHelper.getReadableDatabase();
  
        // Not open?
        if(!appDB.isOpen()){
          
          // Reached when close() or the constructor has closed the shared handle; it is reopened
          // in the mode the caller asked for.
          if(!rw)
            appDB = dbHelper.getReadableDatabase();
          else
            appDB = dbHelper.getWritableDatabase();
          
        } // End if !isOpen()
        
      } // End else db already exists
        
      // Each call adds a token, and the caller must pass that same token to close() once, or the
      // database will stay open.
      return(getConn());
    } // End Synchronized
  } // End open()
  
  /**
   * The handle closes only when the last token is returned. For example, open, open, close leaves
   * it open, and the next close shuts it. Closing a token that was never handed out still closes
   * the handle if the list is empty.
   */
  public void close(SDDBConn conn){
    synchronized (conns){
      if(closeConn(conn)){
       // Last connection, closing db
       appDB.close();
      }
     }// End Synchronized
  } // End close()

  /**
   * This and endTransaction act on whatever appDB holds at the time, so both should be called with
   * no open() or close() in between that could replace or close the handle. Under Android's rules,
   * changes commit at endTransaction only if setTransactionSuccessful was called on that handle in
   * between.
   */
  public void beginTransaction() {
    // Start db transaction
    appDB.beginTransaction();
  }
  
  public void endTransaction() {
    // End db transaction
    appDB.endTransaction();
  }
  
  /**
   * Wraps the tag in parentheses, so "scan" becomes "(scan)" at the start of later log lines.
   */
  public void setTAG2(String addTag) {
    TAG2 = "("+addTag+")";
  }
  
  /**
   * Opens a writable token so the helper gets a writable handle, lets the helper clear the data,
   * then returns the token. The handle closes if no other tokens are live.
   */
  public void wipeData() {
    SDDBConn mConn = open(true);
    dbHelper.wipeData(appDB);
    close(mConn);
  }
  
  // Connection pooling
 
  // Get connection
  public SDDBConn getConn(){
    // The counter is increased under a lock, so tokens are numbered 1, 2, 3 and so on in the order
    // of their calls.
    synchronized (connPool){
      connPool++;
    }
    // The token is given the counter value as it is after the increment.
    SDDBConn newConn = new SDDBConn(connPool);
    synchronized (conns){
      conns.add(newConn);
    }
    return(newConn);
  } // End getConn()

  // Remove connection, returns true when no connections remain
  public boolean closeConn(SDDBConn conn){
    // Removes the token using equals. Removing a token that is not in the list leaves the count
    // unchanged. True means no tokens remain, which is what tells close() to shut the handle.
    synchronized (conns){
      conns.remove(conn);
    }
    
    if(conns.size() < 1){
      return(true);
    }
    else{
      return(false);
    }
  } // End closeConn()
  
  // Quick convenience method to string executes so we can quickly handle full exceptions
  public boolean execSQLString(String sqlStr) throws SQLException{
    // A failure is rethrown as a new SQLException whose message includes the original error and
    // the full SQL text, so logs show the statement that failed. The method returns true whenever
    // no exception is thrown and never returns false.
    try {
      appDB.execSQL(sqlStr);
    } catch (SQLException e) {
      throw new SQLException("Error executing: "+e+" / \nSQL: "+sqlStr);
    }
    return(true);
  } // end execSQLString()

  // Same as execSQLString(), with values bound to the statement's placeholders
  private boolean execSQLString(String sqlStr, Object[] bindArgs) throws SQLException{
    // The values travel apart from the SQL text and fill its ? placeholders, so quotes inside them
    // need no escaping.
    try {
      appDB.execSQL(sqlStr, bindArgs);
    } catch (SQLException e) {
      throw new SQLException("Error executing: "+e+" / \nSQL: "+sqlStr);
    }
    return(true);
  } // end execSQLString()

  // Same as execSQLString(), but only logs a warning on errors
  public boolean execSQLStringSilent(String sqlStr) throws SQLException{
    // The error is only logged as a warning, and true comes back whether or not the statement ran,
    // so callers cannot detect a failure through the return value.
    try {
      appDB.execSQL(sqlStr);
    } catch (SQLException e) {
      Log.w(TAG,"Error executing: "+e+" / \nSQL: "+sqlStr);
    }
    return(true);
  } // end execSQLStringSilent()
  
  // Misc quick utils
  public boolean isOpen(){
    // Fails with NullPointerException if appDB was never assigned; init always assigns it, so this
    // holds for both constructors.
    return(appDB.isOpen());
  }
  
//*********************************************************************************************************************************************************************************************************************
  
  /**
   *  Returns the highest risk list ID in the db.
   *  @return the highest risk list ID, or -1 if none found.
   */
  public int getCurrentRegisteredAppListId() throws SQLException {

    // Asks for MAX of the list id with distinct set. An aggregate like this returns one row even
    // on an empty table, so -1 comes back only when no cursor or no row is returned.
    Cursor spaCursor = appDB.query(true,"RiskList",
                                      new String[] {"MAX("+RegisteredApps.REGISTERED_APPS_COLUMNS[RegisteredApps.risk_list_ID]+")"}, 
                                      null,
                                      null, 
                                      null, 
                                      null, 
                                      null,
                                      null
                                      );
    if(spaCursor == null){
      return(-1);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(-1);
    }
    else{
      if(SdmmsConsts.DEBUG_SCAN_DB)
        Log.i(TAG, TAG2+"getAppListId: New SQL Cursor #rows:"+spaCursor.getCount());
    
      int registered_apps_id = -1;
      if(spaCursor.getCount() > 0){
        // Reads the single aggregate column by position, because MAX(...) has no plain column name
        // to look up.
        registered_apps_id = spaCursor.getInt(0); 
      }
      
      spaCursor.close();
      return(registered_apps_id);
    }
  } // End getCurrentRegisteredAppListId()
  
  /**
   *  This method is used to determine if the db holds a risk list
   *  @param appListId the ID of the risk list to look for
   *  @return true if item exists.
   */
  public boolean hasRegisteredAppList(String appListId) throws SQLException {

    if(SdmmsConsts.DEBUG_SCAN_DB)
      Log.i(TAG, TAG2+"hasRegisteredAppList: checking for riskListId:"+appListId);

    // A null or empty id returns false without running a query.
    if(appListId == null || appListId.length() < 1)
      return(false);

    // The id is bound to the placeholder, so the result is true exactly when at least one RiskList
    // row has that id.
    Cursor spaCursor = appDB.query(true,"RiskList",
                                      new String[] {RegisteredApps.REGISTERED_APPS_COLUMNS[RegisteredApps.risk_list_ID]}, 
                                      RegisteredApps.REGISTERED_APPS_COLUMNS[RegisteredApps.risk_list_ID] + " = ?",
                                      new String[] {appListId}, 
                                      null, 
                                      null, 
                                      null,
                                      null
                                      );
    if(spaCursor == null){
      return(false);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(false);
    }
    else{
      if(SdmmsConsts.DEBUG_SCAN_DB)
        Log.i(TAG, TAG2+"hasRegisteredAppList: New SQL Cursor - hasAppList() - appListId:"+appListId);
    
      if(SdmmsConsts.DEBUG_SCAN_DB)
        Log.i(TAG, TAG2+"hasRegisteredAppList: New SQL Cursor #rows:"+spaCursor.getCount());
    
      boolean hasIdentity = false;
      if(spaCursor.getCount() > 0){
        hasIdentity = true; 
      }
      
      spaCursor.close();
      return(hasIdentity);
    }

  } // End hasRegisteredAppList()
  
  /**
   *  This method is used to determine if the db holds a risk list package
   *  @param appListPackageName the name of the package to look for
   *  @return true if item exists.
   */
  public boolean hasRegisteredAppListPackage(String appListPackageName) throws SQLException {

    // A null or empty package name returns false without running a query.
    if(appListPackageName == null || appListPackageName.length() < 1)
      return(false);

    // Uses the second registered-app column, the one insertAppListPackageInfo fills from the
    // package name, as both the column read and the lookup key.
    Cursor spaCursor = appDB.query(true,"RiskListPackage",
                                      new String[] {RegisteredApps.REGISTERED_APP_COLUMNS[1]},
                                      RegisteredApps.REGISTERED_APP_COLUMNS[1] + " = ?",
                                      new String[] {appListPackageName}, 
                                      null, 
                                      null, 
                                      null,
                                      null
                                      );
    if(spaCursor == null){
      return(false);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(false);
    }
    else{
      if(SdmmsConsts.DEBUG_SCAN_DB)
        Log.i(TAG, TAG2+"hasRegisteredAppListPackage: New SQL Cursor - appListPackageName:"+appListPackageName);
    
      if(SdmmsConsts.DEBUG_SCAN_DB)
        Log.i(TAG, TAG2+"hasRegisteredAppListPackage: New SQL Cursor #rows:"+spaCursor.getCount());
    
      boolean hasIdentity = false;
      if(spaCursor.getCount() > 0){
        hasIdentity = true; 
      }
      
      spaCursor.close();
      return(hasIdentity);
    }

  } // End hasRegisteredAppListPackage()

  /**
   * Fills the list fields of tmpScanList from the RiskList row whose id equals
   * tmpScanList.appListID. It returns true when that row is found and false otherwise, leaving the
   * object untouched on false.
   */
  public boolean getAppListInfo(SDAppList tmpScanList) throws SQLException {

    boolean end = false;

    Cursor spaCursor = appDB.query(true,"RiskList", 
                                      new String[] {RegisteredApps.ALL_APPS_COLUMNS}, 
                                      RegisteredApps.REGISTERED_APPS_COLUMNS[RegisteredApps.risk_list_ID]+" = "+tmpScanList.appListID,
                                      null, 
                                      null, 
                                      null, 
                                      null,
                                      null
                                      );

    if(spaCursor == null){
      end = true;
    }
    // The end flag carries the no-cursor and no-row cases through to a single false return without
    // nesting.
    if(!end){
      if(!spaCursor.moveToFirst()){
        spaCursor.close();
        end = true;
      }
    }
    if(!end){

      if(SdmmsConsts.DEBUG_SCAN_DB)
        Log.i(TAG, TAG2+"getAppListInfo: New SQL Cursor #rows:"+spaCursor.getCount());
    
      if(spaCursor.getCount() > 0){
        // Each value is looked up by column name, so the order of columns in the query does not
        // matter; only the names in ALL_APPS_COLUMNS need to match.
        tmpScanList.appListDate = spaCursor.getLong(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APPS_COLUMNS[RegisteredApps.risk_list_creation_TS]));
        tmpScanList.appListMinAppVersion = spaCursor.getInt(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APPS_COLUMNS[RegisteredApps.risk_list_min_app_version_CD]));
        tmpScanList.appListType = spaCursor.getInt(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APPS_COLUMNS[RegisteredApps.risk_list_type_CD]));
        tmpScanList.appListDownloadDate = spaCursor.getLong(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APPS_COLUMNS[RegisteredApps.risk_list_download_TS]));
      } 
    
      spaCursor.close();
      return(true);
    }
    else
      return(false);
    
  } // End getAppListInfo()
  
  /**
   * Inserts one RiskList row from the parsed list info, with the five values bound in the order of
   * ALL_APPS_COLUMNS. The last value is the current time in milliseconds. It returns the stored
   * id, or -1 when the insert failed or the row cannot be read back.
   */
  public int insertAppListInfo(SpaXmlResultSpywareListInfo tmpListInfo){
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertAppListInfo: Inserting tmpListInfo entry...");

    // Setup insert string
    String INSERT_STR = "INSERT INTO RiskList";
    INSERT_STR +=" ("+RegisteredApps.ALL_APPS_COLUMNS+")" ;
    INSERT_STR +=" VALUES ";
    INSERT_STR +="(?, ?, ?, ?, ?)";
    // Every value is turned into a string before binding, and their order must match the column
    // order in ALL_APPS_COLUMNS.
    Object[] insertArgs = {
        String.valueOf(tmpListInfo.mAppListID),
        String.valueOf(tmpListInfo.mRiskListType),
        String.valueOf(tmpListInfo.mRiskListMinAppVersion),
        String.valueOf(tmpListInfo.mRiskListDate),
        String.valueOf(System.currentTimeMillis())
    };

    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertAppListInfo: Inserting app list ID"+tmpListInfo.mAppListID);
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertAppListInfo: SQL : "+INSERT_STR);

    boolean inserted = false;
    try{
      // Any exception, including the SQLException raised by execSQLString, is caught here, which
      // leaves inserted false and the result -1.
      inserted = execSQLString(INSERT_STR, insertArgs);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertAppListInfo: Error executing RiskList entry SQL");
    }
    
    int appListID = -1;
    if(inserted){
      // The id is read back by querying for the id just inserted, so the result equals mAppListID
      // when the row exists.
      Cursor mCursor = appDB.rawQuery("SELECT "+RegisteredApps.REGISTERED_APPS_COLUMNS[0]+"  FROM RiskList WHERE "+RegisteredApps.REGISTERED_APPS_COLUMNS[0]+" = ?", new String[] {String.valueOf(tmpListInfo.mAppListID)});
      if(mCursor != null){
        if(mCursor.getCount() > 0){
          mCursor.moveToFirst();
          appListID = mCursor.getInt(0);
        } // End if list exists
        mCursor.close();
      } // End if valid return
    } // End if list inserted
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertAppListInfo: New SQL Cursor - insertAppListInfo");
    
    return(appListID);
  } // End insertAppListInfo()

  /**
   * Inserts one RiskListPackage row with 13 bound values in the order of ALL_APP_COLUMNS. Nullable
   * text goes through strNotNull. It returns true when, after a successful insert, at least one
   * row with that package name exists.
   */
  public boolean insertAppListPackageInfo(SpaXmlResultAppPackageInfo tmpPackageInfo){
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertAppListPackageInfo: Inserting app list entry...");

    // Setup insert string
    String INSERT_STR = "INSERT INTO RiskListPackage";
    INSERT_STR +=" ("+RegisteredApps.ALL_APP_COLUMNS+")" ;
    INSERT_STR +=" VALUES ";
    INSERT_STR +="(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    // The second-to-last value is the current time and the last is the static
    // SpaXmlResultAppPackageInfo.updateDate, so every package inserted in a run shares that update
    // date.
    Object[] insertArgs = {
        String.valueOf(tmpPackageInfo.mAppListID),
        String.valueOf(tmpPackageInfo.mPackageName),
        strNotNull(tmpPackageInfo.mPackageAppName),
        String.valueOf(tmpPackageInfo.mVersionCode),
        strNotNull(tmpPackageInfo.mVersionName),
        String.valueOf(tmpPackageInfo.mAppType),
        strNotNull(tmpPackageInfo.mCreatedByDescr),
        strNotNull(tmpPackageInfo.mOtherNames),
        String.valueOf(tmpPackageInfo.mFlags),
        strNotNull(tmpPackageInfo.mRiskDescr),
        strNotNull(tmpPackageInfo.mRecommendAction),
        String.valueOf(System.currentTimeMillis()),
        String.valueOf(SpaXmlResultAppPackageInfo.updateDate)
    };

    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertAppListPackageInfo: Adding package:"+tmpPackageInfo.mPackageName);
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertAppListPackageInfo: SQL : "+INSERT_STR);

    boolean inserted = false;
    try{
      inserted = execSQLString(INSERT_STR, insertArgs);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertAppListPackageInfo: Error executing Entry SQL");
    }
    
    boolean packageInsert = false;
    if(inserted){
      // This only checks that some row has the name; it does not require that row to be the one
      // just inserted.
      Cursor mCursor = appDB.rawQuery("SELECT "+RegisteredApps.REGISTERED_APP_COLUMNS[0]+" FROM RiskListPackage WHERE "+RegisteredApps.REGISTERED_APP_COLUMNS[1]+" = ?", new String[] {String.valueOf(tmpPackageInfo.mPackageName)});
      if(mCursor != null){
        if(mCursor.getCount() > 0){
          packageInsert = true;
        } // End if packages exist
        mCursor.close();
      } // End if valid return
    } // End if package inserted
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertAppListPackageInfo: New SQL Cursor - inserted data");
    
    return(packageInsert);
  } // End insertAppListPackageInfo()

  /**
   * Returns every distinct RiskListPackage row converted by getRegisteredApp, or an empty list
   * when the table is empty. Each entry is marked installedApp whether or not the package is on
   * the device.
   */
  public List<AppScanInfo> getRegisteredPackages() {
    List<AppScanInfo> tmplist = new ArrayList<AppScanInfo>();
    
    Cursor spaCursor = appDB.query(true,"RiskListPackage", 
        RegisteredApps.REGISTERED_APP_COLUMNS, 
        null,
        null, 
        null, 
        null, 
        null,
        null
        );

    if(spaCursor == null){
      return(tmplist);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(tmplist);
    }
    else{

      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getRegisteredPackages: New SQL Cursor #rows:"+spaCursor.getCount());

      AppScanInfo tmpPkg;
      while(!spaCursor.isAfterLast()){

        tmpPkg = new AppScanInfo();
        tmpPkg = getRegisteredApp(spaCursor);
        tmpPkg.installedApp = true;
        
        tmplist.add(tmpPkg);
          
        spaCursor.moveToNext(); // Move to next item
      } // End while result rows Exist
    
      spaCursor.close();
      return(tmplist);
    }
  } // End getRegisteredPackages()

  /**
   * Returns one entry per installed package, with risk-list data added when that package appears
   * in the given list. Progress goes to the update listener while rows are read. An empty list
   * comes back when no installed packages are stored.
   */
  public List<AppScanInfo> getRegisteredPackages(int riskList) {
    List<AppScanInfo> tmplist = new ArrayList<AppScanInfo>();
    
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getRegisteredPackages: getting packages...");
    
    final String QUERY =   "SELECT "+RegisteredApps.ALL_APP_COLUMNS+", "+AppInstalledInfo.ALL_COLUMNS;
    final String JOIN = " FROM AppInstalledInfo";
    // The list-id test sits in the ON clause and not in a WHERE, so installed packages missing
    // from the list are kept, with NULL risk columns. For example, 3 installed packages with 1
    // listed give 3 rows, 2 of them with NULL risk data.
    final String ON = "  LEFT OUTER JOIN RiskListPackage ON "+ AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[3]+" = "+RegisteredApps.REGISTERED_APP_COLUMNS[1]+" AND "+RegisteredApps.REGISTERED_APP_COLUMNS[0]+ " = "+riskList;
    
    final String SELECT_STR = QUERY + JOIN + ON;
    
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getRegisteredPackages: SQL : "+SELECT_STR);
    
    Cursor spaCursor = appDB.rawQuery(SELECT_STR,null);
    
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getRegisteredPackages: New SQL Cursor #rows:"+spaCursor.getCount());

    if(spaCursor == null){
      return(tmplist);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(tmplist);
    }
    else{
      // Progress is reported first with 0 done, so the listener learns the total before any rows
      // are read.
      int scanItemsTotal = spaCursor.getCount();
      int scanItemsProgress = 0;
      if(mScanPkgListUpdateListener != null)
        mScanPkgListUpdateListener.updateScanProgress(scanItemsTotal, scanItemsProgress);
      
      AppScanInfo tmpPkg;
      while(!spaCursor.isAfterLast()){

        tmpPkg = new AppScanInfo();
        tmpPkg = getAppInfo(spaCursor);
        tmpPkg.installedApp = true;
        
        tmpPkg.appListId = spaCursor.getInt(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[0]));
        tmpPkg.pkgType = spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[5]));
        // For rows with no matching list entry the cursor gives null, and ""+null stores the
        // four-letter text "null", not an empty string.
        tmpPkg.pkgCreatedBy = ""+spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[6]));
        tmpPkg.pkgOtherNames = ""+spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[7]));
        tmpPkg.riskDescr = ""+spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[9]));
        tmpPkg.recommendAction = ""+spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[10]));
        tmpPkg.entryDt = spaCursor.getLong(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[11]));
        tmpPkg.updateDt = spaCursor.getLong(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[12]));
    
        // Risk-list flags replace the installed flags only when the list supplies them; otherwise
        // pkgFlgs keeps the value getAppInfo read from AppInstalledInfo.
        if(!spaCursor.isNull(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[8]))){
          tmpPkg.pkgFlgs = spaCursor.getInt(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[8]));
        }
        
        // User flags and user date come from the installed-package columns, not from the risk
        // list.
        tmpPkg.userFlgs = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[19]));
        tmpPkg.userDt = spaCursor.getLong(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[20]));

        if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getRegisteredPackages: pkg flags: "+tmpPkg.pkgFlgs);

        tmplist.add(tmpPkg);
          
        spaCursor.moveToNext(); // Move to next item
        
        // Track scan progress
        scanItemsProgress++;
        // Progress is reported every tenth row. For example, 25 rows give reports at 0, 10, 20,
        // and the final 25 after the loop.
        if(mScanPkgListUpdateListener != null && (scanItemsProgress % 10 == 0))
          mScanPkgListUpdateListener.updateScanProgress(scanItemsTotal, scanItemsProgress);
        
      } // End while result rows Exist
    
      spaCursor.close();
      // A final report always follows, so the listener's last call shows the done count equal to
      // the total.
      if(mScanPkgListUpdateListener != null)
        mScanPkgListUpdateListener.updateScanProgress(scanItemsTotal, scanItemsProgress);
      
      return(tmplist);
    }
  } // End getRegisteredPackages()

  /**
   * Checks AppInstalledInfo by package name. A null or empty name gives false without a query.
   */
  public boolean hasPackage(String packageName) throws SQLException {
    
    if(packageName == null || packageName.length() < 1)
      return(false);

    Cursor spaCursor = appDB.query(true,"AppInstalledInfo",
                                      
                                      new String[] {AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[3]}, 
                                      AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[3] + " = ?",
                                      new String[] {packageName}, 
                                      null, 
                                      null, 
                                      null,
                                      null
                                      );

    if(spaCursor == null){
      return(false);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(false);
    }
    else{

      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"hasPackage: New SQL Cursor - hasPackage:"+packageName);
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"hasPackage: New SQL Cursor #rows:"+spaCursor.getCount());
    
      boolean hasIdentity = false;
      if(spaCursor.getCount() > 0){
        hasIdentity = true; 
      }
      
      spaCursor.close();
      return(hasIdentity);
    }
  } // End hasPackage()

  /**
   * Returns the stored id for a package name, or 0 when no row matches. Update methods that
   * resolve ids this way will then match no row.
   */
  public int getPackageId(String packageName) {
    int pgkId = 0;

    Cursor spaCursor = appDB.query(true,"AppInstalledInfo",
                                      new String[] {AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]},
                                      AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[3] + " = ?", 
                                      new String[] {String.valueOf(packageName)}, 
                                      null, 
                                      null, 
                                      null, 
                                      null
                                      );

    if(spaCursor == null){
      return(0);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(0);
    }
    else{

      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getPackageId: New SQL Cursor #rows:"+spaCursor.getCount());
    
      // If several rows share the name, only the first row's id is returned.
      pgkId = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]));
      
      spaCursor.close();
      return(pgkId);
    }
  } // End getPackageId()

  /**
   * Reads one installed package by tmpPkg.pkgId. When the id is below 1 or no row exists, the same
   * object comes back unchanged; otherwise a new object built from the row is returned.
   */
  public AppScanInfo getInstalledPackage(AppScanInfo tmpPkg){

    boolean end = false;
    
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, "getInstalledPackage: package: "+tmpPkg.pkgId);
    
    // An id of 0 or less means the package was never stored or not resolved, so the query is
    // skipped.
    if(tmpPkg.pkgId < 1)
      end = true;
    
    if(!end){
      Cursor spaCursor = appDB.query(true,"AppInstalledInfo", 
                                        AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS, 
                                        AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+" = '"+tmpPkg.pkgId+"'", 
                                        null, 
                                        null, 
                                        null, 
                                        null,
                                        null
                                        );
      if(spaCursor == null){
        end = true;
      }
      if(!end){
        if(!spaCursor.moveToFirst()){
          spaCursor.close();
          end = true;
        }
      }
      if(!end){
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getInstalledPackage: New SQL Cursor #rows:"+spaCursor.getCount());
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, "getInstalledPackage: found package: "+tmpPkg.pkgName);
    
        // This replaces the object instead of filling it in, so fields that AppInstalledInfo does
        // not hold, such as scanListId, are not carried over.
        tmpPkg = getAppInfo(spaCursor);
          
        spaCursor.close();
      } // End if not end
    } // End if valid package id
    return(tmpPkg);
  } // End getInstalledPackage()

  /**
   * Looks up an installed package by name. If nothing is found, the result is a new object with
   * only pkgName set.
   */
  public AppScanInfo getInstalledPackage(String pkgID){

    boolean end = false;
    
    AppScanInfo tmpPkg = new AppScanInfo();
    tmpPkg.pkgName = pkgID;
    
    Cursor spaCursor = appDB.query(true,"AppInstalledInfo", 
                                      AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS, 
                                      AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[3]+" = ?", 
                                      new String[] {String.valueOf(pkgID)}, 
                                      null, 
                                      null, 
                                      null,
                                      null
                                      );
    if(spaCursor == null){
      end = true;
    }
    if(!end){
      if(!spaCursor.moveToFirst()){
        spaCursor.close();
        end = true;
      }
    }
    if(!end){

      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getInstalledPackage: New SQL Cursor #rows:"+spaCursor.getCount());
  
      tmpPkg = getAppInfo(spaCursor);
      
      spaCursor.close();
    } // End if not end
    return(tmpPkg);
  } // End getInstalledPackage()

  /**
   * Returns every distinct AppInstalledInfo row as a new AppScanInfo, or an empty list when the
   * table is empty.
   */
  public ArrayList<AppScanInfo> getInstalledPackages(){

    boolean end = false;
    
    ArrayList<AppScanInfo> tmpList = new ArrayList<AppScanInfo>();
    
    Cursor spaCursor = appDB.query(true,"AppInstalledInfo", 
                                      AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS, 
                                      null, 
                                      null, 
                                      null, 
                                      null, 
                                      null,
                                      null
                                      );
    if(spaCursor == null){
      end = true;
    }
    if(!end){
      if(!spaCursor.moveToFirst()){
        spaCursor.close();
        end = true;
      }
    }
    if(!end){

      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getInstalledPackages: New SQL Cursor #rows:"+spaCursor.getCount());
  
      AppScanInfo tmpPkg;
      while(!spaCursor.isAfterLast()){

        tmpPkg = getAppInfo(spaCursor);
        
        if(SdmmsConsts.DEBUG_APP_LIST)
        Log.i(TAG, "getInstalledPackages type: "+tmpPkg.getFeatureFlgs()+" _ID: "+tmpPkg.pkgId+" packageName: "+tmpPkg.pkgName);
        
        tmpList.add(tmpPkg);
          
        spaCursor.moveToNext(); // Move to next item
      } // End while result rows Exist
      
      spaCursor.close();
    } // End if not end
    return(tmpList);
  } // End getInstalledPackages()

  /**
   * Does the same as getInstalledPackage(AppScanInfo): an id below 1 or no match returns the
   * argument, and a match returns a new object built from the row.
   */
  public AppScanInfo getScanPackageInfo(AppScanInfo tmpPkg){

    boolean end = false;
    
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, "getPackage: package: "+tmpPkg.pkgId);
    
    if(tmpPkg.pkgId < 1)
      end = true;
    
    if(!end){
      Cursor spaCursor = appDB.query(true,"AppInstalledInfo", 
                                        AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS,
                                        AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+" = '"+tmpPkg.pkgId+"'", 
                                        null, 
                                        null, 
                                        null, 
                                        null,
                                        null
                                        );
      if(spaCursor == null){
        end = true;
      }
      if(!end){
        if(!spaCursor.moveToFirst()){
          spaCursor.close();
          end = true;
        }
      }
      if(!end){
          
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getPackage: New SQL Cursor #rows:"+spaCursor.getCount());
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, "getPackage: found package: "+tmpPkg.pkgName);
    
        tmpPkg = getAppInfo(spaCursor);
          
        spaCursor.close();
      } // End if not end
    } // End if valid package id
    return(tmpPkg);
  } // End getScanPackageInfo()

  /**
   * Returns the installed package with id pkgId, joined to RiskListPackage rows whose app-name
   * column equals the installed app name. The join is by name, not by package, so one package can
   * come back once per risk entry with the same name, or once with NULL risk columns when none
   * match.
   */
  public List<AppScanInfo> getRegisteredPackages(int riskList, int pkgId) {
    List<AppScanInfo> tmplist = new ArrayList<AppScanInfo>();
    
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getRegisteredPackages: getting threats...");
    
    final String QUERY =   "SELECT "+RegisteredApps.ALL_APP_COLUMNS+", "+AppInstalledInfo.ALL_COLUMNS;
    final String JOIN = " FROM AppInstalledInfo";
    final String ON = " LEFT OUTER JOIN RiskListPackage ON "+ AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[4]+" = rlp_app_name_TXT ";
    final String WHERE = " WHERE "+AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+" = "+pkgId;
    
    final String SELECT_STR = QUERY + JOIN + ON + WHERE;
    
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getRegisteredPackages: SQL : "+SELECT_STR);
    
    Cursor spaCursor = appDB.rawQuery(SELECT_STR,null);
    
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"getRegisteredPackages: New SQL Cursor #rows:"+spaCursor.getCount());

    if(spaCursor == null){
      return(tmplist);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(tmplist);
    }
    else{
      AppScanInfo tmpPkg;
      while(!spaCursor.isAfterLast()){
        
        // Rows are checked against pkgId again before use, so only the requested package is added.
        if(pkgId == spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]))){
          tmpPkg = new AppScanInfo();
          tmpPkg = getAppInfo(spaCursor);
          tmpPkg.installedApp = true;

          tmpPkg.pkgType = spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[5]));
          tmpPkg.pkgCreatedBy = ""+spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[6]));
          tmpPkg.pkgOtherNames = ""+spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[7]));
          tmpPkg.riskDescr = ""+spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[9]));
          tmpPkg.appListId = spaCursor.getInt(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[0]));
          tmpPkg.recommendAction = ""+spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[10]));
          tmpPkg.entryDt = spaCursor.getLong(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[11]));
      
          // When the risk entry has no flags, including rows with no risk match at all, the
          // installed package's own flags from column 18 are used.
          if(spaCursor.isNull(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[8]))){
            tmpPkg.pkgFlgs = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[18]));
          }else{
            tmpPkg.pkgFlgs = spaCursor.getInt(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[8]));
          }
          
          tmplist.add(tmpPkg);
        }
         
        spaCursor.moveToNext(); // Move to next item
      } // End while result rows Exist
    
      spaCursor.close();
      return(tmplist);
    }
  } // End getRegisteredPackages()

  /**
   * Writes the version code, package flags, update date and uninstall date of the AppInstalledInfo
   * row whose id is pkgId. It returns the number of rows changed, so 0 means no row had that id,
   * and -1 means the update threw.
   */
  public long updatePackageDt(AppScanInfo tmpPkgInfo){
    
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePackageDt: Updating package date entry...");

    ContentValues cv = new ContentValues();
    cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[1], tmpPkgInfo.versionCode);
    cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[18], tmpPkgInfo.pkgFlgs);
    cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[9], tmpPkgInfo.updateDt);
    cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[10], tmpPkgInfo.uninstallDt);

    // Specify where query
    String[] whereArgs = { ""+tmpPkgInfo.pkgId };
   
    long rowsUpdated = -1;
    try{
      rowsUpdated = appDB.update("AppInstalledInfo", cv, AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+" = ? ", whereArgs);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePackageDt: Error executing Package Update SQL");
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"Error e:"+e.toString());
      return(-1);
    }
    
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePackageDt: Row updated");
    return(rowsUpdated);
  } // End updatePackageDt()
  
  /**
   * Returns every scan, newest id first, each with its items. Scan, ScanItem and AppInstalledInfo
   * are joined, so a scan item whose package row is missing is left out, and a scan with no
   * joinable items does not appear at all.
   */
  public ArrayList<SDAppList> getAllScanList() throws SQLException {

    ArrayList<SDAppList> tmpLists = new ArrayList<SDAppList>();
    SDAppList tmpList;
    
    int scanId = 0;
    int scanIdx = 0;
    
    String SELECT_STR =  "SELECT "+SDAppList.ALL_COLUMNS+", "+AppScanInfo.ALL_COLUMNS+", "+AppInstalledInfo.ALL_COLUMNS;
    SELECT_STR += " FROM Scan , ScanItem, AppInstalledInfo ";
    SELECT_STR += " WHERE ";
    // The join conditions are the scan id equal to the item's scan column, and the item's package
    // id equal to the installed package id.
    SELECT_STR += SDAppList.APP_LIST_SCAN_COLUMNS[0]+" = "+AppScanInfo.SCAN_ITEMS_COLUMNS[1]+"  AND ";
    SELECT_STR += AppScanInfo.SCAN_ITEMS_COLUMNS[2]+" = "+AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0];
    SELECT_STR += "  ORDER BY "+SDAppList.APP_LIST_SCAN_COLUMNS[0] + " DESC ";
    
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getAllScanList: SQL : "+SELECT_STR);

    Cursor spaCursor = appDB.rawQuery(SELECT_STR,null);
    if(spaCursor == null){
      return(tmpLists);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(tmpLists);
    } // End if cursor empty
    else{

      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getAllScanList: New SQL Cursor - getAllScanList()");
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getAllScanList: New SQL Cursor #rows:"+spaCursor.getCount());

      AppScanInfo tmpPkg;
      while(!spaCursor.isAfterLast()){

        // Rows arrive sorted by scan id, so a change in id means a new scan starts. For example,
        // ids 5, 5, 4 give two lists, the first holding two items. Because scanId starts at 0, a
        // scan whose id is 0 would never open its own list.
        if(scanId != spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[0]))){
          // Get scan list data
          tmpList = getAppScanList(spaCursor);
          tmpLists.add(tmpList);
          
          // Records the position of the list just added so that later rows of the same scan are
          // appended to it.
          scanIdx = tmpLists.indexOf(tmpList);
          
          scanId = tmpList.scanID;
          if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getAllScanList: Getting scan list:"+tmpList.scanID);
        } // End if new scan list data

        tmpPkg = getAppInfo(spaCursor);

          tmpPkg.scanListId = spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[0]));
          tmpPkg.appListId = spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[4]));
          tmpPkg.appCats = spaCursor.getInt(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[16]));
          
          tmpPkg.userFlgs = spaCursor.getInt(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[22]));
          tmpPkg.user_priority = spaCursor.getInt(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[19]));
          
          tmpPkg.userDt = spaCursor.getLong(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[23]));
          
              // Items are added straight to the scanList field of the list at the recorded
              // position.
              tmpLists.get(scanIdx).scanList.add(tmpPkg);

        spaCursor.moveToNext(); // Move to next item
      } // End while result rows Exist
    
      spaCursor.close();
      return(tmpLists);
    }
  } // End getAllScanList()
  
  /**
   * Returns the single scan with id scan_id and its items. An empty SDAppList comes back when the
   * scan is missing or has no joinable items.
   */
  public SDAppList getAllScanList(int scan_id) throws SQLException {

    SDAppList tmpList = new SDAppList();
    
    int scanId = 0;
  
    String SELECT_STR =  "SELECT "+SDAppList.ALL_COLUMNS+", "+AppScanInfo.ALL_COLUMNS+", "+AppInstalledInfo.ALL_COLUMNS;
    SELECT_STR += " FROM Scan , ScanItem, AppInstalledInfo ";
    SELECT_STR += " WHERE ";
    SELECT_STR += SDAppList.APP_LIST_SCAN_COLUMNS[0]+" = "+AppScanInfo.SCAN_ITEMS_COLUMNS[1]+"  AND ";
    SELECT_STR += AppScanInfo.SCAN_ITEMS_COLUMNS[2]+" = "+AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+"  AND ";
    // The id is written as a quoted literal, and SQLite compares it with the integer id column.
    SELECT_STR += SDAppList.APP_LIST_SCAN_COLUMNS[0]+" = '"+scan_id+"'";
    SELECT_STR += "  ORDER BY "+SDAppList.APP_LIST_SCAN_COLUMNS[0] + " DESC ";
    
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getAllScanList: SQL : "+SELECT_STR);

    Cursor spaCursor = appDB.rawQuery(SELECT_STR,null);
    if(spaCursor == null){
      return(tmpList);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(tmpList);
    } // End if cursor empty
    else{

      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getAllScanList: New SQL Cursor - getAllScanList()");
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getAllScanList: New SQL Cursor #rows:"+spaCursor.getCount());

      AppScanInfo tmpPkg;
      while(!spaCursor.isAfterLast()){

        if(scanId != spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[0]))){
          // Get scan list data
          tmpList = getAppScanList(spaCursor);
          
          scanId = tmpList.scanID;
          if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getAllScanList: Getting scan list:"+tmpList.scanID);
        } // End if new scan list data

        tmpPkg = getAppInfo(spaCursor);

          tmpPkg.scanListId = spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[0]));
          tmpPkg.appListId = spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[4]));
          tmpPkg.appCats = spaCursor.getInt(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[16]));
          
          tmpPkg.userFlgs = spaCursor.getInt(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[22]));
          tmpPkg.user_priority = spaCursor.getInt(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[19]));
          
          tmpPkg.userDt = spaCursor.getLong(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[23]));
          
              // Items are added through addPkg here, where getAllScanList() writes straight to
              // scanList.
              tmpList.addPkg(tmpPkg);

        spaCursor.moveToNext(); // Move to next item
      } // End while result rows Exist
    
      spaCursor.close();
      return(tmpList);
    }
  } // End getAllScanList()
  
  /**
   * Returns the scan flagged with CURRENT_SCAN, together with its items. Because tmpList is
   * replaced each time the id changes, if two scans carry the flag only the last group is
   * returned, which is the lowest id under DESC. For example, flagged scans 7 and 5 would yield
   * scan 5.
   */
  public SDAppList getCurrentScanList() throws SQLException {

    SDAppList tmpList = new SDAppList();
    
    int scanId = 0;
    
    String SELECT_STR =  "SELECT "+SDAppList.ALL_COLUMNS+", "+AppScanInfo.ALL_COLUMNS+", "+AppInstalledInfo.ALL_COLUMNS;
    SELECT_STR += " FROM Scan , ScanItem, AppInstalledInfo ";
    SELECT_STR += " WHERE ";
    SELECT_STR += SDAppList.APP_LIST_SCAN_COLUMNS[0]+" = "+AppScanInfo.SCAN_ITEMS_COLUMNS[1]+"  AND ";
    SELECT_STR += AppScanInfo.SCAN_ITEMS_COLUMNS[2]+" = "+AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+"  AND ";
    // Keeps rows whose scan flags have every bit of CURRENT_SCAN set, so any other flag bits do
    // not affect the match.
    SELECT_STR += SDAppList.APP_LIST_SCAN_COLUMNS[3]+" & "+SDAppList.CURRENT_SCAN+" = "+SDAppList.CURRENT_SCAN;
    SELECT_STR += " ORDER BY "+SDAppList.APP_LIST_SCAN_COLUMNS[0] + " DESC ";
    
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getCurrentScanList: SQL : "+SELECT_STR);

    Cursor spaCursor = appDB.rawQuery(SELECT_STR,null);
    if(spaCursor == null){
      return(tmpList);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(tmpList);
    } // End if cursor empty
    else{

      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getCurrentScanList: New SQL Cursor - getCurrentScanList()");
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getCurrentScanList: New SQL Cursor #rows:"+spaCursor.getCount());

      AppScanInfo tmpPkg;
      while(!spaCursor.isAfterLast()){

        if(scanId != spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[0]))){
          // Get scan list data
          tmpList = getAppScanList(spaCursor);
          
          scanId = tmpList.scanID;
          if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getCurrentScanList: Getting scan list:"+tmpList.scanID);
        } // End if new scan list data

        tmpPkg = getAppInfo(spaCursor);

          tmpPkg.scanListId = spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[0]));
          tmpPkg.appListId = spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[4]));
          tmpPkg.appCats = spaCursor.getInt(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[16]));
          
          tmpPkg.userFlgs = spaCursor.getInt(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[22]));
          tmpPkg.user_priority = spaCursor.getInt(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[19]));
          
          tmpPkg.userDt = spaCursor.getLong(spaCursor.getColumnIndex(AppScanInfo.SCAN_ITEMS_COLUMNS[23]));
          
              tmpList.addPkg(tmpPkg);

        spaCursor.moveToNext(); // Move to next item
      } // End while result rows Exist
    
      spaCursor.close();
      return(tmpList);
    }
  } // End getCurrentScanList()

  /**
   * Builds the scan header from the scan columns of the current row; it does not move the cursor.
   */
  private SDAppList getAppScanList(Cursor spaCursor){
    SDAppList tmpList = new SDAppList();
    tmpList.scanID = spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[0]));
    tmpList.scanStartDt = spaCursor.getLong(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[1]));
    tmpList.scanEndDt = spaCursor.getLong(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[2]));
    tmpList.scanFlgs = spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[3]));
    tmpList.appListID = spaCursor.getInt(spaCursor.getColumnIndex(SDAppList.APP_LIST_SCAN_COLUMNS[4]));
 
    return(tmpList);
  } // End getAppScanList()
  
  /**
   * Converts the current row into a new AppScanInfo by looking up the installed-package columns by
   * name, so it works on any cursor whose column names include them. It does not move the cursor.
   */
  private AppScanInfo getAppInfo(Cursor spaCursor){
    AppScanInfo tmpPkg = new AppScanInfo();
    
    tmpPkg.pkgId = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]));
    tmpPkg.appCatId = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[2]));
    tmpPkg.versionCode = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[1]));
    tmpPkg.pkgName = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[3]));
    tmpPkg.appName = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[4]));
    tmpPkg.versionName = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[5]));
    tmpPkg.sharedUserId = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[6]));
    tmpPkg.sharedUserLbl = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[7]));
    tmpPkg.installDt = spaCursor.getLong(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[8]));
    tmpPkg.updateDt = spaCursor.getLong(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[9]));
    tmpPkg.uninstallDt = spaCursor.getLong(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[10]));
    tmpPkg.entryDt = spaCursor.getLong(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[11]));
    tmpPkg.recPriority = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[12]));
    tmpPkg.appCats = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[13]));
    tmpPkg.assigned_perm_type = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[14]));
    tmpPkg.sds_priority = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[15]));
    tmpPkg.user_priority = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[16]));
    
    tmpPkg.featureFlgs = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[17]));
    tmpPkg.pkgFlgs = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[18]));
    tmpPkg.userFlgs = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[19]));
    // The permissions flags come from column 32, the last one, even though they are read among the
    // flag fields.
    tmpPkg.sdsPermsFlgs = spaCursor.getInt(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[32]));
    tmpPkg.userDt = spaCursor.getLong(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[20]));
    tmpPkg.smsReceivedReceiver = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[21]));
    tmpPkg.smsDeliveredReceiver = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[22]));
    tmpPkg.wapPushReceivedReceiver = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[31]));
    tmpPkg.wapPushDeliverReceiver = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[23]));
    tmpPkg.smsRespondViaMessage = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[24]));
    tmpPkg.smsSend = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[25]));
    tmpPkg.smsSendTo = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[26]));
    tmpPkg.smsTo = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[27]));
    tmpPkg.sms = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[28]));
    tmpPkg.mmsTo = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[29]));
    tmpPkg.mms = spaCursor.getString(spaCursor.getColumnIndex(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[30]));
 
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+" Getting scan package:"+tmpPkg.appName);

    return(tmpPkg);
  } // End getAppInfo()
  
  /**
   * Converts the current RiskListPackage row into a new AppScanInfo. Fields the risk list lacks,
   * such as pkgId, keep their defaults.
   */
  private AppScanInfo getRegisteredApp(Cursor spaCursor){
    AppScanInfo tmpPkg = new AppScanInfo();
    
    tmpPkg.appListId = spaCursor.getInt(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[0]));
    tmpPkg.pkgName = spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[1]));
    tmpPkg.appName = spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[2]));
    tmpPkg.versionCode = spaCursor.getInt(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[3]));
    tmpPkg.versionName = spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[4]));
    tmpPkg.pkgType = spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[5]));
    tmpPkg.pkgCreatedBy = spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[6]));
    tmpPkg.pkgOtherNames = spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[7]));
    tmpPkg.pkgFlgs = spaCursor.getInt(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[8]));
    tmpPkg.riskDescr = spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[9]));
    tmpPkg.recommendAction = spaCursor.getString(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[10]));
    tmpPkg.entryDt = spaCursor.getLong(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[11]));
    tmpPkg.updateDt = spaCursor.getLong(spaCursor.getColumnIndex(RegisteredApps.REGISTERED_APP_COLUMNS[12]));

    return(tmpPkg);
  } // End getRegisteredApp()

    
  /**
   * Saves a whole scan. It inserts the Scan row, reads its id back, gives that id to every item,
   * adds or refreshes each item's package, inserts one ScanItem per item, and finally marks this
   * scan as current. It returns the scan id, or -1 if the Scan insert failed.
   */
  public int insertScanList(SDAppList tmpScanList){
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertScanList: Inserting scanned items list...");

    // Setup insert string
    String INSERT_STR = "INSERT INTO Scan";
    // Only columns 1 to 4 are listed, so the id column 0 is left for the database to fill in.
    INSERT_STR +=" ("+SDAppList.APP_LIST_SCAN_COLUMNS[1]+
                     ", "+SDAppList.APP_LIST_SCAN_COLUMNS[2]+
                     ", "+SDAppList.APP_LIST_SCAN_COLUMNS[3]+
                     ", "+SDAppList.APP_LIST_SCAN_COLUMNS[4]+")" ;
    INSERT_STR +=" VALUES ";
    INSERT_STR +="('"+tmpScanList.scanStartDt+"'";
    INSERT_STR +=", '"+tmpScanList.scanEndDt+"'";
    INSERT_STR +=", '"+tmpScanList.scanFlgs+"'";
    INSERT_STR +=", '"+tmpScanList.appListID+"')";
    INSERT_STR +="; COMMIT;"; 

    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertScanList: Adding scanned list started:"+tmpScanList.scanStartDt);
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertScanList: SQL : "+INSERT_STR);

    boolean inserted = false;
    try{
      inserted = execSQLString(INSERT_STR);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertScanList: Error executing ScanList insert SQL");
    }
    
    int scanId = -1;
    if(inserted){
      // The new id is taken as the largest id in Scan, which is only correct while newer scans
      // always get larger ids.
      Cursor mCursor = appDB.rawQuery("SELECT MAX("+SDAppList.APP_LIST_SCAN_COLUMNS[0]+")  FROM Scan", null);
      if(mCursor != null){
        if(mCursor.getCount() > 0){
          mCursor.moveToFirst();
          scanId = mCursor.getInt(0);
        } // End if scans exist
        mCursor.close();
      } // End if valid return
    } // End if scan inserted
    
    // If the insert failed, -1 is still given to the items, and they are processed and marked
    // current under that id.
    tmpScanList.scanID = scanId;
    
    for(AppScanInfo tmpItem : tmpScanList.scanList){
      tmpItem.scanListId = tmpScanList.scanID;

      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, "scanApps: scanItemFlgs: "+tmpItem.pkgFlgs+" scanitem: "+tmpItem.pkgName);
      // The package row must exist before the scan item is written, because the item stores pkgId.
      // New packages get their id from insertPackageInfo, while existing ones keep the pkgId they
      // already carry.
      if(!hasPackage(tmpItem.pkgName))
        tmpItem.pkgId = insertPackageInfo(tmpItem);
      else
        updatePackageDt(tmpItem);
      // The insert result is not checked, so one failed item does not stop the rest of the loop.
      insertScanItem(tmpItem);
      
    } // End for each scanned item package
    
    // Marking the scan current comes last, so getCurrentScanList only sees the scan once all its
    // items are written.
    setCurrentScanList(tmpScanList.scanID);
    
    return(scanId);
  } // End insertScanList()

  /**
   * Inserts one ScanItem with an id one larger than the current maximum and returns that id, or -1
   * when the insert failed. For example, a maximum of 41 gives a new row with id 42.
   */
  public int insertScanItem(AppScanInfo tmpPkgInfo){
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertScanItem: Inserting scanned item...");

    int packageInsert = -1;
    
    // Next scan item ID is the current maximum plus one
    Cursor mCursor = appDB.rawQuery("SELECT MAX("+AppScanInfo.SCAN_ITEMS_COLUMNS[0]+") FROM ScanItem", null);
    if(mCursor != null){
      if(mCursor.getCount() > 0){
        mCursor.moveToFirst();
        // The cursor holds a single aggregate row, and the new id is that maximum plus one.
        packageInsert = (mCursor.getInt(0))+1;
      } 
      mCursor.close();
      
      // _ID is set on the object before the insert runs, so it keeps this value even when the
      // insert then fails.
      tmpPkgInfo._ID = packageInsert;

      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"insertScanItem: flags: "+tmpPkgInfo.pkgFlgs);


      // Setup insert string
      String INSERT_STR = "INSERT INTO ScanItem";
      INSERT_STR +=" ("+AppScanInfo.ALL_COLUMNS+")" ;
      INSERT_STR +=" VALUES ";
      // The values are written in a fixed order that must match the column order of
      // AppScanInfo.ALL_COLUMNS; adding a column means adding its value at the same position.
      INSERT_STR +="('"+tmpPkgInfo._ID+"'";
      INSERT_STR +=", '"+tmpPkgInfo.scanListId+"'";
      INSERT_STR +=", '"+tmpPkgInfo.pkgId+"'";
      INSERT_STR +=", '"+tmpPkgInfo.versionCode+"'";
      INSERT_STR +=", '"+tmpPkgInfo.appCatId+"'";
      INSERT_STR +=", '"+tmpPkgInfo.listDt+"'";

      // The name fields go through safeString so that quotes inside them are doubled within the
      // quoted literals.
      INSERT_STR +=", '"+safeString(tmpPkgInfo.pkgName)+"'";
      INSERT_STR +=", '"+safeString(tmpPkgInfo.appName)+"'";
      INSERT_STR +=", '"+safeString(tmpPkgInfo.versionName)+"'";
      INSERT_STR +=", '"+tmpPkgInfo.sharedUserId+"'";
      INSERT_STR +=", '"+safeString(tmpPkgInfo.sharedUserLbl)+"'";
      INSERT_STR +=", '"+tmpPkgInfo.installDt+"'";
      
      INSERT_STR +=", '"+tmpPkgInfo.updateDt+"'";
      INSERT_STR +=", '"+tmpPkgInfo.uninstallDt+"'";
      INSERT_STR +=", '"+tmpPkgInfo.entryDt+"'";
      INSERT_STR +=", '"+tmpPkgInfo.recPriority+"'";
      INSERT_STR +=", '"+tmpPkgInfo.appCats+"'";
      INSERT_STR +=", '"+tmpPkgInfo.assigned_perm_type+"'";      
      INSERT_STR +=", '"+tmpPkgInfo.sds_priority+"'";
      INSERT_STR +=", '"+tmpPkgInfo.user_priority+"'";
      
      INSERT_STR +=", '"+tmpPkgInfo.featureFlgs+"'";
      INSERT_STR +=", '"+tmpPkgInfo.pkgFlgs+"'";
      INSERT_STR +=", '"+tmpPkgInfo.userFlgs+"'";
      INSERT_STR +=", '"+tmpPkgInfo.userDt+"'";
      
      // A null String field is concatenated as the text null inside quotes, so it is stored as the
      // four-letter word, not as SQL NULL.
      INSERT_STR +=", '"+tmpPkgInfo.smsReceivedReceiver+"'";
      INSERT_STR +=", '"+tmpPkgInfo.smsDeliveredReceiver+"'";
      INSERT_STR +=", '"+tmpPkgInfo.wapPushDeliverReceiver+"'";
      INSERT_STR +=", '"+tmpPkgInfo.smsRespondViaMessage+"'";
      
      INSERT_STR +=", '"+tmpPkgInfo.smsSend+"'";
      INSERT_STR +=", '"+tmpPkgInfo.smsSendTo+"'";
      INSERT_STR +=", '"+tmpPkgInfo.smsTo+"'";
      INSERT_STR +=", '"+tmpPkgInfo.sms+"'";
      INSERT_STR +=", '"+tmpPkgInfo.mmsTo+"'";
      INSERT_STR +=", '"+tmpPkgInfo.mms+"'";
      INSERT_STR +=", '"+tmpPkgInfo.wapPushReceivedReceiver+"'";
      INSERT_STR +=", '"+tmpPkgInfo.sdsPermsFlgs+"'";
      INSERT_STR +=")";

      INSERT_STR +="; COMMIT;"; 

      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"insertScanItem: Adding scanned item:"+tmpPkgInfo.pkgName);
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"insertScanItem: item flags:"+tmpPkgInfo.pkgFlgs);
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"insertScanItem: SQL : "+INSERT_STR);

      boolean inserted = false;
      try{
        inserted = execSQLString(INSERT_STR);
      }
      catch(Exception e){
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"insertScanItem: Error executing ScanItem insert SQL");
      }
      // On failure the id is dropped to -1, even though _ID already holds the intended value.
      packageInsert = inserted ? packageInsert : -1;
    }
    
    return(packageInsert);
  } // End insertScanItem()

  /**
   * Adds the package to AppInstalledInfo or refreshes it if it is there, and returns its id. An id
   * already stored for the same package name is reused and its scan data updated. Otherwise a new
   * id of the current maximum plus one is inserted. It returns -1 only when the insert fails for a
   * reason other than a UNIQUE constraint.
   */
  public int insertPackageInfo(AppScanInfo tmpPkgInfo){
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPackageInfo: Inserting package info entry...");

    int packageInsert = -1;
    
    // Reuse the existing ID if the package is already stored
    Cursor maxCursor = appDB.rawQuery("SELECT MAX("+AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+") FROM AppInstalledInfo WHERE "+AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[3]+" = ?", new String[] {String.valueOf(tmpPkgInfo.pkgName)});
    // MAX over the matching rows always yields one row. When no row has this name the value is not
    // above 0, so the guard below sends the method on to create a new id.
    if(maxCursor != null && maxCursor.getCount() > 0){
      maxCursor.moveToFirst();
      packageInsert = maxCursor.getInt(0);
      
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, "**************  updating existing package: "+tmpPkgInfo.pkgName+" with ID:"+packageInsert);
      // Existing package: pkgId is set and updatePackageScanInfo is called, then the method
      // returns without inserting.
      if(packageInsert > 0){
        tmpPkgInfo.pkgId = packageInsert;
        updatePackageScanInfo(tmpPkgInfo);
        maxCursor.close();
        return(packageInsert);
      }
    }
    if(maxCursor != null)
      maxCursor.close();
    
    // A new package gets an id one larger than the largest id in the table. For example, a maximum
    // of 17 gives 18.
    Cursor mCursor = appDB.rawQuery("SELECT MAX("+AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+") FROM AppInstalledInfo", null);
    if(mCursor != null){
      if(mCursor.getCount() > 0){
        mCursor.moveToFirst();
        packageInsert = (mCursor.getInt(0))+1;
      } 
      else{
        packageInsert = 0;
      }
      mCursor.close();
      

      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, "**************  inserting new package: "+tmpPkgInfo.pkgName+" with ID:"+packageInsert);

      tmpPkgInfo.pkgId = packageInsert;
      
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPackageInfo: flags: "+tmpPkgInfo.pkgFlgs);

      // Setup insert string
      String INSERT_STR = "INSERT INTO AppInstalledInfo";
      // As in insertScanItem, the order of values must match AppInstalledInfo.ALL_COLUMNS exactly.
      INSERT_STR +=" ("+AppInstalledInfo.ALL_COLUMNS+")" ;
      INSERT_STR +=" VALUES ";
      INSERT_STR +="('"+tmpPkgInfo.pkgId+"'";
      INSERT_STR +=", '"+tmpPkgInfo.versionCode+"'";
      INSERT_STR +=", '"+tmpPkgInfo.appCatId+"'";

      INSERT_STR +=", '"+safeString(tmpPkgInfo.pkgName)+"'";
      INSERT_STR +=", '"+safeString(tmpPkgInfo.appName)+"'";
      INSERT_STR +=", '"+safeString(tmpPkgInfo.versionName)+"'";
      INSERT_STR +=", '"+tmpPkgInfo.sharedUserId+"'";
      INSERT_STR +=", '"+safeString(tmpPkgInfo.sharedUserLbl)+"'";
      INSERT_STR +=", '"+tmpPkgInfo.installDt+"'";
      
      INSERT_STR +=", '"+tmpPkgInfo.updateDt+"'";
      INSERT_STR +=", '"+tmpPkgInfo.uninstallDt+"'";
      // listDt is stored in the entry-date column at position 11, the same column the update
      // methods write listDt into.
      INSERT_STR +=", '"+tmpPkgInfo.listDt+"'";
      INSERT_STR +=", '"+tmpPkgInfo.recPriority+"'";
      INSERT_STR +=", '"+tmpPkgInfo.appCats+"'";
      INSERT_STR +=", '"+tmpPkgInfo.assigned_perm_type+"'";      
      INSERT_STR +=", '"+tmpPkgInfo.sds_priority+"'";
      INSERT_STR +=", '"+tmpPkgInfo.user_priority+"'";
      
      INSERT_STR +=", '"+tmpPkgInfo.featureFlgs+"'";
      INSERT_STR +=", '"+tmpPkgInfo.pkgFlgs+"'";
      INSERT_STR +=", '"+tmpPkgInfo.userFlgs+"'";
      INSERT_STR +=", '"+tmpPkgInfo.userDt+"'";
      
      INSERT_STR +=", '"+tmpPkgInfo.smsReceivedReceiver+"'";
      INSERT_STR +=", '"+tmpPkgInfo.smsDeliveredReceiver+"'";
      INSERT_STR +=", '"+tmpPkgInfo.wapPushDeliverReceiver+"'";
      INSERT_STR +=", '"+tmpPkgInfo.smsRespondViaMessage+"'";
      
      INSERT_STR +=", '"+tmpPkgInfo.smsSend+"'";
      INSERT_STR +=", '"+tmpPkgInfo.smsSendTo+"'";
      INSERT_STR +=", '"+tmpPkgInfo.smsTo+"'";
      INSERT_STR +=", '"+tmpPkgInfo.sms+"'";
      INSERT_STR +=", '"+tmpPkgInfo.mmsTo+"'";
      INSERT_STR +=", '"+tmpPkgInfo.mms+"'";
      INSERT_STR +=", '"+tmpPkgInfo.wapPushReceivedReceiver+"'";
      INSERT_STR +=", '"+tmpPkgInfo.sdsPermsFlgs+"'";
      INSERT_STR +=")";
  
      INSERT_STR +="; COMMIT;"; 

      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPackageInfo: Adding package:"+tmpPkgInfo.pkgName);
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPackageInfo: SQL : "+INSERT_STR);
  
      boolean inserted = false;
      // The package is checked again just before inserting; if it now exists, its row is updated
      // instead of inserted.
      if(!hasPackage(tmpPkgInfo.pkgName)){
        try{
          inserted = execSQLString(INSERT_STR);
        }
        catch(Exception e){
          if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPackageInfo: Error executing insert SQL");
          Log.i(TAG, "e.toString() :" + e.toString());
          e.printStackTrace();
          
          // A failure caused by a UNIQUE constraint is treated as the row already being there, so
          // its install data is updated and the id still counts as inserted.
          if(e.toString().contains("UNIQUE constraint")){
            updatePackageInstallInfo(tmpPkgInfo);
            inserted = true;
          }
        }
      }else{
        updatePackageInstallInfo(tmpPkgInfo);
        inserted = true;
      }
      // The new id is returned on insert or fallback update, and -1 otherwise.
      packageInsert = inserted ? packageInsert : -1;
    }//end if mCursor != null
    else
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, "**************  problem inserting new package: "+tmpPkgInfo.pkgName+" with ID:"+packageInsert);
    return(packageInsert);
  } // End insertPackageInfo()

  /**
   * Inserts one UsesPermission row for the filter id, permission id and package id, with the
   * permission's priority and protection level. It returns true only when the insert ran without
   * error.
   */
  public boolean insertPermInfo(int pkgId, int filterId, AppUsesPermissions.UsesFilter tmpPkgInfo){
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPermInfo: Inserting perm/filter info entry...");
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPermInfo: priority "+tmpPkgInfo.permPriority);

    // Setup insert string
    String INSERT_STR = "INSERT INTO UsesPermission";
    INSERT_STR +=" ("+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[0]+
                     ", "+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[1]+
                     ", "+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[2]+
                     ", "+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[3]+
                     ", "+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[4]+")" ;
    INSERT_STR +=" VALUES ";
    // The values are written in the same order as the five listed columns: filter id, permission
    // id, package id, priority, protection level.
    INSERT_STR +="('"+filterId+"'";
    INSERT_STR +=", '"+tmpPkgInfo.permId+"'";
    INSERT_STR +=", '"+pkgId+"'";
    INSERT_STR +=", '"+tmpPkgInfo.permPriority+"'";
    INSERT_STR +=", '"+tmpPkgInfo.permProtectionLvl+"')";
    INSERT_STR +="; COMMIT;"; 

    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPermInfo: Adding perm/filterId: "+filterId);
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPermInfo: SQL : "+INSERT_STR);

    boolean inserted = false;
    try{
      inserted = execSQLString(INSERT_STR);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPermInfo: Error executing insert SQL");
    }
    
    return(inserted);
  } // End insertPermInfo()

  // Same as insertPermInfo(), but SQL errors are only logged as warnings
  public boolean insertPermInfoSilent(int pkgId, int filterId, AppUsesPermissions.UsesFilter tmpPkgInfo){
    // Builds the same row as insertPermInfo but runs it through execSQLStringSilent, so a failed
    // insert is only logged as a warning.
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPermInfo: Inserting perm/filter info entry...");
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPermInfo: priority "+tmpPkgInfo.permPriority);

    // Setup insert string
    String INSERT_STR = "INSERT INTO UsesPermission";
    INSERT_STR +=" ("+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[0]+
                     ", "+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[1]+
                     ", "+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[2]+
                     ", "+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[3]+
                     ", "+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[4]+")" ;
    INSERT_STR +=" VALUES ";
    INSERT_STR +="('"+filterId+"'";
    INSERT_STR +=", '"+tmpPkgInfo.permId+"'";
    INSERT_STR +=", '"+pkgId+"'";
    INSERT_STR +=", '"+tmpPkgInfo.permPriority+"'";
    INSERT_STR +=", '"+tmpPkgInfo.permProtectionLvl+"')";
    INSERT_STR +="; COMMIT;"; 

    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPermInfo: Adding perm/filterId: "+filterId);
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPermInfo: SQL : "+INSERT_STR);

    boolean inserted = false;
    try{
      // execSQLStringSilent always returns true, so this method reports success even when the row
      // was not inserted.
      inserted = execSQLStringSilent(INSERT_STR);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"insertPermInfo: Error executing insert SQL");
    }
    
    return(inserted);
  } // End insertPermInfoSilent()

  /**
   * True when a UsesPermission row exists for this exact filter id, permission id and package id.
   * updatePermInfo matches on the same three columns.
   */
  public boolean hasPermInfo(int pkgId, int filterId, AppUsesPermissions.UsesFilter tmpPkgInfo) {
    boolean foundPackage = false;

    boolean end = false;
    
    Cursor spaCursor = appDB.query(true,"UsesPermission",
                                      
                                      new String[] {AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[0],
                                                    AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[1],
                                                    AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[2]},
                                                    
                                      AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[0] + " = "+filterId+" AND "+
                                      AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[1] + " = "+tmpPkgInfo.permId+" AND "+
                                      AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[2] + " = "+pkgId,
                                                    
                                      null, 
                                      null, 
                                      null, 
                                      null,
                                      null
                                      );
    if(spaCursor == null){
      end = true;
    }
    if(!end){
      // The moveToFirst result is not used; the row count alone decides the answer.
      spaCursor.moveToFirst();
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"hasPermInfo: New SQL Cursor - hasPermInfo: "+filterId+":"+tmpPkgInfo.permId+":"+pkgId);
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"hasPermInfo: New SQL Cursor #rows:"+spaCursor.getCount());
      if(spaCursor.getCount() > 0){
        foundPackage = true;
      }
      spaCursor.close();
    }

    return(foundPackage);
  } // End hasPermInfo()

  /**
   * Returns the ScanItem rows of one scan, sorted ascending by column 6, the column
   * updatePackageScanInfo fills with the package name. Each row is converted with getAppInfo, so
   * it is read by column name.
   */
  public List<AppScanInfo> getScanListPackages(int scan_id) {
    List<AppScanInfo> tmplist = new ArrayList<AppScanInfo>();
    Cursor spaCursor = appDB.query(true,"ScanItem", 
        AppScanInfo.SCAN_ITEMS_COLUMNS, 
        AppScanInfo.SCAN_ITEMS_COLUMNS[1]+" = "+scan_id,
                                   null, 
                                   null, 
                                   null, 
                                   AppScanInfo.SCAN_ITEMS_COLUMNS[6] + " ASC", 
                                   null
                                   );

  
    if(spaCursor == null){
      return(tmplist);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(tmplist);
    }
    else{
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getScanListPackages: New SQL Cursor #rows:"+spaCursor.getCount());

      AppScanInfo tmpPkg;
      while(!spaCursor.isAfterLast()){

        tmpPkg = new AppScanInfo();
        tmpPkg = getAppInfo(spaCursor);
        tmplist.add(tmpPkg);
          
        spaCursor.moveToNext(); // Move to next item
      } // End while result rows Exist
    
      spaCursor.close();
      return(tmplist);
    }
  } // End getScanListPackages()

  // Updates installed package data with scan data
  public int updatePackageScanInfo(SDAppList tmpPkgInfoList){
    // For each item in the list, this resolves the package id from its name and rewrites the
    // install and scan fields of that AppInstalledInfo row. It returns the number of items
    // processed, or -1 as soon as an update throws, even if earlier items were already written.
    int count = 0;
    for(AppScanInfo tmpPkgInfo : tmpPkgInfoList.scanList){
      
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageScanInfo: Updating PackageItem entry...");
    
    // The id always comes from the name here and overwrites any pkgId the item already had; an
    // unknown name gives 0, which matches no row.
    tmpPkgInfo.pkgId = getPackageId(tmpPkgInfo.pkgName);
      ContentValues cv = new ContentValues();
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[8], tmpPkgInfo.installDt);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[14], tmpPkgInfo.assigned_perm_type);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[16], tmpPkgInfo.user_priority);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[19], tmpPkgInfo.userFlgs);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[20], tmpPkgInfo.userDt);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[1], tmpPkgInfo.versionCode);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[4], tmpPkgInfo.appName);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[5], safeString(tmpPkgInfo.versionName));
  
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[2], tmpPkgInfo.appCatId);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[6], tmpPkgInfo.sharedUserId);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[7], safeString(tmpPkgInfo.sharedUserLbl));
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[9], tmpPkgInfo.updateDt);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[10], tmpPkgInfo.uninstallDt);

      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[18], tmpPkgInfo.pkgFlgs);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[21], tmpPkgInfo.smsReceivedReceiver);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[22], tmpPkgInfo.smsDeliveredReceiver);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[24], tmpPkgInfo.smsRespondViaMessage);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[25], tmpPkgInfo.smsSend);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[26], tmpPkgInfo.smsSendTo);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[28], tmpPkgInfo.sms);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[27], tmpPkgInfo.smsTo);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[30], tmpPkgInfo.mms);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[29], tmpPkgInfo.mmsTo);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[23], tmpPkgInfo.wapPushDeliverReceiver);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[31], tmpPkgInfo.wapPushReceivedReceiver);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[32], tmpPkgInfo.getPermsFlgs());
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[17], tmpPkgInfo.getFeatureFlgs());
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[15], tmpPkgInfo.sds_priority);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[13], tmpPkgInfo.appCats);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[12], tmpPkgInfo.getSmsReceiverPriority());
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[11], tmpPkgInfo.listDt);
      
      // Specify where query
      String[] whereArgs = { ""+tmpPkgInfo.pkgId };
     
      long rowsUpdated = -1;
      try{
        rowsUpdated = appDB.update("AppInstalledInfo", cv, AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+" = ? ", whereArgs);
      }
      catch(Exception e){
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageScanInfo: Error executing PackageItem Update SQL");
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"Error e:"+e.toString());
        return(-1);
      }
      // The count rises even when the update matched no rows, so it counts items processed, not
      // rows changed.
      count++;
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageScanInfo: Row updated");
    }//end for loop
    return(count);
  } // End updatePackageScanInfo()

  // Updates existing installed package data
  public long updatePackageInstallInfo(AppScanInfo tmpPkgInfo){
    
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageInstallInfo: Updating PackageItem entry...");
    
    // The id is looked up by name only when the object holds none, so a caller-supplied positive
    // id takes priority over the name.
    if(tmpPkgInfo.pkgId <= 0)
      tmpPkgInfo.pkgId = getPackageId(tmpPkgInfo.pkgName);
      ContentValues cv = new ContentValues();
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[8], tmpPkgInfo.installDt);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[14], tmpPkgInfo.assigned_perm_type);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[16], tmpPkgInfo.user_priority);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[19], tmpPkgInfo.userFlgs);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[20], tmpPkgInfo.userDt);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[1], tmpPkgInfo.versionCode);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[4], tmpPkgInfo.appName);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[5], safeString(tmpPkgInfo.versionName));
  
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[2], tmpPkgInfo.appCatId);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[6], tmpPkgInfo.sharedUserId);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[7], safeString(tmpPkgInfo.sharedUserLbl));
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[9], tmpPkgInfo.updateDt);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[10], tmpPkgInfo.uninstallDt);

      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[18], tmpPkgInfo.pkgFlgs);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[21], tmpPkgInfo.smsReceivedReceiver);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[22], tmpPkgInfo.smsDeliveredReceiver);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[31], tmpPkgInfo.wapPushReceivedReceiver);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[24], tmpPkgInfo.smsRespondViaMessage);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[25], tmpPkgInfo.smsSend);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[26], tmpPkgInfo.smsSendTo);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[28], tmpPkgInfo.sms);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[27], tmpPkgInfo.smsTo);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[30], tmpPkgInfo.mms);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[29], tmpPkgInfo.mmsTo);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[23], tmpPkgInfo.wapPushDeliverReceiver);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[32], tmpPkgInfo.getPermsFlgs());
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[17], tmpPkgInfo.getFeatureFlgs());
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[15], tmpPkgInfo.sds_priority);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[13], tmpPkgInfo.appCats);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[12], tmpPkgInfo.getSmsReceiverPriority());
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[11], tmpPkgInfo.listDt);
      
      // Specify where query
      String[] whereArgs = { ""+tmpPkgInfo.pkgId };
     
      long rowsUpdated = -1;
      try{
        // It returns the number of rows changed, so 0 means no AppInstalledInfo row had that id,
        // and -1 means the update threw.
        rowsUpdated = appDB.update("AppInstalledInfo", cv, AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+" = ? ", whereArgs);
      }
      catch(Exception e){
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageInstallInfo: Error executing PackageItem Update SQL");
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"Error e:"+e.toString());
        return(-1);
      }
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageInstallInfo: Row updated");
    return(rowsUpdated);
  } // End updatePackageInstallInfo()
  
  /**
   * Rewrites the scan-item fields of the ScanItem row whose id column equals tmpPkgInfo.pkgId. A
   * pkgId of 0 or less is first resolved from the package name. It returns rows changed, or -1 on
   * error.
   */
  public long updatePackageScanInfo(AppScanInfo tmpPkgInfo){
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageScanInfo: Updating PackageItem entry...");
    
    if(tmpPkgInfo.pkgId <= 0)
      tmpPkgInfo.pkgId = getPackageId(tmpPkgInfo.pkgName);
      ContentValues cv = new ContentValues();
      
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[1], tmpPkgInfo.scanListId);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[2], tmpPkgInfo.pkgId);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[3], tmpPkgInfo.versionCode);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[4], tmpPkgInfo.appCatId);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[5], tmpPkgInfo.listDt);
      
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[6], tmpPkgInfo.pkgName);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[7], tmpPkgInfo.appName);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[8], safeString(tmpPkgInfo.versionName));
      
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[9], tmpPkgInfo.sharedUserId);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[10], safeString(tmpPkgInfo.sharedUserLbl));
      
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[11], tmpPkgInfo.installDt);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[12], tmpPkgInfo.updateDt);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[13], tmpPkgInfo.uninstallDt);
      // listDt is written both into column 5 and into column 14 of the scan item.
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[14], tmpPkgInfo.listDt);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[15], tmpPkgInfo.getSmsReceiverPriority());
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[16], tmpPkgInfo.appCats);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[17], tmpPkgInfo.assigned_perm_type);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[18], tmpPkgInfo.sds_priority);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[19], tmpPkgInfo.user_priority);
      
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[20], tmpPkgInfo.getFeatureFlgs());
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[21], tmpPkgInfo.pkgFlgs);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[22], tmpPkgInfo.userFlgs);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[35], tmpPkgInfo.getPermsFlgs());
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[23], tmpPkgInfo.userDt);
      
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[24], tmpPkgInfo.smsReceivedReceiver);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[25], tmpPkgInfo.smsDeliveredReceiver);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[34], tmpPkgInfo.wapPushReceivedReceiver);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[26], tmpPkgInfo.wapPushDeliverReceiver);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[27], tmpPkgInfo.smsRespondViaMessage);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[28], tmpPkgInfo.smsSend);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[29], tmpPkgInfo.smsSendTo);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[30], tmpPkgInfo.smsTo);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[31], tmpPkgInfo.sms);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[32], tmpPkgInfo.mmsTo);
      cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[33], tmpPkgInfo.mms);
      
      // Specify where query
      String[] whereArgs = { ""+tmpPkgInfo.pkgId };
     
      long rowsUpdated = -1;
      try{
        // The row is matched on ScanItem's own id column, using the package id as the value.
        rowsUpdated = appDB.update("ScanItem", cv, AppScanInfo.SCAN_ITEMS_COLUMNS[0]+" = ? ", whereArgs);
      }
      catch(Exception e){
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageScanInfo: Error executing PackageItem Update SQL");
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"Error e:"+e.toString());
        return(-1);
      }
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageScanInfo: Row updated");
    return(rowsUpdated);
  } // End updatePackageScanInfo()

  /**
   * Copies the user flags, user priority and user date onto the scan item for one package in one
   * scan. It returns rows changed, or -1 on error. Its log lines are written whether or not scan
   * debugging is on.
   */
  public long updateScanItemUserInfo(AppScanInfo tmpPkgInfo){
   
   Log.i(TAG, TAG2+"updateScanItemUserInfo: Updating ScanItem entry...");
   
     ContentValues cv = new ContentValues();
     
     cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[22], tmpPkgInfo.userFlgs);
     cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[19], tmpPkgInfo.user_priority);
     cv.put(AppScanInfo.SCAN_ITEMS_COLUMNS[23], tmpPkgInfo.userDt);
     
     // Specify where query
     String[] whereArgs = { ""+tmpPkgInfo.pkgId, ""+tmpPkgInfo.scanListId };
    
     long rowsUpdated = -1;
     try{
       // Both package id and scan id must match, so only this package's item in this scan is
       // changed, and earlier scans keep their own user data.
       rowsUpdated = appDB.update("ScanItem", cv, AppScanInfo.SCAN_ITEMS_COLUMNS[2]+" = ? AND "+AppScanInfo.SCAN_ITEMS_COLUMNS[1]+" = ? ", whereArgs);
     }
     catch(Exception e){
       Log.i(TAG, TAG2+"updateScanItemUserInfo: Error executing ScanItem Update SQL");
       Log.i(TAG, TAG2+"Error e:"+e.toString());
       return(-1);
     }
     Log.i(TAG, TAG2+"updateScanItemUserInfo: Row updated, tmpPkgInfo.pkgId: "+tmpPkgInfo.pkgId+", tmpPkgInfo.scanListId: "+tmpPkgInfo.scanListId);
   return(rowsUpdated);
 } // End updateScanItemUserInfo()

  /**
   * Writes the user flags, user priority and user date onto the installed-package row with the
   * given id, and leaves every other column alone.
   */
  public long updatePackageUserInfo(AppScanInfo tmpPkgInfo){
    
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePackageUserInfo: Updating PackageItem entry...");
    
      ContentValues cv = new ContentValues();
      

      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[19], tmpPkgInfo.userFlgs);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[16], tmpPkgInfo.user_priority);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[20], tmpPkgInfo.userDt);
      
      // Specify where query
      String[] whereArgs = { ""+tmpPkgInfo.pkgId };
     
      long rowsUpdated = -1;
      try{
        rowsUpdated = appDB.update("AppInstalledInfo", cv, AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+" = ? ", whereArgs);
      }
      catch(Exception e){
        if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePackageUserInfo: Error executing PackageItem Update SQL");
        if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"Error e:"+e.toString());
        return(-1);
      }
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePackageUserInfo: Row updated");
    return(rowsUpdated);
  } // End updatePackageUserInfo()
  
  /**
   * Changes the priority and protection level of the permission row matched by filter id,
   * permission id and package id. It returns rows changed, so 0 means the row does not exist yet
   * and -1 means the update threw.
   */
  public long updatePermInfo(int pkgId, int filterId, AppUsesPermissions.UsesFilter tmpPkgInfo){

    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePermInfo: Updating perm/filter info entry...");
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePermInfo: priority "+tmpPkgInfo.permPriority);
    
    ContentValues cv = new ContentValues();
    cv.put(AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[3], tmpPkgInfo.permPriority);
    cv.put(AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[4], tmpPkgInfo.permProtectionLvl);

    // Specify where query
    String[] whereArgs = { ""+filterId, ""+tmpPkgInfo.permId, ""+pkgId };

    long rowsUpdated = -1;
    try{
      rowsUpdated = appDB.update("UsesPermission", cv, AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[0]+" = ? AND "+
      AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[1]+" = ? AND "+
      AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[2]+" = ? ", whereArgs);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePermInfo: Error executing PermInfo Update SQL");
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"Error e:"+e.toString());
      e.printStackTrace();
      return(-1);
    }
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePermInfo: Row updated");
    return(rowsUpdated);
  } // End updatePermInfo()

  /**
   * Rewrites only the detected-feature fields of an installed package: the SMS, MMS and WAP
   * receiver and sender details, the flags, priorities, categories and the list date. Install
   * dates, version and user choices are left untouched.
   */
  public long updatePackageFeatures(AppScanInfo tmpPkgInfo){
    
    if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePackageUserInfo: Updating PackageItem entry...");
    
      ContentValues cv = new ContentValues();
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[18], tmpPkgInfo.pkgFlgs);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[21], tmpPkgInfo.smsReceivedReceiver);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[22], tmpPkgInfo.smsDeliveredReceiver);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[31], tmpPkgInfo.wapPushReceivedReceiver);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[24], tmpPkgInfo.smsRespondViaMessage);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[25], tmpPkgInfo.smsSend);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[26], tmpPkgInfo.smsSendTo);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[28], tmpPkgInfo.sms);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[27], tmpPkgInfo.smsTo);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[30], tmpPkgInfo.mms);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[29], tmpPkgInfo.mmsTo);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[23], tmpPkgInfo.wapPushDeliverReceiver);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[32], tmpPkgInfo.getPermsFlgs());
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[17], tmpPkgInfo.getFeatureFlgs());
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[15], tmpPkgInfo.sds_priority);
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[13], tmpPkgInfo.appCats);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[12], tmpPkgInfo.getSmsReceiverPriority());
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[11], tmpPkgInfo.listDt);
      
      // Specify where query
      String[] whereArgs = { ""+tmpPkgInfo.pkgId };
     
      long rowsUpdated = -1;
      try{
        rowsUpdated = appDB.update("AppInstalledInfo", cv, AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+" = ? ", whereArgs);
      }
      catch(Exception e){
        if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePackageFeatures: Error executing PackageItem Update SQL");
        if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"Error e:"+e.toString());
        return(-1);
      }
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePackageFeatures: Row updated");
    return(rowsUpdated);
  } // End updatePackageFeatures()

  /**
   * Adds each package that is not yet stored and refreshes the date and flags of those that are.
   * It returns how many were already stored; new inserts are not counted.
   */
  public int updatePackageList(SDAppList scanList) {
    int count = 0;
      if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, TAG2+"updatePackageList: Inserting scanned items list...");

      for(AppScanInfo tmpItem : scanList.scanList){
        if(SdmmsConsts.DEBUG_SCAN_DB) Log.i(TAG, "updatePackageList: scanItemFlgs: "+tmpItem.pkgFlgs+" scanitem: "+tmpItem.pkgName);
        if(!hasPackage(tmpItem.pkgName))
          tmpItem.pkgId = insertPackageInfo(tmpItem);
        else{
          count++;
          updatePackageDt(tmpItem);
        }
      } // End for each scanned item package
      
      return(count);
    } // End updatePackageList()

  /**
   * Records the flags, version, update date and uninstall date for the package id, then tells the
   * scan-list listener. The listener is told only after the update succeeds, since the error path
   * returns before reaching it.
   */
  public long updatePackageItemUninstall(AppScanInfo tmpPkgInfo){
    
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageItemUninstall: Updating ScanItem entry...");
    
      ContentValues cv = new ContentValues();
      
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[18], tmpPkgInfo.pkgFlgs);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[1], tmpPkgInfo.versionCode);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[9], tmpPkgInfo.updateDt);
      cv.put(AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[10], tmpPkgInfo.uninstallDt);
      
      // Specify where query
      String[] whereArgs = { ""+tmpPkgInfo.pkgId };
     
      long rowsUpdated = -1;
      try{
        rowsUpdated = appDB.update("AppInstalledInfo", cv, AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+" = ? ", whereArgs);
      }
      catch(Exception e){
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updatePackageItemUninstall: Error executing ScanItem Update SQL");
        if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"Error e:"+e.toString());
        return(-1);
      }
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"updateScanItemUninstall: Row updated");

    if(mScanListListener != null)
        mScanListListener.onScanUpdate();

    return(rowsUpdated);
  } // End updatePackageItemUninstall()

  /**
   * Makes scan_ID the only current scan: the first statement clears the CURRENT_SCAN bits on every
   * other scan, and the second sets them on this one. It returns the id of a scan that now carries
   * the flag, or -1 if either statement failed.
   */
  public int setCurrentScanList(int scan_ID) {
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"setCurrentScanList: Updating current list...");

    // Clear the current flag on all other scans, then set it on this one
    String UPDATE_STR = "UPDATE Scan SET  ";
    // The ~ is applied in Java, so the SQL gets a negative number literal. ANDing with it clears
    // only the CURRENT_SCAN bits and keeps all other flag bits; were the flag 0b100, flags 0b101
    // would become 0b001.
    UPDATE_STR += SDAppList.APP_LIST_SCAN_COLUMNS[3]+" = "+SDAppList.APP_LIST_SCAN_COLUMNS[3]+" & "+ ~SDAppList.CURRENT_SCAN;
    UPDATE_STR += " WHERE "+SDAppList.APP_LIST_SCAN_COLUMNS[0]+" != "+scan_ID;
    String UPDATE_STR2 = "UPDATE Scan SET  ";
    UPDATE_STR2 += SDAppList.APP_LIST_SCAN_COLUMNS[3]+" = "+SDAppList.APP_LIST_SCAN_COLUMNS[3]+" | " +SDAppList.CURRENT_SCAN;
    UPDATE_STR2 += " WHERE "+SDAppList.APP_LIST_SCAN_COLUMNS[0]+" = "+scan_ID;

    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"setCurrentScanList: current list ID:"+scan_ID);
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"setCurrentScanList: SQL : "+UPDATE_STR+"; "+UPDATE_STR2);

    boolean updated = false;
    try{
      // The && stops after a failed first statement, so the second one never runs; the flags may
      // then be already cleared on other scans while this scan is not yet set.
      updated = execSQLString(UPDATE_STR) && execSQLString(UPDATE_STR2);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"setCurrentScanList: Error executing ScanList insert SQL");
    }
    
    int scanId = -1;
    if(updated){
      // This reads back the first scan carrying the flag; after both updates succeed, that is
      // scan_ID, as long as scan_ID exists.
      Cursor mCursor = appDB.rawQuery("SELECT "+SDAppList.APP_LIST_SCAN_COLUMNS[0]+" FROM Scan WHERE "+SDAppList.APP_LIST_SCAN_COLUMNS[3]+" & "+SDAppList.CURRENT_SCAN+" = "+SDAppList.CURRENT_SCAN, null);
      if(mCursor != null){
        if(mCursor.getCount() > 0){
          mCursor.moveToFirst();
          scanId = mCursor.getInt(0);
        } // End if current scan exists
        mCursor.close();
      } // End if valid return
    } // End if scan updated
    
    return(scanId);
  } // End setCurrentScanList()

  /**
   * Deletes every UsesPermission row for the package id. It returns true when the statement ran,
   * even if no rows matched.
   */
  public boolean deletePackagePerms(int pkgId){
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePackagePerms: Deleting permissions data for: "+pkgId);

    String DELETE_STR = "DELETE FROM UsesPermission";
    DELETE_STR += " WHERE "+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[2]+" = '"+pkgId+"'";
    DELETE_STR += "; COMMIT;";

    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePackagePerms: Deleting: pkgId:"+pkgId);
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePackagePerms: SQL : "+DELETE_STR);
  
    boolean deleted = false;
    try{
      deleted = execSQLString(DELETE_STR);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePackagePerms: Error executing pkgId Delete SQL");
      if(SdmmsConsts.DEBUG_DB) e.printStackTrace();
    }
    return(deleted);
  } // End deletePackagePerms()

  /**
   * The permission rows are deleted first, then the installed-package row by id. A failure
   * deleting the permissions does not stop the package delete, and the result reflects only the
   * package delete.
   */
  public boolean deletePkgInfo(AppScanInfo tmpPkg){
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePkgInfo: Deleting data for: "+tmpPkg.pkgName);

    deletePackagePerms(tmpPkg.pkgId);
    
    String DELETE_STR = "DELETE FROM AppInstalledInfo";
    DELETE_STR += " WHERE "+AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[0]+" = '"+tmpPkg.pkgId+"'";
    DELETE_STR += "; COMMIT;";

    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePkgInfo: SQL : "+DELETE_STR);
  
    boolean deleted = false;
    try{
      deleted = execSQLString(DELETE_STR);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePkgInfo: Error executing pkgId Delete SQL");
      if(SdmmsConsts.DEBUG_DB) e.printStackTrace();
    }
    return(deleted);
  } // End deletePkgInfo()

  /**
   * Clears the whole UsesPermission table; it returns true when the statement ran.
   */
  public boolean deletePackagePermsTbl(){

    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePackagePerms: Deleting permissions table data ");

    String DELETE_STR = "DELETE FROM UsesPermission";
    DELETE_STR += "; COMMIT;";

    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePackagePerms: SQL : "+DELETE_STR);
  
    boolean deleted = false;
    try{
      deleted = execSQLString(DELETE_STR);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePackagePerms: Error executing pkgId Delete SQL");
      if(SdmmsConsts.DEBUG_DB) e.printStackTrace();
    }
    return(deleted);
  } // End deletePackagePermsTbl()

  /**
   * Clears all permission rows and then all installed-package rows. As in deletePkgInfo, only the
   * second delete decides the result.
   */
  public boolean deletePkgTbl(){

    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePkgInfo: Deleting package data ");

    deletePackagePermsTbl();
    
    String DELETE_STR = "DELETE FROM AppInstalledInfo";
    DELETE_STR += "; COMMIT;";

    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePkgInfo: SQL : "+DELETE_STR);
  
    boolean deleted = false;
    try{
      deleted = execSQLString(DELETE_STR);
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deletePkgInfo: Error executing pkgId Delete SQL");
      if(SdmmsConsts.DEBUG_DB) e.printStackTrace();
    }
    return(deleted);
  } // End deletePkgTbl()

  /**
   * Returns one SpaUserNotification per SubscriptionNotification row, built from the type in
   * column 1 with the remaining settings copied on. It returns an empty list when the table is
   * empty.
   */
  public ArrayList<SpaUserNotification> getUserNotificationList() throws SQLException {
    ArrayList<SpaUserNotification> tmpNotifications;

    Cursor spaCursor = appDB.query(true,"SubscriptionNotification",
                                    UserNotify.USER_NOTIFY_COLUMNS, 
                                    null,
                                    null, 
                                    null, 
                                    null, 
                                    null,
                                    null
                                    );
    tmpNotifications =new ArrayList<SpaUserNotification>();
    if(spaCursor == null){
      return(tmpNotifications);
    }
    if(!spaCursor.moveToFirst()){
      spaCursor.close();return(tmpNotifications);
    }
    else{
      
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"New SQL Cursor - Get all notifications. ");
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"New SQL Cursor #rows:"+spaCursor.getCount());
      // Check for no result rows
      if(spaCursor.getCount() < 1){
        spaCursor.close();return(tmpNotifications);
      }
      else{
    
        // This first object is replaced on every pass of the loop and never added, so an empty
        // table still returns an empty list.
        SpaUserNotification notifyOptions = new SpaUserNotification(ASNotificationManager.BASIC_NOTIFY);
        while(!spaCursor.isAfterLast()){
          // A new object is built for each row, so the entries in the returned list never share
          // state.
          notifyOptions = new SpaUserNotification(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[1])));
          if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"Cursor data: dbNotifyPhoneIDCol:"+spaCursor.getString(spaCursor.getColumnIndex("usr_notify_type")));
          
          notifyOptions.notification_id = spaCursor.getInt(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[0]));
          notifyOptions.timeOfDay = spaCursor.getInt(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[2]));
          notifyOptions.dayOfWeek = spaCursor.getInt(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[3]));
          notifyOptions.dayOfMonth = spaCursor.getInt(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[4]));
          
          // Yes/no settings are stored as "Y" or "N" text; any other text reads as false, and a
          // NULL column throws inside strToBoolean.
          notifyOptions.immediateNotify = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[5])));
          notifyOptions.delayedNotify = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[6])));
          notifyOptions.delayPeriod = spaCursor.getInt(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[7]));
    
          notifyOptions.hasEmailAddress = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[8])));
          notifyOptions.hasConfidentialEmailAddress = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[9])));
          
          notifyOptions.statusbar = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[11])));

          if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"Cursor data: Default Icon:"+spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[12])));

          notifyOptions.statusbarDefaultIcon = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[12])));
          notifyOptions.statusbarDefaultNotification = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[13])));
          
          notifyOptions.statusbarTickerUseTextMsg = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[14])));
          notifyOptions.statusbarDefaultTicker = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[15])));
          notifyOptions.statusbarDefaultTitle = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[16])));
          notifyOptions.statusbarDefaultText = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[17])));
          
          notifyOptions.statusbarTicker = spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[18]));
          notifyOptions.statusbarTitle = spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[19]));
          notifyOptions.statusbarText = spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[20]));
          
          notifyOptions.light = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[21])));
          notifyOptions.vibrate = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[22])));
          
          notifyOptions.vibrateDefault = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[23])));
          notifyOptions.soundDefault = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[24])));
          
          notifyOptions.sound = strToBoolean(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[25])));
          
          notifyOptions.statusbarIcon = spaCursor.getInt(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[26]));

          if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"getNotification: notifyOptions.statusbarIcon"+notifyOptions.statusbarIcon);
          
          notifyOptions.lightOn = spaCursor.getInt(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[27]));
          notifyOptions.lightOff = spaCursor.getInt(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[28]));
          // The sound file is stored as text and turned back into a Uri here.
          notifyOptions.soundFile = Uri.parse(spaCursor.getString(spaCursor.getColumnIndex(UserNotify.USER_NOTIFY_COLUMNS[30])));
          
          tmpNotifications.add(notifyOptions);
            
          spaCursor.moveToNext(); // Move to next item
        } // End while result rows Exist
      
        spaCursor.close();
        return(tmpNotifications);
      } // End if rows Exist
    } // End if cursor Exists
  } // End getUserNotificationList()

  /**
   * Deletes the notification rows whose column 10 equals pID, passing the value as a bound
   * argument. A null pID returns false without running any SQL. It returns true when the statement
   * ran, even if no row matched.
   */
  public boolean deleteNotification(String pID){
    if(pID == null)
      return(false);
    
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deleteNotification: Deleting notification entry for: "+pID);

    String DELETE_STR = "DELETE FROM SubscriptionNotification";
    DELETE_STR += " WHERE "+UserNotify.USER_NOTIFY_COLUMNS[10]+" = ?";

    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deleteNotification: Deleting: PhoneID:"+pID);
    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deleteNotification: SQL : "+DELETE_STR);
  
    boolean deleted = false;
    try{
      deleted = execSQLString(DELETE_STR, new Object[] {pID});
    }
    catch(Exception e){
      if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2+"deleteNotification: Error executing PhoneID Delete SQL");
      if(SdmmsConsts.DEBUG_DB) e.printStackTrace();
    }
    return(deleted);
  } // End deleteNotification()

  
  /***** 
  Scan List listener interface.
  Callback when a package uninstall is recorded
  */
    public interface ScanListListener {
      /**
       * Called by updatePackageItemUninstall each time an uninstall is written to the database.
       */
      public void onScanUpdate();
    }
  
    public void setScanListListener(ScanListListener scanListListener){
      // Only one listener is kept, so setting a new one replaces the previous one.
      mScanListListener = scanListListener;
    }

    public void removeScanListListener(){
      // Clearing the listener stops the calls from updatePackageItemUninstall.
      mScanListListener = null;
      }

    
    /***** 
     Scan List Update listener.
     Receives progress while registered packages are read
     */
       
       public void setScanPkgListUpdateListener(SDAppListUpdateListener scanPkgListUpdateListener){
         // Only one progress listener is kept; setting a new one replaces the previous one.
         mScanPkgListUpdateListener = scanPkgListUpdateListener;
         }

       public void removeScanPkgListUpdateListener(SDAppListUpdateListener scanPkgListUpdateListener){
         // The argument is ignored, and whichever listener is currently set is cleared.
         mScanPkgListUpdateListener = null;
         }
       
} // End SDDB()
