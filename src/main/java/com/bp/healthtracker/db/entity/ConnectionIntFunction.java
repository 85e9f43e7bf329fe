/*
 * Holds two ints and runs one of five static DAO bodies on the connection given to invoke, passing
 * first and second through unchanged and in that order. Unlike the other function classes it keeps
 * no DAO instance, because every target here is a static method that needs only the connection and
 * the two values.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ConnectionIntFunction implements Function1 {
  /**
   * first and second are passed as the two leading arguments of whichever body runs, so their
   * meaning depends on caseIndex.
   */
  public final int first;

  public final int second;

  public final int caseIndex;

  public ConnectionIntFunction(final int first, final int second, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
  }

  @Override
  public final Object invoke(final Object connection) {
    // Case 0 targets TorviMexMessageDao_Impl and cases 1 to 3 target ArticlesDao_Impl queries. Any
    // other value, negative ones included, runs the not-pushed query (queryNoPush uses 4).
    switch (caseIndex) {
        case 0:
            return TorviMexMessageDao_Impl.deleteLambda(this.first, this.second, (SQLiteConnection) connection);
        case 1:
            return ArticlesDao_Impl.runQueryByReadAndPush(this.first, this.second, (SQLiteConnection) connection);
        case 2:
            return ArticlesDao_Impl.runQueryByTypeAndNoReadLimited(this.first, this.second, (SQLiteConnection) connection);
        case 3:
            return ArticlesDao_Impl.runQueryByType(this.first, this.second, (SQLiteConnection) connection);
        default:
            return ArticlesDao_Impl.runQueryNoPush(this.first, this.second, (SQLiteConnection) connection);
    }
  }
}
