/*
 * Runs one of two blood pressure queries that take a single int on the connection passed to
 * invoke. The order differs from the glucose and heart rate int functions: here caseIndex 0 is the
 * unsynced-data query, and any other value is the limited all-effective query.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BloodPressureIntFunction implements Function1 {
  public final int value;

  public final int caseIndex;

  public BloodPressureIntFunction(final BloodPressureDao_Impl bloodPressureDao, final int value,
      final int caseIndex) {
        this.caseIndex = caseIndex;
        this.bloodPressureDao = bloodPressureDao;
        this.value = value;
  }

  public final BloodPressureDao_Impl bloodPressureDao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return BloodPressureDao_Impl.queryUnSynDataRows(bloodPressureDao, this.value, (SQLiteConnection) connection);
        default:
            return BloodPressureDao_Impl.queryAllEffectiveLimited(bloodPressureDao, this.value, (SQLiteConnection) connection);
    }
  }
}
