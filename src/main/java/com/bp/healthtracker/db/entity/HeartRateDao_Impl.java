/*
 * Stores and reads heart-rate records in the HeartRateEntity table of a Room database through the
 * HeartRateDao interface. The constructor builds two reusable adapters: one writes whole rows with
 * INSERT OR REPLACE, and the other deletes rows by cid. The insert and delete methods hand arrays
 * of entities to these adapters. Each query and bulk delete prepares its own SQL on the connection
 * DBUtil supplies, binds its arguments, steps through the rows and closes the statement in a
 * finally block. Row reads rebuild each entity column by column, and two private switch methods
 * translate BrandType between enum and text.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.bp.healthtracker.business.health.model.BrandType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class HeartRateDao_Impl implements HeartRateDao {
  /**
   * Database passed to every DBUtil call; the adapters below keep no connection of their own and
   * are handed one on each call.
   */
  private final RoomDatabase __db;

  /**
   * Writes all ten columns of an entity. Because of OR REPLACE, a row that conflicts on a unique
   * key is replaced instead of making the insert fail.
   */
  private final EntityInsertAdapter<HeartRateEntity> __insertAdapterOfHeartRateEntity;

  /**
   * Deletes one row per entity, matched only by cid, so the other fields of the passed entity play
   * no part.
   */
  private final EntityDeleteOrUpdateAdapter<HeartRateEntity> __deleteAdapterOfHeartRateEntity;

  /**
   * The adapters are built once here, so their SQL text and bind logic are shared by every later
   * insertOrUpdate and delete call.
   */
  public HeartRateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHeartRateEntity = new EntityInsertAdapter<HeartRateEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the placeholder order that bind below must follow: placeholder 1
        // is cid and 10 is brandType. Adding or reordering a column means changing this string and
        // bind together.
        return "INSERT OR REPLACE INTO `HeartRateEntity` (`cid`,`sid`,`bmpValue`,`bmpStatus`,`addTimeStamp`,`remarks`,`delStatus`,`syncStatus`,`hrv`,`brandType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HeartRateEntity entity) {
        // Binding indexes start at 1, so index 1 pairs with the first listed column, cid, and each
        // later index follows the column list.
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getBmpValue());
        statement.bindLong(4, entity.getBmpStatus());
        statement.bindLong(5, entity.getAddTimeStamp());
        // remarks is the only field written that may be null. It is bound as SQL NULL rather than
        // as text, so the reads can restore Java null through isNull.
        if (entity.getRemarks() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRemarks());
        }
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
        // hrv is bound as a floating value; every other numeric column is bound as a long.
        statement.bindDouble(9, entity.getHrv());
        // brandType is stored as text naming the enum constant. A null brand type makes the switch
        // in __BrandType_enumToString throw NullPointerException, which aborts the insert.
        statement.bindText(10, __BrandType_enumToString(entity.getBrandType()));
      }
    };
    this.__deleteAdapterOfHeartRateEntity = new EntityDeleteOrUpdateAdapter<HeartRateEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Only cid decides which row goes, so an entity whose cid is not in the table deletes
        // nothing and raises no error.
        return "DELETE FROM `HeartRateEntity` WHERE `cid` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HeartRateEntity entity) {
        statement.bindLong(1, entity.getCid());
      }
    };
  }

  /**
   * Runs the insert adapter on a writable connection inside a transaction (read-only flag false,
   * transaction flag true). A failure partway through the array rolls back the rows already
   * written. The returned list holds one row id per entity, in array order.
   */
  @Override
  public Object insertOrUpdate(final HeartRateEntity[] data, final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfHeartRateEntity.insertAndReturnIdsList(_connection, data);
    }, $completion);
  }

  @Override
  public Object delete(final HeartRateEntity[] data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfHeartRateEntity.handleMultiple(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Clears the whole table with one unconditional DELETE. The statement is closed in finally
    // whether step succeeds or throws.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("delete from HeartRateEntity");
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteHasSynData(final Continuation<? super Unit> $completion) {
    // Removes only rows whose syncStatus is exactly 0. Rows with any other syncStatus stay,
    // including the ones queryUnSynData returns.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("delete from HeartRateEntity where syncStatus=0");
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns up to count rows with syncStatus greater than 0, newest addTimeStamp first, read in a
   * read-only transaction. With count 5 and eight matching rows, the five latest come back. SQLite
   * treats a negative LIMIT as no limit, so count -1 returns every match.
   */
  @Override
  public Object queryUnSynData(final int count, final Continuation<? super List<HeartRateEntity>> $completion) {
    final String _sql = "select * from HeartRateEntity  where syncStatus>0 order by addTimeStamp desc limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // count fills the only placeholder, the LIMIT.
        _stmt.bindLong(_argIndex, count);
        // SELECT * gives no fixed column order, so each index is looked up by name once before the
        // loop. A missing column throws here instead of making every row read the wrong field.
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBmpValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpValue");
        final int _columnIndexOfBmpStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfHrv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hrv");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        // step returns false after the last row, so a query with no matches yields an empty list,
        // never null.
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBmpValue;
          // Integer columns come back as long and are narrowed by the cast. A stored value outside
          // the int range would wrap; for example, 2147483648 becomes -2147483648.
          _tmpBmpValue = (int) (_stmt.getLong(_columnIndexOfBmpValue));
          final int _tmpBmpStatus;
          _tmpBmpStatus = (int) (_stmt.getLong(_columnIndexOfBmpStatus));
          final long _tmpAddTimeStamp;
          _tmpAddTimeStamp = _stmt.getLong(_columnIndexOfAddTimeStamp);
          final String _tmpRemarks;
          // isNull is checked first so that a NULL remarks becomes Java null, matching the way
          // bind writes null.
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final double _tmpHrv;
          _tmpHrv = _stmt.getDouble(_columnIndexOfHrv);
          final BrandType _tmpBrandType;
          // Text that names no known brand makes __BrandType_stringToEnum throw
          // IllegalArgumentException. That fails the whole query, not just this row.
          _tmpBrandType = __BrandType_stringToEnum(_stmt.getText(_columnIndexOfBrandType));
          // Constructor arguments follow the same ten-column order as the insert statement.
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBmpValue,_tmpBmpStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpHrv,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Blocking rather than suspending, so the calling thread waits for the read. MAX without GROUP
   * BY yields one row even for an empty table; the 0L branch applies only if step finds no row at
   * all.
   */
  @Override
  public long queryNewestTime() {
    final String _sql = "SELECT MAX(addTimeStamp) FROM HeartRateEntity";
    // performBlocking returns Object, so the boxed result of the lambda is cast back to long here.
    return (long) DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final long _result;
        if (_stmt.step()) {
          final long _tmp;
          _tmp = _stmt.getLong(0);
          _result = _tmp;
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Counts rows at or after time (the bound is inclusive), whatever their delStatus or syncStatus.
   * For rows at 100, 200 and 300 and a time of 200, the result is 2.
   */
  @Override
  public Object queryCount(final long time, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM HeartRateEntity WHERE addTimeStamp >=?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // The Integer result is null only when the value in the row is NULL or when no row comes
          // back. Otherwise the count is narrowed from long to int.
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
    }, $completion);
  }

  /**
   * Counts every row in the table, regardless of delete or sync state. The result is read the same
   * way as in queryCount.
   */
  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM HeartRateEntity";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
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
    }, $completion);
  }

  /**
   * Returns every row with delStatus equal to 1, newest addTimeStamp first, with no limit on the
   * number of rows.
   */
  @Override
  public Object queryAllEffective(final Continuation<? super List<HeartRateEntity>> $completion) {
    final String _sql = "select `HeartRateEntity`.`cid` AS `cid`, `HeartRateEntity`.`sid` AS `sid`, `HeartRateEntity`.`bmpValue` AS `bmpValue`, `HeartRateEntity`.`bmpStatus` AS `bmpStatus`, `HeartRateEntity`.`addTimeStamp` AS `addTimeStamp`, `HeartRateEntity`.`remarks` AS `remarks`, `HeartRateEntity`.`delStatus` AS `delStatus`, `HeartRateEntity`.`syncStatus` AS `syncStatus`, `HeartRateEntity`.`hrv` AS `hrv`, `HeartRateEntity`.`brandType` AS `brandType` from HeartRateEntity where delStatus=1 order by addTimeStamp desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The SQL names all ten columns explicitly in this order, so fixed indexes 0 to 9 stand in
        // for lookups by name. Editing the select list means editing these indexes too.
        final int _columnIndexOfCid = 0;
        final int _columnIndexOfSid = 1;
        final int _columnIndexOfBmpValue = 2;
        final int _columnIndexOfBmpStatus = 3;
        final int _columnIndexOfAddTimeStamp = 4;
        final int _columnIndexOfRemarks = 5;
        final int _columnIndexOfDelStatus = 6;
        final int _columnIndexOfSyncStatus = 7;
        final int _columnIndexOfHrv = 8;
        final int _columnIndexOfBrandType = 9;
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBmpValue;
          _tmpBmpValue = (int) (_stmt.getLong(_columnIndexOfBmpValue));
          final int _tmpBmpStatus;
          _tmpBmpStatus = (int) (_stmt.getLong(_columnIndexOfBmpStatus));
          final long _tmpAddTimeStamp;
          _tmpAddTimeStamp = _stmt.getLong(_columnIndexOfAddTimeStamp);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final double _tmpHrv;
          _tmpHrv = _stmt.getDouble(_columnIndexOfHrv);
          final BrandType _tmpBrandType;
          _tmpBrandType = __BrandType_stringToEnum(_stmt.getText(_columnIndexOfBrandType));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBmpValue,_tmpBmpStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpHrv,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Same filter and order as the overload without a count, but capped at count rows. This version
   * uses SELECT *, so its columns are found by name.
   */
  @Override
  public Object queryAllEffective(final int count,
      final Continuation<? super List<HeartRateEntity>> $completion) {
    final String _sql = "select * from HeartRateEntity  where delStatus=1 order by addTimeStamp desc limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in queryUnSynData, a negative count removes the cap.
        _stmt.bindLong(_argIndex, count);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBmpValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpValue");
        final int _columnIndexOfBmpStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfHrv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hrv");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBmpValue;
          _tmpBmpValue = (int) (_stmt.getLong(_columnIndexOfBmpValue));
          final int _tmpBmpStatus;
          _tmpBmpStatus = (int) (_stmt.getLong(_columnIndexOfBmpStatus));
          final long _tmpAddTimeStamp;
          _tmpAddTimeStamp = _stmt.getLong(_columnIndexOfAddTimeStamp);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final double _tmpHrv;
          _tmpHrv = _stmt.getDouble(_columnIndexOfHrv);
          final BrandType _tmpBrandType;
          _tmpBrandType = __BrandType_stringToEnum(_stmt.getText(_columnIndexOfBrandType));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBmpValue,_tmpBmpStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpHrv,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns the rows that have the given bmpStatus and also delStatus 1, newest first; a row must
   * meet both conditions.
   */
  @Override
  public Object queryByStatusEffective(final int bmpStatus,
      final Continuation<? super List<HeartRateEntity>> $completion) {
    final String _sql = "select * from HeartRateEntity where bmpStatus=? and delStatus=1 order by addTimeStamp desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bmpStatus);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBmpValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpValue");
        final int _columnIndexOfBmpStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfHrv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hrv");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBmpValue;
          _tmpBmpValue = (int) (_stmt.getLong(_columnIndexOfBmpValue));
          final int _tmpBmpStatus;
          _tmpBmpStatus = (int) (_stmt.getLong(_columnIndexOfBmpStatus));
          final long _tmpAddTimeStamp;
          _tmpAddTimeStamp = _stmt.getLong(_columnIndexOfAddTimeStamp);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final double _tmpHrv;
          _tmpHrv = _stmt.getDouble(_columnIndexOfHrv);
          final BrandType _tmpBrandType;
          _tmpBrandType = __BrandType_stringToEnum(_stmt.getText(_columnIndexOfBrandType));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBmpValue,_tmpBmpStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpHrv,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns the rows whose cid equals the argument and whose delStatus is 1, as a list ordered
   * newest first. No match gives an empty list.
   */
  @Override
  public Object queryByCidEffective(final long cid,
      final Continuation<? super List<HeartRateEntity>> $completion) {
    final String _sql = "select * from HeartRateEntity where cid=? and delStatus=1 order by addTimeStamp desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // cid is a long, so it is bound without narrowing.
        _stmt.bindLong(_argIndex, cid);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBmpValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpValue");
        final int _columnIndexOfBmpStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfHrv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hrv");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBmpValue;
          _tmpBmpValue = (int) (_stmt.getLong(_columnIndexOfBmpValue));
          final int _tmpBmpStatus;
          _tmpBmpStatus = (int) (_stmt.getLong(_columnIndexOfBmpStatus));
          final long _tmpAddTimeStamp;
          _tmpAddTimeStamp = _stmt.getLong(_columnIndexOfAddTimeStamp);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final double _tmpHrv;
          _tmpHrv = _stmt.getDouble(_columnIndexOfHrv);
          final BrandType _tmpBrandType;
          _tmpBrandType = __BrandType_stringToEnum(_stmt.getText(_columnIndexOfBrandType));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBmpValue,_tmpBmpStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpHrv,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns rows added at or after time with delStatus 1, newest first, at most count of them.
   * With time 1000, count 2 and matching timestamps 1500, 1200 and 1000, the result holds the rows
   * at 1500 and 1200.
   */
  @Override
  public Object queryGreaterThanByEffective(final long time,
      final int count, final Continuation<? super List<HeartRateEntity>> $completion) {
    final String _sql = "select * from HeartRateEntity where addTimeStamp>=? and delStatus=1 order by addTimeStamp desc limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders are bound in the order they appear in the SQL: time goes to the
        // addTimeStamp test, then count to LIMIT.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, count);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBmpValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpValue");
        final int _columnIndexOfBmpStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfHrv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hrv");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBmpValue;
          _tmpBmpValue = (int) (_stmt.getLong(_columnIndexOfBmpValue));
          final int _tmpBmpStatus;
          _tmpBmpStatus = (int) (_stmt.getLong(_columnIndexOfBmpStatus));
          final long _tmpAddTimeStamp;
          _tmpAddTimeStamp = _stmt.getLong(_columnIndexOfAddTimeStamp);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final double _tmpHrv;
          _tmpHrv = _stmt.getDouble(_columnIndexOfHrv);
          final BrandType _tmpBrandType;
          _tmpBrandType = __BrandType_stringToEnum(_stmt.getText(_columnIndexOfBrandType));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBmpValue,_tmpBmpStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpHrv,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Same filter and order as the overload that takes a count, but without the LIMIT, so every
   * matching row is returned.
   */
  @Override
  public Object queryGreaterThanByEffective(final long time,
      final Continuation<? super List<HeartRateEntity>> $completion) {
    final String _sql = "select * from HeartRateEntity where addTimeStamp>=? and delStatus=1 order by addTimeStamp desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBmpValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpValue");
        final int _columnIndexOfBmpStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmpStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfHrv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hrv");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>();
        while (_stmt.step()) {
          final HeartRateEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpBmpValue;
          _tmpBmpValue = (int) (_stmt.getLong(_columnIndexOfBmpValue));
          final int _tmpBmpStatus;
          _tmpBmpStatus = (int) (_stmt.getLong(_columnIndexOfBmpStatus));
          final long _tmpAddTimeStamp;
          _tmpAddTimeStamp = _stmt.getLong(_columnIndexOfAddTimeStamp);
          final String _tmpRemarks;
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final double _tmpHrv;
          _tmpHrv = _stmt.getDouble(_columnIndexOfHrv);
          final BrandType _tmpBrandType;
          _tmpBrandType = __BrandType_stringToEnum(_stmt.getText(_columnIndexOfBrandType));
          _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBmpValue,_tmpBmpStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpHrv,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Empty, because this class converts the enum itself with the private methods below; no
   * converter classes need to be supplied for it.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each BrandType constant to its exact name. These strings must stay in step with
   * __BrandType_stringToEnum, because rows are read back by matching them.
   */
  private String __BrandType_enumToString(@NonNull final BrandType _value) {
    switch (_value) {
      case APP:
        return "APP";
      case GOOGLE:
        return "GOOGLE";
      case HUAWEI:
        return "HUAWEI";
      default:
        // Reached only by a BrandType constant that has no case here, so a value like that can
        // never be written.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverses __BrandType_enumToString. Matching is exact and case-sensitive, so stored text such
   * as a lowercase app throws.
   */
  private BrandType __BrandType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "APP":
        return BrandType.APP;
      case "GOOGLE":
        return BrandType.GOOGLE;
      case "HUAWEI":
        return BrandType.HUAWEI;
      default:
        // The exception carries the text that did not match and passes through DBUtil to the
        // caller of the query.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
