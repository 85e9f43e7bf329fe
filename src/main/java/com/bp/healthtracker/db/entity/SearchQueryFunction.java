/*
 * Carries prebuilt SQL and its bound arguments into one of three DAO query bodies, run on the
 * connection given to invoke: 0 runs the drink water by-dates read, 1 the news id query, and any
 * other value the step query. StepDao_Impl builds its SQL with one placeholder per list element,
 * and its body binds args in order from index 1.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchQueryFunction implements Function1 {
  public final List args;

  public final int caseIndex;

  public SearchQueryFunction(final int caseIndex, final String query, final List args) {
        this.caseIndex = caseIndex;
        this.query = query;
        this.args = args;
  }

  public final String query;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return DrinkWaterDao_Impl.readByDates(query, this.args, (SQLiteConnection) connection);
        case 1:
            return NewsDao_Impl.executeQueryForIds(query, this.args, (SQLiteConnection) connection);
        default:
            return StepDao_Impl.callQueryIn(query, this.args, (SQLiteConnection) connection);
    }
  }
}
