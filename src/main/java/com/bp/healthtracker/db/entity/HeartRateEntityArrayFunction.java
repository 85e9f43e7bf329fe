/*
 * Runs a heart rate write over a HeartRateEntity array on the connection handed to invoke.
 * caseIndex 0 deletes the entities and any other value inserts or updates them. This is the
 * reverse of the blood glucose and blood pressure array functions, so callers must pass the index
 * for the write they mean.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class HeartRateEntityArrayFunction implements Function1 {
  public final HeartRateEntity[] entities;

  public final int caseIndex;

  public HeartRateEntityArrayFunction(final HeartRateDao_Impl heartRateDao,
      final HeartRateEntity[] entities, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.heartRateDao = heartRateDao;
        this.entities = entities;
  }

  public final HeartRateDao_Impl heartRateDao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return HeartRateDao_Impl.callDelete(heartRateDao, this.entities, (SQLiteConnection) connection);
        default:
            return HeartRateDao_Impl.callInsertOrUpdate(heartRateDao, this.entities, (SQLiteConnection) connection);
    }
  }
}
