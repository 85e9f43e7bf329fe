/*
 * Maps NewsPushStatusEntity rows (newsId, type, publishTime, isShowed) to and from SQLite for the
 * NewsPushStatusDao interface. The constructor builds three statement adapters that share the one
 * RoomDatabase, and each public method hands a lambda to DBUtil, which supplies a connection and
 * runs it. insert, update and query suspend through a Continuation, while insertOrUpdate and
 * clearOut block the calling thread until their statement finishes. Rows are located by the pair
 * newsId and type, both in the update statement and in query.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class NewsPushStatusDao_Impl implements NewsPushStatusDao {
    /**
     * Every method runs through DBUtil against this database, which supplies the SQLiteConnection
     * passed into each lambda.
     */
    private final RoomDatabase __db;

    /**
     * Used only by insertOrUpdate; REPLACE deletes any row that conflicts on a unique key and
     * writes the new one in its place.
     */
    private final EntityInsertAdapter<NewsPushStatusEntity> __insertAdapterOfNewsPushStatusEntity;

    /**
     * Used only by insert; IGNORE skips an entity that conflicts with an existing row, so the
     * stored row keeps its old values.
     */
    private final EntityInsertAdapter<NewsPushStatusEntity> __insertAdapterOfNewsPushStatusEntity_1;

    /**
     * Used by update and updateEntity to rewrite a single row that is found by newsId and type.
     */
    private final EntityDeleteOrUpdateAdapter<NewsPushStatusEntity> __updateAdapterOfNewsPushStatusEntity;

    public NewsPushStatusDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfNewsPushStatusEntity = new EntityInsertAdapter<NewsPushStatusEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NewsPushStatusEntity` (`newsId`,`type`,`publishTime`,`isShowed`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final NewsPushStatusEntity entity) {
                statement.bindLong(1, entity.getNewsId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getPublishTime());
                // isShowed is an int flag, so it is widened and stored in an integer column like
                // the other three fields.
                final int _tmp = entity.isShowed();
                statement.bindLong(4, _tmp);
            }
        };
        this.__insertAdapterOfNewsPushStatusEntity_1 = new EntityInsertAdapter<NewsPushStatusEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR IGNORE INTO `NewsPushStatusEntity` (`newsId`,`type`,`publishTime`,`isShowed`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final NewsPushStatusEntity entity) {
                statement.bindLong(1, entity.getNewsId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getPublishTime());
                final int _tmp = entity.isShowed();
                statement.bindLong(4, _tmp);
            }
        };
        this.__updateAdapterOfNewsPushStatusEntity = new EntityDeleteOrUpdateAdapter<NewsPushStatusEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                // ABORT makes a constraint conflict fail the statement rather than replace or skip
                // a row.
                return "UPDATE OR ABORT `NewsPushStatusEntity` SET `newsId` = ?,`type` = ?,`publishTime` = ?,`isShowed` = ? WHERE `newsId` = ? AND `type` = ?";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final NewsPushStatusEntity entity) {
                statement.bindLong(1, entity.getNewsId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getPublishTime());
                final int _tmp = entity.isShowed();
                statement.bindLong(4, _tmp);
                // Slots 5 and 6 bind the same entity's newsId and type for the WHERE clause, so
                // the key columns are written back unchanged; moving a row to a new key needs a
                // delete and an insert instead.
                statement.bindLong(5, entity.getNewsId());
                statement.bindLong(6, entity.getType());
            }
        };
    }

    private static Object deleteOlderThan(final long publishTime, final SQLiteConnection _connection) {
        // The comparison is strict: with publishTime 1000, a row at 999 is deleted and a row at
        // 1000 is kept.
        final String _sql = "delete from NewsPushStatusEntity where publishTime<?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, publishTime);
            // A single step runs the DELETE; it produces no result rows to read.
            _stmt.step();
            // clearOut passes this null straight back and discards it.
            return null;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public void clearOut(final long publishTime) {
        // Blocks the calling thread; the arguments false and true mark the work as a write that
        // runs inside a transaction.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            return deleteOlderThan(publishTime, _connection);
        });
    }

    Unit _lambda$insert$1(NewsPushStatusEntity[] entity, SQLiteConnection _connection) {
        // Because of OR IGNORE, entities whose key already exists are skipped silently and no ids
        // are collected.
        __insertAdapterOfNewsPushStatusEntity_1.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    @Override
    public Object insert(final NewsPushStatusEntity[] entity, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        // Throws NullPointerException at once for a null array, before any database work is
        // queued.
        entity.getClass();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            return _lambda$insert$1(entity, _connection);
        }, $completion);
    }

    List _lambda$insertOrUpdate$0(NewsPushStatusEntity[] entity, SQLiteConnection _connection) {
        // Holds one row id per entity, in argument order; REPLACE gives a replaced row a new id.
        final List<Long> _result = __insertAdapterOfNewsPushStatusEntity.insertAndReturnIdsList(_connection, entity);
        return _result;
    }

    @Override
    public List<Long> insertOrUpdate(final NewsPushStatusEntity... entity) {
        entity.getClass();
        // The blocking call returns a plain Object, so the cast restores the list built by
        // _lambda$insertOrUpdate$0.
        return (List) DBUtil.performBlocking(__db, false, true, (_connection) -> {
            return _lambda$insertOrUpdate$0(entity, _connection);
        });
    }

    static NewsPushStatusEntity _lambda$query$3(long newsId, int type, SQLiteConnection _connection) {
        final String _sql = "SELECT * FROM NewsPushStatusEntity WHERE newsId=? AND type=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, newsId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, type);
            // Columns are looked up by name, so SELECT * works whatever order the table stores
            // them in; a missing column throws.
            final int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsId");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
            final int _columnIndexOfIsShowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowed");
            final NewsPushStatusEntity _result;
            // Only the first matching row is read; step returns false when nothing matches.
            if (_stmt.step()) {
                final long _tmpNewsId;
                _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId);
                final int _tmpType;
                // type is written from an int, so narrowing the stored long back to int loses
                // nothing for rows this DAO wrote.
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
                final long _tmpPublishTime;
                _tmpPublishTime = _stmt.getLong(_columnIndexOfPublishTime);
                final int _tmpIsShowed;
                _tmpIsShowed = (int) (_stmt.getLong(_columnIndexOfIsShowed));
                _result = new NewsPushStatusEntity(_tmpNewsId,_tmpType,_tmpPublishTime,_tmpIsShowed);
            } else {
                // No row for this newsId and type gives null, so callers must handle an absent
                // status.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public Object query(final long newsId, final int type,
            final kotlin.coroutines.Continuation<? super NewsPushStatusEntity> $completion) {
        // Read-only (true) and outside a transaction (false), because it only runs one SELECT.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            return _lambda$query$3(newsId, type, _connection);
        }, $completion);
    }

    private Unit _lambda$update$2(NewsPushStatusEntity entity, SQLiteConnection _connection) {
        // If no row matches the entity's newsId and type, the statement changes nothing and no
        // error is raised.
        __updateAdapterOfNewsPushStatusEntity.handle(_connection, entity);
        return Unit.INSTANCE;
    }

    @Override
    public Object update(final NewsPushStatusEntity entity, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        // Fails fast on a null entity, before the suspending call is set up.
        entity.getClass();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            return _lambda$update$2(entity, _connection);
        }, $completion);
    }

    /** The update body, for the function objects of the dispatcher (ActionLambda kind 13). */
    public static Unit updateEntity(NewsPushStatusDao_Impl _this, NewsPushStatusEntity entity, SQLiteConnection _connection) {
        // Runs the same private body as update, on a connection that the caller supplies, so the
        // caller also decides about the transaction.
        return _this._lambda$update$2(entity, _connection);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column is stored as an integer.
        return Collections.emptyList();
    }
}
