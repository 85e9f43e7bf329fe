/*
 * Persists DrinkWaterEntity rows, each holding a date text, a cup count and a currentDayStartTime,
 * through Room. One insert-or-replace adapter handles writes. Three read paths look rows up by one
 * date, by a day start at or after a time, or by a list of dates. The list lookup builds its SQL
 * on the caller's thread with one placeholder per date, then hands both the SQL and the list to
 * readByDates, which binds them in the same order. Every public method runs its body through
 * DBUtil.performSuspending.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DrinkWaterDao_Impl implements DrinkWaterDao {
    private final RoomDatabase __db;
    private final EntityInsertAdapter<DrinkWaterEntity> __insertAdapterOfDrinkWaterEntity;

    public DrinkWaterDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDrinkWaterEntity = new EntityInsertAdapter<DrinkWaterEntity>() {
            @Override // androidx.room.EntityInsertAdapter
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DrinkWaterEntity` (`date`,`cups`,`currentDayStartTime`) VALUES (?,?,?)";
            }

            @Override // androidx.room.EntityInsertAdapter
            public void bind(@NonNull SQLiteStatement statement, @NonNull DrinkWaterEntity entity) {
                // A null date is written as SQL NULL; such a row can later only be found through
                // the day-start query, since equality and IN never match NULL.
                if (entity.getDate() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getDate());
                }
                // cups is widened to long for binding and narrowed back with an int cast on read.
                statement.bindLong(2, entity.getCups());
                statement.bindLong(3, entity.getCurrentDayStartTime());
            }
        };
    }

    private Unit insertDrinkWater(DrinkWaterEntity drinkWaterEntity, SQLiteConnection connection) {
        __insertAdapterOfDrinkWaterEntity.insert(connection, drinkWaterEntity);
        return Unit.INSTANCE;
    }

    private static DrinkWaterEntity readByDate(String date, SQLiteConnection connection) {
        // Returns the first matching row only; further matches are ignored, and no match yields
        // null.
        SQLiteStatement statement = connection.prepare("select * from DrinkWaterEntity where date =?");
        try {
            // Binding NULL makes the test date = NULL, which SQL never treats as true, so a null
            // date returns null.
            if (date == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, date);
            }
            int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int cupsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cups");
            int dayStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "currentDayStartTime");
            DrinkWaterEntity drinkWaterEntity = null;
            if (statement.step()) {
                drinkWaterEntity = new DrinkWaterEntity(statement.isNull(dateIndex) ? null : statement.getText(dateIndex), (int) statement.getLong(cupsIndex), statement.getLong(dayStartIndex));
            }
            return drinkWaterEntity;
        } finally {
            statement.close();
        }
    }

    private static List<DrinkWaterEntity> readFromDayStart(long startTime, SQLiteConnection connection) {
        // Inclusive lower bound with no upper bound: with startTime 500, rows at 500 and later all
        // come back.
        SQLiteStatement statement = connection.prepare("select * from DrinkWaterEntity where currentDayStartTime >=?");
        try {
            statement.bindLong(1, startTime);
            int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int cupsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cups");
            int dayStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "currentDayStartTime");
            List<DrinkWaterEntity> list = new ArrayList<>();
            while (statement.step()) {
                list.add(new DrinkWaterEntity(statement.isNull(dateIndex) ? null : statement.getText(dateIndex), (int) statement.getLong(cupsIndex), statement.getLong(dayStartIndex)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    /**
     * Expects sql to hold exactly one placeholder per entry of dates; the list query builds it
     * that way.
     */
    static List<DrinkWaterEntity> readByDates(String sql, List<String> dates, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // placeholders are numbered from 1 in the order of the dates
            int index = 1;
            // With dates a, b and c, the SQL ends in (?,?,?) and they bind to 1, 2 and 3.
            for (String date : dates) {
                if (date == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindText(index, date);
                }
                index++;
            }
            // Column indexes are looked up after binding; select * means they are found by name,
            // not position.
            int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int cupsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cups");
            int dayStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "currentDayStartTime");
            List<DrinkWaterEntity> list = new ArrayList<>();
            while (statement.step()) {
                list.add(new DrinkWaterEntity(statement.isNull(dateIndex) ? null : statement.getText(dateIndex), (int) statement.getLong(cupsIndex), statement.getLong(dayStartIndex)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    @Override // com.bp.healthtracker.db.entity.DrinkWaterDao
    public Object insertOrUpdate(final DrinkWaterEntity drinkWaterEntity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> insertDrinkWater(drinkWaterEntity, connection), continuation);
    }

    @Override // com.bp.healthtracker.db.entity.DrinkWaterDao
    public Object query(String date, Continuation<? super DrinkWaterEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, true, connection -> readByDate(date, connection), continuation);
    }

    @Override // com.bp.healthtracker.db.entity.DrinkWaterDao
    public Object query(long startTime, Continuation<? super List<DrinkWaterEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, true, connection -> readFromDayStart(startTime, connection), continuation);
    }

    @Override // com.bp.healthtracker.db.entity.DrinkWaterDao
    public Object query(List<String> list, Continuation<? super List<DrinkWaterEntity>> continuation) {
        StringBuilder builder = new StringBuilder("select * from DrinkWaterEntity where date in (");
        // Adds list.size() comma-separated ? marks, so three dates give in (?,?,?).
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // The SQL is fixed here, so the list must keep its size until the read runs, or the
        // placeholder count and the bound values disagree.
        String sql = builder.toString();
        // Read-only inside a transaction, like the other two query overloads.
        return DBUtil.performSuspending(this.__db, true, true, connection -> readByDates(sql, list, connection), continuation);
    }

    /** The write body as a static function, for the dispatcher's function objects (ActionLambda). */
    public static Unit insertDrinkWater(final DrinkWaterDao_Impl dao, final DrinkWaterEntity entity,
            final SQLiteConnection connection) {
        // Runs insertDrinkWater on a connection the caller already holds, without the transaction
        // that insertOrUpdate opens.
        return dao.insertDrinkWater(entity, connection);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty: dates are stored as text and counts and times as integers, so no converter is
        // needed.
        return Collections.emptyList();
    }
}
