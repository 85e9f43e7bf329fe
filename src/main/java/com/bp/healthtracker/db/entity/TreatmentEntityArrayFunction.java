/*
 * Applies a treatment write to a TreatmentEntity array on the connection handed to invoke.
 * caseIndex 0 deletes the entities, and any other value, including 1 or a negative number, inserts
 * them through insertTreatments.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class TreatmentEntityArrayFunction implements Function1 {
  public final TreatmentEntity[] entities;

  public final int caseIndex;

  public TreatmentEntityArrayFunction(
      final TreatmentsDao_Impl treatmentsDao, final TreatmentEntity[] entities, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.treatmentsDao = treatmentsDao;
        this.entities = entities;
  }

  public final TreatmentsDao_Impl treatmentsDao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return TreatmentsDao_Impl.deleteTreatments(treatmentsDao, this.entities, (SQLiteConnection) connection);
        default:
            return TreatmentsDao_Impl.insertTreatments(treatmentsDao, this.entities, (SQLiteConnection) connection);
    }
  }
}
