/*
 * Runs one of two treatment queries that take no arguments, each on the connection passed to
 * invoke, so only the DAO and caseIndex are stored. caseIndex 0 selects queryAllTreatments, and
 * any other value selects queryTreatmentsWithAll.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class TreatmentsConnectionFunction implements Function1 {
  public final int caseIndex;

  public TreatmentsConnectionFunction(final TreatmentsDao_Impl treatmentsDao, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.treatmentsDao = treatmentsDao;
  }

  public final TreatmentsDao_Impl treatmentsDao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return TreatmentsDao_Impl.queryAllTreatments(treatmentsDao, (SQLiteConnection) connection);
        default:
            return TreatmentsDao_Impl.queryTreatmentsWithAll(treatmentsDao, (SQLiteConnection) connection);
    }
  }
}
