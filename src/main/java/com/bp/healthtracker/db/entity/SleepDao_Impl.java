/*
 * Implements the sleep data access object on a Room database. Sleep sessions are stored in
 * SleepEntity and per-session classification samples in SleepClassifyEventEntity. Each DAO method
 * gets a connection from DBUtil and hands it to a static helper. Suspending methods finish through
 * the Kotlin continuation, while countInWorkThread blocks instead. Writes go through the adapters
 * built once in the constructor. Reads prepare SQL, bind arguments, map rows by column index and
 * close the statement in a finally block. Two methods run default bodies of the SleepDao interface
 * inside a transaction and pass this, so those bodies can call back into this DAO.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepDao_Impl implements SleepDao {
  // Database that every DBUtil call in this class runs against.
  private final RoomDatabase __db;

  // Inserts sleep sessions, and also serves as the insert half of the upsert adapter.
  private final EntityInsertAdapter<SleepEntity> __insertAdapterOfSleepEntity;

  // Inserts classification events; its SQL replaces an existing row on a key conflict instead of
  // failing.
  private final EntityInsertAdapter<SleepClassifyEventEntity> __insertAdapterOfSleepClassifyEventEntity;

  // Deletes sessions by primary key alone; the other fields of the entity are ignored.
  private final EntityDeleteOrUpdateAdapter<SleepEntity> __deleteAdapterOfSleepEntity;

  // Updates a session matched by id, and also serves as the update half of the upsert adapter.
  private final EntityDeleteOrUpdateAdapter<SleepEntity> __updateAdapterOfSleepEntity;

  // Tries the insert adapter first and falls back to the update adapter for rows that already
  // exist.
  private final EntityUpsertAdapter<SleepEntity> __upsertAdapterOfSleepEntity;

  // Builds each statement adapter once. They hold only SQL text and binding steps, so the same
  // instances serve every call.
  public SleepDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSleepEntity = new EntityInsertAdapter<SleepEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity carrying id 0 gets its key from the
        // database instead of writing to a row with id 0. An entity whose nonzero id already
        // exists fails here, and the upsert adapter then updates that row in place.
        return "INSERT INTO `SleepEntity` (`startTime`,`endTime`,`isEmptyEvent`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final SleepEntity entity) {
        // Bind positions follow the column list of the INSERT: startTime, endTime, isEmptyEvent,
        // then id.
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        // The flag is stored as the integer 1 for true and 0 for false; the readers below turn it
        // back with != 0.
        final int _tmp = entity.isEmptyEvent() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // An entity with id 0 reaches nullif as 0, becomes NULL, and receives a key generated by
        // the database.
        statement.bindLong(4, entity.getId());
      }
    };
    this.__insertAdapterOfSleepClassifyEventEntity = new EntityInsertAdapter<SleepClassifyEventEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means an event whose id already exists overwrites that row; an id of 0 still
        // turns into NULL and gets a new key.
        return "INSERT OR REPLACE INTO `SleepClassifyEventEntity` (`sleepId`,`confidence`,`light`,`timestamp`,`motion`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SleepClassifyEventEntity entity) {
        // Binds in INSERT column order: sleepId, confidence, light, timestamp, motion, id. The int
        // fields are widened to long for bindLong.
        statement.bindLong(1, entity.getSleepId());
        statement.bindLong(2, entity.getConfidence());
        statement.bindLong(3, entity.getLight());
        statement.bindLong(4, entity.getTimestamp());
        statement.bindLong(5, entity.getMotion());
        statement.bindLong(6, entity.getId());
      }
    };
    this.__deleteAdapterOfSleepEntity = new EntityDeleteOrUpdateAdapter<SleepEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Only the primary key is bound, so two entities with the same id but different times
        // delete the same row.
        return "DELETE FROM `SleepEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final SleepEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSleepEntity = new EntityDeleteOrUpdateAdapter<SleepEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The id is written back to itself. With OR ABORT, a constraint failure aborts this
        // statement instead of being ignored.
        return "UPDATE OR ABORT `SleepEntity` SET `startTime` = ?,`endTime` = ?,`isEmptyEvent` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final SleepEntity entity) {
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        final int _tmp = entity.isEmptyEvent() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getId());
        // Index 4 sets id and index 5 selects the row, and both take the same value, so the key
        // never changes. For example, an entity with id 7 becomes SET …, id = 7 WHERE id = 7; if
        // there is no row 7, nothing changes and no error is raised.
        statement.bindLong(5, entity.getId());
      }
    };
    // Must run after both adapters above are assigned, or the upsert adapter would receive null
    // references.
    this.__upsertAdapterOfSleepEntity = new EntityUpsertAdapter<SleepEntity>(__insertAdapterOfSleepEntity, __updateAdapterOfSleepEntity);
  }

  // Not read-only and inside a transaction (false, true), so a whole batch of upserts commits or
  // fails together.
  @Override
  public Object insertOrUpdateSleepEntity(final SleepEntity[] sleeps,
      final kotlin.coroutines.Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      return insertSleepEntitiesReturnIds(this, sleeps, connection);
    }, $completion);
  }

  // The whole array is deleted in one transaction.
  @Override
  public Object delete(final SleepEntity[] sleeps, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      return deleteSleepEntities(this, sleeps, connection);
    }, $completion);
  }

  @Override
  public Object insetSleepEntityWithLimit(final SleepEntity[] sleeps,
      final kotlin.coroutines.Continuation<? super List<Long>> $completion) {
        // Runs the interface's default implementation inside a transaction
        return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
            // _cont is the continuation supplied by the transaction wrapper, so the default body
            // suspends inside that transaction.
            return insertSleepEntitiesWithLimit(this, sleeps, _cont);
        }, $completion);
  }

  @Override
  public Object deleteOrUpdateSleepEntity(final long sleepId, final long newConfidence,
      final boolean newIsMotion, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        // Runs the interface's default implementation inside a transaction
        return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
            // Arguments pass through unchanged. Because this runs in a transaction, every DAO call
            // the default body makes commits or rolls back together.
            return SleepDao.DefaultImpls.deleteOrUpdateSleepEntity(this, sleepId, newConfidence, newIsMotion, _cont);
        }, $completion);
  }

  // Returns the row ids of the stored events in array order, all within one transaction.
  @Override
  public Object insertOrUpdateSleepClassifyEvent(final SleepClassifyEventEntity[] sleepClassifyEvents,
      final kotlin.coroutines.Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      return insertSleepClassifyEventIds(this, sleepClassifyEvents, connection);
    }, $completion);
  }

  @Override
  public Object deleteSleepEntity(final long sleepId, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // Deletes only from SleepEntity. An id with no row deletes nothing and raises no error.
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      deleteSleepEntityById(sleepId, connection);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object query(final long sleepId, final kotlin.coroutines.Continuation<? super SleepEntity> $completion) {
    // Read-only (true, true). Completes with null when no session has this id.
    return DBUtil.performSuspending(__db, true, true, (connection) -> {
      return queryById(sleepId, connection);
    }, $completion);
  }

  @Override
  public Object queryAll(final kotlin.coroutines.Continuation<? super List<SleepEntity>> $completion) {
    // Completes with every session, newest startTime first, or an empty list for an empty table.
    return DBUtil.performSuspending(__db, true, true, (connection) -> {
      return queryAllSleepEntities(connection);
    }, $completion);
  }

  @Override
  public Object count(final long sleepId, final kotlin.coroutines.Continuation<? super Integer> $completion) {
    // Suspending form of the count; countInWorkThread runs the same SQL but blocks.
    return DBUtil.performSuspending(__db, true, true, (connection) -> {
      return countClassifyEventsOrNull(sleepId, connection);
    }, $completion);
  }

  @Override
  public Object querySleepClassifyEvent(final long sleepId,
      final kotlin.coroutines.Continuation<? super List<SleepClassifyEventEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (connection) -> {
      return querySleepClassifyEvents(sleepId, connection);
    }, $completion);
  }

  @Override
  public Object removeDataByOutOfRange(final long start, final long end,
      final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // Keeps only sessions whose startTime lies strictly between start and end; see
    // deleteOutOfRange for the bounds.
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      deleteOutOfRange(start, end, connection);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public int countInWorkThread(final long sleepId) {
    // performBlocking holds the calling thread until the query finishes, so this returns a plain
    // int rather than suspending.
    return DBUtil.performBlocking(__db, true, true, (connection) -> {
      return countClassifyEventsForSleep(sleepId, connection);
    });
  }

  @Override
  public Object loadCount(final kotlin.coroutines.Continuation<? super Integer> $completion) {
    // Counts sessions stored with isEmptyEvent false.
    return DBUtil.performSuspending(__db, true, true, (connection) -> {
      return countNonEmptySleepEntities(connection);
    }, $completion);
  }

  @Override
  public Object update(final SleepEntity sleepEntity,
      final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      // Uses the update adapter directly, so a session that isn't stored is not inserted, unlike
      // insertOrUpdateSleepEntity.
      return updateSleepEntity(this, sleepEntity, connection);
    }, $completion);
  }

  @Override
  public Object queryLatestSleepDataByEndTime(final long start, final long end,
      final kotlin.coroutines.Continuation<? super SleepEntity> $completion) {
    return DBUtil.performSuspending(__db, true, true, (connection) -> {
      // Completes with the session whose endTime is latest within [start, end), or null.
      return queryLatestByEndTimeRange(start, end, connection);
    }, $completion);
  }

  @Override
  public Object queryLatestSleepDataByStartTime(final long start, final long end,
      final kotlin.coroutines.Continuation<? super SleepEntity> $completion) {
    return DBUtil.performSuspending(__db, true, true, (connection) -> {
      // Completes with the session whose startTime is latest within [start, end), or null.
      return queryLatestByStartTimeRange(start, end, connection);
    }, $completion);
  }

  @Override
  public Object queryReport(final kotlin.coroutines.Continuation<? super List<SleepEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, true, (connection) -> {
      // Completes with a list of at most one element, the most recent non-empty session.
      return queryReportEntities(connection);
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is read and bound as a long by hand.
    return Collections.emptyList();
  }

  private static SleepEntity queryById(final long sleepId, final SQLiteConnection _connection) {
    final String _sql = "select * from SleepEntity where id =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      // SELECT * returns columns in table order, so each index is looked up by name; a missing
      // column throws here before any row is read.
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final SleepEntity _result;
      // Only the first row is read. No row leaves the result null.
      if (_stmt.step()) {
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final boolean _tmpIsEmptyEvent;
        final int _tmp;
        // Any nonzero stored value reads as true, not only 1.
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
        _tmpIsEmptyEvent = _tmp != 0;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        _result = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<Long> insertSleepEntitiesReturnIds(final SleepDao_Impl _this,
      final SleepEntity[] sleeps, final SQLiteConnection _connection) {
    // Returns one row id per entity, in the same order as the array, and -1 for an entity whose
    // stored row was updated.
    return _this.__upsertAdapterOfSleepEntity.upsertAndReturnIdsList(_connection, sleeps);
  }

  private static Unit deleteSleepEntities(final SleepDao_Impl _this, final SleepEntity[] sleeps,
      final SQLiteConnection _connection) {
    // Runs the DELETE once for each entity in the array.
    _this.__deleteAdapterOfSleepEntity.handleMultiple(_connection, sleeps);
    return Unit.INSTANCE;
  }

  public static List<Long> insertSleepClassifyEventIds(final SleepDao_Impl _this,
      final SleepClassifyEventEntity[] sleepClassifyEvents, final SQLiteConnection _connection) {
    // Returns the new row ids in array order. With OR REPLACE, an event that overwrote a row gets
    // that row's id back.
    return _this.__insertAdapterOfSleepClassifyEventEntity.insertAndReturnIdsList(_connection, sleepClassifyEvents);
  }

  static List<SleepEntity> queryAllSleepEntities(final SQLiteConnection _connection) {
    final String _sql = "select `SleepEntity`.`startTime` AS `startTime`, `SleepEntity`.`endTime` AS `endTime`, `SleepEntity`.`isEmptyEvent` AS `isEmptyEvent`, `SleepEntity`.`id` AS `id` from SleepEntity  order by startTime desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Fixed positions hold because the SELECT names all four columns in this order, so no lookup
      // by name is needed.
      final int _columnIndexOfStartTime = 0;
      final int _columnIndexOfEndTime = 1;
      final int _columnIndexOfIsEmptyEvent = 2;
      final int _columnIndexOfId = 3;
      final List<SleepEntity> _result = new ArrayList<SleepEntity>();
      while (_stmt.step()) {
        final SleepEntity _item;
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final boolean _tmpIsEmptyEvent;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
        _tmpIsEmptyEvent = _tmp != 0;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static Integer countClassifyEventsForSleep(final long sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "select count(*) from SleepClassifyEventEntity where sleepId =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      final Integer _result;
      // COUNT(*) always yields exactly one row, so the result is the number of matching events, 0
      // when there are none.
      if (_stmt.step()) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static Object insertSleepEntitiesWithLimit(final SleepDao_Impl _this,
      final SleepEntity[] sleeps, final kotlin.coroutines.Continuation<? super List<Long>> _cont) {
    // Only forwards to the interface default body; the caller wraps it in a transaction.
    return SleepDao.DefaultImpls.insetSleepEntityWithLimit(_this, sleeps, _cont);
  }

  private static Integer countNonEmptySleepEntities(final SQLiteConnection _connection) {
    // Rows stored with the flag as 0 (false) are counted; rows with any other value are skipped.
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Integer _result;
      if (_stmt.step()) {
        final Integer _tmp;
        // COUNT(*) returns one non-null row, so callers receive a number, 0 for an empty table.
        if (_stmt.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(0));
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static Unit updateSleepEntity(final SleepDao_Impl _this, final SleepEntity sleepEntity,
      final SQLiteConnection _connection) {
    // Updates the one row with this entity's id. Unit is returned whether or not a row matched.
    _this.__updateAdapterOfSleepEntity.handle(_connection, sleepEntity);
    return Unit.INSTANCE;
  }

  private static SleepEntity queryLatestByEndTimeRange(final long start, final long end,
      final SQLiteConnection _connection) {
    // Half-open range. For example, with start=1000 and end=2000, endTime 1000 is included and
    // 2000 is excluded; given sessions ending at 1200 and 1800, the 1800 one is returned.
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ? AND endTime < ? ORDER BY endTime DESC LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, start);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, end);
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final SleepEntity _result;
      if (_stmt.step()) {
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final boolean _tmpIsEmptyEvent;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
        _tmpIsEmptyEvent = _tmp != 0;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        _result = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static SleepEntity queryLatestByStartTimeRange(final long start, final long end,
      final SQLiteConnection _connection) {
    // Same half-open rule on startTime: a session starting exactly at end is not considered. DESC
    // with LIMIT 1 picks the latest start.
    final String _sql = "SELECT * FROM SleepEntity WHERE startTime >= ? AND startTime < ? ORDER BY startTime DESC LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, start);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, end);
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final int _columnIndexOfIsEmptyEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEmptyEvent");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final SleepEntity _result;
      if (_stmt.step()) {
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final boolean _tmpIsEmptyEvent;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
        _tmpIsEmptyEvent = _tmp != 0;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        _result = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<SleepEntity> queryReportEntities(final SQLiteConnection _connection) {
    // LIMIT 1 caps the list at one element: the non-empty session with the greatest startTime.
    final String _sql = "SELECT `SleepEntity`.`startTime` AS `startTime`, `SleepEntity`.`endTime` AS `endTime`, `SleepEntity`.`isEmptyEvent` AS `isEmptyEvent`, `SleepEntity`.`id` AS `id` FROM SleepEntity WHERE isEmptyEvent == 0 ORDER BY startTime DESC LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfStartTime = 0;
      final int _columnIndexOfEndTime = 1;
      final int _columnIndexOfIsEmptyEvent = 2;
      final int _columnIndexOfId = 3;
      final List<SleepEntity> _result = new ArrayList<SleepEntity>();
      while (_stmt.step()) {
        final SleepEntity _item;
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        final boolean _tmpIsEmptyEvent;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsEmptyEvent));
        _tmpIsEmptyEvent = _tmp != 0;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<SleepClassifyEventEntity> querySleepClassifyEvents(final long sleepId,
      final SQLiteConnection _connection) {
    // There is no ORDER BY, so the events come back in whatever order SQLite returns them.
    final String _sql = "select * from SleepClassifyEventEntity where sleepId =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      final int _columnIndexOfSleepId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sleepId");
      final int _columnIndexOfConfidence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confidence");
      final int _columnIndexOfLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "light");
      final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
      final int _columnIndexOfMotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motion");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>();
      while (_stmt.step()) {
        final SleepClassifyEventEntity _item;
        final long _tmpSleepId;
        _tmpSleepId = _stmt.getLong(_columnIndexOfSleepId);
        final int _tmpConfidence;
        final int _tmp;
        // confidence, light and motion are stored as integers and narrowed to int to match the
        // entity's constructor.
        _tmp = (int) (_stmt.getLong(_columnIndexOfConfidence));
        _tmpConfidence = _tmp;
        final int _tmpLight;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfLight));
        _tmpLight = _tmp_1;
        final long _tmpTimestamp;
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
        final int _tmpMotion;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfMotion));
        _tmpMotion = _tmp_2;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        _item = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static Unit deleteSleepEntityById(final long sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "delete from SleepEntity where id =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      // One step executes the DELETE; it produces no result rows to read.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static Integer countClassifyEventsOrNull(final long sleepId,
      final SQLiteConnection _connection) {
    final String _sql = "select count(*) from SleepClassifyEventEntity where sleepId =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sleepId);
      final Integer _result;
      // COUNT(*) yields one non-null row, so this completes with the count, 0 when the session has
      // no events.
      if (_stmt.step()) {
        final Integer _tmp;
        if (_stmt.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(0));
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static Unit deleteOutOfRange(final long start, final long end,
      final SQLiteConnection _connection) {
    // Both bounds are deleted too. With start=100 and end=200, sessions starting at 100 and 200 go
    // and 150 stays. If start >= end, every row matches one side and the table is emptied.
    final String _sql = "delete from SleepEntity where startTime <= ? or startTime >= ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, start);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, end);
      // A single step runs the DELETE over all matching rows.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }
}
