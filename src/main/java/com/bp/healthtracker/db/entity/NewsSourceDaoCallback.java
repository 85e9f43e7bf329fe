package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Each instance runs one fixed insert mode, chosen by kind when it is built.
 */
public final class NewsSourceDaoCallback implements Function1 {
    // Selects which DAO operation invoke() runs.
    public final int kind;
    public final NewsSourceDao_Impl dao;
    public final NewsSourceEntity[] entities;

    public NewsSourceDaoCallback(NewsSourceDao_Impl dao, NewsSourceEntity[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.kind) {
            // Here 0 is the ignoring insert, which is the reverse of NewsPushStatusDaoCallback. Check
            // which class you build before passing kind.
            case 0:
                return this.dao._lambda$insert$1(this.entities, (SQLiteConnection) connection);
            default:
                return this.dao._lambda$insertOrUpdate$0(this.entities, (SQLiteConnection) connection);
        }
    }
}
