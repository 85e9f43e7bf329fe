/*
 * Stores FaqEntity rows, each holding a faqId, a time and an id, through Room and reads them all
 * back. insertOrUpdate writes an array in one transaction through the insert-or-replace adapter
 * and returns the row ids, and queryAll reads every row read-only and outside a transaction.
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

public final class FaqDao_Impl implements FaqDao {
    private final RoomDatabase __db;
    private final EntityInsertAdapter<FaqEntity> __insertAdapterOfFaqEntity;

    public FaqDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfFaqEntity = new EntityInsertAdapter<FaqEntity>() {
            @Override // androidx.room.EntityInsertAdapter
            @NonNull
            public String createQuery() {
                // an id of 0 is stored as NULL so that SQLite assigns a new row id
                return "INSERT OR REPLACE INTO `FaqEntity` (`faqId`,`time`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override // androidx.room.EntityInsertAdapter
            public void bind(@NonNull SQLiteStatement statement, @NonNull FaqEntity entity) {
                // faqId, time and id take placeholders 1 to 3 in the column order of createQuery.
                statement.bindLong(1, entity.getFaqId());
                statement.bindLong(2, entity.getTime());
                statement.bindLong(3, entity.getId());
            }
        };
    }

    private List<Long> insertFaqs(FaqEntity[] entities, SQLiteConnection connection) {
        // Returns one row id per entity, in array order.
        return __insertAdapterOfFaqEntity.insertAndReturnIdsList(connection, entities);
    }

    private static List<FaqEntity> readAllFaqs(SQLiteConnection connection) {
        // Columns are aliased in a fixed order, so the loop reads them by position: 0 is faqId, 1
        // is time, 2 is id.
        SQLiteStatement statement = connection.prepare("select `FaqEntity`.`faqId` AS `faqId`, `FaqEntity`.`time` AS `time`, `FaqEntity`.`id` AS `id` from FaqEntity ");
        try {
            List<FaqEntity> list = new ArrayList<>();
            while (statement.step()) {
                // faqId is read as long and narrowed to int for the constructor.
                list.add(new FaqEntity((int) statement.getLong(0), statement.getLong(1), statement.getLong(2)));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    @Override // com.bp.healthtracker.db.entity.FaqDao
    public Object insertOrUpdate(final FaqEntity[] entities, Continuation<? super List<Long>> continuation) {
        // Write inside a transaction, so the whole array goes in one transaction.
        return DBUtil.performSuspending(this.__db, false, true, connection -> insertFaqs(entities, connection), continuation);
    }

    @Override // com.bp.healthtracker.db.entity.FaqDao
    public Object queryAll(Continuation<? super List<FaqEntity>> continuation) {
        // An empty table gives an empty list, not null.
        return DBUtil.performSuspending(this.__db, true, false, connection -> readAllFaqs(connection), continuation);
    }

    /** The write body as a static function, for the dispatcher's function objects (ActionLambda). */
    public static List<Long> insertFaqs(final FaqDao_Impl dao, final FaqEntity[] entities,
            final SQLiteConnection connection) {
        // Runs insertFaqs on a connection the caller already holds, without the transaction that
        // insertOrUpdate opens.
        return dao.insertFaqs(entities, connection);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because every column is a plain integer.
        return Collections.emptyList();
    }
}
