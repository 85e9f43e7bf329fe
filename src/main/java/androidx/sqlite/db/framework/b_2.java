/*
 * Adapts a four-argument callback. It casts the arguments to a database, a cursor driver, an SQL
 * string and a SQLiteQuery, then hands them with the stored query to FrameworkSQLiteDatabase.i and
 * returns that result. An argument of the wrong type throws ClassCastException.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import functions.QuadFunction;

public final class b_2 implements QuadFunction {

    public final SupportSQLiteQuery n;

    public b_2(SupportSQLiteQuery query) {
        this.n = query;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        SQLiteDatabase database = (SQLiteDatabase) p1;
        SQLiteCursorDriver driver = (SQLiteCursorDriver) p2;
        String sql = (String) p3;
        SQLiteQuery sqliteQuery = (SQLiteQuery) p4;
        return FrameworkSQLiteDatabase.i(n, database, driver, sql, sqliteQuery);
    }
}
