/*
 * Runs the MedicationTimeDao query on the calling thread and turns each result row into a
 * MedicationTimeEntity. Columns are found by name, rows are added in the order the SQL returns
 * them, and the statement is closed whether mapping ends normally or throws.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicationTimeDao_Impl implements MedicationTimeDao {
  private final RoomDatabase __db;

  public MedicationTimeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<MedicationTimeEntity> findAllByMedicationIdAndIsToday(final long treatmentId) {
    final String _sql = "SELECT * FROM MedicationTimeEntity WHERE treatmentId = ? AND isOn = 1 ORDER BY time";
    // performBlocking with read-only true and no transaction holds the caller until the lambda
    // returns the finished list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, treatmentId);
        // SELECT * returns the table's columns in the table's own order, so each index is looked
        // up by name. A missing column throws here instead of reading the wrong value.
        final int _cursorIndexOfTreatmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "treatmentId");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfIsOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOn");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<MedicationTimeEntity> _result = new ArrayList<MedicationTimeEntity>();
        while (_stmt.step()) {
          final long _tmpTreatmentId = _stmt.getLong(_cursorIndexOfTreatmentId);
          final long _tmpTime = _stmt.getLong(_cursorIndexOfTime);
          // Any nonzero stored value counts as true. The WHERE clause admits only isOn = 1, so
          // every returned entity has isOn true.
          final boolean _tmpIsOn = ((int) (_stmt.getLong(_cursorIndexOfIsOn))) != 0;
          final long _tmpId = _stmt.getLong(_cursorIndexOfId);
          _result.add(new MedicationTimeEntity(_tmpTreatmentId, _tmpTime, _tmpIsOn, _tmpId));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
