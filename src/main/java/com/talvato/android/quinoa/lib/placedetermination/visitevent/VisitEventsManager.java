/*
 * Keeps visit events in a single SQLite table at version 1. Each method opens a connection, does
 * one insert, delete or query, and closes it again. When opening fails the method does nothing: an
 * add is dropped and a read returns an empty list.
 */
package com.talvato.android.quinoa.lib.placedetermination.visitevent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvato.android.quinoa.lib.AbstractDatabaseHelper;
import com.talvato.android.quinoa.lib.GlobalGson;
import com.talvato.android.quinoa.lib.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores visit events in their own database.
 */
public class VisitEventsManager extends AbstractDatabaseHelper {
    static final String TABLE = "visit_events";

    public VisitEventsManager(Context context) {
        super(context, new Tracer("VisitEventsManager"), TABLE, 1);
    }

    @Override
    public void onCreateDatabase(SQLiteDatabase db) {
        // getAllVisitEvents reads the columns back by position, so their order here must stay id,
        // type, timestamp, tz_offset, details.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT, type INTEGER, timestamp INTEGER, tz_offset INTEGER, details TEXT)");
    }

    /**
     * Empty because only version 1 exists; any schema change needs both a version bump and
     * matching code here.
     */
    @Override
    public void onUpgradeDatabase(SQLiteDatabase db, int previousVersion, int newVersion) {
    }

    public void addVisitEvent(VisitEvent visitEvent) {
        ContentValues values = new ContentValues();
        values.put("id", visitEvent.getId());
        values.put("type", visitEvent.getType());
        values.put("timestamp", visitEvent.getTimestamp());
        values.put("tz_offset", visitEvent.getTimeZoneOffset());
        // Details are stored as Gson JSON text and parsed back into VisitDetails when read.
        values.put("details", GlobalGson.INSTANCE.toJson(visitEvent.getDetails()));
        if (openForWriting()) {
            insert(values);
            closeConnection();
        }
    }

    public void removeAllVisitEvents() {
        if (openForWriting()) {
            // With no selection, every row is deleted.
            delete(null, null);
            closeConnection();
        }
    }

    /**
     * Oldest first.
     */
    public List<VisitEvent> getAllVisitEvents() {
        List<VisitEvent> visitEvents = new ArrayList<>();
        if (openForReading()) {
            Cursor cursor = query(null, null, null, "timestamp", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    visitEvents.add(new VisitEvent(cursor.getString(0), cursor.getInt(1), cursor.getLong(2), cursor.getLong(3),
                            GlobalGson.INSTANCE.fromJson(cursor.getString(4), VisitDetails.class)));
                }
                // The cursor is closed before the connection.
                cursor.close();
            }
            closeConnection();
        }
        return visitEvents;
    }
}
