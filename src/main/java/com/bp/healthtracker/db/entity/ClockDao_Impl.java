/*
 * Stores and reads ClockEntity rows, each holding a ClockType, a dealTime and an id, through Room.
 * The two public DAO methods wrap private bodies in DBUtil.performSuspending, which runs them on a
 * database connection as suspending work. The two boolean flags passed to it are read-only and
 * in-transaction. Writes go through one insert adapter whose bind step turns the enum into its
 * constant name, and reads turn that text back with the matching switch, so the two switch methods
 * must list the same names.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ClockDao_Impl implements ClockDao {
    private final RoomDatabase __db;
    /**
     * Built once per DAO; its query and its bind must agree on the three placeholder positions.
     */
    private final EntityInsertAdapter<ClockEntity> __insertAdapterOfClockEntity;

    public ClockDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfClockEntity = new EntityInsertAdapter<ClockEntity>() {
            @Override // androidx.room.EntityInsertAdapter
            @NonNull
            public String createQuery() {
                // an id of 0 is stored as NULL so that SQLite assigns a new row id
                return "INSERT OR REPLACE INTO `ClockEntity` (`type`,`dealTime`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override // androidx.room.EntityInsertAdapter
            public void bind(@NonNull SQLiteStatement statement, @NonNull ClockEntity entity) {
                // type goes to placeholder 1, dealTime to 2 and id to 3, matching the column order
                // in createQuery.
                statement.bindText(1, ClockDao_Impl.this.__ClockType_enumToString(entity.getType()));
                statement.bindLong(2, entity.getDealTime());
                statement.bindLong(3, entity.getId());
            }
        };
    }

    /**
     * Maps each ClockType to its own constant name as the stored text; a constant with no case
     * here throws IllegalArgumentException at bind time, which fails the whole insert.
     */
    private String __ClockType_enumToString(@NonNull ClockType value) {
        switch (value) {
            case WALK:
                return "WALK";
            case SLEEP:
                return "SLEEP";
            case WAKE:
                return "WAKE";
            case BLOOD_PRESSURE_TRACK:
                return "BLOOD_PRESSURE_TRACK";
            case BLOOD_SUGAR_TRACK:
                return "BLOOD_SUGAR_TRACK";
            case HEART_RATE_TRACK:
                return "HEART_RATE_TRACK";
            case DRINK_WATER:
                return "DRINK_WATER";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Inverse of the enum-to-string switch; matching is exact and case-sensitive, so any stored
     * text outside these seven names makes the read throw instead of returning partial results.
     */
    private ClockType __ClockType_stringToEnum(@NonNull String value) {
        switch (value) {
            case "SLEEP":
                return ClockType.SLEEP;
            case "WAKE":
                return ClockType.WAKE;
            case "WALK":
                return ClockType.WALK;
            case "BLOOD_PRESSURE_TRACK":
                return ClockType.BLOOD_PRESSURE_TRACK;
            case "BLOOD_SUGAR_TRACK":
                return ClockType.BLOOD_SUGAR_TRACK;
            case "HEART_RATE_TRACK":
                return ClockType.HEART_RATE_TRACK;
            case "DRINK_WATER":
                return ClockType.DRINK_WATER;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    private List<Long> insertRemindMarks(ClockEntity[] entities, SQLiteConnection connection) {
        // Returns one row id per entity, in array order.
        return __insertAdapterOfClockEntity.insertAndReturnIdsList(connection, entities);
    }

    private List<ClockEntity> readClockEntities(long startTime, long endTime, SQLiteConnection connection) {
        // Half-open range: with startTime 1000 and endTime 2000, a row at 1000 is returned and one
        // at 2000 is not; when startTime is not below endTime the list is empty.
        SQLiteStatement statement = connection.prepare("select * from ClockEntity WHERE dealTime>=? and dealTime<?");
        try {
            statement.bindLong(1, startTime);
            statement.bindLong(2, endTime);
            // Columns are found by name because the query uses select *.
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int dealTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dealTime");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            List<ClockEntity> list = new ArrayList<>();
            while (statement.step()) {
                list.add(new ClockEntity(__ClockType_stringToEnum(statement.getText(typeIndex)), statement.getLong(dealTimeIndex), statement.getLong(idIndex)));
            }
            return list;
        } finally {
            // Closed in finally so a failed enum conversion still releases the statement.
            statement.close();
        }
    }

    @Override // com.bp.healthtracker.db.entity.ClockDao
    public Object insertOrUpdateRemindMark(final ClockEntity[] entities, Continuation<? super List<Long>> continuation) {
        // Write inside a transaction, so every entity in the array is written in the one
        // transaction.
        return DBUtil.performSuspending(this.__db, false, true, connection -> insertRemindMarks(entities, connection), continuation);
    }

    @Override // com.bp.healthtracker.db.entity.ClockDao
    public Object queryClockEntity(long startTime, long endTime, Continuation<? super List<ClockEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, true, connection -> readClockEntities(startTime, endTime, connection), continuation);
    }

    /** The write body as a static function, for the dispatcher's function objects (ActionLambda). */
    public static List<Long> insertClockEntities(final ClockDao_Impl dao, final ClockEntity[] entities,
            final SQLiteConnection connection) {
        // Runs the same body as insertOrUpdateRemindMark on a connection the caller already holds,
        // without opening its own transaction.
        return dao.insertRemindMarks(entities, connection);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because the enum conversion is done by this class's own switch methods.
        return Collections.emptyList();
    }
}
