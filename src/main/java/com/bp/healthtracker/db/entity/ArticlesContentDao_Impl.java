/*
 * Stores and reads ArticlesContentEntity rows through Room: it upserts arrays of entities, fetches
 * one row by id, reads every row and deletes them all. Each public method hands a lambda to
 * DBUtil.performSuspending on the shared RoomDatabase. The second argument marks the work as
 * read-only (true for queries, false for writes), and the third runs it in a transaction. Each
 * lambda prepares its statement on the connection it is given and closes it in a finally block.
 * All writes go through the single insert adapter built in the constructor.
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticlesContentDao_Impl implements ArticlesContentDao {
  private final RoomDatabase db;

  // Built once per DAO and reused by every upsert. Because its SQL is INSERT OR REPLACE, a row
  // that conflicts on a unique constraint is deleted and the new row inserted, rather than the
  // insert failing.
  private final EntityInsertAdapter<ArticlesContentEntity> insertAdapter;

  public ArticlesContentDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertAdapter<ArticlesContentEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ArticlesContentEntity` (`id`,`type`,`content`,`updateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ArticlesContentEntity entity) {
        // Bind indexes are 1-based and must follow the column order in createQuery: 1 id, 2 type,
        // 3 content, 4 updateTime.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        // Content is the only nullable column here, so a null is bound explicitly instead of
        // calling bindText with null.
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContent());
        }
        statement.bindLong(4, entity.getUpdateTime());
      }
    };
  }

  @Override
  public Object insertOrUpdate(final ArticlesContentEntity[] entities,
      final Continuation<? super List<Long>> $completion) {
    // The whole array is written in one transaction on a writable connection.
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return ArticlesContentDao_Impl.this.insertOrUpdateList(entities, _connection);
    }, $completion);
  }

  @Override
  public Object query(final int id, final Continuation<? super ArticlesContentEntity> $completion) {
    final String _sql = "select * from ArticlesContentEntity where id=?";
    return DBUtil.performSuspending(db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // The query uses select *, so column positions come from the table layout and are looked
        // up by name; a missing column throws instead of reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final ArticlesContentEntity _result;
        // Only the first matching row is read; when no row matches, the result is null.
        if (_stmt.step()) {
          final ArticlesContentEntity _item;
          final int _tmpId;
          // Columns come back as long and are narrowed to int to fit the entity constructor.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final int _tmpUpdateTime;
          _tmpUpdateTime = (int) (_stmt.getLong(_columnIndexOfUpdateTime));
          _item = new ArticlesContentEntity(_tmpId,_tmpType,_tmpContent,_tmpUpdateTime);
          _result = _item;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryAll(final Continuation<? super List<ArticlesContentEntity>> $completion) {
    // The select list is spelled out in a fixed order, so the loop below can read columns by
    // position 0 to 3 without a name lookup.
    final String _sql = "select `ArticlesContentEntity`.`id` AS `id`, `ArticlesContentEntity`.`type` AS `type`, `ArticlesContentEntity`.`content` AS `content`, `ArticlesContentEntity`.`updateTime` AS `updateTime` from ArticlesContentEntity ";
    return DBUtil.performSuspending(db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // An empty table yields an empty list, not null.
        final List<ArticlesContentEntity> _result = new ArrayList<ArticlesContentEntity>();
        while (_stmt.step()) {
          final ArticlesContentEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(0));
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(1));
          final String _tmpContent;
          if (_stmt.isNull(2)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(2);
          }
          final int _tmpUpdateTime;
          _tmpUpdateTime = (int) (_stmt.getLong(3));
          _item = new ArticlesContentEntity(_tmpId,_tmpType,_tmpContent,_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from ArticlesContentEntity";
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the delete; the statement returns no rows to read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  private List<Long> insertOrUpdateList(final ArticlesContentEntity[] entities,
      final SQLiteConnection _connection) {
    // Returns one row id per entity, in array order; an empty array gives an empty list.
    return insertAdapter.insertAndReturnIdsList(_connection, entities);
  }
  /** The write body as a static function, for the dispatcher's function objects (ActionLambda). */
  public static List<Long> insertArticlesContents(final ArticlesContentDao_Impl dao,
      final ArticlesContentEntity[] entities, final SQLiteConnection connection) {
    // Runs on whatever connection the caller supplies, without the performSuspending wrapper that
    // insertOrUpdate adds.
    return dao.insertOrUpdateList(entities, connection);
  }


  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a long or text binding directly.
    return Collections.emptyList();
  }
}
