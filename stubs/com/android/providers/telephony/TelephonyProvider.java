/*
 * The platform's TelephonyProvider serves the carriers (APN) table, and its SMS and MMS stores are
 * separate providers; this class serves sms, mms and mms-sms itself.
 */
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's SMS and MMS store (the Telephony providers), the device's part, which
 * Robolectric lacks: a plain SQLite provider for the authorities sms, mms and mms-sms, registered by the
 * start command and the tests (StartApp.Device). A table takes any column it is given or asked for,
 * typed as the first value given for it.
 * - sms[/BOX][/ID], BOX one of inbox, sent, draft, outbox: table sms; a box reads and writes its type.
 * - mms[/BOX][/ID], BOX one of inbox, sent, drafts, outbox: table pdu, the box in msg_box;
 *   mms/ID/addr and mms/ID/part: that message's addresses (msg_id) and parts (mid); mms/part/ID: a part.
 * - mms-sms/threadID?recipient=A&recipient=B: the id of the thread of those recipients, made on first use.
 */
public class TelephonyProvider extends ContentProvider {

    private static final List<String> SMS_BOXES = Arrays.asList("", "inbox", "sent", "draft", "outbox");
    private static final List<String> MMS_BOXES = Arrays.asList("", "inbox", "sent", "drafts", "outbox");
    private static final Pattern NO_SUCH_COLUMN = Pattern.compile("no such column: (\\w+)");

    private SQLiteDatabase mDb;

    /** The table, row filter and fixed values that a uri names. */
    private static class Target {
        String table;
        String where = "1";
        List<String> args = new ArrayList<String>();
        ContentValues fixed = new ContentValues();

        Target(String table) {
            this.table = table;
        }

        Target is(String column, String value) {
            where += " AND " + column + " = ?";
            args.add(value);
            fixed.put(column, value);
            return this;
        }

        String where(String selection) {
            return TextUtils.isEmpty(selection) ? where : where + " AND (" + selection + ")";
        }

        String[] args(String[] selectionArgs) {
            List<String> all = new ArrayList<String>(args);
            if (selectionArgs != null) all.addAll(Arrays.asList(selectionArgs));
            return all.toArray(new String[0]);
        }
    }

    @Override
    public boolean onCreate() {
        // The database lives in memory and starts empty each time, where the platform keeps its
        // messages in a database file with a fixed schema.
        mDb = SQLiteDatabase.create(null);
        for (String table : new String[] {"sms", "pdu", "addr", "part", "threads"}) {
            mDb.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        }
        return true;
    }

    private static Target target(Uri uri) {
        List<String> path = new ArrayList<String>(uri.getPathSegments());
        String authority = uri.getAuthority();
        List<String> boxes = "sms".equals(authority) ? SMS_BOXES : MMS_BOXES;
        Target target = new Target("sms".equals(authority) ? "sms" : "pdu");
        if (path.size() == 2 && path.get(0).equals("part")) {
            return new Target("part").is("_id", path.get(1));
        }
        if (path.size() == 2 && (path.get(1).equals("addr") || path.get(1).equals("part"))) {
            return path.get(1).equals("addr") ? new Target("addr").is("msg_id", path.get(0)) : new Target("part").is("mid", path.get(0));
        }
        if (!path.isEmpty() && boxes.contains(path.get(0))) {
            target.is("sms".equals(authority) ? "type" : "msg_box", String.valueOf(boxes.indexOf(path.remove(0))));
        }
        if (!path.isEmpty()) {
            target.is("_id", path.get(0));
        }
        return target;
    }

    /** Runs the statement, first adding each column it names that its table lacks. */
    private synchronized <T> T withColumns(String table, ContentValues values, Callable<T> statement) {
        for (String column : values == null ? new TreeSet<String>() : values.keySet()) {
            addColumn(table, column, values.get(column));
        }
        // Where the platform's fixed tables fail on an unknown column, the missing column is added
        // here and the statement is run again.
        while (true) {
            try {
                return statement.call();
            } catch (SQLiteException e) {
                Matcher m = NO_SUCH_COLUMN.matcher(String.valueOf(e.getMessage()));
                if (!m.find()) throw e;
                addColumn(table, m.group(1), null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A column added for a value takes that value's type, as a column of the platform's tables does. */
    private void addColumn(String table, String column, Object value) {
        Cursor c = mDb.rawQuery("PRAGMA table_info(" + table + ")", null);
        boolean has = false;
        while (c.moveToNext()) has |= c.getString(1).equals(column);
        c.close();
        String type = value instanceof String ? " TEXT" : value instanceof Number || value instanceof Boolean ? " INTEGER" : value instanceof byte[] ? " BLOB" : "";
        if (!has) mDb.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + type);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if ("mms-sms".equals(uri.getAuthority())) {
            MatrixCursor thread = new MatrixCursor(new String[] {"_id"});
            thread.addRow(new Object[] {threadId(uri.getQueryParameters("recipient"))});
            return thread;
        }
        Target t = target(uri);
        return withColumns(t.table, null, () -> mDb.query(t.table, projection, t.where(selection), t.args(selectionArgs), null, null, sortOrder));
    }

    private long threadId(List<String> recipients) {
        // The key is made of the sorted recipient strings themselves, whereas the platform's
        // recipient_ids holds ids of canonical addresses.
        String key = TextUtils.join(" ", new TreeSet<String>(recipients));
        ContentValues values = new ContentValues();
        values.put("recipient_ids", key);
        return withColumns("threads", values, () -> {
            Cursor c = mDb.query("threads", new String[] {"_id"}, "recipient_ids = ?", new String[] {key}, null, null, null);
            long id = c.moveToFirst() ? c.getLong(0) : mDb.insert("threads", null, values);
            c.close();
            return id;
        });
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target t = target(uri);
        ContentValues row = new ContentValues(values);
        row.putAll(t.fixed);
        long id = withColumns(t.table, row, () -> mDb.insert(t.table, null, row));
        return id < 0 ? null : t.table.equals("part") ? Uri.parse("content://mms/part/" + id) : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target t = target(uri);
        return withColumns(t.table, values, () -> mDb.update(t.table, values, t.where(selection), t.args(selectionArgs)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target t = target(uri);
        return withColumns(t.table, null, () -> mDb.delete(t.table, t.where(selection), t.args(selectionArgs)));
    }

    @Override
    public String getType(Uri uri) {
        // Null for every uri, whereas the platform's SMS and MMS providers answer MIME types for
        // theirs.
        return null;
    }
}
