/*
 * Loads treatment relation data into a LongSparseArray given to invoke, using a connection
 * captured at construction instead of one supplied per call. caseIndex 0 fetches the mark
 * relation, 1 the medication info relation, and any other value the medication time relation.
 */
package com.bp.healthtracker.db.entity;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class TreatmentsSparseArrayFunction implements Function1 {
  public final SQLiteConnection connection;

  public final int caseIndex;

  public TreatmentsSparseArrayFunction(
      final TreatmentsDao_Impl treatmentsDao, final SQLiteConnection connection, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.treatmentsDao = treatmentsDao;
        this.connection = connection;
  }

  public final TreatmentsDao_Impl treatmentsDao;

  @Override
  public final Object invoke(final Object map) {
    switch (caseIndex) {
        case 0:
            return TreatmentsDao_Impl.fetchMarkRelation(treatmentsDao, this.connection, (LongSparseArray) map);
        case 1:
            return TreatmentsDao_Impl.fetchMedicationInfoRelation(treatmentsDao, this.connection, (LongSparseArray) map);
        default:
            return TreatmentsDao_Impl.fetchMedicationTimeRelation(treatmentsDao, this.connection, (LongSparseArray) map);
    }
  }
}
