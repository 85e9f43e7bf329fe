/*
 * Maps NewsSourceEntity rows (newsId, source, publishTime) to and from SQLite for the
 * NewsSourceDao interface. Three statement adapters are built once per RoomDatabase, and every
 * public method suspends, handing a lambda to DBUtil.performSuspending, which supplies the
 * connection. Rows are located by the pair newsId and source, and clearList removes every row that
 * has a given source. The REPLACE path (insertOrUpdate) overwrites conflicting rows, while the
 * IGNORE path (insert) keeps existing ones.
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

public final class NewsSourceDao_Impl implements NewsSourceDao {
    private final RoomDatabase __db;

    /**
     * Used only by insertOrUpdate; a conflicting row is deleted and replaced by the new values.
     */
    private final EntityInsertAdapter<NewsSourceEntity> __insertAdapterOfNewsSourceEntity;

    /**
     * Used only by insert; an entity that conflicts with an existing row is skipped.
     */
    private final EntityInsertAdapter<NewsSourceEntity> __insertAdapterOfNewsSourceEntity_1;

    /**
     * Used by update and updateEntity; ABORT fails the statement on a constraint conflict.
     */
    private final EntityDeleteOrUpdateAdapter<NewsSourceEntity> __updateAdapterOfNewsSourceEntity;

    public NewsSourceDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfNewsSourceEntity = new EntityInsertAdapter<NewsSourceEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NewsSourceEntity` (`newsId`,`source`,`publishTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final NewsSourceEntity entity) {
                statement.bindLong(1, entity.getNewsId());
                statement.bindLong(2, entity.getSource());
                statement.bindLong(3, entity.getPublishTime());
            }
        };
        this.__insertAdapterOfNewsSourceEntity_1 = new EntityInsertAdapter<NewsSourceEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR IGNORE INTO `NewsSourceEntity` (`newsId`,`source`,`publishTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final NewsSourceEntity entity) {
                statement.bindLong(1, entity.getNewsId());
                statement.bindLong(2, entity.getSource());
                statement.bindLong(3, entity.getPublishTime());
            }
        };
        this.__updateAdapterOfNewsSourceEntity = new EntityDeleteOrUpdateAdapter<NewsSourceEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `NewsSourceEntity` SET `newsId` = ?,`source` = ?,`publishTime` = ? WHERE `newsId` = ? AND `source` = ?";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final NewsSourceEntity entity) {
                statement.bindLong(1, entity.getNewsId());
                statement.bindLong(2, entity.getSource());
                statement.bindLong(3, entity.getPublishTime());
                // Slots 4 and 5 repeat the entity's newsId and source for the WHERE clause, so the
                // key columns are rewritten with the same values and the row cannot change its key
                // this way.
                statement.bindLong(4, entity.getNewsId());
                statement.bindLong(5, entity.getSource());
            }
        };
    }

    Unit _lambda$insert$1(NewsSourceEntity[] entity, SQLiteConnection _connection) {
        // Existing newsId and source pairs are kept untouched, and no ids are returned to the
        // caller.
        __insertAdapterOfNewsSourceEntity_1.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    @Override
    public Object insert(final NewsSourceEntity[] entity, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        // Throws NullPointerException for a null array before the work is scheduled.
        entity.getClass();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            return _lambda$insert$1(entity, _connection);
        }, $completion);
    }

    List _lambda$insertOrUpdate$0(NewsSourceEntity[] entity, SQLiteConnection _connection) {
        // Returns one row id per entity, in the order given.
        final List<Long> _result = __insertAdapterOfNewsSourceEntity.insertAndReturnIdsList(_connection, entity);
        return _result;
    }

    @Override
    public Object insertOrUpdate(final NewsSourceEntity[] entity,
            final kotlin.coroutines.Continuation<? super List<Long>> $completion) {
        entity.getClass();
        // This is the suspending form, a write run inside a transaction; the raw Continuation cast
        // matches the Object result of the lambda.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            return _lambda$insertOrUpdate$0(entity, _connection);
        }, (kotlin.coroutines.Continuation) $completion);
    }

    private static Unit _lambda$clearList$4(int source, SQLiteConnection _connection) {
        // Deletes every row with this source, whatever its newsId or publishTime; if none match,
        // nothing changes.
        final String _sql = "delete from NewsSourceEntity where source=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, source);
            // One step runs the DELETE; there are no result rows.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object clearList(final int source, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        // Suspends as a write inside a transaction, so the delete either applies in full or not at
        // all.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            return _lambda$clearList$4(source, _connection);
        }, $completion);
    }

    static NewsSourceEntity _lambda$query$3(long newsId, int source, SQLiteConnection _connection) {
        final String _sql = "select * from NewsSourceEntity where newsId=? and source=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, newsId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, source);
            // Resolving columns by name keeps the reads correct for SELECT *, whatever the table's
            // column order.
            final int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsId");
            final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
            final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
            final NewsSourceEntity _result;
            // Only the first matching row is read; no match leaves the result null.
            if (_stmt.step()) {
                final long _tmpNewsId;
                _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId);
                final int _tmpSource;
                // source was written from an int, so narrowing the stored long back to int is
                // exact for rows written here.
                _tmpSource = (int) (_stmt.getLong(_columnIndexOfSource));
                final long _tmpPublishTime;
                _tmpPublishTime = _stmt.getLong(_columnIndexOfPublishTime);
                _result = new NewsSourceEntity(_tmpNewsId,_tmpSource,_tmpPublishTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public Object query(final long newsId, final int source,
            final kotlin.coroutines.Continuation<? super NewsSourceEntity> $completion) {
        // Marked read-only (true) and also wrapped in a transaction (true).
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
            return _lambda$query$3(newsId, source, _connection);
        }, $completion);
    }

    private Unit _lambda$update$2(NewsSourceEntity entity, SQLiteConnection _connection) {
        // When no row matches the entity's newsId and source, the update changes nothing and no
        // error is raised.
        __updateAdapterOfNewsSourceEntity.handle(_connection, entity);
        return Unit.INSTANCE;
    }

    /** The update body, for the function objects of the dispatcher (ActionLambda kind 14). */
    public static Unit updateEntity(NewsSourceDao_Impl _this, NewsSourceEntity entity, SQLiteConnection _connection) {
        // Delegates to the same private body as update, using a connection that the caller
        // supplies.
        return _this._lambda$update$2(entity, _connection);
    }

    @Override
    public Object update(final NewsSourceEntity entity, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        // Null entity fails immediately with NullPointerException.
        entity.getClass();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            return _lambda$update$2(entity, _connection);
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // All three columns are integers, so no type converters are required.
        return Collections.emptyList();
    }
}
