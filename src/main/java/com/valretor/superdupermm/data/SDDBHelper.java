/*
 * Builds and migrates the app's SQLite schema and keeps its version bookkeeping in the private
 * SharedPreferences file "DBFile". When the framework first creates the database, onCreate hands
 * off to createDB. createDB decides from that preference file and a separate read-only probe of
 * the database file whether to run createDBTables, then compares the stored version with
 * DATABASE_VERSION and calls onUpgrade to add missing columns. Table and column checks go through
 * isFoundTable and isFoundColumn, so creation and upgrade steps can be repeated on a partly built
 * database. SQL failures are rethrown as java.lang.Error rather than returned, and wipeData drops
 * three tables before calling createDB again.
 */
package com.valretor.superdupermm.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermm.scan.AppCategory;
import com.valretor.superdupermm.scan.AppMonitoredPermissions;
import com.valretor.superdupermm.scan.AppUsesPermissions;
import com.valretor.superdupermm.scan.SDAppList;
import com.valretor.superdupermm.scan.UserNotify;
import com.valretor.superdupersmsmanager.AppEvent;
import com.valretor.superdupersmsmanager.RegisteredApps;
import com.valretor.superdupersmsmanager.SdmmsConsts;

import java.util.Calendar;

/**
 * SuperDupeMM DB Helper.
 *
 * Creates the database tables when this helper is first accessed.
 */
public class SDDBHelper extends SQLiteOpenHelper {
	/**
	 * Passed to the SQLiteOpenHelper constructor and also compared with the version stored in
	 * preferences. onUpgrade has one step for moving past version 1 and one for moving past
	 * version 2, so raising this value needs a matching new step there.
	 */
	public static final int DATABASE_VERSION = 3;
	public static final int DATA_VERSION1 = 1;
	
    /**
     * Static, so every instance shares it, and each constructor overwrites it from a string
     * resource; isFound joins it with DB_NAME to open the database file directly.
     */
    private static String DB_PATH = "";

	private static String DB_NAME = "SDSMSDB.db";
	/**
	 * Both constructors create one editor for the helper's lifetime, so changes staged by one
	 * method, such as the removals in wipeData, are written by the next commit on this editor from
	 * any method.
	 */
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;
	// SharedPrefs keys
	public static String TABLES_FOUND = "TabFound";
	public static String COLUMNS_FOUND = "ColFound";
	public static String DB_CREATED = "DBCreated";
	public static String DB_VERSION = "dbversion";
	public static String DB_DATA_VER = "DataVersion";
	
	private final Context sdsContext;
	private String TAG = "SDSDBHelper";
	private String TAG2  = "";
	
	String tablesFound = "";
	String columnsFound = "";
	String dbCreated = ""; 
	
	/**
	 * Only incremented when DEBUG_DB is on, to log how many times isFound has run on this
	 * instance.
	 */
	int isFoundCount = 0;
	
	/**
	 * Sets the database name and schema version for the base helper, then loads the file path
	 * resource and opens the preferences file and editor that the version bookkeeping relies on.
	 */
	public SDDBHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
		this.DB_PATH = context.getResources().getString(R.string.dbPathName);
		this.sdsContext = context;

	    this.settings = this.sdsContext.getSharedPreferences("DBFile", Context.MODE_PRIVATE);
	    this.editor = settings.edit();
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "constructor complete");
	}

	/**
	 * Performs exactly the same setup as the single-argument constructor.
	 */
	public SDDBHelper(Context context, boolean updateCheck) {
		super(context, DB_NAME, null, DATABASE_VERSION);
		this.DB_PATH = context.getResources().getString(R.string.dbPathName);
		this.sdsContext = context;

	    this.settings = this.sdsContext.getSharedPreferences("DBFile", Context.MODE_PRIVATE);
	    this.editor = settings.edit();
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "constructor complete");
	}

	/**
	 * Creates AppInstalledInfo from its column list when it is absent; the IF NOT EXISTS clause
	 * makes a second call harmless. A SQLException becomes an Error, which stops the caller's
	 * upgrade.
	 */
	public void tableProblem(SQLiteDatabase appDB){
        String DATABASE_CREATE_INSTALLED_APPS_TBL = "CREATE TABLE IF NOT EXISTS AppInstalledInfo ("+AppInstalledInfo.ALL_DB_COLUMNS+"); COMMIT;";
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_INSTALLED_APPS_TBL);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: AppInstalledInfo table.");
		try{
			appDB.execSQL(DATABASE_CREATE_INSTALLED_APPS_TBL);
		}catch (SQLException e){
            throw new Error("Error creating AppInstalledInfo table SQL");
		}
	}
	
	/**
	 * Called by the framework only when the database file has no schema version yet; all creation
	 * logic, including the preference checks, lives in createDB.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		createDB(db);
	}
		
	// Method used when upgrading a database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Steps run cumulatively by the old version: from 1 both column steps run, from 2 only the
		// AppInstalledInfo step runs. Each step returns true or throws an Error, so success stays
		// true unless an exception ends the method first.
		boolean success = true;

		if (oldVersion < 2){
			success &= alterAppScanInfoTable(db);
		}

        if (oldVersion < 3){
            success &= alterAppInstalledInfoTable(db);
        }
		// Records the new version in preferences so that createDB's later comparison of the stored
		// and current versions matches and the upgrade is not repeated.
		if (success){
			//if we upgrade - set the new version
			editor.putInt(DB_VERSION, newVersion);
			editor.commit();
		}
	}
	
	/**
	 * Can run on a new or an existing database. Tables are created only when the preference marker
	 * or the file probe says the schema is missing, or when DEBUG_NEW_DB forces it. Any gap
	 * between the stored version and DATABASE_VERSION is then closed through onUpgrade.
	 */
	public void createDB(SQLiteDatabase appDB)  throws SQLException {
		// Both checks must pass. The DB_CREATED key has to be in the stored preferences, and
		// isFound must open the file read-only and see AppInstalledInfo in it; if either check
		// fails, the tables are created.
		boolean dbExists = settings.contains(DB_CREATED)&&isFound();
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDB: Checking database for existence...");
 	    if(!dbExists || SdmmsConsts.DEBUG_NEW_DB) { 
			if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDB: Database does not exist. Attempting creation...");
 		   
			this.createDBTables(appDB);
			// Assign values to the dbValues editor and save them.
		    editor.putInt(DB_VERSION, DATABASE_VERSION);
		    editor.commit();
 	    }
 	   // Right after creation this reads DATABASE_VERSION, so no upgrade runs. A missing key reads
 	   // as 0, which runs both upgrade steps, and a stored 2 runs only the AppInstalledInfo step.
 	   int dbVersion = settings.getInt(DB_VERSION, 0);
 	   if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "openDataBase: Database opened - checking for log table.");
 	   
 	   if(dbVersion != DATABASE_VERSION) onUpgrade(appDB, dbVersion, DATABASE_VERSION);
  	   if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDB: Database exists.");

       if(appDB == null){
           SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
       }
	}

	/**
	 * Turns null into an empty string and returns any other value unchanged, so callers can
	 * concatenate or compare without a null check.
	 */
	public String strNotNull(String nullString) {
		 nullString = (nullString==null)?"":nullString;
		 return nullString;	 
	}
	
	/**
	 * Only the exact string "Y" gives true; "y", "N", or an empty string give false. A null
	 * argument throws NullPointerException because equals is called on it.
	 */
	public boolean strToBoolean(String boolString){ 
		return boolString.equals("Y");
	}
	/**
	 * Inverse of strToBoolean, storing flags as "Y" or "N" text.
	 */
	public String booleanToStr(boolean boolValue){ 
		return (boolValue?"Y":"N");
	}
	/**
	 * Sets the prefix added to every log message from this helper; for example, "Scan" logs as
	 * "(Scan)createDB: ...".
	 */
	public void setTAG2(String Module){ 
		this.TAG2 = "("+Module+")";
	}

	/**
	 * Builds each CREATE statement from the column-name arrays of the related model classes, then
	 * creates only the tables that isFoundTable reports missing. This lets the method finish a
	 * partly created database. Seed rows are inserted only in the same step that creates their
	 * table, so existing rows are never duplicated.
	 */
	public void createDBTables(SQLiteDatabase appDB)  throws SQLException {
	    String DATABASE_CREATE_METADATA = "CREATE TABLE IF NOT EXISTS android_metadata (locale TEXT DEFAULT 'en_US'); COMMIT;";
	    String INSERT_METADATA_DATA = "INSERT INTO android_metadata (locale) VALUES ('en_US'); COMMIT;";
	    String DATABASE_CREATE_SCAN_TBL = "CREATE TABLE IF NOT EXISTS Scan (" +SDAppList.ALL_DB_COLUMNS+"); COMMIT;";
		String DATABASE_CREATE_SCAN_ITEMS_TBL = "CREATE TABLE IF NOT EXISTS ScanItem ("+AppScanInfo.ALL_DB_COLUMNS+"); COMMIT;";
		String DATABASE_CREATE_PERMISSIONS_TBL = "CREATE TABLE IF NOT EXISTS AppPermissions (" +
			 AppMonitoredPermissions.APP_PERMISSION_COLUMNS[0]+" INTEGER primary key autoincrement, "+
			 AppMonitoredPermissions.APP_PERMISSION_COLUMNS[1]+" TEXT NOT NULL, "+
			 AppMonitoredPermissions.APP_PERMISSION_COLUMNS[2]+" TEXT NOT NULL, "+
			 AppMonitoredPermissions.APP_PERMISSION_COLUMNS[3]+" TEXT NOT NULL, "+
			 AppMonitoredPermissions.APP_PERMISSION_COLUMNS[4]+" INTEGER NOT NULL); COMMIT;";
	    String DATABASE_CREATE_INSTALLED_APPS_TBL = "CREATE TABLE IF NOT EXISTS AppInstalledInfo ("+AppInstalledInfo.ALL_DB_COLUMNS+"); COMMIT;";
	    // The primary key is the first three columns together, so a row that repeats all three
	    // values is rejected while the other two columns may vary.
	    String DATABASE_CREATE_USES_PERMISSION_TBL = "CREATE TABLE IF NOT EXISTS UsesPermission ("+
	    	 AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[0]+" INTEGER NOT NULL, "+
	    	 AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[1]+" INTEGER NOT NULL, "+
	    	 AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[2]+" INTEGER NOT NULL, "+
	 		 AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[3]+" INTEGER NOT NULL, "+
	 		 AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[4]+" INTEGER NOT NULL, "+
	  		 " primary key ("+AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[0]+", "+
	  		 AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[1]+", "+
			 AppUsesPermissions.APP_USES_PERMISSIONS_COLUMNS[2]+")); COMMIT;";
	    
	    String DATABASE_CREATE_CATEGORY_TBL = "CREATE TABLE IF NOT EXISTS Category (" +
			 AppCategory.CATEGORY_COLUMNS[0]+" INTEGER primary key autoincrement, "+
			 AppCategory.CATEGORY_COLUMNS[1]+" TEXT NOT NULL, "+
			 AppCategory.CATEGORY_COLUMNS[2]+" TEXT NOT NULL, "+
			 AppCategory.CATEGORY_COLUMNS[3]+" INTEGER NOT NULL); COMMIT;";
		String DATABASE_CREATE_REGISTERED_APPS_TBL = "CREATE TABLE IF NOT EXISTS RiskList ("+
			 RegisteredApps.REGISTERED_APPS_COLUMNS[0]+" INTEGER primary key autoincrement, "+
			 RegisteredApps.REGISTERED_APPS_COLUMNS[1]+" INTEGER NOT NULL, "+
			 RegisteredApps.REGISTERED_APPS_COLUMNS[2]+" INTEGER NOT NULL, "+
			 RegisteredApps.REGISTERED_APPS_COLUMNS[3]+" LONG NOT NULL, "+
			 RegisteredApps.REGISTERED_APPS_COLUMNS[4]+" LONG); COMMIT;";
		// Columns come from RegisteredApps.ALL_APP_DB_COLUMNS, with a composite primary key on the
		// first two; the seed insert below relies on this exact column order because it names no
		// target columns.
		String DATABASE_CREATE_REGISTERED_APP_TBL = "CREATE TABLE IF NOT EXISTS RiskListPackage ("+RegisteredApps.ALL_APP_DB_COLUMNS+
			 ",  primary key ("+RegisteredApps.REGISTERED_APP_COLUMNS[0]+", "+
			 RegisteredApps.REGISTERED_APP_COLUMNS[1]+")); COMMIT;";
		String DATABASE_CREATE_MESSAGE_TBL = "CREATE TABLE IF NOT EXISTS MessagesTbl ("+
			 SDMessage.MESSAGES_COLUMNS[0]+" integer primary key autoincrement, "+
			 SDMessage.MESSAGES_COLUMNS[1]+" TEXT NOT NULL, "+
			 SDMessage.MESSAGES_COLUMNS[2]+" TEXT, "+
			 SDMessage.MESSAGES_COLUMNS[3]+" TEXT, "+
			 SDMessage.MESSAGES_COLUMNS[4]+" TEXT, "+
			 SDMessage.MESSAGES_COLUMNS[5]+" INT NOT NULL DEFAULT 0 ); COMMIT;";
		String DATABASE_CREATE_APP_EVENT_TBL = "CREATE TABLE IF NOT EXISTS AppEventTbl ("+
			 AppEvent.APP_EVENT_COLUMNS[0]+" integer primary key autoincrement, "+
			 AppEvent.APP_EVENT_COLUMNS[1]+" TEXT NOT NULL, "+
			 AppEvent.APP_EVENT_COLUMNS[2]+" TEXT, "+
			 AppEvent.APP_EVENT_COLUMNS[3]+" INT NOT NULL DEFAULT 0 ); COMMIT;";
		String DATABASE_CREATE_USERNOTIFY = "CREATE TABLE IF NOT EXISTS SubscriptionNotification ("+
				UserNotify.USER_NOTIFY_COLUMNS[0]+" integer primary key autoincrement, "+
				UserNotify.USER_NOTIFY_COLUMNS[1]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[2]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[3]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[4]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[5]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[6]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[7]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[8]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[9]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[10]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[11]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[12]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[13]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[14]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[15]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[16]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[17]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[18]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[19]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[20]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[21]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[22]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[23]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[24]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[25]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[26]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[27]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[28]+" TEXT NOT NULL, "+
				UserNotify.USER_NOTIFY_COLUMNS[29]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[30]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[31]+" TEXT, "+
				UserNotify.USER_NOTIFY_COLUMNS[32]+" TEXT); COMMIT;";

		// The full SQL text is logged only when DEBUG_DB is on; none of these lines affect what is
		// executed.
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_METADATA);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+INSERT_METADATA_DATA);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_SCAN_ITEMS_TBL);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_SCAN_TBL);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_PERMISSIONS_TBL);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_INSTALLED_APPS_TBL);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_USES_PERMISSION_TBL);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_MESSAGE_TBL);

		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_CATEGORY_TBL);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_REGISTERED_APPS_TBL);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_REGISTERED_APP_TBL);
		
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_APP_EVENT_TBL);
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:"+DATABASE_CREATE_USERNOTIFY);
        //if there is no tables - create the table by running the SQL statement

		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables:Creating Metadata table.");
        // The locale row is inserted only when the metadata table itself is being created here, so
        // repeated runs never add a second locale row.
        if(!this.isFoundTable(appDB, "android_metadata")) {
			try{
				appDB.execSQL(DATABASE_CREATE_METADATA);				
			}catch (SQLException e){
                throw new Error("Error creating METADATAA table SQL");
			}
        	try{
        		appDB.execSQL(INSERT_METADATA_DATA);
        	}catch (SQLException e){
                throw new Error("Error inserting METADATA data SQL");
        	}
        }
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: Creating ScanItem table.");
        // This guard and those after it follow one pattern: check sqlite_master, create only if
        // absent, and turn any SQLException into an Error naming the table.
        if(!this.isFoundTable(appDB, "ScanItem"))
			try{
				appDB.execSQL(DATABASE_CREATE_SCAN_ITEMS_TBL);
			}catch (SQLException e){
                throw new Error("Error creating ScanItem table SQL");
			}
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: Creating AppPermissions table.");
        if(!this.isFoundTable(appDB, "AppPermissions"))
			try{
				appDB.execSQL(DATABASE_CREATE_PERMISSIONS_TBL);
			}catch (SQLException e){
                throw new Error("Error creating AppPermissions table SQL");
			}
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: AppInstalledInfo table.");
        if(!this.isFoundTable(appDB, "AppInstalledInfo"))
			try{
				appDB.execSQL(DATABASE_CREATE_INSTALLED_APPS_TBL);
			}catch (SQLException e){
                throw new Error("Error creating AppInstalledInfo table SQL");
			}
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: Creating MessagesTbl table.");
        if(!this.isFoundTable(appDB, "MessagesTbl"))
			try{
				appDB.execSQL(DATABASE_CREATE_MESSAGE_TBL);
			}catch (SQLException e){
                throw new Error("Error creating MessagesTbl table SQL");
			}
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: Creating AppEventTbl table.");
        if(!this.isFoundTable(appDB, "AppEventTbl"))
			try{
				appDB.execSQL(DATABASE_CREATE_APP_EVENT_TBL);
			}catch (SQLException e){
                throw new Error("Error creating AppEventTbl table SQL");
			}
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: Creating Scan table.");
        if(!this.isFoundTable(appDB, "Scan"))
			try{
				appDB.execSQL(DATABASE_CREATE_SCAN_TBL);
			}catch (SQLException e){
                throw new Error("Error creating Scan table SQL");
			}
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: Creating UsesPermission table.");
        if(!this.isFoundTable(appDB, "UsesPermission"))
			try{
	  			appDB.execSQL(DATABASE_CREATE_USES_PERMISSION_TBL);
			}catch (SQLException e){
                throw new Error("Error creating UsesPermission table SQL");
			}		
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: Creating Category table.");
        if(!this.isFoundTable(appDB, "Category"))
			try{
				appDB.execSQL(DATABASE_CREATE_CATEGORY_TBL);
			}catch (SQLException e){
                throw new Error("Error creating Category table SQL");
			}
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: Creating RiskListtable.");
        // The seed insert shares the create's try block, so a failing seed row is reported as a
        // RiskList creation error. Both timestamp columns take the current time in milliseconds,
        // read separately by two Calendar calls.
        if(!this.isFoundTable(appDB, "RiskList"))
			try{
				appDB.execSQL(DATABASE_CREATE_REGISTERED_APPS_TBL);
				// Seed the default list row
				String insert = "INSERT INTO RiskList ( "+
				 RegisteredApps.REGISTERED_APPS_COLUMNS[0]+", "+
				 RegisteredApps.REGISTERED_APPS_COLUMNS[1]+", "+
				 RegisteredApps.REGISTERED_APPS_COLUMNS[2]+", "+
				 RegisteredApps.REGISTERED_APPS_COLUMNS[3]+", "+
				 RegisteredApps.REGISTERED_APPS_COLUMNS[4]+" "+
				 " ) VALUES ( "+
				 "0, 1, 0, "+Calendar.getInstance().getTimeInMillis()+", "+Calendar.getInstance().getTimeInMillis()+"" +
				 		");";

				appDB.execSQL(insert);				
			}catch (SQLException e){
                throw new Error("Error creating RiskList table SQL");							
			}
		
  		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: Creating RiskListPackage table.");
		// Declared outside the try so the catch block can log the exact statement that failed.
		String insert = "";
        if(!this.isFoundTable(appDB, "RiskListPackage")){
        	try{
				appDB.execSQL(DATABASE_CREATE_REGISTERED_APP_TBL);
				// Seed the default package rows
				Calendar cal1 = Calendar.getInstance();
				// Calendar months count from zero, and set(year, month, day) keeps the hour,
				// minute, second and millisecond from getInstance(), so riskListTS depends on the
				// time of day the table is created.
				cal1.set(2012, 3, 1); // 2012-04-01
        		final long riskListTS = cal1.getTimeInMillis();
				// Inserts several rows in one statement by joining SELECTs with UNION. Only the
				// first SELECT names its columns, and the later ones are matched by position. Each
				// row must therefore supply all thirteen values in the table's column order, with
				// AppScanInfo.SMS_REGISTERED in the ninth place and riskListTS in the last two.
				insert = "INSERT INTO RiskListPackage " +
				 "SELECT 0 as "+RegisteredApps.REGISTERED_APP_COLUMNS[0]+", "+
						" 1 as "+RegisteredApps.REGISTERED_APP_COLUMNS[1]+", "+
						" 'com.sirispublishing.gotext' as "+RegisteredApps.REGISTERED_APP_COLUMNS[2]+", "+
						" 0 as "+RegisteredApps.REGISTERED_APP_COLUMNS[3]+","+
						" 0 as "+RegisteredApps.REGISTERED_APP_COLUMNS[4]+","+
						" null as "+RegisteredApps.REGISTERED_APP_COLUMNS[5]+","+
						" null as "+RegisteredApps.REGISTERED_APP_COLUMNS[6]+","+
						" null as "+RegisteredApps.REGISTERED_APP_COLUMNS[7]+","+
						" "+AppScanInfo.SMS_REGISTERED+" as "+RegisteredApps.REGISTERED_APP_COLUMNS[8]+","+
						" null as "+RegisteredApps.REGISTERED_APP_COLUMNS[9]+","+
						" null as "+RegisteredApps.REGISTERED_APP_COLUMNS[10]+","+
						" "+riskListTS+" as "+RegisteredApps.REGISTERED_APP_COLUMNS[11]+","+
						" "+riskListTS+" "+RegisteredApps.REGISTERED_APP_COLUMNS[12]+" "+
						" UNION SELECT 0,2,'com.sirispublishing.gamedaysms', \t\t0, 0, null, null, null, "+AppScanInfo.SMS_REGISTERED+", null, null,"+riskListTS+","+riskListTS+"  ";
				// An extra package row is added only when DEBUG_SCAN is on. It uses a distinct
				// second key column value, so UNION keeps it as a separate row.
				if(SdmmsConsts.DEBUG_SCAN) insert =insert +
						" UNION SELECT 0,100000,'com.android.soundrecorder', \t\t0, 0, null, null, null, "+AppScanInfo.SMS_REGISTERED+", null, null,"+riskListTS+","+riskListTS+"  ";
				insert = insert +
						" UNION SELECT 0,57,'com.crazyapps.chit.chat.robo.chat.bathroom.time.cha', 0, 0, null,'Crazy Apps', null, "+AppScanInfo.SMS_REGISTERED+", null, null,"+riskListTS+","+riskListTS+" ;";
				appDB.execSQL(insert);				
        	}catch(SQLException se) {
        		Log.w(TAG, "SQL Error: "+insert);
        		se.printStackTrace();
                throw new Error("Error creating RiskListPackage table SQL");							
        	}
	    }

		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "createDBTables: Creating SubscriptionNotification table.");
        if(!this.isFoundTable(appDB, "SubscriptionNotification"))
			try{
				appDB.execSQL(DATABASE_CREATE_USERNOTIFY);
			}catch (SQLException e){
                throw new Error("Error creating SubscriptionNotification table SQL");							
			}
	}
        
	/**
	 * Runs any statement, returns true on success and otherwise throws an Error carrying both the
	 * exception and the SQL text, so callers never see false.
	 */
	public boolean execSQLString(SQLiteDatabase appDB, String sqlStr)  throws SQLException {
		try{
			appDB.execSQL(sqlStr);
		}catch (SQLException se){
	            throw new Error("Error executing: "+se+" / \nSQL:\n "+sqlStr);
		}
		return true;
	}


	/**
	 * Adds ScanItem columns 34 and 35 only when isFoundColumn does not find them, so running it
	 * again on an upgraded table changes nothing. It returns true, and every failure is thrown as
	 * an Error.
	 */
	private boolean alterAppScanInfoTable(SQLiteDatabase appDB) throws SQLException {
	       boolean success = true;
	       String DATABASE_ALTER_PHONEID = "ALTER TABLE ScanItem ADD COLUMN "+AppScanInfo.SCAN_ITEMS_COLUMNS[34]+" TEXT; COMMIT;";
			if (!isFoundColumn(appDB, "ScanItem", AppScanInfo.SCAN_ITEMS_COLUMNS[34])) {
				if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "alterAppScanInfoTable:"+DATABASE_ALTER_PHONEID);
				if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "alterAppScanInfoTable: Altering PhoneID table.");
				try {
					appDB.execSQL(DATABASE_ALTER_PHONEID);
				} catch (SQLException se) {
					throw new Error("Error altering SCAN_ITEMS table SQL:\n "
							+ se.getMessage());
				}
			}

		    // A column added by ALTER TABLE with NOT NULL needs a default in SQLite, so existing
		    // rows get 0 here.
		    DATABASE_ALTER_PHONEID = "ALTER TABLE ScanItem ADD COLUMN "+AppScanInfo.SCAN_ITEMS_COLUMNS[35]+" INTEGER NOT NULL DEFAULT 0; COMMIT;";
			if (!isFoundColumn(appDB, "ScanItem", AppScanInfo.SCAN_ITEMS_COLUMNS[35])) {
				if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "alterAppScanInfoTable:"+DATABASE_ALTER_PHONEID);
				if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "alterAppScanInfoTable: Altering PhoneID table.");
				try {
					appDB.execSQL(DATABASE_ALTER_PHONEID);
				} catch (SQLException se) {
					se.printStackTrace();
					throw new Error("Error altering SCAN_ITEMS table SQL:\n "
							+ se.getMessage());
				}
			}
			
		return success;
	}

    /**
     * Same pattern as alterAppScanInfoTable, applied to AppInstalledInfo columns 31 (TEXT) and 32
     * (INTEGER NOT NULL DEFAULT 0).
     */
    private boolean alterAppInstalledInfoTable(SQLiteDatabase appDB) throws SQLException {
        // Ensures the table exists before the column checks, since isFoundColumn returns false for
        // a missing table and the ALTER would then have nothing to change.
        tableProblem(appDB);
        boolean success = true;
        String DATABASE_ALTER_PHONEID = "ALTER TABLE AppInstalledInfo ADD COLUMN "+AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[31]+" TEXT; COMMIT;";
        if (!isFoundColumn(appDB, "AppInstalledInfo", AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[31])) {
            if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "alterAppScanInfoTable:"+DATABASE_ALTER_PHONEID);
            if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "alterAppScanInfoTable: Altering PhoneID table.");
            try {
                appDB.execSQL(DATABASE_ALTER_PHONEID);
            } catch (SQLException se) {
                se.printStackTrace();
                throw new Error("Error altering SCAN_ITEMS table SQL:\n " + se.getMessage());
            }
        }

        DATABASE_ALTER_PHONEID = "ALTER TABLE AppInstalledInfo ADD COLUMN "+AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[32]+" INTEGER NOT NULL DEFAULT 0; COMMIT;";
        if (!isFoundColumn(appDB, "AppInstalledInfo", AppInstalledInfo.PACKAGE_STATUS_INFO_COLUMNS[32])) {
            if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "alterAppScanInfoTable:"+DATABASE_ALTER_PHONEID);
            if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "alterAppScanInfoTable: Altering PhoneID table.");
            try {
                appDB.execSQL(DATABASE_ALTER_PHONEID);
            } catch (SQLException se) {
                se.printStackTrace();
                throw new Error("Error altering SCAN_ITEMS table SQL:\n "
                        + se.getMessage());
            }
        }

        return success;
    }

	/**
	 * Probes the database file on its own connection, not through the helper, and reports true
	 * only when the file opens read-only and contains AppInstalledInfo.
	 */
	public boolean isFound() {
	    boolean isFound = true;
		if(SdmmsConsts.DEBUG_DB){
			isFoundCount++;
			Log.i(TAG, TAG2 + "isFound: Called "+isFoundCount+" times.");
		}
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "isFound: Checking DB - checkDataBase");
		SQLiteDatabase checkDB = null;
	 
	    	try{
	            if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "isFound: Checking DB - attempting openDatabase");
	    		// A missing or unreadable file raises SQLiteException here, which leaves checkDB
	    		// null and makes the method return false.
	    		checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
	            if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "isFound: Checking DB - openDatabase done");
	    	}catch(SQLiteException e){   //database does't exist yet.
	    		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "isFound: Database does not exist.");
	    	}
	     // Any exception during the table lookup also yields false, so the caller rebuilds tables
	     // instead of failing.
	     if (checkDB != null){
	         //check for tables
	         try{
	        	 isFound = isFound && isFoundTable(checkDB, "AppInstalledInfo");
	         }catch(Exception e){
	  			isFound = false;	        	 
	         }
	  	       
	         // Closed here because this connection is opened separately from the one the helper
	         // manages.
	         checkDB.close();
	     }else isFound=false;

	    return isFound; 
	}
	

	/**
	 * Looks the exact name up in sqlite_master with a bound parameter; a null database or null
	 * cursor returns false, and one or more matching rows returns true.
	 */
	public boolean isFoundTable(SQLiteDatabase appDB, String tablePattern) {
		boolean isFound = false;
        if (appDB != null) {
        	if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "isFoundTable: Checking Table - "+tablePattern);
        	Cursor mCursor = appDB.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
        			new String[] { String.valueOf(tablePattern) });
        	if (mCursor != null) {
        		int countTable = mCursor.getCount();
        		mCursor.moveToFirst();
        		mCursor.close();
        		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "isFoundTable: Found Table: "+(countTable > 0));
        		isFound=(countTable > 0);
        	}
        }
        return isFound;
	}

	/**
	 * Reads the stored CREATE statement for the table and reports whether the column text appears
	 * in it. A table with no entry in sqlite_master leaves idx at -1, so the result is false.
	 */
	public boolean isFoundColumn(SQLiteDatabase appDB, String tablePattern, String columnPattern) {
		boolean isFound = false;
        if (appDB != null) {
        	int idx = -1;
        	Cursor mCursor = appDB.rawQuery("SELECT sql FROM sqlite_master WHERE type='table' AND name=?",
        			new String[] { String.valueOf(tablePattern) });
        	if (mCursor.getCount() > 0) {
        		mCursor.moveToFirst();
        		String sql = mCursor.getString(0); 
        		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "isFoundColumn: Table SQL:\n "+sql);
        		// The match is a plain substring search of the whole statement, case-sensitive, so
        		// the text counts as found wherever it appears in the definition.
        		idx = sql.indexOf(columnPattern);
        	}
        	mCursor.close();
 			if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "isFoundColumn: Table - "+tablePattern+" : Column - "+columnPattern+" index is "+idx+" and found: "+(idx >= 0));
        	isFound=(idx >= 0);
               
        }
        return isFound;
	}

	/**
	 * Drops AppInstalledInfo, MessagesTbl and AppEventTbl, leaving the other tables and their rows
	 * in place. It then runs createDB so the dropped tables can be recreated; createDBTables skips
	 * any table that still exists.
	 */
	public void wipeData(SQLiteDatabase appDB) {
	    String DATABASE_DROP_INSTALLED_APPS = "DROP TABLE IF EXISTS AppInstalledInfo; COMMIT;";
	    String DATABASE_DROP_MESSAGES = "DROP TABLE IF EXISTS MessagesTbl; COMMIT;";
	    String DATABASE_DROP_APP_EVENT = "DROP TABLE IF EXISTS AppEventTbl; COMMIT;";
		if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "wipeData: Dropping wiping tables.");

		try {
	    	appDB.execSQL(DATABASE_DROP_INSTALLED_APPS);
		} catch (SQLException se) {
			throw new Error("Error dropping InstalledApps table SQL:\n "+ se.getMessage());
		}
	    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "wipeData: Dropping Messages table.");
			try {
				appDB.execSQL(DATABASE_DROP_MESSAGES);
			} catch (SQLException se) {
				throw new Error("Error dropping Messages table SQL:\n "+ se.getMessage());
			}
	    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "wipeData: Dropping AppEvent table.");
			try {
				appDB.execSQL(DATABASE_DROP_APP_EVENT);
			} catch (SQLException se) {
				throw new Error("Error dropping App Event table SQL:\n "+ se.getMessage());
			}
	    if(SdmmsConsts.DEBUG_DB) Log.i(TAG, TAG2 + "wipeData: Dropping Notify table.");
       		
        // These removals are only staged on the shared editor. They reach the preference file when
        // a later commit on that editor runs, such as the one in createDB's creation branch.
        editor.remove(DB_VERSION);
        editor.remove(TABLES_FOUND);
        editor.remove(COLUMNS_FOUND);
        editor.remove(DB_CREATED);
        
        // Recreate empty tables for app to run. 
        createDB(appDB);
	}
	
}
