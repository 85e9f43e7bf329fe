/*
 * Stores treatments in SQLite along with their MedicationInfoEntity, MedicationTimeEntity and
 * MarkEntity rows, and reads each treatment back with all three child lists attached. Writes go
 * through one insert adapter per table, and each adapter uses the same INSERT OR REPLACE statement
 * shape; the public write methods run them as suspending, non-read-only work inside a transaction.
 * Reads select treatments newest first and collect their ids in a first pass. They then fill three
 * id-keyed maps with one batched IN query per child table, and build one TreatmentsWithAll per row
 * in a second pass over the same statement. Enum columns are stored as constant names and
 * converted by private switch helpers on both the write and the read path.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class TreatmentsDao_Impl implements TreatmentsDao {
  /**
   * Database handle that every write and read is dispatched through; the adapters keep no
   * connection and are handed one on each call.
   */
  private final RoomDatabase db;

  /**
   * Writes all seven TreatmentEntity columns; only insertOrUpdateTreatmentEntity uses it.
   */
  private final EntityInsertAdapter<TreatmentEntity> insertAdapterOfTreatmentEntity;

  /**
   * Used both by insertOrUpdateMedicationTime and by the static insertMedicationTimes helper,
   * which shares its statement.
   */
  private final EntityInsertAdapter<MedicationTimeEntity> insertAdapterOfMedicationTimeEntity;

  private final EntityInsertAdapter<MedicationInfoEntity> insertAdapterOfMedicationInfoEntity;

  private final EntityInsertAdapter<MarkEntity> insertAdapterOfMarkEntity;

  private final EntityDeleteOrUpdateAdapter<TreatmentEntity> deleteAdapterOfTreatmentEntity;

  public TreatmentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertAdapterOfTreatmentEntity = new EntityInsertAdapter<TreatmentEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an unsaved entity is never written with key
        // 0. OR REPLACE settles a conflicting row by replacing it instead of failing the insert.
        return "INSERT OR REPLACE INTO `TreatmentEntity` (`name`,`addTime`,`startTime`,`endTime`,`frequency`,`colorStyle`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TreatmentEntity entity) {
        // The name is nullable, so null is bound as SQL NULL; the other columns are primitives or
        // enums and are bound directly.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getName());
        }
        // Bind indexes are 1-based and must follow the column order in createQuery exactly.
        // Swapping two would, for example, store startTime in addTime with no error.
        statement.bindLong(2, entity.getAddTime());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
        // The enum is stored by constant name, so renaming a constant leaves rows already stored
        // unreadable through __Frequency_stringToEnum.
        statement.bindText(5, __Frequency_enumToString(entity.getFrequency()));
        statement.bindText(6, __ColorStyle_enumToString(entity.getColorStyle()));
        // Index 7 feeds the nullif(?, 0) slot, so an id of 0 reaches the table as NULL.
        statement.bindLong(7, entity.getId());
      }
    };
    this.insertAdapterOfMedicationTimeEntity = new EntityInsertAdapter<MedicationTimeEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MedicationTimeEntity` (`treatmentId`,`time`,`isOn`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MedicationTimeEntity entity) {
        statement.bindLong(1, entity.getTreatmentId());
        statement.bindLong(2, entity.getTime());
        // The boolean is stored as the integer 1 or 0; the reader treats any nonzero value as
        // true.
        final int _tmp = entity.isOn() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getId());
      }
    };
    this.insertAdapterOfMedicationInfoEntity = new EntityInsertAdapter<MedicationInfoEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // `all` is backtick-quoted because ALL is an SQL keyword and would not parse as a bare
        // column name.
        return "INSERT OR REPLACE INTO `MedicationInfoEntity` (`treatmentId`,`name`,`all`,`once`,`unit`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MedicationInfoEntity entity) {
        statement.bindLong(1, entity.getTreatmentId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // The float fields are widened to double here and narrowed back to float on read, so a
        // value such as 2.5f comes back unchanged.
        statement.bindDouble(3, entity.getAll());
        statement.bindDouble(4, entity.getOnce());
        if (entity.getUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUnit());
        }
        statement.bindLong(6, entity.getId());
      }
    };
    this.insertAdapterOfMarkEntity = new EntityInsertAdapter<MarkEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MarkEntity` (`treatmentId`,`targetTimeId`,`markTime`,`state`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MarkEntity entity) {
        statement.bindLong(1, entity.getTreatmentId());
        statement.bindLong(2, entity.getTargetTimeId());
        statement.bindLong(3, entity.getMarkTime());
        // The state is written as MARK or OUT_OF_DATE; any other text in this column fails on read
        // in __MarkState_stringToEnum.
        statement.bindText(4, __MarkState_enumToString(entity.getState()));
        statement.bindLong(5, entity.getId());
      }
    };
    this.deleteAdapterOfTreatmentEntity = new EntityDeleteOrUpdateAdapter<TreatmentEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed entity have no effect on which
        // row goes; an id with no row deletes nothing.
        return "DELETE FROM `TreatmentEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TreatmentEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object insertOrUpdate(final TreatmentsWithAll[] treatments,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Runs the interface's default insertOrUpdate body inside one transaction, so the writes it
    // makes through this DAO commit or roll back together.
    return DBUtil.performInTransactionSuspending(db, (__continuation) -> {
      return TreatmentsDao.DefaultImpls.insertOrUpdate(TreatmentsDao_Impl.this, treatments, __continuation);
    }, $completion);
  }

  @Override
  public Object insertOrUpdateTreatmentEntity(final TreatmentEntity[] treatments,
      final kotlin.coroutines.Continuation<? super List<Long>> $completion) {
    // The two flags mark the work as a write (not read-only) run in a transaction. The returned
    // list holds one row id per entity, in array order.
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final List<Long> _result = insertAdapterOfTreatmentEntity.insertAndReturnIdsList(_connection, treatments);
      return _result;
    }, $completion);
  }

  @Override
  public Object insertOrUpdateMedicationTime(final MedicationTimeEntity[] times,
      final kotlin.coroutines.Continuation<? super List<Long>> $completion) {
    // Same write pattern as insertOrUpdateTreatmentEntity, only with the time adapter; the other
    // two methods below follow it as well.
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final List<Long> _result = insertAdapterOfMedicationTimeEntity.insertAndReturnIdsList(_connection, times);
      return _result;
    }, $completion);
  }

  @Override
  public Object insertOrUpdateMedicationInfo(final MedicationInfoEntity[] infos,
      final kotlin.coroutines.Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final List<Long> _result = insertAdapterOfMedicationInfoEntity.insertAndReturnIdsList(_connection, infos);
      return _result;
    }, $completion);
  }

  @Override
  public Object insertOrUpdateMark(final MarkEntity[] marks,
      final kotlin.coroutines.Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final List<Long> _result = insertAdapterOfMarkEntity.insertAndReturnIdsList(_connection, marks);
      return _result;
    }, $completion);
  }

  @Override
  public Object delete(final TreatmentEntity[] treatmentEntities,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      // Runs the DELETE once per entity on the same connection, all inside the transaction opened
      // by performSuspending.
      deleteAdapterOfTreatmentEntity.handleMultiple(_connection, treatmentEntities);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<TreatmentsWithAll> query() {
    // Rows arrive newest addTime first. The aliases fix column positions 0 to 6 to match the
    // indexes read below, with id at 6.
    final String _sql = "select `TreatmentEntity`.`name` AS `name`, `TreatmentEntity`.`addTime` AS `addTime`, `TreatmentEntity`.`startTime` AS `startTime`, `TreatmentEntity`.`endTime` AS `endTime`, `TreatmentEntity`.`frequency` AS `frequency`, `TreatmentEntity`.`colorStyle` AS `colorStyle`, `TreatmentEntity`.`id` AS `id` from TreatmentEntity  order by addTime desc";
    // A blocking read, read-only and inside a transaction, so the treatment rows and the three
    // child queries read the same state of the database.
    return DBUtil.performBlocking(db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final LongSparseArray<ArrayList<MedicationInfoEntity>> _collectionMedications = new LongSparseArray<ArrayList<MedicationInfoEntity>>();
        final LongSparseArray<ArrayList<MedicationTimeEntity>> _collectionTimes = new LongSparseArray<ArrayList<MedicationTimeEntity>>();
        final LongSparseArray<ArrayList<MarkEntity>> _collectionMarks = new LongSparseArray<ArrayList<MarkEntity>>();
        // The first pass only collects treatment ids and gives each one a fresh empty list in all
        // three maps. A treatment with no children therefore still gets an empty list, not null.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(6);
          if (!_collectionMedications.containsKey(_tmpKey)) {
            _collectionMedications.put(_tmpKey, new ArrayList<MedicationInfoEntity>());
          }
          final long _tmpKey_1 = _stmt.getLong(6);
          if (!_collectionTimes.containsKey(_tmpKey_1)) {
            _collectionTimes.put(_tmpKey_1, new ArrayList<MedicationTimeEntity>());
          }
          final long _tmpKey_2 = _stmt.getLong(6);
          if (!_collectionMarks.containsKey(_tmpKey_2)) {
            _collectionMarks.put(_tmpKey_2, new ArrayList<MarkEntity>());
          }
        }
        // Rewinds the prepared statement so the second pass can walk the same rows again after the
        // child tables are loaded.
        _stmt.reset();
        // Each loader runs its own SELECT ... IN query over the collected ids and appends its rows
        // to the lists already placed in the map.
        loadMedicationInfoRelation(_connection, _collectionMedications);
        loadMedicationTimeRelation(_connection, _collectionTimes);
        loadMarkRelation(_connection, _collectionMarks);
        final List<TreatmentsWithAll> _result = new ArrayList<TreatmentsWithAll>();
        // The second pass builds the entity from columns 0 to 6 and attaches the three lists found
        // by the same id. Two rows sharing one id would share the same list objects.
        while (_stmt.step()) {
          final TreatmentsWithAll _item;
          final TreatmentEntity _tmpEntity;
          final String _tmpName;
          if (_stmt.isNull(0)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(0);
          }
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(1);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(2);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(3);
          final Frequency _tmpFrequency;
          // A stored name outside the four Frequency constants throws here and aborts the whole
          // query instead of skipping the row.
          _tmpFrequency = __Frequency_stringToEnum(_stmt.getText(4));
          final ColorStyle _tmpColorStyle;
          _tmpColorStyle = __ColorStyle_stringToEnum(_stmt.getText(5));
          final long _tmpId;
          _tmpId = _stmt.getLong(6);
          _tmpEntity = new TreatmentEntity(_tmpName,_tmpAddTime,_tmpStartTime,_tmpEndTime,_tmpFrequency,_tmpColorStyle,_tmpId);
          final ArrayList<MedicationInfoEntity> _tmpMedicationsCollection = _collectionMedications.get(_stmt.getLong(6));
          final ArrayList<MedicationTimeEntity> _tmpTimesCollection = _collectionTimes.get(_stmt.getLong(6));
          final ArrayList<MarkEntity> _tmpMarksCollection = _collectionMarks.get(_stmt.getLong(6));
          _item = new TreatmentsWithAll(_tmpEntity,_tmpMedicationsCollection,_tmpTimesCollection,_tmpMarksCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when an enum conversion or a child load
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<TreatmentsWithAll>> queryAll() {
    final String _sql = "select `TreatmentEntity`.`name` AS `name`, `TreatmentEntity`.`addTime` AS `addTime`, `TreatmentEntity`.`startTime` AS `startTime`, `TreatmentEntity`.`endTime` AS `endTime`, `TreatmentEntity`.`frequency` AS `frequency`, `TreatmentEntity`.`colorStyle` AS `colorStyle`, `TreatmentEntity`.`id` AS `id` from TreatmentEntity  order by addTime desc";
    // The flow runs the query again whenever any of these four tables changes, because a change in
    // a child table also changes the assembled result.
    return FlowUtil.createFlow(db, true, new String[] {"MedicationInfoEntity","MedicationTimeEntity","MarkEntity","TreatmentEntity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final LongSparseArray<ArrayList<MedicationInfoEntity>> _collectionMedications = new LongSparseArray<ArrayList<MedicationInfoEntity>>();
        final LongSparseArray<ArrayList<MedicationTimeEntity>> _collectionTimes = new LongSparseArray<ArrayList<MedicationTimeEntity>>();
        final LongSparseArray<ArrayList<MarkEntity>> _collectionMarks = new LongSparseArray<ArrayList<MarkEntity>>();
        // Same two-pass assembly as query(), so a change to either body must be copied to the
        // other to keep the two reads in step.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(6);
          if (!_collectionMedications.containsKey(_tmpKey)) {
            _collectionMedications.put(_tmpKey, new ArrayList<MedicationInfoEntity>());
          }
          final long _tmpKey_1 = _stmt.getLong(6);
          if (!_collectionTimes.containsKey(_tmpKey_1)) {
            _collectionTimes.put(_tmpKey_1, new ArrayList<MedicationTimeEntity>());
          }
          final long _tmpKey_2 = _stmt.getLong(6);
          if (!_collectionMarks.containsKey(_tmpKey_2)) {
            _collectionMarks.put(_tmpKey_2, new ArrayList<MarkEntity>());
          }
        }
        _stmt.reset();
        loadMedicationInfoRelation(_connection, _collectionMedications);
        loadMedicationTimeRelation(_connection, _collectionTimes);
        loadMarkRelation(_connection, _collectionMarks);
        final List<TreatmentsWithAll> _result = new ArrayList<TreatmentsWithAll>();
        while (_stmt.step()) {
          final TreatmentsWithAll _item;
          final TreatmentEntity _tmpEntity;
          final String _tmpName;
          if (_stmt.isNull(0)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(0);
          }
          final long _tmpAddTime;
          _tmpAddTime = _stmt.getLong(1);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(2);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(3);
          final Frequency _tmpFrequency;
          _tmpFrequency = __Frequency_stringToEnum(_stmt.getText(4));
          final ColorStyle _tmpColorStyle;
          _tmpColorStyle = __ColorStyle_stringToEnum(_stmt.getText(5));
          final long _tmpId;
          _tmpId = _stmt.getLong(6);
          _tmpEntity = new TreatmentEntity(_tmpName,_tmpAddTime,_tmpStartTime,_tmpEndTime,_tmpFrequency,_tmpColorStyle,_tmpId);
          final ArrayList<MedicationInfoEntity> _tmpMedicationsCollection = _collectionMedications.get(_stmt.getLong(6));
          final ArrayList<MedicationTimeEntity> _tmpTimesCollection = _collectionTimes.get(_stmt.getLong(6));
          final ArrayList<MarkEntity> _tmpMarksCollection = _collectionMarks.get(_stmt.getLong(6));
          _item = new TreatmentsWithAll(_tmpEntity,_tmpMedicationsCollection,_tmpTimesCollection,_tmpMarksCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Appends MedicationInfoEntity rows to the list of their treatmentId. The query has no ORDER BY,
   * so the order within a list is whatever SQLite returns.
   */
  private void loadMedicationInfoRelation(final SQLiteConnection _connection,
      final LongSparseArray<ArrayList<MedicationInfoEntity>> _map) {
    // With no treatments there is nothing to load, so no query is issued and the maps stay as they
    // are.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within the bind-argument limit.
    if (_map.size() > 999) {
      // The helper splits the keys into smaller maps and calls this method again for each one, so
      // every chunk takes the direct path below.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
        loadMedicationInfoRelation(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `treatmentId`,`name`,`all`,`once`,`unit`,`id` FROM `MedicationInfoEntity` WHERE `treatmentId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key: for keys {3, 7} the SQL ends in IN (?,?), and the loop binds 3 at
    // index 1 and 7 at index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The key column is looked up by name. At -1 nothing is added, and the finally block still
      // closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "treatmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // A row whose treatmentId has no list in the map is skipped rather than throwing.
        final ArrayList<MedicationInfoEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpTreatmentId;
          _tmpTreatmentId = _stmt.getLong(0);
          final String _tmpName;
          if (_stmt.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(1);
          }
          final float _tmpAll;
          // The value is read as a double and narrowed to float to match the entity fields.
          _tmpAll = (float) (_stmt.getDouble(2));
          final float _tmpOnce;
          _tmpOnce = (float) (_stmt.getDouble(3));
          final String _tmpUnit;
          if (_stmt.isNull(4)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _stmt.getText(4);
          }
          final long _tmpId;
          _tmpId = _stmt.getLong(5);
          final MedicationInfoEntity _item_1 = new MedicationInfoEntity(_tmpTreatmentId,_tmpName,_tmpAll,_tmpOnce,_tmpUnit,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same batched load as loadMedicationInfoRelation, applied to MedicationTimeEntity rows.
   */
  private void loadMedicationTimeRelation(final SQLiteConnection _connection,
      final LongSparseArray<ArrayList<MedicationTimeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within the bind-argument limit.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
        loadMedicationTimeRelation(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `treatmentId`,`time`,`isOn`,`id` FROM `MedicationTimeEntity` WHERE `treatmentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "treatmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        final ArrayList<MedicationTimeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpTreatmentId;
          _tmpTreatmentId = _stmt.getLong(0);
          final long _tmpTime;
          _tmpTime = _stmt.getLong(1);
          final boolean _tmpIsOn;
          final int _tmp;
          // The integer is narrowed to int before the nonzero test, so a stored 1 or 0 becomes
          // true or false.
          _tmp = (int) (_stmt.getLong(2));
          _tmpIsOn = _tmp != 0;
          final long _tmpId;
          _tmpId = _stmt.getLong(3);
          final MedicationTimeEntity _item_1 = new MedicationTimeEntity(_tmpTreatmentId,_tmpTime,_tmpIsOn,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same batched load for MarkEntity rows. Only treatmentId groups a mark here; targetTimeId is
   * copied into the entity unchanged.
   */
  private void loadMarkRelation(final SQLiteConnection _connection,
      final LongSparseArray<ArrayList<MarkEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within the bind-argument limit.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
        loadMarkRelation(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `treatmentId`,`targetTimeId`,`markTime`,`state`,`id` FROM `MarkEntity` WHERE `treatmentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "treatmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        final ArrayList<MarkEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpTreatmentId;
          _tmpTreatmentId = _stmt.getLong(0);
          final long _tmpTargetTimeId;
          _tmpTargetTimeId = _stmt.getLong(1);
          final long _tmpMarkTime;
          _tmpMarkTime = _stmt.getLong(2);
          final MarkState _tmpState;
          // An unknown state name throws and aborts the read that called this loader.
          _tmpState = __MarkState_stringToEnum(_stmt.getText(3));
          final long _tmpId;
          _tmpId = _stmt.getLong(4);
          final MarkEntity _item_1 = new MarkEntity(_tmpTreatmentId,_tmpTargetTimeId,_tmpMarkTime,_tmpState,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Maps each Frequency to the exact text kept in the frequency column. A constant added to
   * Frequency without a case here falls to default and throws when a treatment using it is saved.
   */
  private String __Frequency_enumToString(@NonNull final Frequency _value) {
    switch (_value) {
      case WORKDAY: return "WORKDAY";
      case EVERY_DAY: return "EVERY_DAY";
      case INTERVAL: return "INTERVAL";
      case WEEKEND: return "WEEKEND";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of __Frequency_enumToString. The matching is case-sensitive, so a lowercase value such
   * as workday throws.
   */
  private Frequency __Frequency_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "WORKDAY": return Frequency.WORKDAY;
      case "EVERY_DAY": return Frequency.EVERY_DAY;
      case "INTERVAL": return Frequency.INTERVAL;
      case "WEEKEND": return Frequency.WEEKEND;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Same name-for-name scheme for the five ColorStyle constants. Both switches must list the same
   * names, or a saved value won't read back.
   */
  private String __ColorStyle_enumToString(@NonNull final ColorStyle _value) {
    switch (_value) {
      case STYLE_1: return "STYLE_1";
      case STYLE_2: return "STYLE_2";
      case STYLE_3: return "STYLE_3";
      case STYLE_4: return "STYLE_4";
      case STYLE_5: return "STYLE_5";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private ColorStyle __ColorStyle_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "STYLE_1": return ColorStyle.STYLE_1;
      case "STYLE_2": return ColorStyle.STYLE_2;
      case "STYLE_3": return ColorStyle.STYLE_3;
      case "STYLE_4": return ColorStyle.STYLE_4;
      case "STYLE_5": return ColorStyle.STYLE_5;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * MarkState has two stored forms here; adding a constant needs a case in this method and in
   * __MarkState_stringToEnum.
   */
  private String __MarkState_enumToString(@NonNull final MarkState _value) {
    switch (_value) {
      case MARK: return "MARK";
      case OUT_OF_DATE: return "OUT_OF_DATE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private MarkState __MarkState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "MARK": return MarkState.MARK;
      case "OUT_OF_DATE": return MarkState.OUT_OF_DATE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /** The write body as a static function, for the dispatcher's function objects (ActionLambda). */
  public static List<Long> insertMedicationTimes(final TreatmentsDao_Impl dao,
      final MedicationTimeEntity[] times, final SQLiteConnection connection) {
    // Runs the adapter directly on the given connection, with no transaction or suspension of its
    // own; the caller owns the connection and any transaction around it. The ids come back in
    // array order.
    return dao.insertAdapterOfMedicationTimeEntity.insertAndReturnIdsList(connection, times);
  }

  public static List<Long> insertMarks(final TreatmentsDao_Impl dao, final MarkEntity[] marks,
      final SQLiteConnection connection) {
    // Same direct write for marks, sharing the adapter with insertOrUpdateMark.
    return dao.insertAdapterOfMarkEntity.insertAndReturnIdsList(connection, marks);
  }

  public static List<Long> insertMedicationInfos(final TreatmentsDao_Impl dao,
      final MedicationInfoEntity[] infos, final SQLiteConnection connection) {
    // Same direct write for medication infos, sharing the adapter with
    // insertOrUpdateMedicationInfo.
    return dao.insertAdapterOfMedicationInfoEntity.insertAndReturnIdsList(connection, infos);
  }

  /** The suspending write of whole treatments (TreatmentsDao.insertOrUpdate). */
  public static Object insertOrUpdateAll(final TreatmentsDao_Impl dao,
      final TreatmentsWithAll[] treatments, final kotlin.coroutines.Continuation continuation) {
    // Delegates to the instance method, so the write does run in the transaction that
    // insertOrUpdate opens. The return value is the coroutine result or its suspension marker.
    return dao.insertOrUpdate(treatments, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter classes are required; the enum columns are handled by the private switch
    // helpers above.
    return Collections.emptyList();
  }
}
