package com.talvato.android.quinoa.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps one table whose name is the bare dbName. Call openForWriting or openForReading before any
 * data method; otherwise each one only traces and returns its failure value.
 */
public abstract class AbstractDatabaseHelper extends SQLiteOpenHelper {

    public static final String DB_EXT = ".db";
    private SQLiteDatabase mDatabase;
    private Tracer mTracer;
    private String mTableName;

    public AbstractDatabaseHelper(Context context, Tracer tracer, String dbName, int version) {
        // The file name gets ".db" appended but the table name does not, e.g. dbName "events" uses
        // file "events.db" and table "events".
        super(context, dbName + DB_EXT, null, version);
        mTracer = tracer;
        mTableName = dbName;
    }

    /*
     * (non-Javadoc)
     * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Exceptions from subclass table creation are traced and rethrown, so the open fails and
        // creation is tried again on the next open.
        try {
            onCreateDatabase(db);
        } catch (Exception e) {
            mTracer.traceError(e);
            throw e;
        }
    }

    public abstract void onCreateDatabase(SQLiteDatabase db);

    /*
     * (non-Javadoc)
     * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int previousVersion, int newVersion) {
        // Upgrade failures are traced and rethrown the same way, so the database version stays at
        // previousVersion.
        try {
            onUpgradeDatabase(db, previousVersion, newVersion);
        } catch (Exception e) {
            mTracer.traceError(e);
            throw e;
        }
    }

    public abstract void onUpgradeDatabase(SQLiteDatabase db, int previousVersion, int newVersion);

    /**
     * Opens the DB for writing.
     * @return true if the DB is successfully opened, false otherwise
     */
    public boolean openForWriting() {
        try {
            mDatabase = getWritableDatabase();
            return mDatabase.isOpen();

        } catch (SQLiteException sqlEx) {
            mTracer.traceError(sqlEx);
        }

        return false;
    }

    /**
     * Opens the DB for reading.
     * @return true if the DB is successfully opened, false otherwise
     */
    public boolean openForReading() {
        try {
            mDatabase = getReadableDatabase();
            return mDatabase.isOpen();

        } catch (SQLiteException sqlEx) {
            mTracer.traceError(sqlEx);
        }

        return false;
    }

    public long insert(ContentValues values) {
        try {
            // mDatabase is null before the first open call and after closeConnection.
            if (mDatabase == null) {
                mTracer.trace("Unable to insert into " + mTableName + " because db is closed");

            } else {
                return mDatabase.insert(mTableName, null, values);
            }

        } catch (Exception e) {
            mTracer.traceError(e);
        }
        // -1 means no row was inserted: the database was not open, or an exception occurred.
        return -1L;
    }

    public int delete(String where, String[] whereArgs) {
        try {
            if (mDatabase == null) {
                mTracer.trace("Unable to delete from " + mTableName + " because db is closed");

            } else {
                return mDatabase.delete(mTableName, where, whereArgs);
            }

        } catch (Exception e) {
            mTracer.traceError(e);
        }
        // -1 separates a failure from a successful delete that matched zero rows.
        return -1;
    }

    public Cursor query(String selection, String[] selectionArgs, String groupBy, String orderBy,
                        String limit) {
        try {
            if (mDatabase == null) {
                mTracer.trace("Unable to query " + mTableName + " because db is closed");

            } else {
                return mDatabase.query(mTableName, null, selection, selectionArgs,
                        groupBy, null, orderBy, limit);
            }

        } catch (Exception e) {
            mTracer.traceError(e);
        }
        // Null when the database is not open or the query failed, so callers must null-check; a
        // non-null cursor is theirs to close.
        return null;
    }

    /**
     * Closes the connection + resources related to this database helper
     */
    public void closeConnection() {
        try {
            close();
            // Cleared only after close() returns; if close throws, the old reference is kept.
            mDatabase = null;

        } catch (Exception e) {
            mTracer.traceError(e);
        }
    }

}
