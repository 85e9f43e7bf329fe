/*
 * Adapts the blood glucose DAO queries that take a single int to Function1, so each runs on the
 * connection handed to invoke. caseIndex picks the query: 0 runs the limited all-effective query,
 * 1 runs the by-status query, and any other value, negative ones included, runs the unsynced-data
 * query.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BloodGlucoseIntFunction implements Function1 {
  public final int value;

  public final int caseIndex;

  public BloodGlucoseIntFunction(final BloodGlucoseDao_Impl bloodGlucoseDao, final int value,
      final int caseIndex) {
        this.caseIndex = caseIndex;
        this.bloodGlucoseDao = bloodGlucoseDao;
        this.value = value;
  }

  public final BloodGlucoseDao_Impl bloodGlucoseDao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return BloodGlucoseDao_Impl.queryAllEffectiveLimitOn(bloodGlucoseDao, this.value, (SQLiteConnection) connection);
        case 1:
            return BloodGlucoseDao_Impl.queryByStatusEffectiveOn(bloodGlucoseDao, this.value, (SQLiteConnection) connection);
        default:
            return BloodGlucoseDao_Impl.queryUnSynDataOn(bloodGlucoseDao, this.value, (SQLiteConnection) connection);
    }
  }
}
