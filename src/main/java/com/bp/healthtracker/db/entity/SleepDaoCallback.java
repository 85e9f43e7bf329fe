/*
 * Binds a sleep DAO and an array of sleep entities to one of three operations, which run when
 * invoke receives its argument.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SleepDaoCallback implements Function1 {
    // Selects which DAO operation invoke() runs.
    public final int kind;
    public final SleepDao_Impl dao;
    public final SleepEntity[] entities;

    public SleepDaoCallback(SleepDao_Impl dao, SleepEntity[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // The argument's type depends on the kind. Kind 0 casts it to a Continuation, so the call
        // runs as a suspend step; every other kind casts it to SQLiteConnection, and a mismatched
        // argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return SleepDao_Impl.insertSleepEntitiesWithLimit(this.dao, this.entities, (Continuation) arg);
            case 1:
                return SleepDao_Impl.deleteSleepEntities(this.dao, this.entities, (SQLiteConnection) arg);
            default:
                return SleepDao_Impl.insertSleepEntitiesReturnIds(this.dao, this.entities, (SQLiteConnection) arg);
        }
    }
}
