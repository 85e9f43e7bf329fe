/*
 * Stores FAQ entries fetched from a server and reads them back for the suspending calls of
 * TorviMexFaqDao. One insert adapter binds all five columns of each entry. queryFaqs reads the
 * rows back by position, sorted by orderNum. Both calls go through DBUtil.performSuspending: the
 * write runs in a transaction and the read runs read-only.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room access to TorviMexFaqEntity rows, keyed by the server's id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TorviMexFaqDao_Impl implements TorviMexFaqDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TorviMexFaqEntity> __insertAdapterOfTorviMexFaqEntity;

  public TorviMexFaqDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTorviMexFaqEntity = new EntityInsertAdapter<TorviMexFaqEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The server id is bound unchanged, so an entry whose id is already stored replaces that
        // row. Stored entries missing from a newer list stay, because nothing here deletes them.
        return "INSERT OR REPLACE INTO `TorviMexFaqEntity` (`id`,`type`,`content`,`updateTime`,`orderNum`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TorviMexFaqEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindText(3, entity.getContent());
        statement.bindLong(4, entity.getUpdateTime());
        statement.bindLong(5, entity.getOrderNum());
      }
    };
  }

  private static List<TorviMexFaqEntity> queryFaqs(final SQLiteConnection connection) {
    // Columns are read by position, in the order of this select list.
    final SQLiteStatement statement = connection.prepare("select `id`, `type`, `content`, `updateTime`, `orderNum` from TorviMexFaqEntity order by orderNum asc");
    try {
      final List<TorviMexFaqEntity> list = new ArrayList<>();
      while (statement.step()) {
        // id, type and orderNum are narrowed from long to int, while updateTime stays long. The
        // constructor arguments follow the select list order.
        list.add(new TorviMexFaqEntity((int) statement.getLong(0), (int) statement.getLong(1),
            statement.getText(2), statement.getLong(3), (int) statement.getLong(4)));
      }
      return list;
    } finally {
      statement.close();
    }
  }

  @Override
  public Object insertOrUpdate(final List<TorviMexFaqEntity> faqList,
      final Continuation<? super List<Long>> $completion) {
    // The whole list is written in one transaction, so a failing row rolls back the rows written
    // earlier in the same call. An empty list writes nothing and returns an empty id list.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertOrUpdateLambda(this, faqList, _connection), $completion);
  }

  @Override
  public Object queryAllFaq(final Continuation<? super List<TorviMexFaqEntity>> $completion) {
    // The read runs read-only with no transaction, and its rows are sorted by orderNum ascending.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> queryFaqs(_connection), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Writes the entries and returns their row ids, in list order. */
  public static List<Long> insertOrUpdateLambda(final TorviMexFaqDao_Impl dao,
      final List<TorviMexFaqEntity> faqList, final SQLiteConnection connection) {
    return dao.__insertAdapterOfTorviMexFaqEntity.insertAndReturnIdsList(connection, faqList);
  }
}
