/*
 * Defers one of two batch writes on a push-status DAO until a SQLiteConnection is supplied. It
 * stores the DAO, the entity array and a kind, and dispatches on the kind in invoke.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class NewsPushStatusDaoCallback implements Function1 {
    // Selects which DAO operation invoke() runs.
    public final int kind;
    public final NewsPushStatusDao_Impl dao;
    public final NewsPushStatusEntity[] entities;

    public NewsPushStatusDaoCallback(NewsPushStatusDao_Impl dao, NewsPushStatusEntity[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // Only kind 0 picks insertOrUpdate, so any other value, including a mistyped one, ends in
        // the plain insert.
        switch (this.kind) {
            case 0:
                return this.dao._lambda$insertOrUpdate$0(this.entities, (SQLiteConnection) connection);
            default:
                return this.dao._lambda$insert$1(this.entities, (SQLiteConnection) connection);
        }
    }
}
