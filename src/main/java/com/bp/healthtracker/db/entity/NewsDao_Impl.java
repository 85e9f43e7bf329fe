/*
 * Stores and loads news rows in the SQLite table NewsEntity through Room, copying each of its 29
 * columns to and from NewsEntity objects. The constructor builds four statement adapters once: two
 * inserts that differ only in how they handle a conflicting row, a delete keyed on newsId and an
 * update keyed on newsId. The write methods pass entity arrays to those adapters. Every public
 * instance method runs its work through DBUtil.performSuspending, which hands the lambda a
 * connection and runs it inside a transaction, both for writes and for reads. Each read prepares a
 * statement, binds arguments, steps through the rows, builds one NewsEntity per row and closes the
 * statement in a finally block.
 */
package com.bp.healthtracker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements NewsDao against one RoomDatabase. Its only state is the database handle and four
 * adapters, all final and set in the constructor, so an instance keeps nothing between calls and
 * the same adapters serve every call.
 */
@SuppressWarnings("unchecked")
public final class NewsDao_Impl implements NewsDao {
  /**
   * The database handle passed to every DBUtil.performSuspending call. It supplies the
   * SQLiteConnection that each lambda receives, so no method here opens or holds a connection
   * itself.
   */
  private final RoomDatabase __db;

  /**
   * The INSERT OR REPLACE adapter. Only insertOrUpdate uses it.
   */
  private final EntityInsertAdapter<NewsEntity> __insertAdapterOfNewsEntity;

  /**
   * The INSERT OR IGNORE adapter. Only insert uses it; the _1 suffix is the only thing that tells
   * it apart from the REPLACE adapter.
   */
  private final EntityInsertAdapter<NewsEntity> __insertAdapterOfNewsEntity_1;

  /**
   * Adapter for the delete statement. It binds newsId alone, so a delete matches rows by that
   * column only.
   */
  private final EntityDeleteOrUpdateAdapter<NewsEntity> __deleteAdapterOfNewsEntity;

  /**
   * Adapter for the whole-row update statement. It binds every column plus newsId for the WHERE
   * clause.
   */
  private final EntityDeleteOrUpdateAdapter<NewsEntity> __updateAdapterOfNewsEntity;

  public NewsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // An adapter holds only SQL text and bind logic. The connection is supplied on each call, so
    // none of the four adapters is tied to a connection or a thread when it is built here.
    this.__insertAdapterOfNewsEntity = new EntityInsertAdapter<NewsEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a primary key or unique
        // constraint makes SQLite delete the old row and insert this one. Every column then takes
        // the new values, nulls included, so a replace can also clear fields such as isRead or
        // readTime.
        return "INSERT OR REPLACE INTO `NewsEntity` (`newsId`,`mediaId`,`publishTime`,`linkUrl`,`title`,`orgImgUrl`,`imgUrl`,`thumbnailUrl`,`videoUrl`,`content`,`mediaName`,`mediaIcon`,`contentTotalLength`,`mediaHomeUrl`,`type`,`author`,`voiceUrl`,`categoryId`,`isHot`,`hotWordFlag`,`tags`,`areaKeywords`,`srcImageWh`,`isTopic`,`isRead`,`readTime`,`groupType`,`commentCount`,`commentatorList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NewsEntity entity) {
        // Placeholders are 1-based and follow the column list in createQuery, so 4 is linkUrl and
        // 29 is commentatorList. Adding or moving a column shifts every later index here, in the
        // other two bind methods and in the positional reads of queryRead().
        statement.bindLong(1, entity.getNewsId());
        statement.bindLong(2, entity.getMediaId());
        statement.bindLong(3, entity.getPublishTime());
        // A nullable text field is checked first and bound as SQL NULL when it is absent, so
        // bindText is only ever given a non-null string. The same pattern repeats for every String
        // column below.
        if (entity.getLinkUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLinkUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTitle());
        }
        if (entity.getOrgImgUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getOrgImgUrl());
        }
        if (entity.getImgUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImgUrl());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getThumbnailUrl());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getVideoUrl());
        }
        if (entity.getContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getContent());
        }
        if (entity.getMediaName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMediaName());
        }
        if (entity.getMediaIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getMediaIcon());
        }
        // contentTotalLength comes from a primitive getter and is widened to long with no null
        // check. A default value such as 0 is stored as 0, never as NULL.
        statement.bindLong(13, entity.getContentTotalLength());
        if (entity.getMediaHomeUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getMediaHomeUrl());
        }
        // type, like the other primitive columns, is always written as a number.
        statement.bindLong(15, entity.getType());
        if (entity.getAuthor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getAuthor());
        }
        if (entity.getVoiceUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getVoiceUrl());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCategoryId());
        }
        // isHot is bound straight from its getter. In this binding it is never NULL, unlike isRead
        // further down.
        statement.bindLong(19, entity.isHot());
        statement.bindLong(20, entity.getHotWordFlag());
        if (entity.getTags() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getTags());
        }
        if (entity.getAreaKeywords() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAreaKeywords());
        }
        if (entity.getSrcImageWh() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getSrcImageWh());
        }
        // isTopic is another primitive column and is always written as a number.
        statement.bindLong(24, entity.isTopic());
        // isRead is a boxed value. Null becomes SQL NULL, and queryRead's isRead = 1 filter
        // excludes such a row, just as it excludes 0. A non-null value is unboxed and widened to
        // long.
        if (entity.isRead() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.isRead());
        }
        // readTime is nullable. A NULL here sorts after every number in the readTime desc ordering
        // that both queryRead variants use.
        if (entity.getReadTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getReadTime());
        }
        // groupType and commentCount below follow the same boxed, null-checked binding as isRead.
        if (entity.getGroupType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getGroupType());
        }
        if (entity.getCommentCount() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getCommentCount());
        }
        if (entity.getCommentatorList() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getCommentatorList());
        }
      }
    };
    // Built the same way as the REPLACE adapter, with only the conflict clause in its SQL changed.
    this.__insertAdapterOfNewsEntity_1 = new EntityInsertAdapter<NewsEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, a row that would clash with an existing one on a key or unique
        // constraint is skipped without an error. The stored row keeps all of its values,
        // including any read state already saved in it.
        return "INSERT OR IGNORE INTO `NewsEntity` (`newsId`,`mediaId`,`publishTime`,`linkUrl`,`title`,`orgImgUrl`,`imgUrl`,`thumbnailUrl`,`videoUrl`,`content`,`mediaName`,`mediaIcon`,`contentTotalLength`,`mediaHomeUrl`,`type`,`author`,`voiceUrl`,`categoryId`,`isHot`,`hotWordFlag`,`tags`,`areaKeywords`,`srcImageWh`,`isTopic`,`isRead`,`readTime`,`groupType`,`commentCount`,`commentatorList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This binds index for index exactly like the REPLACE adapter's bind. Because both share the
      // createQuery column list, a change to one must be made to both.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NewsEntity entity) {
        // Indexes 1 to 3 are the three primitive long columns, bound with no null check.
        statement.bindLong(1, entity.getNewsId());
        statement.bindLong(2, entity.getMediaId());
        statement.bindLong(3, entity.getPublishTime());
        if (entity.getLinkUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLinkUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTitle());
        }
        if (entity.getOrgImgUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getOrgImgUrl());
        }
        if (entity.getImgUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImgUrl());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getThumbnailUrl());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getVideoUrl());
        }
        if (entity.getContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getContent());
        }
        if (entity.getMediaName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMediaName());
        }
        if (entity.getMediaIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getMediaIcon());
        }
        statement.bindLong(13, entity.getContentTotalLength());
        if (entity.getMediaHomeUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getMediaHomeUrl());
        }
        statement.bindLong(15, entity.getType());
        if (entity.getAuthor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getAuthor());
        }
        if (entity.getVoiceUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getVoiceUrl());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCategoryId());
        }
        // Indexes 19 and 20 are primitive ints bound directly, the same as in the REPLACE adapter.
        statement.bindLong(19, entity.isHot());
        statement.bindLong(20, entity.getHotWordFlag());
        if (entity.getTags() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getTags());
        }
        if (entity.getAreaKeywords() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAreaKeywords());
        }
        if (entity.getSrcImageWh() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getSrcImageWh());
        }
        statement.bindLong(24, entity.isTopic());
        // Same boxed-null handling as the REPLACE adapter. A null isRead here stores NULL, not 0.
        if (entity.isRead() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.isRead());
        }
        if (entity.getReadTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getReadTime());
        }
        if (entity.getGroupType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getGroupType());
        }
        if (entity.getCommentCount() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getCommentCount());
        }
        if (entity.getCommentatorList() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getCommentatorList());
        }
      }
    };
    // The delete adapter matches on newsId alone. Every other field of the passed entity is
    // ignored, so an entity carrying only the right newsId is enough to delete its row.
    this.__deleteAdapterOfNewsEntity = new EntityDeleteOrUpdateAdapter<NewsEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // If no row has the given newsId, the statement changes nothing and raises no error.
        return "DELETE FROM `NewsEntity` WHERE `newsId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NewsEntity entity) {
        // The single placeholder receives the entity's newsId.
        statement.bindLong(1, entity.getNewsId());
      }
    };
    // The update adapter overwrites every column of the matched row with the entity's values.
    this.__updateAdapterOfNewsEntity = new EntityDeleteOrUpdateAdapter<NewsEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation aborts the statement with an error. Every
        // column is overwritten from the entity, nulls included. When no row has the entity's
        // newsId, nothing changes and no error is raised.
        return "UPDATE OR ABORT `NewsEntity` SET `newsId` = ?,`mediaId` = ?,`publishTime` = ?,`linkUrl` = ?,`title` = ?,`orgImgUrl` = ?,`imgUrl` = ?,`thumbnailUrl` = ?,`videoUrl` = ?,`content` = ?,`mediaName` = ?,`mediaIcon` = ?,`contentTotalLength` = ?,`mediaHomeUrl` = ?,`type` = ?,`author` = ?,`voiceUrl` = ?,`categoryId` = ?,`isHot` = ?,`hotWordFlag` = ?,`tags` = ?,`areaKeywords` = ?,`srcImageWh` = ?,`isTopic` = ?,`isRead` = ?,`readTime` = ?,`groupType` = ?,`commentCount` = ?,`commentatorList` = ? WHERE `newsId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NewsEntity entity) {
        // Placeholders 1 to 29 are the SET values, in the same order the insert adapters use.
        // Placeholder 30, bound last, is the WHERE key.
        statement.bindLong(1, entity.getNewsId());
        statement.bindLong(2, entity.getMediaId());
        statement.bindLong(3, entity.getPublishTime());
        if (entity.getLinkUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLinkUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTitle());
        }
        if (entity.getOrgImgUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getOrgImgUrl());
        }
        if (entity.getImgUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImgUrl());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getThumbnailUrl());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getVideoUrl());
        }
        if (entity.getContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getContent());
        }
        if (entity.getMediaName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMediaName());
        }
        if (entity.getMediaIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getMediaIcon());
        }
        // Same primitive-column binding as in both insert adapters.
        statement.bindLong(13, entity.getContentTotalLength());
        if (entity.getMediaHomeUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getMediaHomeUrl());
        }
        statement.bindLong(15, entity.getType());
        if (entity.getAuthor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getAuthor());
        }
        if (entity.getVoiceUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getVoiceUrl());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCategoryId());
        }
        statement.bindLong(19, entity.isHot());
        statement.bindLong(20, entity.getHotWordFlag());
        if (entity.getTags() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getTags());
        }
        if (entity.getAreaKeywords() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAreaKeywords());
        }
        if (entity.getSrcImageWh() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getSrcImageWh());
        }
        statement.bindLong(24, entity.isTopic());
        // Null-checked binding of the boxed columns, as in the insert adapters.
        if (entity.isRead() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.isRead());
        }
        if (entity.getReadTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getReadTime());
        }
        if (entity.getGroupType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getGroupType());
        }
        if (entity.getCommentCount() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getCommentCount());
        }
        if (entity.getCommentatorList() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getCommentatorList());
        }
        // The WHERE key is the entity's own newsId, the same value placeholder 1 assigns in SET.
        // An update can therefore find a row but never give it a different newsId.
        statement.bindLong(30, entity.getNewsId());
      }
    };
  }

  /**
   * Inserts each element with the IGNORE adapter. The flags false and true make this a write, run
   * inside one transaction. The returned list holds one row id per element, in array order, and -1
   * for any element skipped by a conflict. For example, inserting newsIds 5 and 7 when 5 is
   * already stored returns -1 first and then a row id for 7. An empty array returns an empty list.
   */
  @Override
  public Object insert(final NewsEntity[] news,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // If any element throws instead of being ignored, the exception leaves the lambda and the
      // transaction is rolled back, so no element of this call is kept.
      final List<Long> _result = __insertAdapterOfNewsEntity_1.insertAndReturnIdsList(_connection, news);
      return _result;
    }, $completion);
  }

  /**
   * Writes each element with the REPLACE adapter in one write transaction. Every element ends up
   * stored with exactly the values it carries, and the list returns one row id per element in
   * array order.
   */
  @Override
  public Object insertOrUpdate(final NewsEntity[] news,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // If two elements in one array clash with each other, they are written in array order, so
      // the later element's values are the ones that stay.
      final List<Long> _result = __insertAdapterOfNewsEntity.insertAndReturnIdsList(_connection, news);
      return _result;
    }, $completion);
  }

  /**
   * Deletes by newsId inside one write transaction. The caller receives Unit, not the number of
   * rows removed.
   */
  @Override
  public Object delete(final NewsEntity[] entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple binds and executes the delete statement once per array element. The count
      // of changed rows it produces is discarded here.
      __deleteAdapterOfNewsEntity.handleMultiple(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Overwrites each matching row inside one write transaction. Elements with no stored row are
   * skipped silently, and an abort on any element rolls the whole batch back.
   */
  @Override
  public Object update(final NewsEntity[] newEntity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple runs the update once per element. As in delete, the number of affected rows
      // is not passed back to the caller.
      __updateAdapterOfNewsEntity.handleMultiple(_connection, newEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * The SQL is built on each call because its placeholder count depends on the list size. For ids
   * [3, 9, 4] it becomes "...where newsId in (?,?,?) order by publishTime desc". Rows come back
   * newest publishTime first, not in the order of ids. Ids with no row are simply missing, and a
   * duplicate id still matches its row only once.
   */
  @Override
  public Object queryForIds(final List<Long> ids,
      final Continuation<? super List<NewsEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from NewsEntity where newsId in (");
    // The size is read here, but the ids are bound later inside the lambda. The list must not
    // change size in between, or the number of placeholders and bound values will differ.
    final int _inputSize = ids.size();
    // appendPlaceholders writes that many comma-separated question marks. For an empty list the
    // clause becomes "in ()", which SQLite accepts and which matches no row, so the call returns
    // an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by publishTime desc");
    final String _sql = _stringBuilder.toString();
    // The flags mark this as a read-only run inside a transaction. The static helper does the
    // work, so the same binding and row mapping can run with any SQL string.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> executeQueryForIds(_sql, ids, _connection), $completion);
  }

  /**
   * Runs the IN query built by queryForIds; also reached through SearchQueryFunction.
   */
  public static List<NewsEntity> executeQueryForIds(final String _sql, final List<Long> ids,
      final SQLiteConnection _connection) {
      // Precondition: _sql must hold exactly ids.size() placeholders in list order and select
      // every NewsEntity column by name. Otherwise binding misaligns or a column lookup below
      // throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding starts at index 1 and moves forward once per element. A null element is bound as
        // NULL, which an IN list never matches, so it adds no row.
        int _argIndex = 1;
        for (Long _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Columns are found by name because "select *" returns them in table order.
        // getColumnIndexOrThrow fails before any row is read if a column is missing. Each index is
        // found once and then reused for every row.
        final int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsId");
        final int _columnIndexOfMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaId");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfLinkUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkUrl");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfOrgImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orgImgUrl");
        final int _columnIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
        final int _columnIndexOfThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailUrl");
        final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoUrl");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfMediaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaName");
        final int _columnIndexOfMediaIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaIcon");
        final int _columnIndexOfContentTotalLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentTotalLength");
        final int _columnIndexOfMediaHomeUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaHomeUrl");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfVoiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceUrl");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfHotWordFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotWordFlag");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfAreaKeywords = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaKeywords");
        final int _columnIndexOfSrcImageWh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srcImageWh");
        final int _columnIndexOfIsTopic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTopic");
        final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
        final int _columnIndexOfReadTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readTime");
        final int _columnIndexOfGroupType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupType");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfCommentatorList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentatorList");
        // The list starts empty and is returned even when no row matches, so the result is never
        // null.
        final List<NewsEntity> _result = new ArrayList<NewsEntity>();
        // step returns false once there are no more rows, which ends the loop. Each pass builds
        // one entity from the current row.
        while (_stmt.step()) {
          final NewsEntity _item_1;
          final long _tmpNewsId;
          // newsId, mediaId and publishTime are read without an isNull check. A stored NULL in any
          // of them would read as 0.
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId);
          final long _tmpMediaId;
          _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId);
          final long _tmpPublishTime;
          _tmpPublishTime = _stmt.getLong(_columnIndexOfPublishTime);
          final String _tmpLinkUrl;
          // Nullable text columns are tested before being read, so NULL maps to Java null and
          // never to an empty string.
          if (_stmt.isNull(_columnIndexOfLinkUrl)) {
            _tmpLinkUrl = null;
          } else {
            _tmpLinkUrl = _stmt.getText(_columnIndexOfLinkUrl);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpOrgImgUrl;
          if (_stmt.isNull(_columnIndexOfOrgImgUrl)) {
            _tmpOrgImgUrl = null;
          } else {
            _tmpOrgImgUrl = _stmt.getText(_columnIndexOfOrgImgUrl);
          }
          final String _tmpImgUrl;
          if (_stmt.isNull(_columnIndexOfImgUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl);
          }
          final String _tmpThumbnailUrl;
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl);
          }
          final String _tmpVideoUrl;
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpMediaName;
          if (_stmt.isNull(_columnIndexOfMediaName)) {
            _tmpMediaName = null;
          } else {
            _tmpMediaName = _stmt.getText(_columnIndexOfMediaName);
          }
          final String _tmpMediaIcon;
          if (_stmt.isNull(_columnIndexOfMediaIcon)) {
            _tmpMediaIcon = null;
          } else {
            _tmpMediaIcon = _stmt.getText(_columnIndexOfMediaIcon);
          }
          final int _tmpContentTotalLength;
          // The cast to int keeps only the low 32 bits. A stored 4294967301 (2^32 + 5) reads back
          // as 5, so int columns rely on values having been written from ints.
          _tmpContentTotalLength = (int) (_stmt.getLong(_columnIndexOfContentTotalLength));
          final String _tmpMediaHomeUrl;
          if (_stmt.isNull(_columnIndexOfMediaHomeUrl)) {
            _tmpMediaHomeUrl = null;
          } else {
            _tmpMediaHomeUrl = _stmt.getText(_columnIndexOfMediaHomeUrl);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpVoiceUrl;
          if (_stmt.isNull(_columnIndexOfVoiceUrl)) {
            _tmpVoiceUrl = null;
          } else {
            _tmpVoiceUrl = _stmt.getText(_columnIndexOfVoiceUrl);
          }
          final String _tmpCategoryId;
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
          }
          final int _tmpIsHot;
          // isHot and hotWordFlag are read as primitives, so a NULL in either column would come
          // back as 0.
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final int _tmpHotWordFlag;
          _tmpHotWordFlag = (int) (_stmt.getLong(_columnIndexOfHotWordFlag));
          final String _tmpTags;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags);
          }
          final String _tmpAreaKeywords;
          if (_stmt.isNull(_columnIndexOfAreaKeywords)) {
            _tmpAreaKeywords = null;
          } else {
            _tmpAreaKeywords = _stmt.getText(_columnIndexOfAreaKeywords);
          }
          final String _tmpSrcImageWh;
          if (_stmt.isNull(_columnIndexOfSrcImageWh)) {
            _tmpSrcImageWh = null;
          } else {
            _tmpSrcImageWh = _stmt.getText(_columnIndexOfSrcImageWh);
          }
          final int _tmpIsTopic;
          _tmpIsTopic = (int) (_stmt.getLong(_columnIndexOfIsTopic));
          final Integer _tmpIsRead;
          // isRead stays a boxed Integer, so a NULL column comes back as null and can be told
          // apart from a stored 0.
          if (_stmt.isNull(_columnIndexOfIsRead)) {
            _tmpIsRead = null;
          } else {
            _tmpIsRead = (int) (_stmt.getLong(_columnIndexOfIsRead));
          }
          // readTime is read as a boxed Long without narrowing, so its full 64-bit value is kept.
          final Long _tmpReadTime;
          if (_stmt.isNull(_columnIndexOfReadTime)) {
            _tmpReadTime = null;
          } else {
            _tmpReadTime = _stmt.getLong(_columnIndexOfReadTime);
          }
          final Integer _tmpGroupType;
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null;
          } else {
            _tmpGroupType = (int) (_stmt.getLong(_columnIndexOfGroupType));
          }
          final Integer _tmpCommentCount;
          if (_stmt.isNull(_columnIndexOfCommentCount)) {
            _tmpCommentCount = null;
          } else {
            _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          }
          final String _tmpCommentatorList;
          if (_stmt.isNull(_columnIndexOfCommentatorList)) {
            _tmpCommentatorList = null;
          } else {
            _tmpCommentatorList = _stmt.getText(_columnIndexOfCommentatorList);
          }
          // The constructor call is positional. The argument order must match NewsEntity's
          // constructor parameter order, or fields of the same type will silently swap.
          _item_1 = new NewsEntity(_tmpNewsId,_tmpMediaId,_tmpPublishTime,_tmpLinkUrl,_tmpTitle,_tmpOrgImgUrl,_tmpImgUrl,_tmpThumbnailUrl,_tmpVideoUrl,_tmpContent,_tmpMediaName,_tmpMediaIcon,_tmpContentTotalLength,_tmpMediaHomeUrl,_tmpType,_tmpAuthor,_tmpVoiceUrl,_tmpCategoryId,_tmpIsHot,_tmpHotWordFlag,_tmpTags,_tmpAreaKeywords,_tmpSrcImageWh,_tmpIsTopic,_tmpIsRead,_tmpReadTime,_tmpGroupType,_tmpCommentCount,_tmpCommentatorList);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement whether the method returns normally
        // or throws during binding, lookup or stepping.
        _stmt.close();
      }
  
  }

  /**
   * Counts every row in the table in a read-only transaction. COUNT(*) always produces one
   * non-null row, so the result is the row count, 0 for an empty table. The null branches only
   * handle a missing row or a NULL value.
   */
  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM NewsEntity";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // A single step reads the one aggregate row. No loop is needed because the query returns
        // at most one row.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            final int _tmp_1;
            // The count is narrowed to int. This keeps only the low 32 bits, which matters only if
            // the table held more than Integer.MAX_VALUE rows.
            _tmp_1 = (int) (_stmt.getLong(0));
            _tmp = _tmp_1;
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
   * Returns every row whose isRead is exactly 1, with the latest readTime first. Rows with isRead
   * 0 or NULL are left out. Among matching rows, a NULL readTime sorts last because SQLite ranks
   * NULL below every number. No matches give an empty list.
   */
  @Override
  public Object queryRead(final Continuation<? super List<NewsEntity>> $completion) {
    // The explicit aliased column list fixes each column's position from 0 to 28, so the reader
    // below uses constant indexes instead of name lookups. Reordering this list means changing
    // every getX index that follows.
    final String _sql = "select `NewsEntity`.`newsId` AS `newsId`, `NewsEntity`.`mediaId` AS `mediaId`, `NewsEntity`.`publishTime` AS `publishTime`, `NewsEntity`.`linkUrl` AS `linkUrl`, `NewsEntity`.`title` AS `title`, `NewsEntity`.`orgImgUrl` AS `orgImgUrl`, `NewsEntity`.`imgUrl` AS `imgUrl`, `NewsEntity`.`thumbnailUrl` AS `thumbnailUrl`, `NewsEntity`.`videoUrl` AS `videoUrl`, `NewsEntity`.`content` AS `content`, `NewsEntity`.`mediaName` AS `mediaName`, `NewsEntity`.`mediaIcon` AS `mediaIcon`, `NewsEntity`.`contentTotalLength` AS `contentTotalLength`, `NewsEntity`.`mediaHomeUrl` AS `mediaHomeUrl`, `NewsEntity`.`type` AS `type`, `NewsEntity`.`author` AS `author`, `NewsEntity`.`voiceUrl` AS `voiceUrl`, `NewsEntity`.`categoryId` AS `categoryId`, `NewsEntity`.`isHot` AS `isHot`, `NewsEntity`.`hotWordFlag` AS `hotWordFlag`, `NewsEntity`.`tags` AS `tags`, `NewsEntity`.`areaKeywords` AS `areaKeywords`, `NewsEntity`.`srcImageWh` AS `srcImageWh`, `NewsEntity`.`isTopic` AS `isTopic`, `NewsEntity`.`isRead` AS `isRead`, `NewsEntity`.`readTime` AS `readTime`, `NewsEntity`.`groupType` AS `groupType`, `NewsEntity`.`commentCount` AS `commentCount`, `NewsEntity`.`commentatorList` AS `commentatorList` from NewsEntity where isRead =1 order by readTime desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<NewsEntity> _result = new ArrayList<NewsEntity>();
        while (_stmt.step()) {
          final NewsEntity _item;
          final long _tmpNewsId;
          // Position 0 is newsId, and each later position follows the SELECT list in order, such
          // as 12 for contentTotalLength and 24 for isRead.
          _tmpNewsId = _stmt.getLong(0);
          final long _tmpMediaId;
          _tmpMediaId = _stmt.getLong(1);
          final long _tmpPublishTime;
          _tmpPublishTime = _stmt.getLong(2);
          final String _tmpLinkUrl;
          if (_stmt.isNull(3)) {
            _tmpLinkUrl = null;
          } else {
            _tmpLinkUrl = _stmt.getText(3);
          }
          final String _tmpTitle;
          if (_stmt.isNull(4)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(4);
          }
          final String _tmpOrgImgUrl;
          if (_stmt.isNull(5)) {
            _tmpOrgImgUrl = null;
          } else {
            _tmpOrgImgUrl = _stmt.getText(5);
          }
          final String _tmpImgUrl;
          if (_stmt.isNull(6)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _stmt.getText(6);
          }
          final String _tmpThumbnailUrl;
          if (_stmt.isNull(7)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _stmt.getText(7);
          }
          final String _tmpVideoUrl;
          if (_stmt.isNull(8)) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = _stmt.getText(8);
          }
          final String _tmpContent;
          if (_stmt.isNull(9)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(9);
          }
          final String _tmpMediaName;
          if (_stmt.isNull(10)) {
            _tmpMediaName = null;
          } else {
            _tmpMediaName = _stmt.getText(10);
          }
          final String _tmpMediaIcon;
          if (_stmt.isNull(11)) {
            _tmpMediaIcon = null;
          } else {
            _tmpMediaIcon = _stmt.getText(11);
          }
          final int _tmpContentTotalLength;
          // Positions 12, 14, 18, 19 and 23 are primitive int columns, narrowed from long the same
          // way as in executeQueryForIds.
          _tmpContentTotalLength = (int) (_stmt.getLong(12));
          final String _tmpMediaHomeUrl;
          if (_stmt.isNull(13)) {
            _tmpMediaHomeUrl = null;
          } else {
            _tmpMediaHomeUrl = _stmt.getText(13);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(14));
          final String _tmpAuthor;
          if (_stmt.isNull(15)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(15);
          }
          final String _tmpVoiceUrl;
          if (_stmt.isNull(16)) {
            _tmpVoiceUrl = null;
          } else {
            _tmpVoiceUrl = _stmt.getText(16);
          }
          final String _tmpCategoryId;
          if (_stmt.isNull(17)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getText(17);
          }
          final int _tmpIsHot;
          _tmpIsHot = (int) (_stmt.getLong(18));
          final int _tmpHotWordFlag;
          _tmpHotWordFlag = (int) (_stmt.getLong(19));
          final String _tmpTags;
          if (_stmt.isNull(20)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(20);
          }
          final String _tmpAreaKeywords;
          if (_stmt.isNull(21)) {
            _tmpAreaKeywords = null;
          } else {
            _tmpAreaKeywords = _stmt.getText(21);
          }
          final String _tmpSrcImageWh;
          if (_stmt.isNull(22)) {
            _tmpSrcImageWh = null;
          } else {
            _tmpSrcImageWh = _stmt.getText(22);
          }
          final int _tmpIsTopic;
          _tmpIsTopic = (int) (_stmt.getLong(23));
          final Integer _tmpIsRead;
          // Position 24 is isRead. Every row here passed the isRead = 1 filter, but the null check
          // is still kept to match the entity's boxed field.
          if (_stmt.isNull(24)) {
            _tmpIsRead = null;
          } else {
            _tmpIsRead = (int) (_stmt.getLong(24));
          }
          final Long _tmpReadTime;
          // Position 25 is readTime, the same column the query orders by.
          if (_stmt.isNull(25)) {
            _tmpReadTime = null;
          } else {
            _tmpReadTime = _stmt.getLong(25);
          }
          final Integer _tmpGroupType;
          if (_stmt.isNull(26)) {
            _tmpGroupType = null;
          } else {
            _tmpGroupType = (int) (_stmt.getLong(26));
          }
          final Integer _tmpCommentCount;
          if (_stmt.isNull(27)) {
            _tmpCommentCount = null;
          } else {
            _tmpCommentCount = (int) (_stmt.getLong(27));
          }
          final String _tmpCommentatorList;
          if (_stmt.isNull(28)) {
            _tmpCommentatorList = null;
          } else {
            _tmpCommentatorList = _stmt.getText(28);
          }
          // Each entity is built from the positional temporaries in the same argument order as in
          // executeQueryForIds.
          _item = new NewsEntity(_tmpNewsId,_tmpMediaId,_tmpPublishTime,_tmpLinkUrl,_tmpTitle,_tmpOrgImgUrl,_tmpImgUrl,_tmpThumbnailUrl,_tmpVideoUrl,_tmpContent,_tmpMediaName,_tmpMediaIcon,_tmpContentTotalLength,_tmpMediaHomeUrl,_tmpType,_tmpAuthor,_tmpVoiceUrl,_tmpCategoryId,_tmpIsHot,_tmpHotWordFlag,_tmpTags,_tmpAreaKeywords,_tmpSrcImageWh,_tmpIsTopic,_tmpIsRead,_tmpReadTime,_tmpGroupType,_tmpCommentCount,_tmpCommentatorList);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Looks up one row by newsId in a read-only transaction. It returns the entity, or null when no
   * row has that id.
   */
  @Override
  public Object queryForId(final long id, final Continuation<? super NewsEntity> $completion) {
    final String _sql = "select * from NewsEntity where newsId =?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder is bound at index 1. Unlike queryForIds, this id is a primitive
        // long, so it can never be bound as NULL.
        _stmt.bindLong(_argIndex, id);
        // Columns are resolved by name because the query uses "select *", so the mapping does not
        // depend on table column order.
        final int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsId");
        final int _columnIndexOfMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaId");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfLinkUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkUrl");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfOrgImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orgImgUrl");
        final int _columnIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
        final int _columnIndexOfThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailUrl");
        final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoUrl");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfMediaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaName");
        final int _columnIndexOfMediaIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaIcon");
        final int _columnIndexOfContentTotalLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentTotalLength");
        final int _columnIndexOfMediaHomeUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaHomeUrl");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfVoiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceUrl");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfHotWordFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotWordFlag");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfAreaKeywords = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaKeywords");
        final int _columnIndexOfSrcImageWh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srcImageWh");
        final int _columnIndexOfIsTopic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTopic");
        final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
        final int _columnIndexOfReadTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readTime");
        final int _columnIndexOfGroupType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupType");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfCommentatorList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentatorList");
        final NewsEntity _result;
        // Only one step is taken. If more than one row shared the id, only the first one SQLite
        // returns would be used.
        if (_stmt.step()) {
          final long _tmpNewsId;
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId);
          final long _tmpMediaId;
          _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId);
          final long _tmpPublishTime;
          _tmpPublishTime = _stmt.getLong(_columnIndexOfPublishTime);
          final String _tmpLinkUrl;
          if (_stmt.isNull(_columnIndexOfLinkUrl)) {
            _tmpLinkUrl = null;
          } else {
            _tmpLinkUrl = _stmt.getText(_columnIndexOfLinkUrl);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpOrgImgUrl;
          if (_stmt.isNull(_columnIndexOfOrgImgUrl)) {
            _tmpOrgImgUrl = null;
          } else {
            _tmpOrgImgUrl = _stmt.getText(_columnIndexOfOrgImgUrl);
          }
          final String _tmpImgUrl;
          if (_stmt.isNull(_columnIndexOfImgUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl);
          }
          final String _tmpThumbnailUrl;
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl);
          }
          final String _tmpVideoUrl;
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpMediaName;
          if (_stmt.isNull(_columnIndexOfMediaName)) {
            _tmpMediaName = null;
          } else {
            _tmpMediaName = _stmt.getText(_columnIndexOfMediaName);
          }
          final String _tmpMediaIcon;
          if (_stmt.isNull(_columnIndexOfMediaIcon)) {
            _tmpMediaIcon = null;
          } else {
            _tmpMediaIcon = _stmt.getText(_columnIndexOfMediaIcon);
          }
          final int _tmpContentTotalLength;
          _tmpContentTotalLength = (int) (_stmt.getLong(_columnIndexOfContentTotalLength));
          final String _tmpMediaHomeUrl;
          if (_stmt.isNull(_columnIndexOfMediaHomeUrl)) {
            _tmpMediaHomeUrl = null;
          } else {
            _tmpMediaHomeUrl = _stmt.getText(_columnIndexOfMediaHomeUrl);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpVoiceUrl;
          if (_stmt.isNull(_columnIndexOfVoiceUrl)) {
            _tmpVoiceUrl = null;
          } else {
            _tmpVoiceUrl = _stmt.getText(_columnIndexOfVoiceUrl);
          }
          final String _tmpCategoryId;
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
          }
          final int _tmpIsHot;
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final int _tmpHotWordFlag;
          _tmpHotWordFlag = (int) (_stmt.getLong(_columnIndexOfHotWordFlag));
          final String _tmpTags;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags);
          }
          final String _tmpAreaKeywords;
          if (_stmt.isNull(_columnIndexOfAreaKeywords)) {
            _tmpAreaKeywords = null;
          } else {
            _tmpAreaKeywords = _stmt.getText(_columnIndexOfAreaKeywords);
          }
          final String _tmpSrcImageWh;
          if (_stmt.isNull(_columnIndexOfSrcImageWh)) {
            _tmpSrcImageWh = null;
          } else {
            _tmpSrcImageWh = _stmt.getText(_columnIndexOfSrcImageWh);
          }
          final int _tmpIsTopic;
          _tmpIsTopic = (int) (_stmt.getLong(_columnIndexOfIsTopic));
          final Integer _tmpIsRead;
          if (_stmt.isNull(_columnIndexOfIsRead)) {
            _tmpIsRead = null;
          } else {
            _tmpIsRead = (int) (_stmt.getLong(_columnIndexOfIsRead));
          }
          final Long _tmpReadTime;
          if (_stmt.isNull(_columnIndexOfReadTime)) {
            _tmpReadTime = null;
          } else {
            _tmpReadTime = _stmt.getLong(_columnIndexOfReadTime);
          }
          final Integer _tmpGroupType;
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null;
          } else {
            _tmpGroupType = (int) (_stmt.getLong(_columnIndexOfGroupType));
          }
          final Integer _tmpCommentCount;
          if (_stmt.isNull(_columnIndexOfCommentCount)) {
            _tmpCommentCount = null;
          } else {
            _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          }
          final String _tmpCommentatorList;
          if (_stmt.isNull(_columnIndexOfCommentatorList)) {
            _tmpCommentatorList = null;
          } else {
            _tmpCommentatorList = _stmt.getText(_columnIndexOfCommentatorList);
          }
          // Builds the entity from the one row with the same field mapping as the list readers.
          _result = new NewsEntity(_tmpNewsId,_tmpMediaId,_tmpPublishTime,_tmpLinkUrl,_tmpTitle,_tmpOrgImgUrl,_tmpImgUrl,_tmpThumbnailUrl,_tmpVideoUrl,_tmpContent,_tmpMediaName,_tmpMediaIcon,_tmpContentTotalLength,_tmpMediaHomeUrl,_tmpType,_tmpAuthor,_tmpVoiceUrl,_tmpCategoryId,_tmpIsHot,_tmpHotWordFlag,_tmpTags,_tmpAreaKeywords,_tmpSrcImageWh,_tmpIsTopic,_tmpIsRead,_tmpReadTime,_tmpGroupType,_tmpCommentCount,_tmpCommentatorList);
        } else {
          // No matching row gives null, so callers must handle a null result.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns the row with the given newsId only when its isRead is 1. A stored but unread row also
   * gives null, so a null result does not mean the id is absent.
   */
  @Override
  public Object queryRead(final long readId,
      final Continuation<? super NewsEntity> $completion) {
    // The ordering only matters if several rows share the newsId. In that case the one with the
    // latest readTime comes first and is the only one read.
    final String _sql = "select * from NewsEntity where isRead =1 and newsId =? order by readTime desc";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // readId fills the single placeholder. The isRead = 1 condition is fixed in the SQL and
        // needs no binding.
        _stmt.bindLong(_argIndex, readId);
        final int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsId");
        final int _columnIndexOfMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaId");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfLinkUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkUrl");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfOrgImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orgImgUrl");
        final int _columnIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
        final int _columnIndexOfThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailUrl");
        final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoUrl");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfMediaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaName");
        final int _columnIndexOfMediaIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaIcon");
        final int _columnIndexOfContentTotalLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentTotalLength");
        final int _columnIndexOfMediaHomeUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaHomeUrl");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfVoiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceUrl");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfHotWordFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotWordFlag");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfAreaKeywords = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaKeywords");
        final int _columnIndexOfSrcImageWh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srcImageWh");
        final int _columnIndexOfIsTopic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTopic");
        final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
        final int _columnIndexOfReadTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readTime");
        final int _columnIndexOfGroupType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupType");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfCommentatorList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentatorList");
        final NewsEntity _result;
        // One step reads at most one row. The rest of the mapping is the same as in queryForId.
        if (_stmt.step()) {
          final long _tmpNewsId;
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId);
          final long _tmpMediaId;
          _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId);
          final long _tmpPublishTime;
          _tmpPublishTime = _stmt.getLong(_columnIndexOfPublishTime);
          final String _tmpLinkUrl;
          if (_stmt.isNull(_columnIndexOfLinkUrl)) {
            _tmpLinkUrl = null;
          } else {
            _tmpLinkUrl = _stmt.getText(_columnIndexOfLinkUrl);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpOrgImgUrl;
          if (_stmt.isNull(_columnIndexOfOrgImgUrl)) {
            _tmpOrgImgUrl = null;
          } else {
            _tmpOrgImgUrl = _stmt.getText(_columnIndexOfOrgImgUrl);
          }
          final String _tmpImgUrl;
          if (_stmt.isNull(_columnIndexOfImgUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl);
          }
          final String _tmpThumbnailUrl;
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl);
          }
          final String _tmpVideoUrl;
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpMediaName;
          if (_stmt.isNull(_columnIndexOfMediaName)) {
            _tmpMediaName = null;
          } else {
            _tmpMediaName = _stmt.getText(_columnIndexOfMediaName);
          }
          final String _tmpMediaIcon;
          if (_stmt.isNull(_columnIndexOfMediaIcon)) {
            _tmpMediaIcon = null;
          } else {
            _tmpMediaIcon = _stmt.getText(_columnIndexOfMediaIcon);
          }
          final int _tmpContentTotalLength;
          _tmpContentTotalLength = (int) (_stmt.getLong(_columnIndexOfContentTotalLength));
          final String _tmpMediaHomeUrl;
          if (_stmt.isNull(_columnIndexOfMediaHomeUrl)) {
            _tmpMediaHomeUrl = null;
          } else {
            _tmpMediaHomeUrl = _stmt.getText(_columnIndexOfMediaHomeUrl);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpVoiceUrl;
          if (_stmt.isNull(_columnIndexOfVoiceUrl)) {
            _tmpVoiceUrl = null;
          } else {
            _tmpVoiceUrl = _stmt.getText(_columnIndexOfVoiceUrl);
          }
          final String _tmpCategoryId;
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
          }
          final int _tmpIsHot;
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final int _tmpHotWordFlag;
          _tmpHotWordFlag = (int) (_stmt.getLong(_columnIndexOfHotWordFlag));
          final String _tmpTags;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags);
          }
          final String _tmpAreaKeywords;
          if (_stmt.isNull(_columnIndexOfAreaKeywords)) {
            _tmpAreaKeywords = null;
          } else {
            _tmpAreaKeywords = _stmt.getText(_columnIndexOfAreaKeywords);
          }
          final String _tmpSrcImageWh;
          if (_stmt.isNull(_columnIndexOfSrcImageWh)) {
            _tmpSrcImageWh = null;
          } else {
            _tmpSrcImageWh = _stmt.getText(_columnIndexOfSrcImageWh);
          }
          final int _tmpIsTopic;
          _tmpIsTopic = (int) (_stmt.getLong(_columnIndexOfIsTopic));
          final Integer _tmpIsRead;
          if (_stmt.isNull(_columnIndexOfIsRead)) {
            _tmpIsRead = null;
          } else {
            _tmpIsRead = (int) (_stmt.getLong(_columnIndexOfIsRead));
          }
          final Long _tmpReadTime;
          if (_stmt.isNull(_columnIndexOfReadTime)) {
            _tmpReadTime = null;
          } else {
            _tmpReadTime = _stmt.getLong(_columnIndexOfReadTime);
          }
          final Integer _tmpGroupType;
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null;
          } else {
            _tmpGroupType = (int) (_stmt.getLong(_columnIndexOfGroupType));
          }
          final Integer _tmpCommentCount;
          if (_stmt.isNull(_columnIndexOfCommentCount)) {
            _tmpCommentCount = null;
          } else {
            _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          }
          final String _tmpCommentatorList;
          if (_stmt.isNull(_columnIndexOfCommentatorList)) {
            _tmpCommentatorList = null;
          } else {
            _tmpCommentatorList = _stmt.getText(_columnIndexOfCommentatorList);
          }
          _result = new NewsEntity(_tmpNewsId,_tmpMediaId,_tmpPublishTime,_tmpLinkUrl,_tmpTitle,_tmpOrgImgUrl,_tmpImgUrl,_tmpThumbnailUrl,_tmpVideoUrl,_tmpContent,_tmpMediaName,_tmpMediaIcon,_tmpContentTotalLength,_tmpMediaHomeUrl,_tmpType,_tmpAuthor,_tmpVoiceUrl,_tmpCategoryId,_tmpIsHot,_tmpHotWordFlag,_tmpTags,_tmpAreaKeywords,_tmpSrcImageWh,_tmpIsTopic,_tmpIsRead,_tmpReadTime,_tmpGroupType,_tmpCommentCount,_tmpCommentatorList);
        } else {
          // Null here covers both a missing id and a row that is not marked read.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Sets isRead to 0 on every row currently marked 1, inside one write transaction. Rows whose
   * isRead is NULL are left NULL, and readTime is not cleared.
   */
  @Override
  public Object resetReadState(final Continuation<? super Unit> $completion) {
    final String _sql = "update NewsEntity set isRead = 0 where isRead = 1";
    // false marks this as a write, so it does not run as a read-only transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the whole UPDATE, since it returns no rows. The number of rows it changed
        // is not reported to the caller.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column maps directly to a long or a text value, so no type
   * converters are needed to read or write NewsEntity.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
