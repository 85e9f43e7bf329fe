/*
 * Implements the ArticlesDao contract on Room's connection API, reading and writing rows of the
 * eleven-column ArticlesEntity table. Each public DAO method wraps a SQL routine in a lambda or
 * function object and passes it to DBUtil. DBUtil runs the insert as a blocking call, and the
 * queries and delete as Kotlin suspending calls that complete through the given Continuation.
 * Every select routine follows the same steps: prepare the SQL, bind arguments by 1-based
 * position, resolve column indices, step through the rows building one ArticlesEntity per row, and
 * close the statement in finally. Writes go through one insert adapter built in the constructor,
 * whose SQL column list and bind positions must stay aligned with each other.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Needed because raw List results are cast to List<Long>, and Continuation objects are passed on
 * without their type arguments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticlesDao_Impl implements ArticlesDao {
  // Room database handle passed to every DBUtil call. DBUtil obtains the SQLiteConnection from it
  // and hands that connection to each routine below.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. The anonymous adapter keeps no
  // fields of its own, so sharing one instance across calls carries no per-call state.
  private final EntityInsertAdapter<ArticlesEntity> __insertAdapterOfArticlesEntity;

  // Stores the database and builds the insert adapter. No SQL runs here; statements are prepared
  // only when a DAO method runs on a connection.
  public ArticlesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the INSERT text with a bind routine. Room prepares the statement, calls
    // bind once per entity, and steps it, so the placeholder numbers in bind must match the column
    // order in createQuery.
    this.__insertAdapterOfArticlesEntity = new EntityInsertAdapter<ArticlesEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a primary-key or unique
        // constraint makes SQLite delete the old row and insert the new one, instead of failing.
        // The eleven placeholders map in order to the listed columns: id is 1, and so on up to
        // quote at 11.
        return "INSERT OR REPLACE INTO `ArticlesEntity` (`id`,`type`,`imgUrl`,`bgColor`,`title`,`content`,`orderNum`,`updateTime`,`isRead`,`isPushed`,`quote`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 11 from one entity. Each of the five text columns gets an explicit
      // null branch, because bindText needs a non-null String and a missing value must be stored
      // as SQL NULL.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ArticlesEntity entity) {
        // id and type are widened from int to long for bindLong, so every int value is stored
        // exactly.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        // imgUrl goes to placeholder 3. The same null-or-text pattern repeats for bgColor at 4,
        // title at 5 and content at 6.
        if (entity.getImgUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getImgUrl());
        }
        if (entity.getBgColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getBgColor());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getContent());
        }
        // orderNum and updateTime are bound as integers. The select routines later sort on
        // orderNum and read both values back narrowed to int.
        statement.bindLong(7, entity.getOrderNum());
        statement.bindLong(8, entity.getUpdateTime());
        // isRead and isPushed are bound as integer flags. The select routines filter on these
        // columns, for example isRead = 0.
        statement.bindLong(9, entity.isRead());
        statement.bindLong(10, entity.isPushed());
        // quote is the last column, placeholder 11. If a column is added, both the column list and
        // this bind sequence must be extended together.
        if (entity.getQuote() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getQuote());
        }
      }
    };
  }

  // Inserts or replaces all given entities in one blocking call and returns one row ID per entity,
  // in argument order. An empty array inserts nothing and returns an empty list.
  @Override
  @NonNull
  public List<Long> insertOrUpdate(@NonNull final ArticlesEntity... articles) {
    final ArticlesEntity[] _param = articles;
    // The first boolean (false) marks the work as a write, and the second (true) runs it inside a
    // transaction. Either all entities are stored or, on failure, none are. The cast is needed
    // because the routine returns a raw List.
    return (List<Long>)DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertOrUpdate(this, _param, _connection));
  }

  // Suspending query for rows whose isRead equals the argument, ordered by orderNum descending.
  @Override
  public Object query(final int isRead,
      final Continuation<? super List<ArticlesEntity>> $completion) {
    // Runs read-only and inside a transaction. The list produced by runQueryByRead becomes the
    // coroutine's result.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> runQueryByRead(isRead, _connection), (Continuation) $completion);
  }

  // Suspending query with two flag arguments, executed through a ConnectionIntFunction object
  // rather than a lambda.
  @Override
  public Object query(final int isRead, final int isPushed,
      final Continuation<? super List<ArticlesEntity>> $completion) {
    // Unlike the neighbouring queries, the third argument here is false, so DBUtil does not wrap
    // this call in a transaction. The function object receives isRead, isPushed and the selector
    // 1, and $completion is passed without the raw cast used elsewhere.
    return DBUtil.performSuspending(__db, true, false, new ConnectionIntFunction(isRead, isPushed, 1), $completion);
  }

  // Three-way filter on isRead, isPushed and type. The lambda calls queryArticles directly instead
  // of going through a run entry point.
  @Override
  public Object query(final int isRead, final int isPushed, final int type,
      final Continuation<? super List<ArticlesEntity>> $completion) {
    // Read-only and transactional. The three ints are captured by the lambda and bound in the
    // order isRead, isPushed, type.
    return DBUtil.performSuspending(__db, true, true, connection -> queryArticles(isRead, isPushed, type, connection), (Continuation) $completion);
  }

  // Despite the name, isPushed is passed in by the caller rather than fixed. The work is delegated
  // to a ConnectionIntFunction with the selector 4.
  @Override
  public Object queryNoPush(final int isPushed, final int type,
      final Continuation<? super List<ArticlesEntity>> $completion) {
    // Both filter values and the selector 4 go to the function object. Which SQL routine this
    // reaches depends on that class, not on code in this file.
    return DBUtil.performSuspending(__db, true, true, new ConnectionIntFunction(isPushed, type, 4), $completion);
  }

  // Returns every row, ordered by orderNum descending. The list is empty when the table is empty.
  @Override
  public Object queryAll(final Continuation<? super List<ArticlesEntity>> $completion) {
    // Goes through runQueryAll to the explicit-column select, which reads columns by fixed
    // position.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> runQueryAll(_connection), (Continuation) $completion);
  }

  // Despite its name, this overload returns only rows with isRead = 0, capped at limit rows.
  @Override
  public Object queryAll(final int limit,
      final Continuation<? super List<ArticlesEntity>> $completion) {
    // Routes to runQueryUnreadLimited, whose SQL holds the isRead = 0 condition in the text
    // itself.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> runQueryUnreadLimited(limit, _connection), (Continuation) $completion);
  }

  // Returns the first limit rows by orderNum descending, with no filter. For example, limit 5 on a
  // table of 12 rows yields the 5 highest orderNum values.
  @Override
  public Object queryByCount(final int limit,
      final Continuation<? super List<ArticlesEntity>> $completion) {
    // Read-only and transactional, via runQueryByCount.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> runQueryByCount(limit, _connection), (Continuation) $completion);
  }

  // Filters by type and caps the result at limit rows. The call is delegated to a
  // ConnectionIntFunction with the selector 3.
  @Override
  public Object queryByType(final int type, final int limit,
      final Continuation<? super List<ArticlesEntity>> $completion) {
    // Passes type, then limit, then the selector 3 to the function object.
    return DBUtil.performSuspending(__db, true, true, new ConnectionIntFunction(type, limit, 3), $completion);
  }

  // Returns unread rows of one type with no cap. It is an overload of the two-argument version
  // below.
  @Override
  public Object queryByTypeAndNoRead(final int type,
      final Continuation<? super List<ArticlesEntity>> $completion) {
    // Calls runQueryByTypeAndNoRead, which reaches the one-argument queryUnreadArticlesByType.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> runQueryByTypeAndNoRead(type, _connection), (Continuation) $completion);
  }

  // Capped version of the unread-by-type query, delegated to a ConnectionIntFunction with the
  // selector 2.
  @Override
  public Object queryByTypeAndNoRead(final int type, final int limit,
      final Continuation<? super List<ArticlesEntity>> $completion) {
    // Passes type, limit and the selector 2 to the function object.
    return DBUtil.performSuspending(__db, true, true, new ConnectionIntFunction(type, limit, 2), $completion);
  }

  // Removes every row from the table and completes with Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Marked as a write (false) inside a transaction (true), so the delete either completes fully
    // or is rolled back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> runDeleteAll(_connection), $completion);
  }
  /** The write body as a static function, for the dispatcher's function objects (ActionLambda). */
  public static List insertArticles(final ArticlesDao_Impl dao, final ArticlesEntity[] articles,
      final SQLiteConnection connection) {
    // Goes through the given instance because the insert adapter is an instance field. A null dao
    // throws NullPointerException here.
    return dao.insertArticles(articles, connection);
  }


  // Returns an empty list because no column needs a type converter: every field maps straight to
  // an integer or text column.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Entry points invoked by the connection lambdas handed to DBUtil.
  public static List runQueryUnreadLimited(final int limit, final SQLiteConnection connection) {
    // Reaches the overload with isRead fixed to 0 in the SQL. Only the limit varies.
    return queryUnreadArticlesLimited(limit, connection);
  }

  // Same behaviour as the static insertArticles above: both call the private instance method with
  // the same arguments.
  public static List runInsertOrUpdate(final ArticlesDao_Impl dao, final ArticlesEntity[] articles,
      final SQLiteConnection connection) {
    return dao.insertArticles(articles, connection);
  }

  // Binds isPushed first and type second, matching the order of the placeholders in
  // queryUnpushedArticlesByType.
  public static List runQueryNoPush(final int isPushed, final int type,
      final SQLiteConnection connection) {
    return queryUnpushedArticlesByType(isPushed, type, connection);
  }

  // Resolves to the one-argument overload, so no limit is applied.
  public static List runQueryByTypeAndNoRead(final int type, final SQLiteConnection connection) {
    return queryUnreadArticlesByType(type, connection);
  }

  // Returns Unit so it fits the suspending deleteAll, whose Continuation expects Unit.
  public static kotlin.Unit runDeleteAll(final SQLiteConnection connection) {
    return deleteArticles(connection);
  }

  // Two-flag filter. The argument order isRead, isPushed is the bind order in
  // queryArticlesByReadAndPush.
  public static List runQueryByReadAndPush(final int isRead, final int isPushed,
      final SQLiteConnection connection) {
    return queryArticlesByReadAndPush(isRead, isPushed, connection);
  }

  // Type filter with a row cap. type binds first, then limit.
  public static List runQueryByType(final int type, final int limit,
      final SQLiteConnection connection) {
    return queryArticlesByTypeLimited(type, limit, connection);
  }

  // Takes no arguments; only the connection is needed.
  public static List runQueryAll(final SQLiteConnection connection) {
    return queryAllArticles(connection);
  }

  // Single-flag filter on isRead.
  public static List runQueryByRead(final int isRead, final SQLiteConnection connection) {
    return queryArticlesByRead(isRead, connection);
  }

  // Unfiltered, capped at limit rows, newest by orderNum first.
  public static List runQueryByCount(final int limit, final SQLiteConnection connection) {
    return queryArticlesLatest(limit, connection);
  }

  // Resolves to the three-argument overload because of the int limit parameter. The
  // one-argument-plus-connection overload is the uncapped one.
  public static List runQueryByTypeAndNoReadLimited(final int type, final int limit,
      final SQLiteConnection connection) {
    return queryUnreadArticlesByType(type, limit, connection);
  }

  // Hands the whole array to the adapter, which binds and steps the prepared INSERT once per
  // element on the caller's connection.
  private List insertArticles( final ArticlesEntity[] article,
       final SQLiteConnection _connection) {
    // The returned list holds the SQLite row ID of each inserted row, in the same order as the
    // array.
    return this.__insertAdapterOfArticlesEntity.insertAndReturnIdsList(_connection, article);
  }

  // Selects rows matching all three values, ordered by orderNum descending. If no row matches, the
  // result is an empty list.
  private static List queryArticles( final int isRead,  final int isPushed,
       final int type,  final SQLiteConnection _connection) {
    // Uses select *, so column positions are not fixed here and are resolved by name below.
    final String _sql = "select * from ArticlesEntity where isRead =? and isPushed =? and type=? order by orderNum desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    // The try/finally guarantees the statement is closed even when binding, column lookup or row
    // reading throws.
    try {
      // SQLite placeholders are 1-based. Positions 1, 2 and 3 correspond to isRead, isPushed and
      // type in the WHERE clause, left to right.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, isRead);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, isPushed);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, type);
      // getColumnIndexOrThrow throws if a name is missing from the result. A renamed column
      // therefore fails here, before any row is read.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
      final int _cursorIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgColor");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
      final int _cursorIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _cursorIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
      // Starts empty, so a query with no matching rows returns an empty, non-null list.
      final List<ArticlesEntity> _result = new ArrayList<ArticlesEntity>();
      // step() moves to the next row and returns false once the rows run out, which ends the loop.
      while (_stmt.step()) {
        final ArticlesEntity _item;
        final int _tmpId;
        // getLong returns a long that is narrowed to int. Only the low 32 bits are kept, so a
        // stored value of 4294967297 would read back as 1.
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpImgUrl;
        // Checks for SQL NULL before getText so that a NULL column becomes a Java null. The text
        // columns are read this way; the integer columns are read directly.
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl);
        }
        final String _tmpBgColor;
        if (_stmt.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _stmt.getText(_cursorIndexOfBgColor);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = (int) (_stmt.getLong(_cursorIndexOfOrderNum));
        final int _tmpUpdateTime;
        _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
        final int _tmpIsRead;
        _tmpIsRead = (int) (_stmt.getLong(_cursorIndexOfIsRead));
        final int _tmpIsPushed;
        _tmpIsPushed = (int) (_stmt.getLong(_cursorIndexOfIsPushed));
        final String _tmpQuote;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpQuote = null;
        } else {
          _tmpQuote = _stmt.getText(_cursorIndexOfQuote);
        }
        // The constructor arguments follow the table's column order, from id through quote.
        _item = new ArticlesEntity(_tmpId,_tmpType,_tmpImgUrl,_tmpBgColor,_tmpTitle,_tmpContent,_tmpOrderNum,_tmpUpdateTime,_tmpIsRead,_tmpIsPushed,_tmpQuote);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the prepared statement. It runs after return as well as on exceptions.
      _stmt.close();
    }
  }

  // Same read loop as queryArticles, but filters only on isRead and isPushed, leaving type
  // unrestricted.
  private static List queryArticlesByReadAndPush( final int isRead,
       final int isPushed,  final SQLiteConnection _connection) {
    // Two placeholders: 1 is isRead and 2 is isPushed.
    final String _sql = "select * from ArticlesEntity where isRead =? and isPushed =? order by orderNum desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, isRead);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, isPushed);
      // Columns are resolved by name because select * is used.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
      final int _cursorIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgColor");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
      final int _cursorIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _cursorIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
      final List<ArticlesEntity> _result = new ArrayList<ArticlesEntity>();
      // One ArticlesEntity is created per matching row, in orderNum descending order. Rows with
      // equal orderNum come back in an order SQLite does not specify.
      while (_stmt.step()) {
        final ArticlesEntity _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpImgUrl;
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl);
        }
        final String _tmpBgColor;
        if (_stmt.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _stmt.getText(_cursorIndexOfBgColor);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = (int) (_stmt.getLong(_cursorIndexOfOrderNum));
        final int _tmpUpdateTime;
        _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
        final int _tmpIsRead;
        _tmpIsRead = (int) (_stmt.getLong(_cursorIndexOfIsRead));
        final int _tmpIsPushed;
        _tmpIsPushed = (int) (_stmt.getLong(_cursorIndexOfIsPushed));
        final String _tmpQuote;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpQuote = null;
        } else {
          _tmpQuote = _stmt.getText(_cursorIndexOfQuote);
        }
        _item = new ArticlesEntity(_tmpId,_tmpType,_tmpImgUrl,_tmpBgColor,_tmpTitle,_tmpContent,_tmpOrderNum,_tmpUpdateTime,_tmpIsRead,_tmpIsPushed,_tmpQuote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads all rows. This is the only routine here that lists the columns explicitly.
  private static List queryAllArticles( final SQLiteConnection _connection) {
    // The explicit, aliased column list fixes each column's position in the result. That lets the
    // indices below be constants instead of lookups.
    final String _sql = "select `ArticlesEntity`.`id` AS `id`, `ArticlesEntity`.`type` AS `type`, `ArticlesEntity`.`imgUrl` AS `imgUrl`, `ArticlesEntity`.`bgColor` AS `bgColor`, `ArticlesEntity`.`title` AS `title`, `ArticlesEntity`.`content` AS `content`, `ArticlesEntity`.`orderNum` AS `orderNum`, `ArticlesEntity`.`updateTime` AS `updateTime`, `ArticlesEntity`.`isRead` AS `isRead`, `ArticlesEntity`.`isPushed` AS `isPushed`, `ArticlesEntity`.`quote` AS `quote` from ArticlesEntity order by orderNum desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Positions 0 to 10 follow the SELECT list order. Reordering that list without changing
      // these constants would put values into the wrong fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfImgUrl = 2;
      final int _cursorIndexOfBgColor = 3;
      final int _cursorIndexOfTitle = 4;
      final int _cursorIndexOfContent = 5;
      final int _cursorIndexOfOrderNum = 6;
      final int _cursorIndexOfUpdateTime = 7;
      final int _cursorIndexOfIsRead = 8;
      final int _cursorIndexOfIsPushed = 9;
      final int _cursorIndexOfQuote = 10;
      final List<ArticlesEntity> _result = new ArrayList<ArticlesEntity>();
      // No arguments are bound; the loop runs once per table row.
      while (_stmt.step()) {
        final ArticlesEntity _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpImgUrl;
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl);
        }
        final String _tmpBgColor;
        if (_stmt.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _stmt.getText(_cursorIndexOfBgColor);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = (int) (_stmt.getLong(_cursorIndexOfOrderNum));
        final int _tmpUpdateTime;
        _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
        final int _tmpIsRead;
        _tmpIsRead = (int) (_stmt.getLong(_cursorIndexOfIsRead));
        final int _tmpIsPushed;
        _tmpIsPushed = (int) (_stmt.getLong(_cursorIndexOfIsPushed));
        final String _tmpQuote;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpQuote = null;
        } else {
          _tmpQuote = _stmt.getText(_cursorIndexOfQuote);
        }
        _item = new ArticlesEntity(_tmpId,_tmpType,_tmpImgUrl,_tmpBgColor,_tmpTitle,_tmpContent,_tmpOrderNum,_tmpUpdateTime,_tmpIsRead,_tmpIsPushed,_tmpQuote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Returns unread rows only, at most limit of them.
  private static List queryUnreadArticlesLimited( final int limit,
       final SQLiteConnection _connection) {
    // isRead = 0 is fixed in the SQL text. Only the limit is a placeholder.
    final String _sql = "select * from ArticlesEntity where isRead =0 order by orderNum desc limit ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _argIndex = 1;
      // In SQLite, LIMIT 0 returns no rows and a negative LIMIT means no cap. For example, limit
      // -1 returns every unread row.
      _stmt.bindLong(_argIndex, limit);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
      final int _cursorIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgColor");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
      final int _cursorIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _cursorIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
      final List<ArticlesEntity> _result = new ArrayList<ArticlesEntity>();
      // Builds entities in orderNum descending order until the limit or the end of the matching
      // rows.
      while (_stmt.step()) {
        final ArticlesEntity _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpImgUrl;
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl);
        }
        final String _tmpBgColor;
        if (_stmt.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _stmt.getText(_cursorIndexOfBgColor);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = (int) (_stmt.getLong(_cursorIndexOfOrderNum));
        final int _tmpUpdateTime;
        _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
        final int _tmpIsRead;
        _tmpIsRead = (int) (_stmt.getLong(_cursorIndexOfIsRead));
        final int _tmpIsPushed;
        _tmpIsPushed = (int) (_stmt.getLong(_cursorIndexOfIsPushed));
        final String _tmpQuote;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpQuote = null;
        } else {
          _tmpQuote = _stmt.getText(_cursorIndexOfQuote);
        }
        _item = new ArticlesEntity(_tmpId,_tmpType,_tmpImgUrl,_tmpBgColor,_tmpTitle,_tmpContent,_tmpOrderNum,_tmpUpdateTime,_tmpIsRead,_tmpIsPushed,_tmpQuote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Filters on a caller-supplied isRead value with no row cap.
  private static List queryArticlesByRead( final int isRead,
       final SQLiteConnection _connection) {
    // One placeholder, for isRead.
    final String _sql = "select * from ArticlesEntity where isRead =?  order by orderNum desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _argIndex = 1;
      _stmt.bindLong(_argIndex, isRead);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
      final int _cursorIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgColor");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
      final int _cursorIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _cursorIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
      final List<ArticlesEntity> _result = new ArrayList<ArticlesEntity>();
      // Each row is read into a new ArticlesEntity. The statement is still closed in finally after
      // the loop.
      while (_stmt.step()) {
        final ArticlesEntity _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpImgUrl;
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl);
        }
        final String _tmpBgColor;
        if (_stmt.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _stmt.getText(_cursorIndexOfBgColor);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = (int) (_stmt.getLong(_cursorIndexOfOrderNum));
        final int _tmpUpdateTime;
        _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
        final int _tmpIsRead;
        _tmpIsRead = (int) (_stmt.getLong(_cursorIndexOfIsRead));
        final int _tmpIsPushed;
        _tmpIsPushed = (int) (_stmt.getLong(_cursorIndexOfIsPushed));
        final String _tmpQuote;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpQuote = null;
        } else {
          _tmpQuote = _stmt.getText(_cursorIndexOfQuote);
        }
        _item = new ArticlesEntity(_tmpId,_tmpType,_tmpImgUrl,_tmpBgColor,_tmpTitle,_tmpContent,_tmpOrderNum,_tmpUpdateTime,_tmpIsRead,_tmpIsPushed,_tmpQuote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // The top limit rows by orderNum with no filter. With limit 3 and orderNum values 9, 7, 7, 2,
  // the result holds the 9 row and both 7 rows.
  private static List queryArticlesLatest( final int limit,
       final SQLiteConnection _connection) {
    // The only placeholder is the LIMIT value.
    final String _sql = "select * from ArticlesEntity order by orderNum desc  limit ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Position 1 takes limit because the statement has no WHERE placeholders.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, limit);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
      final int _cursorIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgColor");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
      final int _cursorIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _cursorIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
      final List<ArticlesEntity> _result = new ArrayList<ArticlesEntity>();
      while (_stmt.step()) {
        final ArticlesEntity _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpImgUrl;
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl);
        }
        final String _tmpBgColor;
        if (_stmt.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _stmt.getText(_cursorIndexOfBgColor);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = (int) (_stmt.getLong(_cursorIndexOfOrderNum));
        final int _tmpUpdateTime;
        _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
        final int _tmpIsRead;
        _tmpIsRead = (int) (_stmt.getLong(_cursorIndexOfIsRead));
        final int _tmpIsPushed;
        _tmpIsPushed = (int) (_stmt.getLong(_cursorIndexOfIsPushed));
        final String _tmpQuote;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpQuote = null;
        } else {
          _tmpQuote = _stmt.getText(_cursorIndexOfQuote);
        }
        _item = new ArticlesEntity(_tmpId,_tmpType,_tmpImgUrl,_tmpBgColor,_tmpTitle,_tmpContent,_tmpOrderNum,_tmpUpdateTime,_tmpIsRead,_tmpIsPushed,_tmpQuote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Rows of one type, capped at limit.
  private static List queryArticlesByTypeLimited( final int type,  final int limit,
       final SQLiteConnection _connection) {
    // Placeholder 1 is in the WHERE clause and placeholder 2 is the LIMIT, so type must be bound
    // before limit.
    final String _sql = "select * from ArticlesEntity where type =? order by orderNum desc  limit ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // If the bind order were swapped, the limit value would be used as the type filter and the
      // type value as the cap.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, type);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, limit);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
      final int _cursorIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgColor");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
      final int _cursorIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _cursorIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
      final List<ArticlesEntity> _result = new ArrayList<ArticlesEntity>();
      while (_stmt.step()) {
        final ArticlesEntity _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpImgUrl;
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl);
        }
        final String _tmpBgColor;
        if (_stmt.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _stmt.getText(_cursorIndexOfBgColor);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = (int) (_stmt.getLong(_cursorIndexOfOrderNum));
        final int _tmpUpdateTime;
        _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
        final int _tmpIsRead;
        _tmpIsRead = (int) (_stmt.getLong(_cursorIndexOfIsRead));
        final int _tmpIsPushed;
        _tmpIsPushed = (int) (_stmt.getLong(_cursorIndexOfIsPushed));
        final String _tmpQuote;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpQuote = null;
        } else {
          _tmpQuote = _stmt.getText(_cursorIndexOfQuote);
        }
        _item = new ArticlesEntity(_tmpId,_tmpType,_tmpImgUrl,_tmpBgColor,_tmpTitle,_tmpContent,_tmpOrderNum,_tmpUpdateTime,_tmpIsRead,_tmpIsPushed,_tmpQuote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Unread rows of one type, capped at limit. This overload is chosen when a limit argument is
  // present.
  private static List queryUnreadArticlesByType( final int type,  final int limit,
       final SQLiteConnection _connection) {
    // isRead = 0 is fixed in the text. Placeholder 1 is type and placeholder 2 is the limit.
    final String _sql = "select * from ArticlesEntity where type =? and isRead =0 order by orderNum desc limit ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, type);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, limit);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
      final int _cursorIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgColor");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
      final int _cursorIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _cursorIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
      final List<ArticlesEntity> _result = new ArrayList<ArticlesEntity>();
      // Collects at most limit entities, or all matching rows if the limit is negative.
      while (_stmt.step()) {
        final ArticlesEntity _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpImgUrl;
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl);
        }
        final String _tmpBgColor;
        if (_stmt.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _stmt.getText(_cursorIndexOfBgColor);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = (int) (_stmt.getLong(_cursorIndexOfOrderNum));
        final int _tmpUpdateTime;
        _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
        final int _tmpIsRead;
        _tmpIsRead = (int) (_stmt.getLong(_cursorIndexOfIsRead));
        final int _tmpIsPushed;
        _tmpIsPushed = (int) (_stmt.getLong(_cursorIndexOfIsPushed));
        final String _tmpQuote;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpQuote = null;
        } else {
          _tmpQuote = _stmt.getText(_cursorIndexOfQuote);
        }
        _item = new ArticlesEntity(_tmpId,_tmpType,_tmpImgUrl,_tmpBgColor,_tmpTitle,_tmpContent,_tmpOrderNum,_tmpUpdateTime,_tmpIsRead,_tmpIsPushed,_tmpQuote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Uncapped overload: unread rows of one type, with no LIMIT clause.
  private static List queryUnreadArticlesByType( final int type,
       final SQLiteConnection _connection) {
    // A single placeholder, for type.
    final String _sql = "select * from ArticlesEntity where type =? and isRead =0 order by orderNum desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _argIndex = 1;
      _stmt.bindLong(_argIndex, type);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
      final int _cursorIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgColor");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
      final int _cursorIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _cursorIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
      final List<ArticlesEntity> _result = new ArrayList<ArticlesEntity>();
      // Returns every unread row of the type in orderNum descending order.
      while (_stmt.step()) {
        final ArticlesEntity _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpImgUrl;
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl);
        }
        final String _tmpBgColor;
        if (_stmt.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _stmt.getText(_cursorIndexOfBgColor);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = (int) (_stmt.getLong(_cursorIndexOfOrderNum));
        final int _tmpUpdateTime;
        _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
        final int _tmpIsRead;
        _tmpIsRead = (int) (_stmt.getLong(_cursorIndexOfIsRead));
        final int _tmpIsPushed;
        _tmpIsPushed = (int) (_stmt.getLong(_cursorIndexOfIsPushed));
        final String _tmpQuote;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpQuote = null;
        } else {
          _tmpQuote = _stmt.getText(_cursorIndexOfQuote);
        }
        _item = new ArticlesEntity(_tmpId,_tmpType,_tmpImgUrl,_tmpBgColor,_tmpTitle,_tmpContent,_tmpOrderNum,_tmpUpdateTime,_tmpIsRead,_tmpIsPushed,_tmpQuote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Filters on a caller-supplied isPushed value and on type.
  private static List queryUnpushedArticlesByType( final int isPushed,
       final int type,  final SQLiteConnection _connection) {
    // Placeholder 1 is isPushed and placeholder 2 is type, matching the parameter order.
    final String _sql = "select * from ArticlesEntity where isPushed =? and type=? order by orderNum desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, isPushed);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
      final int _cursorIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgColor");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _cursorIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
      final int _cursorIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
      final int _cursorIndexOfIsPushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPushed");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
      final List<ArticlesEntity> _result = new ArrayList<ArticlesEntity>();
      // Each matching row becomes one ArticlesEntity. An empty list is returned when nothing
      // matches.
      while (_stmt.step()) {
        final ArticlesEntity _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
        final String _tmpImgUrl;
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl);
        }
        final String _tmpBgColor;
        if (_stmt.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _stmt.getText(_cursorIndexOfBgColor);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = (int) (_stmt.getLong(_cursorIndexOfOrderNum));
        final int _tmpUpdateTime;
        _tmpUpdateTime = (int) (_stmt.getLong(_cursorIndexOfUpdateTime));
        final int _tmpIsRead;
        _tmpIsRead = (int) (_stmt.getLong(_cursorIndexOfIsRead));
        final int _tmpIsPushed;
        _tmpIsPushed = (int) (_stmt.getLong(_cursorIndexOfIsPushed));
        final String _tmpQuote;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpQuote = null;
        } else {
          _tmpQuote = _stmt.getText(_cursorIndexOfQuote);
        }
        _item = new ArticlesEntity(_tmpId,_tmpType,_tmpImgUrl,_tmpBgColor,_tmpTitle,_tmpContent,_tmpOrderNum,_tmpUpdateTime,_tmpIsRead,_tmpIsPushed,_tmpQuote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Deletes every row in a single statement and reports completion as Unit.
  private static kotlin.Unit deleteArticles( final SQLiteConnection _connection) {
    final String _sql = "delete from ArticlesEntity";
    // The statement has no placeholders, so nothing is bound before it is stepped.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // A single step() runs the DELETE. Its boolean result is ignored because the statement
      // produces no rows.
      _stmt.step();
      // Unit.INSTANCE is the value the suspending deleteAll returns to its caller.
      return kotlin.Unit.INSTANCE;
    } finally {
      // The statement is closed even if the delete throws. The caller's transaction then rolls the
      // change back.
      _stmt.close();
    }
  }
}
