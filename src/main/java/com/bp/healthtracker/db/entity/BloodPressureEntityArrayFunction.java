/*
 * Carries a BloodPressureEntity array into a Function1 that writes it on the connection given to
 * invoke. caseIndex 0 inserts or updates the rows and any other value deletes them. That is the
 * same split as the blood glucose array function and the reverse of the heart rate one, where 0
 * deletes.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BloodPressureEntityArrayFunction implements Function1 {
  public final BloodPressureEntity[] entities;

  public final int caseIndex;

  public BloodPressureEntityArrayFunction(
      final BloodPressureDao_Impl bloodPressureDao, final BloodPressureEntity[] entities,
      final int caseIndex) {
        this.caseIndex = caseIndex;
        this.bloodPressureDao = bloodPressureDao;
        this.entities = entities;
  }

  public final BloodPressureDao_Impl bloodPressureDao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return BloodPressureDao_Impl.insertOrUpdateRows(bloodPressureDao, this.entities, (SQLiteConnection) connection);
        default:
            return BloodPressureDao_Impl.deleteRows(bloodPressureDao, this.entities, (SQLiteConnection) connection);
    }
  }
}
