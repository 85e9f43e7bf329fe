/*
 * SQLite store with tables for events, their metadata and per-source dropped counts. g reads one
 * context's events by ascending id without metadata, h adds to a dropped count in one transaction,
 * and j writes ids as a parenthesised SQL list.
 */
package b8

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import u7.i
import x7.c

/**
 * The local store of events waiting for upload: events, their metadata and counts of dropped
 * events. [w] holds the batch size of one load.
 */
class h(context: Context) : SQLiteOpenHelper(context, "com.google.android.datatransport.events", null, 1) {

    /** Load settings: b is how many events one load returns at most. */
    class Config(@JvmField val b: Int)

    @JvmField
    val w = Config(200)

    /**
     * log_event_dropped is keyed by log source and reason, so each pair has at most one row.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, transport_name TEXT NOT NULL, payload BLOB NOT NULL)")
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)")
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun d(): SQLiteDatabase = writableDatabase

    /** Up to limit events of this context, oldest first, without their metadata. */
    fun g(db: SQLiteDatabase, context: i, limit: Int): MutableList<b_2> {
        val events = ArrayList<b_2>()
        // Selects rows whose backend_name equals the context's backendName and whose priority
        // equals the ordinal of its c, ordered by _id ascending and capped at limit; with limit
        // 200 at most 200 events come back.
        val cursor = db.query(
            "events", arrayOf("_id", "transport_name", "payload"),
            "backend_name = ? and priority = ?", arrayOf(context.backendName, context.c.ordinal.toString()),
            null, null, "_id", limit.toString()
        )
        cursor.use {
            while (it.moveToNext()) {
                // Metadata is not read here, so each event carries an empty map; the row id is
                // kept in the returned b_2.
                val event = b_2.Event(it.getString(1), it.getBlob(2), emptyMap())
                events.add(b_2(it.getLong(0), context, event))
            }
        }
        return events
    }

    /** Adds count to the dropped events of logSource for this reason. */
    fun h(count: Long, reason: c, logSource: String) {
        val db = d()
        db.beginTransaction()
        try {
            val args = arrayOf(logSource, reason.ordinal.toString())
            val cursor = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)
            // -1 stands for no row yet: a first drop of 3 inserts a row with 3, and a later drop
            // of 2 updates it to 5.
            val existing = cursor.use { if (it.moveToFirst()) it.getLong(0) else -1L }
            if (existing < 0) {
                val values = ContentValues()
                values.put("log_source", logSource)
                values.put("reason", reason.ordinal)
                values.put("events_dropped_count", count)
                db.insert("log_event_dropped", null, values)
            } else {
                db.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    arrayOf<Any>(count, logSource, reason.ordinal)
                )
            }
            // Without this mark endTransaction rolls back, so an exception in the read or write
            // leaves the count unchanged.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /** The ids as a SQL list, for example (1,2,3). */
        @JvmStatic
        fun j(ids: Iterable<*>): String {
            val builder = StringBuilder("(")
            val iterator = ids.iterator()
            while (iterator.hasNext()) {
                // Each id must be a Number or the cast throws; [4, 7] gives "(4,7)" and an empty
                // input gives "()".
                builder.append((iterator.next() as Number).toLong())
                if (iterator.hasNext()) {
                    builder.append(',')
                }
            }
            builder.append(')')
            return builder.toString()
        }
    }
}
