package com.cynorio.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Records uncaught exceptions whose stack touches com.cynorio.sdk into a local SQLite crash log.
 */
class ExceptionManager {

    private CrashLog crashLog;

    public ExceptionManager(Context context) {
        crashLog = new CrashLog(context);
    }

    /**
     * Enables reporting of runtime exceptions originating within Cynorio code
     *
     * Registers a new UncaughtExceptionHandler for the given thread which checks
     * if an original handler exists and will continue to be called after this handler
     * is done to let the app decide how to deal with the exception
     *
     * @param t thread to set the new handler on
     */
    public void installHandler(Thread t) {
        // Captured before replacement so the previous handler, possibly null, is still called.
        // Installing twice on one thread chains the wrappers, so each crash is written twice.
        final Thread.UncaughtExceptionHandler nextHandler = t.getUncaughtExceptionHandler();

        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handleUncaughtException(thread, throwable, nextHandler);
            }
        });
    }

    private void handleUncaughtException(Thread thread, Throwable throwable,
                                         Thread.UncaughtExceptionHandler nextHandler) {
        // Report failures are printed and swallowed so the next handler still runs.
        try {
            report(throwable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // With no previous per-thread handler the exception stops here, because a set handler
        // replaces the default and thread-group handling.
        if (nextHandler != null) {
            nextHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Access the local DB where CrashReports are being logged
     *
     * @return the crash log
     */
    public CrashLog getCrashLog() {
        return crashLog;
    }

    /**
     * Transforms an uncaught exception into a CrashReport and writes it to local DB
     * (subject to certain filtering rules)
     *
     * @param throwable exception to report; if "null" this function simply no-ops
     */
    void report(Throwable throwable) {
        if (throwable == null) {
            return;
        }

        // Check if any stack frame of the throwable or its cause would relate to cynorio code
        boolean foundCynorioClass = false;
        // Only the top-level throwable and its immediate cause are checked; deeper causes are
        // ignored.
        for (StackTraceElement frame : throwable.getStackTrace()) {
            if (frame.getClassName().startsWith("com.cynorio.sdk")) {
                foundCynorioClass = true;
                break;
            }
        }
        Throwable cause = throwable.getCause();
        if (!foundCynorioClass && cause != null) {
            for (StackTraceElement frame : cause.getStackTrace()) {
                if (frame.getClassName().startsWith("com.cynorio.sdk")) {
                    foundCynorioClass = true;
                    break;
                }
            }
        }

        if (foundCynorioClass) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            // Empty strings, not null, are stored when there is no cause.
            String causeTraceStr  = "";
            String causeMessage   = "";
            if (cause != null) {
                StringWriter traceCause = new StringWriter();
                cause.printStackTrace(new PrintWriter(traceCause));
                causeTraceStr = traceCause.toString();
                // getMessage may return null, which is stored as is.
                causeMessage = cause.getMessage();
            }

            // Timestamp in whole seconds, e.g. 12345 ms becomes 12.
            CrashReport exceptionData = new CrashReport(System.currentTimeMillis() / 1000,
                    throwable.getMessage(),
                    trace.toString(),
                    causeMessage,
                    causeTraceStr);
            // Written synchronously on the crashing thread, before the next handler runs.
            crashLog.insert(exceptionData);
        }
    }

    /**
     * Data structure representing a row in the crash log table
     */
    public class CrashReport {
        /**
         * Seconds since epoch, as produced by report.
         */
        public long timestamp;
        public String message;
        public String trace;
        public String causeMessage;
        public String causeTrace;

        public CrashReport(long timestamp, String message, String trace, String causeMessage, String causeTrace) {
            this.timestamp = timestamp;
            this.message = message;
            this.trace = trace;
            this.causeMessage = causeMessage;
            this.causeTrace = causeTrace;
        }

        public ContentValues asContentValues() {
            ContentValues values = new ContentValues();

            // Keys must match the CrashLog column names.
            values.put(CrashLog.KEY_TIMESTAMP, timestamp);
            values.put(CrashLog.KEY_MESSAGE, message);
            values.put(CrashLog.KEY_TRACE, trace);
            values.put(CrashLog.KEY_CAUSE_MESSAGE, causeMessage);
            values.put(CrashLog.KEY_CAUSE_TRACE, causeTrace);

            return values;
        }
    };

    /**
     * API to interact with local DB where caught exceptions are being stored
     */
    class CrashLog extends SQLiteOpenHelper {

        static final String KEY_TIMESTAMP       = "timestamp";
        static final String KEY_MESSAGE         = "message";
        static final String KEY_TRACE           = "trace";
        static final String KEY_CAUSE_MESSAGE   = "cause_message";
        static final String KEY_CAUSE_TRACE     = "cause_trace";

        /**
         * onUpgrade throws, so raising this version makes opening an existing database fail.
         */
        private static final int    DATABASE_VERSION            = 1;
        private static final String CRASH_LOG_TABLE_NAME        = "crash_logs";
        private static final String CRASH_LOG_TABLE_CREATE      =
                "CREATE TABLE " + CRASH_LOG_TABLE_NAME
                        + " ("
                        + KEY_TIMESTAMP     + " INTEGER, "
                        + KEY_MESSAGE       + " TEXT, "
                        + KEY_TRACE         + " TEXT, "
                        + KEY_CAUSE_MESSAGE + " TEXT, "
                        + KEY_CAUSE_TRACE   + " TEXT"
                        + ");";

        CrashLog(Context context) {
            // Database file name "cynorio_sdk"; no cursor factory.
            super(context, "cynorio_sdk", null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CRASH_LOG_TABLE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // We don't do DB upgrades at the moment
            throw new RuntimeException("schema upgrade not implemented");
        }

        public void insert(CrashReport crashReport) {
            // Each insert opens and closes the database; the transaction wraps one row.
            SQLiteDatabase db = getWritableDatabase();

            db.beginTransaction();
            try {
                db.insert(CRASH_LOG_TABLE_NAME, null, crashReport.asContentValues());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

        public List<CrashReport> getAllReports() {
            SQLiteDatabase db = this.getReadableDatabase();
            // A null projection returns all columns in table order, which the loop below reads by
            // index 0 to 4.
            Cursor c = db.query(CRASH_LOG_TABLE_NAME, null, null, null, null, null, null);

            List<CrashReport> reports = new ArrayList<>();

            // On an empty table isAfterLast is already true, so the list stays empty.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // Index order must match the CREATE statement: timestamp, message, trace,
                // cause_message, cause_trace.
                reports.add(new CrashReport(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
                c.moveToNext();
            }

            c.close();
            db.close();

            return reports;
        }

        public void deleteAllReports() {
            SQLiteDatabase db = this.getWritableDatabase();

            db.beginTransaction();
            try {
                // A null where clause deletes every row.
                db.delete(CRASH_LOG_TABLE_NAME, null, null);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }
}
