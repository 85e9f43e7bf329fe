/*
 * Keeps DreamEntity rows, each holding a dreamId, an optional dreamDetail text and an updateTime,
 * in Room. Each public method hands a private body to DBUtil: suspending calls go through
 * performSuspending with read-only and in-transaction flags chosen per method, while
 * hasDreamWithId uses performBlocking and waits on the calling thread. Writes use one
 * insert-or-replace adapter, and reads map columns back into DreamEntity, keeping a missing
 * dreamDetail as null. Deletes either clear the table or remove rows older than a cutoff and
 * report how many went.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DreamDao_Impl implements DreamDao {
    private final RoomDatabase __db;
    private final EntityInsertAdapter<DreamEntity> __insertAdapterOfDreamEntity;

    public DreamDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDreamEntity = new EntityInsertAdapter<DreamEntity>() {
            @Override // androidx.room.EntityInsertAdapter
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DreamEntity` (`dreamId`,`dreamDetail`,`updateTime`) VALUES (?,?,?)";
            }

            @Override // androidx.room.EntityInsertAdapter
            public void bind(@NonNull SQLiteStatement statement, @NonNull DreamEntity entity) {
                statement.bindLong(1, entity.getDreamId());
                // A null dreamDetail is written as SQL NULL rather than failing the bind.
                if (entity.getDreamDetail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getDreamDetail());
                }
                statement.bindLong(3, entity.getUpdateTime());
            }
        };
    }

    /**
     * Returns Unit so it fits the Unit result of deleteAll.
     */
    private static Unit deleteAllDreams(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("DELETE FROM DreamEntity");
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    private static Integer deleteDreamsBefore(long time, SQLiteConnection connection) {
        // Strict comparison: a row whose updateTime equals time is kept.
        SQLiteStatement statement = connection.prepare("DELETE FROM DreamEntity WHERE updateTime<?");
        try {
            statement.bindLong(1, time);
            statement.step();
            // Reports the rows this DELETE removed; with updateTime values 5, 10 and 15 and time
            // 10, only the row at 5 goes and the result is 1.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }

    private static Boolean existsDream(long dreamId, SQLiteConnection connection) {
        // EXISTS yields one row holding 0 or 1, so step normally succeeds; the else branch only
        // covers a missing row.
        SQLiteStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM DreamEntity WHERE dreamId = ?)");
        try {
            statement.bindLong(1, dreamId);
            boolean exists;
            if (statement.step()) {
                // Any nonzero value counts as present.
                exists = ((int) statement.getLong(0)) != 0;
            } else {
                exists = false;
            }
            return exists;
        } finally {
            statement.close();
        }
    }

    private Unit insertDream(DreamEntity dreamEntity, SQLiteConnection connection) {
        // A row that collides on a unique key is replaced instead of raising a conflict.
        __insertAdapterOfDreamEntity.insert(connection, dreamEntity);
        return Unit.INSTANCE;
    }

    private static List<Long> readAllDreamIds(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT dreamId FROM DreamEntity");
        try {
            List<Long> list = new ArrayList<>();
            while (statement.step()) {
                // A NULL column becomes a null element rather than 0.
                list.add(statement.isNull(0) ? null : Long.valueOf(statement.getLong(0)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    private static DreamEntity readDreamEntity(long dreamId, SQLiteConnection connection) {
        // limit 1 keeps at most one match; no match leaves the result null, which the suspending
        // caller receives.
        SQLiteStatement statement = connection.prepare("select * from DreamEntity where dreamId =? limit 1");
        try {
            statement.bindLong(1, dreamId);
            int dreamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dreamId");
            int dreamDetailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dreamDetail");
            int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updateTime");
            DreamEntity dreamEntity;
            if (statement.step()) {
                // dreamDetail is checked for NULL first so a missing detail stays null instead of
                // being read as text.
                dreamEntity = new DreamEntity(statement.getLong(dreamIdIndex), statement.isNull(dreamDetailIndex) ? null : statement.getText(dreamDetailIndex), statement.getLong(updateTimeIndex));
            } else {
                dreamEntity = null;
            }
            return dreamEntity;
        } finally {
            statement.close();
        }
    }

    @Override // com.bp.healthtracker.db.entity.DreamDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> deleteAllDreams(connection), continuation);
    }

    @Override // com.bp.healthtracker.db.entity.DreamDao
    public Object deleteByTime(long time, Continuation<? super Integer> continuation) {
        // Write inside a transaction; the Integer result is the count from deleteDreamsBefore.
        return DBUtil.performSuspending(this.__db, false, true, connection -> deleteDreamsBefore(time, connection), continuation);
    }

    @Override // com.bp.healthtracker.db.entity.DreamDao
    public boolean hasDreamWithId(long dreamId) {
        // Read-only with no transaction; blocks the calling thread until the query returns, then
        // unboxes the Boolean.
        return ((Boolean) DBUtil.performBlocking(this.__db, true, false, connection -> existsDream(dreamId, connection))).booleanValue();
    }

    @Override // com.bp.healthtracker.db.entity.DreamDao
    public Object insertOrUpdate(final DreamEntity dreamEntity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> insertDream(dreamEntity, connection), continuation);
    }

    @Override // com.bp.healthtracker.db.entity.DreamDao
    public Object queryAllDreamIds(Continuation<? super List<Long>> continuation) {
        // Read-only and outside a transaction, unlike queryDreamEntity, which passes true for both
        // flags.
        return DBUtil.performSuspending(this.__db, true, false, connection -> readAllDreamIds(connection), continuation);
    }

    @Override // com.bp.healthtracker.db.entity.DreamDao
    public Object queryDreamEntity(long dreamId, Continuation<? super DreamEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, true, connection -> readDreamEntity(dreamId, connection), continuation);
    }

    /** The write body as a static function, for the dispatcher's function objects (ActionLambda). */
    public static Unit insertDream(final DreamDao_Impl dao, final DreamEntity entity,
            final SQLiteConnection connection) {
        // Runs insertDream on a connection the caller already holds, without the transaction that
        // insertOrUpdate opens.
        return dao.insertDream(entity, connection);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty: every column here is a plain long or text, so no converter is needed.
        return Collections.emptyList();
    }
}
