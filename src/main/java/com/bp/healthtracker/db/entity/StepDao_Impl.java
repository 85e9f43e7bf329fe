/*
 * Implements StepDao on a RoomDatabase: each public method hands a connection-level body to
 * DBUtil. insertOrUpdate, query(date) and queryNewestTime block, and the two list queries suspend.
 * Writes go through an INSERT OR REPLACE adapter, and reads map the date, step and
 * currentDayStartTime columns into StepEntity. Static call* wrappers expose the private bodies so
 * shared function objects such as SearchQueryFunction can run them.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StepDao_Impl implements StepDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; because the statement uses INSERT OR REPLACE, a row that
   * conflicts with an existing one replaces it instead of failing.
   */
  private final EntityInsertAdapter<StepEntity> __insertAdapterOfStepEntity;

  public StepDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStepEntity = new EntityInsertAdapter<StepEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StepEntity` (`date`,`step`,`currentDayStartTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StepEntity entity) {
        // A null date is bound as SQL NULL instead of text; step and currentDayStartTime are
        // primitives and are always bound.
        if (entity.getDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getDate());
        }
        statement.bindLong(2, entity.getStep());
        statement.bindLong(3, entity.getCurrentDayStartTime());
      }
    };
  }

  @Override
  public List<Long> insertOrUpdate(final StepEntity... step) {
    // Throws NullPointerException on a null array before any connection is taken.
    Objects.requireNonNull(step);
    // Runs as a write inside a transaction, and returns the row ids the adapter reports, one per
    // entity in array order.
    return (List) DBUtil.performBlocking(__db, false, true, (_connection) -> callInsertOrUpdate(this, step, _connection));
  }

  @Override
  public StepEntity query(final String date) {
    // Read-only and transactional; yields null when no row has this date.
    return (StepEntity) DBUtil.performBlocking(__db, true, true, (_connection) -> callQueryByDate(date, _connection));
  }

  @Override
  public long queryNewestTime() {
    // The body never returns null, so unboxing here is safe from a NullPointerException on an
    // empty table; see queryNewestTimeLambda for how 0 arises.
    return (Long) DBUtil.performBlocking(__db, true, true, (_connection) -> callQueryNewestTime(_connection));
  }

  @Override
  public Object query(final long timestamp, final Continuation<? super List<StepEntity>> $completion) {
    // Suspending read: the matching rows are delivered through $completion, and the returned
    // Object follows the Kotlin suspend convention.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> callQueryFromTime(timestamp, _connection), (Continuation) $completion);
  }

  @Override
  public Object query(final List<String> dates, final Continuation<? super List<StepEntity>> $completion) {
    final StringBuilder _stringBuilder = androidx.concurrent.futures.a_2.t("select * from StepEntity where date in (");
    // Adds one comma-separated ? per date, e.g. three dates give "?,?,?", so the statement expects
    // exactly dates.size() bound values; an empty list leaves the parentheses empty.
    StringUtil.appendPlaceholders(_stringBuilder, dates.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Case 2 routes to callQueryIn, which binds dates in the same order the placeholders were
    // written.
    final Function1 _functionToCall = new SearchQueryFunction(2, _sql, dates);
    return DBUtil.performSuspending(__db, true, true, _functionToCall, $completion);
  }

  /**
   * Inserts each entity on the supplied connection and collects the resulting row ids.
   */
  private List insertOrUpdateLambda(StepEntity[] step, SQLiteConnection conn) {
    return __insertAdapterOfStepEntity.insertAndReturnIdsList(conn, (StepEntity[]) step);
  }

  /**
   * Static entry point so a function object holding the DAO can reach the private body.
   */
  public static List callInsertOrUpdate(StepDao_Impl __dao, StepEntity[] step,
      SQLiteConnection _connection) {
    return __dao.insertOrUpdateLambda(step, _connection);
  }

  /**
   * Binds date to the one placeholder; a null date binds NULL, and "date = NULL" matches no row,
   * so the result is null.
   */
  private static StepEntity queryByDateLambda(String date, SQLiteConnection _connection) {
    final String _sql = "select * from StepEntity where date =?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, date);
      }
      // Column indexes are resolved by name before stepping and throw if the result lacks a
      // column.
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
      final int _columnIndexOfCurrentDayStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentDayStartTime");
      final StepEntity _result;
      // Only the first matching row is read; any further rows with the same date are ignored.
      if (_stmt.step()) {
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        final int _tmpStep;
        // step is read as a 64-bit integer and narrowed to int, so values beyond the int range
        // would wrap.
        _tmpStep = (int) (_stmt.getLong(_columnIndexOfStep));
        final long _tmpCurrentDayStartTime;
        _tmpCurrentDayStartTime = _stmt.getLong(_columnIndexOfCurrentDayStartTime);
        _result = new StepEntity(_tmpDate,_tmpStep,_tmpCurrentDayStartTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when binding or reading throws.
      _stmt.close();
    }
  }

  public static StepEntity callQueryByDate(String date, SQLiteConnection _connection) {
    return queryByDateLambda(date, _connection);
  }

  /**
   * Returns every row whose currentDayStartTime is at or after timestamp. Rows come in whatever
   * order SQLite yields, since there is no ORDER BY, and the list is empty when nothing matches.
   */
  private static List queryFromTimeLambda(long timestamp, SQLiteConnection _connection) {
    final String _sql = "select * from StepEntity where currentDayStartTime >=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timestamp);
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
      final int _columnIndexOfCurrentDayStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentDayStartTime");
      final List<StepEntity> _result = new ArrayList<StepEntity>();
      while (_stmt.step()) {
        final StepEntity _item;
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        final int _tmpStep;
        _tmpStep = (int) (_stmt.getLong(_columnIndexOfStep));
        final long _tmpCurrentDayStartTime;
        _tmpCurrentDayStartTime = _stmt.getLong(_columnIndexOfCurrentDayStartTime);
        _item = new StepEntity(_tmpDate,_tmpStep,_tmpCurrentDayStartTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static List callQueryFromTime(long timestamp, SQLiteConnection _connection) {
    return queryFromTimeLambda(timestamp, _connection);
  }

  /**
   * Runs SQL built by query(List, ...), binding each date from index 1 upward. A null date binds
   * NULL, which never matches inside an IN list.
   */
  private static List queryInListLambda(String _sql, List<String> dates, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (String _item : dates) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
      final int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
      final int _columnIndexOfCurrentDayStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentDayStartTime");
      final List<StepEntity> _result = new ArrayList<StepEntity>();
      while (_stmt.step()) {
        final StepEntity _item_1;
        final String _tmpDate;
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _stmt.getText(_columnIndexOfDate);
        }
        final int _tmpStep;
        _tmpStep = (int) (_stmt.getLong(_columnIndexOfStep));
        final long _tmpCurrentDayStartTime;
        _tmpCurrentDayStartTime = _stmt.getLong(_columnIndexOfCurrentDayStartTime);
        _item_1 = new StepEntity(_tmpDate,_tmpStep,_tmpCurrentDayStartTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static List callQueryIn(String _sql, List dates, SQLiteConnection _connection) {
    return queryInListLambda(_sql, dates, _connection);
  }

  private static Long queryNewestTimeLambda(SQLiteConnection _connection) {
    final String _sql = "SELECT MAX(currentDayStartTime) FROM StepEntity";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Long _result;
      if (_stmt.step()) {
        final long _tmp;
        // MAX over an empty table still yields one row holding NULL, which getLong reads as 0, so
        // an empty table reports 0; the else branch covers a statement that yields no row.
        _tmp = _stmt.getLong(0);
        _result = (_tmp);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static Long callQueryNewestTime(SQLiteConnection _connection) {
    return queryNewestTimeLambda(_connection);
  }
  /** The write body as a static function, for the dispatcher's function objects (ActionLambda). */
  public static List insertSteps(final StepDao_Impl dao, final StepEntity[] steps,
      final SQLiteConnection connection) {
    // Delegates to callInsertOrUpdate and so returns the same row id list.
    return callInsertOrUpdate(dao, steps, connection);
  }


  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is bound as text or an integer.
    return Collections.emptyList();
  }
}
