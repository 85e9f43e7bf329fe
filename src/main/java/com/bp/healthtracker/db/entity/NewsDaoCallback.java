/*
 * Wraps one of four batch operations of a news DAO as a Kotlin Function1, so the operation can be
 * handed a SQLiteConnection later. The constructor fixes the DAO, the entity array and the kind.
 * invoke casts its argument to SQLiteConnection and passes all three to the matching static
 * helper.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class NewsDaoCallback implements Function1 {
    // Selects which DAO operation invoke() runs.
    public final int kind;
    public final NewsDao_Impl dao;
    public final NewsEntity[] entities;

    public NewsDaoCallback(NewsDao_Impl dao, NewsEntity[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // Kind 0 runs executeUpdate, 1 executeInsertOrUpdate and 2 executeInsert; any other value,
        // negatives included, runs executeDelete.
        switch (this.kind) {
            case 0:
                return NewsDao_Impl.executeUpdate(this.dao, this.entities, (SQLiteConnection) connection);
            case 1:
                return NewsDao_Impl.executeInsertOrUpdate(this.dao, this.entities, (SQLiteConnection) connection);
            case 2:
                return NewsDao_Impl.executeInsert(this.dao, this.entities, (SQLiteConnection) connection);
            default:
                return NewsDao_Impl.executeDelete(this.dao, this.entities, (SQLiteConnection) connection);
        }
    }
}
