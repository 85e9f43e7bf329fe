/*
 * Stores, reads and deletes blood glucose entries in one SQLite table through Room, and exposes
 * each operation as a suspending call that takes a Continuation and hands its work to
 * DBUtil.performSuspending. Writes go through two adapters built once in the constructor: an
 * insert adapter that maps the nine entity fields onto positional parameters, and a delete adapter
 * keyed on cid alone. Every read prepares its SQL on the supplied connection, binds any arguments,
 * steps through the rows and rebuilds each BloodGlucoseEntity from the columns. The brand column
 * is converted between text and BrandType by the two private switch methods at the bottom. Most
 * reads keep only rows with delStatus=1 and sort newest addTimeStamp first, while the sync read
 * and the sync purge split rows on syncStatus instead.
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

import com.bp.healthtracker.business.health.model.BrandType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements BloodGlucoseDao against a single RoomDatabase and holds only final references to the
 * database and the two adapters, so every call works from the same objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodGlucoseDao_Impl implements BloodGlucoseDao {
  // The database every operation runs against; the connections handed to the lambdas below come
  // from it through performSuspending.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertOrUpdate; its SQL replaces a row that
  // collides on a key instead of failing the insert.
  private final EntityInsertAdapter<BloodGlucoseEntity> __insertAdapterOfBloodGlucoseEntity;

  // Used only by delete; it matches rows by cid, so every other field of the passed entities is
  // ignored.
  private final EntityDeleteOrUpdateAdapter<BloodGlucoseEntity> __deleteAdapterOfBloodGlucoseEntity;

  // Both adapters are created here so that later calls share them; the constructor itself opens no
  // connection and runs no SQL.
  public BloodGlucoseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBloodGlucoseEntity = new EntityInsertAdapter<BloodGlucoseEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The nine placeholders are filled by position in bind below, so this column list and the
        // bind indices must change together. Because of OR REPLACE, inserting an entity whose key
        // already exists removes the old row and writes the new one, which is how one method
        // serves both insert and update.
        return "INSERT OR REPLACE INTO `BloodGlucoseEntity` (`cid`,`sid`,`bloodGlucoseValue`,`bloodGlucoseStatus`,`addTimeStamp`,`remarks`,`delStatus`,`syncStatus`,`brandType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Fills indices 1 to 9 in the same order as the column list above; SQLite parameter indices
      // start at 1, not 0.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BloodGlucoseEntity entity) {
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        // The float value is widened to double for binding, and the reads narrow it back with a
        // cast, so a value written here comes back as the same float.
        statement.bindDouble(3, entity.getBloodGlucoseValue());
        statement.bindLong(4, entity.getBloodGlucoseStatus());
        statement.bindLong(5, entity.getAddTimeStamp());
        // remarks is the only field written with a null check; a null becomes SQL NULL, which
        // every read turns back into null.
        if (entity.getRemarks() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRemarks());
        }
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
        // The enum is stored as the text of its constant name, for example BrandType.APP becomes
        // "APP". A constant missing from the converter's switch throws IllegalArgumentException,
        // which aborts the surrounding write transaction.
        statement.bindText(9, BloodGlucoseDao_Impl.this.convertBrandTypeToString(entity.getBrandType()));
      }
    };
    this.__deleteAdapterOfBloodGlucoseEntity = new EntityDeleteOrUpdateAdapter<BloodGlucoseEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by cid alone; an entity whose cid is not in the table deletes nothing
        // and raises no error.
        return "DELETE FROM `BloodGlucoseEntity` WHERE `cid` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BloodGlucoseEntity entity) {
        statement.bindLong(1, entity.getCid());
      }
    };
  }

  /**
   * Type converters this DAO needs; none.
   * */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Enum mapping is done by the private converter methods in this class, so no external
    // converter class has to be supplied.
    return Collections.emptyList();
  }

  // Saves the whole array in one call and yields the new row ids; an entity with an existing key
  // replaces that row, as described at the insert SQL.
  @Override
  public Object insertOrUpdate(final BloodGlucoseEntity[] list,
      final Continuation<? super List<Long>> $completion) {
    // The first flag, false, marks the work as a write, and the second, true, runs it in a
    // transaction, so if one entity fails, the rows already written in this call roll back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Yields one row id per entity in array order; an empty array gives an empty list.
      return __insertAdapterOfBloodGlucoseEntity.insertAndReturnIdsList(_connection, list);
    }, $completion);
  }

  // Deletes each passed entity inside a single write transaction, so a failure partway through
  // undoes the earlier deletes of the same call.
  @Override
  public Object delete(final BloodGlucoseEntity[] list, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Runs the cid delete once per entity; duplicates in the array do no harm, because the
      // second match finds no row left.
      __deleteAdapterOfBloodGlucoseEntity.handleMultiple(_connection, list);
      // Unit.INSTANCE is the value the Kotlin continuation expects from a call that has no result.
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes every row regardless of delStatus or syncStatus; a single step runs it, because a
      // DELETE returns no rows to walk.
      final String _sql = "delete from BloodGlucoseEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally frees the prepared statement even when step throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteHasSynData(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes only rows with syncStatus 0, the exact complement of what queryUnSynData selects
      // as long as syncStatus is never negative; delStatus plays no part here.
      final String _sql = "delete from BloodGlucoseEntity where syncStatus=0";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryUnSynData(final int limit,
      final Continuation<? super List<BloodGlucoseEntity>> $completion) {
    // syncStatus>0 picks the rows this DAO treats as unsynced, newest first. delStatus is not
    // checked, so rows with any delStatus appear; with limit 20, at most the 20 latest such rows
    // come back.
    final String _sql = "select * from BloodGlucoseEntity  where syncStatus>0 order by addTimeStamp desc limit ?";
    // Here the first flag is true, marking the work read-only, while the second still runs it in a
    // transaction so all rows come from one consistent view.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The limit is bound as a long. In SQLite a negative LIMIT means no upper bound, and 0
        // returns an empty list.
        _stmt.bindLong(_argIndex, limit);
        // Columns are looked up by name because the query uses select *, so the result does not
        // depend on the table's column order. A missing column throws IllegalArgumentException
        // before any row is read.
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBloodGlucoseValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseValue");
        final int _columnIndexOfBloodGlucoseStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
        // step returns false once the rows run out, so a query that matches nothing yields an
        // empty list, never null.
        while (_stmt.step()) {
          final BloodGlucoseEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final float _tmpBloodGlucoseValue;
          // The stored double is narrowed to float to fit the entity; values written by this DAO
          // started as floats, so the round trip loses nothing for them.
          _tmpBloodGlucoseValue = (float) (_stmt.getDouble(_columnIndexOfBloodGlucoseValue));
          final int _tmpBloodGlucoseStatus;
          // Integer columns come back as long and are narrowed to int, so a stored value outside
          // int range would wrap.
          _tmpBloodGlucoseStatus = (int) (_stmt.getLong(_columnIndexOfBloodGlucoseStatus));
          final long _tmpAddTimeStamp;
          _tmpAddTimeStamp = _stmt.getLong(_columnIndexOfAddTimeStamp);
          final String _tmpRemarks;
          // isNull is checked first so that SQL NULL in remarks stays null instead of being read
          // as text.
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(_columnIndexOfDelStatus));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          final BrandType _tmpBrandType;
          final String _tmp;
          // brandType is read with no null check and passed to a converter marked NonNull. Any
          // text other than the three enum names makes the converter throw, and the whole query
          // fails with no partial list.
          _tmp = _stmt.getText(_columnIndexOfBrandType);
          _tmpBrandType = convertStringToBrandType(_tmp);
          // The constructor arguments follow the table's column order: cid, sid, value, status,
          // timestamp, remarks, delStatus, syncStatus, brand.
          _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpBloodGlucoseValue,_tmpBloodGlucoseStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
          _result.add(_item);
        }
        // The list is built fresh for each call, so changing it does not affect the database or
        // later queries.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryAllEffective(
      final Continuation<? super List<BloodGlucoseEntity>> $completion) {
    // Every column is aliased to its own name and listed in a fixed order, so the loop reads them
    // by position 0 to 8 instead of by name; reordering this select list means renumbering those
    // reads. Only rows with delStatus=1 are returned, newest addTimeStamp first, with no limit.
    final String _sql = "select `BloodGlucoseEntity`.`cid` AS `cid`, `BloodGlucoseEntity`.`sid` AS `sid`, `BloodGlucoseEntity`.`bloodGlucoseValue` AS `bloodGlucoseValue`, `BloodGlucoseEntity`.`bloodGlucoseStatus` AS `bloodGlucoseStatus`, `BloodGlucoseEntity`.`addTimeStamp` AS `addTimeStamp`, `BloodGlucoseEntity`.`remarks` AS `remarks`, `BloodGlucoseEntity`.`delStatus` AS `delStatus`, `BloodGlucoseEntity`.`syncStatus` AS `syncStatus`, `BloodGlucoseEntity`.`brandType` AS `brandType` from BloodGlucoseEntity where delStatus=1 order by addTimeStamp desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
        while (_stmt.step()) {
          final BloodGlucoseEntity _item;
          final long _tmpCid;
          // Position 0 is cid, matching the first entry of the select list; the same mapping runs
          // through position 8 for brandType.
          _tmpCid = _stmt.getLong(0);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(1);
          final float _tmpBloodGlucoseValue;
          _tmpBloodGlucoseValue = (float) (_stmt.getDouble(2));
          final int _tmpBloodGlucoseStatus;
          _tmpBloodGlucoseStatus = (int) (_stmt.getLong(3));
          final long _tmpAddTimeStamp;
          _tmpAddTimeStamp = _stmt.getLong(4);
          final String _tmpRemarks;
          if (_stmt.isNull(5)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(5);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(6));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(7));
          final BrandType _tmpBrandType;
          final String _tmp;
          _tmp = _stmt.getText(8);
          _tmpBrandType = convertStringToBrandType(_tmp);
          _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpBloodGlucoseValue,_tmpBloodGlucoseStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryAllEffective(final int limit,
      final Continuation<? super List<BloodGlucoseEntity>> $completion) {
    // Same filter and order as the overload with no limit, cut to the first limit rows; for
    // example, limit 10 on 50 matching rows returns the 10 latest.
    final String _sql = "select * from BloodGlucoseEntity  where delStatus=1 order by addTimeStamp desc limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBloodGlucoseValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseValue");
        final int _columnIndexOfBloodGlucoseStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
        while (_stmt.step()) {
          final BloodGlucoseEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final float _tmpBloodGlucoseValue;
          _tmpBloodGlucoseValue = (float) (_stmt.getDouble(_columnIndexOfBloodGlucoseValue));
          final int _tmpBloodGlucoseStatus;
          _tmpBloodGlucoseStatus = (int) (_stmt.getLong(_columnIndexOfBloodGlucoseStatus));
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
          final BrandType _tmpBrandType;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfBrandType);
          _tmpBrandType = convertStringToBrandType(_tmp);
          _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpBloodGlucoseValue,_tmpBloodGlucoseStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryByCidEffective(final long cid,
      final Continuation<? super List<BloodGlucoseEntity>> $completion) {
    // Returns a list even though the lookup is by cid. A cid whose rows all have a delStatus other
    // than 1 yields an empty list, not an error.
    final String _sql = "select * from BloodGlucoseEntity where cid=? and delStatus=1 order by addTimeStamp desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cid);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBloodGlucoseValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseValue");
        final int _columnIndexOfBloodGlucoseStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
        while (_stmt.step()) {
          final BloodGlucoseEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final float _tmpBloodGlucoseValue;
          _tmpBloodGlucoseValue = (float) (_stmt.getDouble(_columnIndexOfBloodGlucoseValue));
          final int _tmpBloodGlucoseStatus;
          _tmpBloodGlucoseStatus = (int) (_stmt.getLong(_columnIndexOfBloodGlucoseStatus));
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
          final BrandType _tmpBrandType;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfBrandType);
          _tmpBrandType = convertStringToBrandType(_tmp);
          _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpBloodGlucoseValue,_tmpBloodGlucoseStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryByStatusEffective(final int status,
      final Continuation<? super List<BloodGlucoseEntity>> $completion) {
    // status must equal bloodGlucoseStatus exactly; the values it may take are chosen by callers
    // and are not checked here.
    final String _sql = "select * from BloodGlucoseEntity where bloodGlucoseStatus=? and delStatus=1 order by addTimeStamp desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBloodGlucoseValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseValue");
        final int _columnIndexOfBloodGlucoseStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
        while (_stmt.step()) {
          final BloodGlucoseEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final float _tmpBloodGlucoseValue;
          _tmpBloodGlucoseValue = (float) (_stmt.getDouble(_columnIndexOfBloodGlucoseValue));
          final int _tmpBloodGlucoseStatus;
          _tmpBloodGlucoseStatus = (int) (_stmt.getLong(_columnIndexOfBloodGlucoseStatus));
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
          final BrandType _tmpBrandType;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfBrandType);
          _tmpBrandType = convertStringToBrandType(_tmp);
          _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpBloodGlucoseValue,_tmpBloodGlucoseStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryGreaterThanByEffective(final long addTimeStamp,
      final Continuation<? super List<BloodGlucoseEntity>> $completion) {
    // The time bound is inclusive: with addTimeStamp 1000, a row stamped exactly 1000 is returned
    // and one stamped 999 is not.
    final String _sql = "select * from BloodGlucoseEntity where addTimeStamp>=? and delStatus=1 order by addTimeStamp desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, addTimeStamp);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBloodGlucoseValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseValue");
        final int _columnIndexOfBloodGlucoseStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
        while (_stmt.step()) {
          final BloodGlucoseEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final float _tmpBloodGlucoseValue;
          _tmpBloodGlucoseValue = (float) (_stmt.getDouble(_columnIndexOfBloodGlucoseValue));
          final int _tmpBloodGlucoseStatus;
          _tmpBloodGlucoseStatus = (int) (_stmt.getLong(_columnIndexOfBloodGlucoseStatus));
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
          final BrandType _tmpBrandType;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfBrandType);
          _tmpBrandType = convertStringToBrandType(_tmp);
          _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpBloodGlucoseValue,_tmpBloodGlucoseStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Combines the inclusive time bound above with a row cap; addTimeStamp 1000 and limit 5 return
  // the 5 newest rows with delStatus 1 stamped 1000 or later.
  @Override
  public Object queryGreaterThanByEffective(final long addTimeStamp, final int limit,
      final Continuation<? super List<BloodGlucoseEntity>> $completion) {
    // Parameters bind by position: 1 is the lower time bound and 2 is the row cap, so swapping
    // them would use the timestamp as the limit.
    final String _sql = "select * from BloodGlucoseEntity where addTimeStamp>=? and delStatus=1 order by addTimeStamp desc limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, addTimeStamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfBloodGlucoseValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseValue");
        final int _columnIndexOfBloodGlucoseStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloodGlucoseStatus");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>();
        while (_stmt.step()) {
          final BloodGlucoseEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final float _tmpBloodGlucoseValue;
          _tmpBloodGlucoseValue = (float) (_stmt.getDouble(_columnIndexOfBloodGlucoseValue));
          final int _tmpBloodGlucoseStatus;
          _tmpBloodGlucoseStatus = (int) (_stmt.getLong(_columnIndexOfBloodGlucoseStatus));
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
          final BrandType _tmpBrandType;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfBrandType);
          _tmpBrandType = convertStringToBrandType(_tmp);
          _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpBloodGlucoseValue,_tmpBloodGlucoseStatus,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    // Counts every row, including those with a delStatus other than 1 and unsynced ones, unlike
    // the queries that filter on delStatus.
    final String _sql = "SELECT COUNT(*) FROM BloodGlucoseEntity";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT(*) always yields exactly one row and is never NULL, so an empty table gives 0; the
        // null branches only cover a statement that returns no row.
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

  // Writes the enum as its constant name. This text is what convertStringToBrandType must read
  // back, so the two switches must list the same names.
  @NonNull
  private String convertBrandTypeToString(@NonNull final BrandType _value) {
    final String _result;
    switch (_value) {
      case GOOGLE: {
        _result = "GOOGLE";
        break;
      }
      case HUAWEI: {
        _result = "HUAWEI";
        break;
      }
      case APP: {
        _result = "APP";
        break;
      }
      // Reached only by a BrandType constant that has no case above; the exception passes out
      // through the insert that called it.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  // Turns stored text back into the enum. Matching is exact and case-sensitive, so "app" is
  // rejected while "APP" is accepted.
  @NonNull
  private BrandType convertStringToBrandType(@NonNull final String _value) {
    final BrandType _result;
    switch (_value) {
      case "GOOGLE": {
        _result = BrandType.GOOGLE;
        break;
      }
      case "HUAWEI": {
        _result = BrandType.HUAWEI;
        break;
      }
      case "APP": {
        _result = BrandType.APP;
        break;
      }
      // Any other text lands here and makes the enclosing query throw, so the caller gets an
      // exception instead of a list.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }
}
