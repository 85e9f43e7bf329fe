/*
 * Carries a news id and a status into a deferred lookup, which runs once invoke receives a
 * SQLiteConnection.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class NewsStatusLookupCallback implements Function1 {
    // Selects which DAO lookup invoke() runs.
    public final int kind;
    public final long newsId;
    public final int status;

    public NewsStatusLookupCallback(long newsId, int status, int kind) {
        this.kind = kind;
        this.newsId = newsId;
        this.status = status;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // Kind 0 queries through NewsPushStatusDao_Impl and any other value through
        // NewsSourceDao_Impl; both are static calls, so no DAO instance is held here.
        switch (this.kind) {
            case 0:
                return NewsPushStatusDao_Impl._lambda$query$3(this.newsId, this.status, (SQLiteConnection) connection);
            default:
                return NewsSourceDao_Impl._lambda$query$3(this.newsId, this.status, (SQLiteConnection) connection);
        }
    }
}
