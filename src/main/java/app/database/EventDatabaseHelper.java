/*
 * Opens and manages a SQLite database holding an events table, with behavior split by the variant
 * fixed at construction. Variant 0 creates and upgrades nothing, while other variants create the
 * table and run the per-version SQL from SchemaUpgrades. Each method that opens the database
 * stores it in the database field, which isDatabaseOpen and the close helpers read, so they act on
 * the most recent handle. Events are inserted, deleted and queried through that table, and
 * rawQueryRows turns any SQL result into string arrays.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import app.exception.StringUtils;
import schema.SchemaUpgrades;

public class EventDatabaseHelper extends SQLiteOpenHelper {
    public static EventDatabaseHelper instance;
    /**
     * Either 0 or anything else; each override below switches on it.
     */
    public final int variant;
    /**
     * Last database fetched through this helper, or handed to onCreate in variant 0; it is null
     * until then and is the only thing isDatabaseOpen checks.
     */
    public SQLiteDatabase database;

    public EventDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int variant) {
        super(context, name, factory, version);
        this.variant = variant;
    }

    private final synchronized void closeDatabase() {
        if (isDatabaseOpen()) {
            database.close();
        }
    }

    private final synchronized void closeDatabaseSafely() {
        if (isDatabaseOpen()) {
            database.close();
        }
    }

    /**
     * Both paths close only the cached database when it is open; super.close() is not called here.
     */
    @Override
    public final void close() {
        switch (variant) {
            case 0:
                closeDatabase();
                return;
            default:
                closeDatabaseSafely();
                return;
        }
    }

    private void upgradeLegacy(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (variant) {
            case 0:
                // Variant 0 runs no upgrade statements, leaving the old schema in place.
                return;
            default:
                // Runs the statements of every version step, logging the ones that fail.
                String[][] upgradeSql = SchemaUpgrades.statements;
                // Going from version 2 to 4 runs rows 1 and 2, so row i holds the step from
                // version i + 1 to i + 2; the array needs at least newVersion - 1 rows.
                for (int index = oldVersion - 1; index < newVersion - 1; index++) {
                    for (String sql : upgradeSql[index]) {
                        if (!TextUtils.isEmpty(sql)) {
                            try {
                                db.execSQL(sql);
                            } catch (Exception e) {
                                String errorMessage = StringUtils.builderOf("update sql = ", sql, " , e:").append(e.getMessage()).toString();
                                if (!TextUtils.isEmpty(errorMessage)) {
                                    Log.e("MLog", errorMessage);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        switch (variant) {
            case 0:
                SQLiteDatabase readableDatabaseOld = super.getReadableDatabase();
                database = readableDatabaseOld;
                return readableDatabaseOld;
            default:
                SQLiteDatabase readableDatabase = super.getReadableDatabase();
                database = readableDatabase;
                return readableDatabase;
        }
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        switch (variant) {
            case 0:
                SQLiteDatabase writableDatabaseOld = super.getWritableDatabase();
                database = writableDatabaseOld;
                return writableDatabaseOld;
            default:
                SQLiteDatabase writableDatabase = super.getWritableDatabase();
                database = writableDatabase;
                return writableDatabase;
        }
    }

    public void deleteEvents(String whereClause) {
        SQLiteDatabase db = super.getWritableDatabase();
        database = db;
        if (!isDatabaseOpen()) {
            return;
        }
        db.beginTransaction();
        try {
            // A null whereClause removes every row of events.
            db.delete("events", whereClause, null);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    public void insertEvent(ContentValues values) {
        SQLiteDatabase db = super.getWritableDatabase();
        database = db;
        if (!isDatabaseOpen()) {
            return;
        }
        // insertOrThrow reports a failed insert to the caller as an SQLException rather than
        // returning -1.
        db.insertOrThrow("events", null, values);
    }

    public final boolean isDatabaseOpen() {
        switch (variant) {
            case 0: {
                SQLiteDatabase db = this.database;
                return db != null && db.isOpen();
            }
            default: {
                SQLiteDatabase db = this.database;
                return db != null && db.isOpen();
            }
        }
    }

    public Cursor queryEvents(String orderBy, String limit, String[] columns) {
        SQLiteDatabase qb = super.getReadableDatabase();
        database = qb;
        // Returns null when the database is not open; otherwise the caller owns the cursor and
        // must close it.
        return !isDatabaseOpen() ? null : qb.query("events", columns, null, null, null, null, orderBy, limit);
    }

    /**
     * Rows come back as strings, led by one header array of column names. A query with no rows
     * returns an empty list, and two result rows give three arrays.
     */
    public ArrayList<String[]> rawQueryRows(String sql) {
        ArrayList<String[]> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Opens the writable database even for reads, which also refreshes the cached field
            // checked next.
            getWritableDatabase();
            if (isDatabaseOpen()) {
                cursor = this.database.rawQuery(sql, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int columnCount = cursor.getColumnCount();
                        // The first row holds the column names.
                        if (list.size() == 0) {
                            String[] header = new String[columnCount];
                            for (int i = 0; i < columnCount; i++) {
                                header[i] = cursor.getColumnName(i);
                            }
                            list.add(header);
                        }
                        String[] row = new String[columnCount];
                        for (int i2 = 0; i2 < columnCount; i2++) {
                            // getString yields null for SQL NULL values.
                            row[i2] = cursor.getString(i2);
                        }
                        list.add(row);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // On failure the cursor and the cached database are closed before rethrowing, just as
            // on success.
            close();
            throw e;
        } catch (Throwable th) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
            throw th;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // The database is closed after every call, so the next access reopens it.
        close();
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        switch (variant) {
            case 0:
                // Variant 0 creates no table and only caches the database being created.
                this.database = db;
                return;
            default:
                // IF NOT EXISTS leaves an existing events table and its rows untouched.
                db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT,version INTEGER,event TEXT)");
                return;
        }
    }
}
