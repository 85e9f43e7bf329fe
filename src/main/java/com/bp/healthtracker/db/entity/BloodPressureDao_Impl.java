/*
 * Maps BloodPressureEntity rows to and from an SQLite table through the Room runtime, implementing
 * the BloodPressureDao interface. Each public method hands a lambda to DBUtil.performSuspending
 * together with the caller's Continuation, so the work runs on a pooled connection and the result
 * is delivered to the suspended caller. Writes go through two adapters built once in the
 * constructor. Reads step a prepared statement and rebuild each entity field by field. The
 * BrandType column is converted by two private switch methods that every write and read depends
 * on, so the enum's text form must stay in step across both.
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
 * Unchecked and deprecation warnings are suppressed for the whole class, so new code added here
 * will not raise those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodPressureDao_Impl implements BloodPressureDao {
  // Shared by every method as the database whose connection pool and transactions
  // performSuspending uses; it is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Created once and reused for every insertOrUpdate call; it pairs the INSERT statement text with
  // the binder that fills its ten placeholders.
  private final EntityInsertAdapter<BloodPressureEntity> __insertAdapterOfBloodPressureEntity;

  // Created once and reused for every delete call; it matches rows by cid alone, so the other
  // fields of a passed entity play no part in the delete.
  private final EntityDeleteOrUpdateAdapter<BloodPressureEntity> __deleteAdapterOfBloodPressureEntity;

  // Both adapters must be assigned here before any DAO method runs, because the lambdas passed to
  // performSuspending read the fields without null checks.
  public BloodPressureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBloodPressureEntity = new EntityInsertAdapter<BloodPressureEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a conflicting insert overwrite the stored row instead of failing, which
        // is what lets one method serve both insert and update. The column order here fixes the
        // placeholder numbers used in bind below.
        return "INSERT OR REPLACE INTO `BloodPressureEntity` (`cid`,`sid`,`contract`,`diastole`,`pulse`,`addTimeStamp`,`remarks`,`delStatus`,`syncStatus`,`brandType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BloodPressureEntity entity) {
        // Indexes 1 to 10 follow the column list in createQuery exactly, so adding or reordering a
        // column means changing both places together.
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getContract());
        statement.bindLong(4, entity.getDiastole());
        statement.bindLong(5, entity.getPulse());
        statement.bindLong(6, entity.getAddTimeStamp());
        // remarks is the only field that can be stored as SQL NULL; a null Java value is bound as
        // NULL rather than as text.
        if (entity.getRemarks() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getRemarks());
        }
        statement.bindLong(8, entity.getDelStatus());
        statement.bindLong(9, entity.getSyncStatus());
        // The enum is stored as its constant name, so BrandType.HUAWEI is written as the text
        // "HUAWEI". An enum value missing from the switch makes the whole insert throw
        // IllegalArgumentException.
        final String _tmp = __BrandType_enumToString(entity.getBrandType());
        statement.bindText(10, _tmp);
      }
    };
    this.__deleteAdapterOfBloodPressureEntity = new EntityDeleteOrUpdateAdapter<BloodPressureEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by cid only, so a row is found even if its other columns were changed since the
        // entity was read.
        return "DELETE FROM `BloodPressureEntity` WHERE `cid` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BloodPressureEntity entity) {
        // The single placeholder takes the entity's cid; an entity whose cid matches no row
        // deletes nothing and raises no error.
        statement.bindLong(1, entity.getCid());
      }
    };
  }

  @Override
  public Object insertOrUpdate(final BloodPressureEntity[] rows,
      final Continuation<? super List<Long>> $completion) {
    // The two flags ask Room for a writable connection inside a transaction, so a batch of rows is
    // written as one unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns one row id per input entity, in the same order as the array, as reported by SQLite
      // for each insert.
      return __insertAdapterOfBloodPressureEntity.insertAndReturnIdsList(_connection, rows);
    }, $completion);
  }

  @Override
  public Object delete(final BloodPressureEntity[] rows, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Runs the prepared DELETE once for each entity in the array, all within the one transaction
      // opened above.
      __deleteAdapterOfBloodPressureEntity.handleMultiple(_connection, rows);
      // The interface declares a Kotlin Unit result, so Unit.INSTANCE is returned in place of a
      // value.
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // No WHERE clause, so every row goes, whatever its delStatus or syncStatus.
      final String _sql = "delete FROM BloodPressureEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step is enough to run a statement that yields no rows; the finally block closes the
        // statement even if step throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteHasSynData(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes only rows whose syncStatus is exactly 0; the query in queryUnSynData reads the
      // opposite set, syncStatus greater than 0, and a negative value would fall into neither.
      final String _sql = "delete FROM BloodPressureEntity WHERE syncStatus=0";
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
  public Object queryAllEffective(final Continuation<? super List<BloodPressureEntity>> $completion) {
    // The first flag is true here, so Room can serve this read on a read-only connection, still
    // wrapped in a transaction.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // The select list names every column in a fixed order, which is why the loop below reads by
      // positions 0 to 9 instead of looking the columns up by name. Only rows with delStatus equal
      // to 1 are returned, newest addTimeStamp first.
      final String _sql = "SELECT `BloodPressureEntity`.`cid` AS `cid`, `BloodPressureEntity`.`sid` AS `sid`, `BloodPressureEntity`.`contract` AS `contract`, `BloodPressureEntity`.`diastole` AS `diastole`, `BloodPressureEntity`.`pulse` AS `pulse`, `BloodPressureEntity`.`addTimeStamp` AS `addTimeStamp`, `BloodPressureEntity`.`remarks` AS `remarks`, `BloodPressureEntity`.`delStatus` AS `delStatus`, `BloodPressureEntity`.`syncStatus` AS `syncStatus`, `BloodPressureEntity`.`brandType` AS `brandType` FROM BloodPressureEntity WHERE delStatus=1 ORDER BY addTimeStamp DESC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<BloodPressureEntity> _result = new ArrayList<BloodPressureEntity>();
        // step returns false once rows run out, so an empty table gives an empty list, never null.
        while (_stmt.step()) {
          final BloodPressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(0);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(1);
          final int _tmpContract;
          // SQLite hands every integer back as a long; contract, diastole, pulse and the two
          // status fields are narrowed to int to match the entity's constructor.
          _tmpContract = (int) (_stmt.getLong(2));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(3));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(4));
          final long _tmpAddTimeStamp;
          _tmpAddTimeStamp = _stmt.getLong(5);
          final String _tmpRemarks;
          // The null check must come before getText, since only remarks is allowed to be absent.
          if (_stmt.isNull(6)) {
            _tmpRemarks = null;
          } else {
            _tmpRemarks = _stmt.getText(6);
          }
          final int _tmpDelStatus;
          _tmpDelStatus = (int) (_stmt.getLong(7));
          final int _tmpSyncStatus;
          _tmpSyncStatus = (int) (_stmt.getLong(8));
          final BrandType _tmpBrandType;
          final String _tmp;
          // The stored text is turned back into the enum; text other than the three known names
          // makes the whole query throw.
          _tmp = _stmt.getText(9);
          _tmpBrandType = __BrandType_stringToEnum(_tmp);
          _item = new BloodPressureEntity(_tmpCid,_tmpSid,_tmpContract,_tmpDiastole,_tmpPulse,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryAllEffective(final int limit, final Continuation<? super List<BloodPressureEntity>> $completion) {
    // SELECT * does not fix the column order, so this method looks each column up by name below.
    // The bound limit caps the row count; LIMIT 0 gives an empty list.
    final String _sql = "SELECT * FROM BloodPressureEntity WHERE delStatus=1 ORDER BY addTimeStamp DESC limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the int limit as a long into the only placeholder.
        _stmt.bindLong(_argIndex, limit);
        // Each lookup throws if the column is missing from the result, so a schema change without
        // a matching entity change fails here before any row is read.
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfContract = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contract");
        final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
        final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<BloodPressureEntity> _result = new ArrayList<BloodPressureEntity>();
        while (_stmt.step()) {
          final BloodPressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpContract;
          _tmpContract = (int) (_stmt.getLong(_columnIndexOfContract));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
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
          _tmpBrandType = __BrandType_stringToEnum(_tmp);
          _item = new BloodPressureEntity(_tmpCid,_tmpSid,_tmpContract,_tmpDiastole,_tmpPulse,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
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
      final Continuation<? super List<BloodPressureEntity>> $completion) {
    final String _sql = "SELECT * FROM BloodPressureEntity WHERE addTimeStamp>=? and delStatus=1 ORDER BY addTimeStamp DESC";
    // The lambda delegates to the static method below, passing this so the static code can reach
    // the instance's enum converter.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> queryGreaterThanByEffectiveRows(this, addTimeStamp, _connection), $completion);
  }

  /**
   * The body of queryGreaterThanByEffective(addTimeStamp); also reached through DispatchLambda.
   */
  public static List<BloodPressureEntity> queryGreaterThanByEffectiveRows(
      final BloodPressureDao_Impl __dao, final long addTimeStamp, final SQLiteConnection _connection) {
      // The same text as the caller's query; the condition and order here are the ones that take
      // effect.
      final String _sql = "SELECT * FROM BloodPressureEntity WHERE addTimeStamp>=? and delStatus=1 ORDER BY addTimeStamp DESC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The comparison is inclusive: with addTimeStamp bound to 1000, a row stamped exactly 1000
        // is returned along with every later one that has delStatus 1.
        _stmt.bindLong(_argIndex, addTimeStamp);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfContract = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contract");
        final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
        final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<BloodPressureEntity> _result = new ArrayList<BloodPressureEntity>();
        while (_stmt.step()) {
          final BloodPressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpContract;
          _tmpContract = (int) (_stmt.getLong(_columnIndexOfContract));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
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
          // The method is static, so the converter is reached through the passed DAO instance
          // rather than through this.
          _tmpBrandType = __dao.__BrandType_stringToEnum(_tmp);
          _item = new BloodPressureEntity(_tmpCid,_tmpSid,_tmpContract,_tmpDiastole,_tmpPulse,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
  
  }

  @Override
  public Object queryGreaterThanByEffective(final long addTimeStamp, final int needCount,
      final Continuation<? super List<BloodPressureEntity>> $completion) {
    // Combines the inclusive time filter with a row cap; with addTimeStamp 1000 and needCount 5,
    // at most the five newest qualifying rows come back.
    final String _sql = "SELECT * FROM BloodPressureEntity WHERE addTimeStamp>=? and delStatus=1 ORDER BY addTimeStamp DESC limit ? ";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, addTimeStamp);
        _argIndex = 2;
        // The second placeholder takes the count; placeholder numbers start at 1 and follow their
        // order in the SQL text.
        _stmt.bindLong(_argIndex, needCount);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfContract = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contract");
        final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
        final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<BloodPressureEntity> _result = new ArrayList<BloodPressureEntity>();
        while (_stmt.step()) {
          final BloodPressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpContract;
          _tmpContract = (int) (_stmt.getLong(_columnIndexOfContract));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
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
          _tmpBrandType = __BrandType_stringToEnum(_tmp);
          _item = new BloodPressureEntity(_tmpCid,_tmpSid,_tmpContract,_tmpDiastole,_tmpPulse,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryUnSynData(final int needCount,
      final Continuation<? super List<BloodPressureEntity>> $completion) {
    // Selects rows with syncStatus above 0 regardless of delStatus, so rows marked with any
    // delStatus value are still included here.
    final String _sql = "SELECT * FROM BloodPressureEntity WHERE syncStatus>0 ORDER BY addTimeStamp DESC limit ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // needCount caps how many of the newest matching rows are returned.
        _stmt.bindLong(_argIndex, needCount);
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfContract = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contract");
        final int _columnIndexOfDiastole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastole");
        final int _columnIndexOfPulse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulse");
        final int _columnIndexOfAddTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addTimeStamp");
        final int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remarks");
        final int _columnIndexOfDelStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delStatus");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfBrandType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandType");
        final List<BloodPressureEntity> _result = new ArrayList<BloodPressureEntity>();
        while (_stmt.step()) {
          final BloodPressureEntity _item;
          final long _tmpCid;
          _tmpCid = _stmt.getLong(_columnIndexOfCid);
          final long _tmpSid;
          _tmpSid = _stmt.getLong(_columnIndexOfSid);
          final int _tmpContract;
          _tmpContract = (int) (_stmt.getLong(_columnIndexOfContract));
          final int _tmpDiastole;
          _tmpDiastole = (int) (_stmt.getLong(_columnIndexOfDiastole));
          final int _tmpPulse;
          _tmpPulse = (int) (_stmt.getLong(_columnIndexOfPulse));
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
          _tmpBrandType = __BrandType_stringToEnum(_tmp);
          _item = new BloodPressureEntity(_tmpCid,_tmpSid,_tmpContract,_tmpDiastole,_tmpPulse,_tmpAddTimeStamp,_tmpRemarks,_tmpDelStatus,_tmpSyncStatus,_tmpBrandType);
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
    // COUNT(*) covers every row, including those that queryAllEffective filters out by delStatus.
    final String _sql = "SELECT COUNT(*) FROM BloodPressureEntity";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT(*) always yields exactly one non-null row, so for an empty table the result is 0;
        // the null branches only cover the declared Integer type.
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

  // Returns an empty list because BrandType is converted by the private methods in this class, not
  // by a separate converter class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Write side of the enum mapping; it must produce exactly the strings that
  // __BrandType_stringToEnum accepts, or stored rows can no longer be read back.
  private String __BrandType_enumToString(@NonNull final BrandType _value) {
    switch (_value) {
      case APP: return "APP";
      case GOOGLE: return "GOOGLE";
      case HUAWEI: return "HUAWEI";
      // Reached only by an enum constant with no case above, so adding a BrandType value needs a
      // new case here and in the reverse method.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Read side of the enum mapping. The match is exact and case-sensitive: "GOOGLE" maps to
  // BrandType.GOOGLE, while "google" falls to the default and throws.
  private BrandType __BrandType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "APP": return BrandType.APP;
      case "GOOGLE": return BrandType.GOOGLE;
      case "HUAWEI": return BrandType.HUAWEI;
      // Any stored text outside the three known names fails the whole read that called this
      // method, not just the one row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
