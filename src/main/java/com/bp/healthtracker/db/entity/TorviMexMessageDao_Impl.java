/*
 * Maps message rows to TorviMexMessageEntity and back for the suspending calls of
 * TorviMexMessageDao. The insert adapter binds each message, turning its content into JSON with a
 * shared MessageConverter; readMessage decodes a row by position in SELECT_COLUMNS order. The
 * query by conversation and the query by id both reuse that column list, while deleting one
 * message runs its own statement in deleteLambda. Writes run in a transaction and reads run
 * read-only, each through DBUtil.performSuspending. Every statement is closed in a finally block.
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to TorviMexMessageEntity rows. The content column holds the MessageContent as JSON,
 * written and read through MessageConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TorviMexMessageDao_Impl implements TorviMexMessageDao {
  // readMessage reads these six columns by index 0 to 5, so reordering this list means changing
  // those indexes.
  private static final String SELECT_COLUMNS = "select `id`, `conversationId`, `direct`, `content`, `status`, `createTime` from TorviMexMessageEntity";

  private final RoomDatabase __db;

  private final EntityInsertAdapter<TorviMexMessageEntity> __insertAdapterOfTorviMexMessageEntity;

  private static final MessageConverter __messageConverter = new MessageConverter();

  public TorviMexMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTorviMexMessageEntity = new EntityInsertAdapter<TorviMexMessageEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `TorviMexMessageEntity` (`id`,`conversationId`,`direct`,`content`,`status`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TorviMexMessageEntity entity) {
        // A new message passes id 0 and gets a fresh row id, which insertAndReturnIdsList returns.
        // A message with a stored id overwrites that row.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getConversationId());
        statement.bindLong(3, entity.getDirect());
        // A null from the converter is stored as SQL NULL. On read, that NULL is passed back to
        // toEntity as null.
        final String _content = __messageConverter.toJson(entity.getContent());
        if (_content == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _content);
        }
        statement.bindLong(5, entity.getStatus());
        statement.bindLong(6, entity.getCreateTime());
      }
    };
  }

  // The row must already be stepped. id, conversationId, direct and status are narrowed to int,
  // while createTime stays long.
  private static TorviMexMessageEntity readMessage(final SQLiteStatement statement) {
    // Columns are read by position, in the order of SELECT_COLUMNS.
    final String _content = statement.isNull(3) ? null : statement.getText(3);
    return new TorviMexMessageEntity((int) statement.getLong(0), (int) statement.getLong(1),
        (int) statement.getLong(2), __messageConverter.toEntity(_content),
        (int) statement.getLong(4), statement.getLong(5));
  }

  private static List<TorviMexMessageEntity> queryMessages(final int conversationId,
      final SQLiteConnection connection) {
    // id breaks ties between messages with the same createTime, for example a question and its
    // answer saved in the same millisecond. Their order is then fixed by id rather than left to
    // the engine.
    final SQLiteStatement statement = connection.prepare(SELECT_COLUMNS + " where conversationId = ? order by createTime asc, id asc");
    try {
      statement.bindLong(1, conversationId);
      final List<TorviMexMessageEntity> list = new ArrayList<>();
      while (statement.step()) {
        list.add(readMessage(statement));
      }
      return list;
    } finally {
      statement.close();
    }
  }

  private static TorviMexMessageEntity queryMessageById(final int id,
      final SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(SELECT_COLUMNS + " where id = ?");
    try {
      statement.bindLong(1, id);
      // At most one row can match the primary key. When none matches, the result is null.
      return statement.step() ? readMessage(statement) : null;
    } finally {
      statement.close();
    }
  }

  @Override
  public Object insertOrUpdate(final TorviMexMessageEntity[] message,
      final Continuation<? super List<Long>> $completion) {
    // All messages of one call are written in one transaction, and the returned ids follow the
    // argument order.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertOrUpdateLambda(this, message, _connection), $completion);
  }

  @Override
  public Object queryAllMessage(final int conversationId,
      final Continuation<? super List<TorviMexMessageEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> queryMessages(conversationId, _connection), $completion);
  }

  @Override
  public Object queryMessage(final int id,
      final Continuation<? super TorviMexMessageEntity> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> queryMessageById(id, _connection), $completion);
  }

  @Override
  public Object delete(final int id, final int conversationId,
      final Continuation<? super Unit> $completion) {
    // ConnectionIntFunction case 0 runs deleteLambda(id, conversationId, connection).
    return DBUtil.performSuspending(__db, false, true, new ConnectionIntFunction(id, conversationId, 0), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Writes the messages and returns their row ids, in argument order. */
  public static List<Long> insertOrUpdateLambda(final TorviMexMessageDao_Impl dao,
      final TorviMexMessageEntity[] messages, final SQLiteConnection connection) {
    return dao.__insertAdapterOfTorviMexMessageEntity.insertAndReturnIdsList(connection, messages);
  }

  public static Unit deleteLambda(final int id, final int conversationId,
      final SQLiteConnection connection) {
    // Matching on both id and conversationId deletes a message only when it belongs to that
    // conversation. A mismatch deletes nothing and raises no error.
    final SQLiteStatement statement = connection.prepare("delete from TorviMexMessageEntity where id = ? and conversationId = ?");
    try {
      statement.bindLong(1, id);
      statement.bindLong(2, conversationId);
      // One step runs the delete. It yields no rows, so its boolean result is not used.
      statement.step();
      return Unit.INSTANCE;
    } finally {
      statement.close();
    }
  }
}
