/*
 * Maps conversation rows to TorviMexConversationEntity and back for the suspending calls of
 * TorviMexConversationDao. The constructor builds three statement adapters once, and each binds an
 * entity's fields for insert, delete or update. The reads prepare a select from SELECT_COLUMNS and
 * decode rows by position through readConversation. Every call goes through
 * DBUtil.performSuspending, which resumes the caller's continuation with the result: writes run in
 * a transaction and reads run read-only. Each prepared statement is closed in a finally block.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to TorviMexConversationEntity rows. The lastMessage column holds the message as JSON,
 * written and read through ConversationConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TorviMexConversationDao_Impl implements TorviMexConversationDao {
  // Both reads use this fixed column order, and readConversation reads by index 0 to 3. Reordering
  // the list means moving those indexes too.
  private static final String SELECT_COLUMNS = "select `id`, `context`, `lastMessage`, `updateTime` from TorviMexConversationEntity";

  private final RoomDatabase __db;

  private final EntityInsertAdapter<TorviMexConversationEntity> __insertAdapterOfTorviMexConversationEntity;

  private final EntityDeleteOrUpdateAdapter<TorviMexConversationEntity> __deleteAdapterOfTorviMexConversationEntity;

  private final EntityDeleteOrUpdateAdapter<TorviMexConversationEntity> __updateAdapterOfTorviMexConversationEntity;

  // One static instance is used by the insert and update binders and by readConversation. It turns
  // lastMessage into JSON text and back.
  private static final ConversationConverter __conversationConverter = new ConversationConverter();

  public TorviMexConversationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTorviMexConversationEntity = new EntityInsertAdapter<TorviMexConversationEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `TorviMexConversationEntity` (`id`,`context`,`lastMessage`,`updateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TorviMexConversationEntity entity) {
        // The id is bound as is. For example, id 7 makes INSERT OR REPLACE drop the stored row 7
        // and write the new one under the same id.
        statement.bindLong(1, entity.getId());
        if (entity.getContext() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getContext());
        }
        // A null from the converter is stored as SQL NULL. On read, a NULL column is passed to
        // toEntity as null.
        final String _lastMessage = __conversationConverter.toJson(entity.getLastMessage());
        if (_lastMessage == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _lastMessage);
        }
        statement.bindLong(4, entity.getUpdateTime());
      }
    };
    this.__deleteAdapterOfTorviMexConversationEntity = new EntityDeleteOrUpdateAdapter<TorviMexConversationEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `TorviMexConversationEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TorviMexConversationEntity entity) {
        // Only the primary key is bound, so the passed entity's other fields have no effect on
        // which row is deleted.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTorviMexConversationEntity = new EntityDeleteOrUpdateAdapter<TorviMexConversationEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT ends the statement on a constraint failure. An id with no stored row updates
        // nothing and raises no error.
        return "UPDATE OR ABORT `TorviMexConversationEntity` SET `context` = ?,`lastMessage` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TorviMexConversationEntity entity) {
        if (entity.getContext() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getContext());
        }
        final String _lastMessage = __conversationConverter.toJson(entity.getLastMessage());
        if (_lastMessage == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _lastMessage);
        }
        statement.bindLong(3, entity.getUpdateTime());
        // The id is bound last because it fills the WHERE placeholder that follows the three SET
        // values.
        statement.bindLong(4, entity.getId());
      }
    };
  }

  // Builds an entity from a row the statement has already stepped to. NULL text columns become
  // null before conversion, and the id is narrowed from long to int.
  private static TorviMexConversationEntity readConversation(final SQLiteStatement statement) {
    // Columns are read by position, in the order of SELECT_COLUMNS.
    final String _context = statement.isNull(1) ? null : statement.getText(1);
    final String _lastMessage = statement.isNull(2) ? null : statement.getText(2);
    return new TorviMexConversationEntity((int) statement.getLong(0), _context,
        __conversationConverter.toEntity(_lastMessage), statement.getLong(3));
  }

  private static List<TorviMexConversationEntity> queryConversations(
      final SQLiteConnection connection) {
    // Newest conversations come first, ordered by updateTime, matching the DAO's declared query.
    final SQLiteStatement statement = connection.prepare(SELECT_COLUMNS + " order by updateTime desc");
    try {
      final List<TorviMexConversationEntity> list = new ArrayList<>();
      while (statement.step()) {
        list.add(readConversation(statement));
      }
      return list;
    } finally {
      statement.close();
    }
  }

  private static TorviMexConversationEntity queryConversationById(final int id,
      final SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(SELECT_COLUMNS + " where id = ?");
    try {
      statement.bindLong(1, id);
      // Only the first row is read; id is the primary key, so at most one row matches. When no row
      // matches, the result is null.
      return statement.step() ? readConversation(statement) : null;
    } finally {
      statement.close();
    }
  }

  @Override
  public Object insertOrUpdate(final TorviMexConversationEntity[] conversation,
      final Continuation<? super List<Long>> $completion) {
    // Read-only is false and a transaction is on, so all entities of one call are written, or the
    // call fails and the transaction is rolled back.
    return DBUtil.performSuspending(__db, false, true, new TorviMexConversationArrayFunction(this, conversation, 1), $completion);
  }

  @Override
  public Object delete(final TorviMexConversationEntity[] conversation,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, new TorviMexConversationArrayFunction(this, conversation, 0), $completion);
  }

  @Override
  public Object update(final TorviMexConversationEntity[] conversation,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple runs the UPDATE once for each entity, in array order. An empty array runs
      // nothing.
      __updateAdapterOfTorviMexConversationEntity.handleMultiple(_connection, conversation);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object queryAllConversation(
      final Continuation<? super List<TorviMexConversationEntity>> $completion) {
    // Reads run with read-only true and no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> queryConversations(_connection), $completion);
  }

  @Override
  public Object queryConversation(final int id,
      final Continuation<? super TorviMexConversationEntity> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> queryConversationById(id, _connection), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Writes the conversations and returns their row ids, in argument order. */
  public static List<Long> insertOrUpdateLambda(final TorviMexConversationDao_Impl dao,
      final TorviMexConversationEntity[] conversations, final SQLiteConnection connection) {
    return dao.__insertAdapterOfTorviMexConversationEntity.insertAndReturnIdsList(connection, conversations);
  }

  public static Unit deleteLambda(final TorviMexConversationDao_Impl dao,
      final TorviMexConversationEntity[] conversations, final SQLiteConnection connection) {
    dao.__deleteAdapterOfTorviMexConversationEntity.handleMultiple(connection, conversations);
    return Unit.INSTANCE;
  }
}
