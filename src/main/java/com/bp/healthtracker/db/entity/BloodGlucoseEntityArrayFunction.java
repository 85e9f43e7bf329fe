package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BloodGlucoseEntityArrayFunction implements Function1 {
  public final BloodGlucoseEntity[] entities;

  public final int caseIndex;

  public BloodGlucoseEntityArrayFunction(
      final BloodGlucoseDao_Impl bloodGlucoseDao, final BloodGlucoseEntity[] entities,
      final int caseIndex) {
        this.caseIndex = caseIndex;
        this.bloodGlucoseDao = bloodGlucoseDao;
        this.entities = entities;
  }

  public final BloodGlucoseDao_Impl bloodGlucoseDao;

  @Override
  public final Object invoke(final Object connection) {
    // Case 0 inserts or updates and any other value deletes. This is the reverse of the TorviMex
    // conversation and treatment functions, where 0 deletes.
    switch (caseIndex) {
        case 0:
            return BloodGlucoseDao_Impl.insertOrUpdateOn(bloodGlucoseDao, this.entities, (SQLiteConnection) connection);
        default:
            return BloodGlucoseDao_Impl.deleteOn(bloodGlucoseDao, this.entities, (SQLiteConnection) connection);
    }
  }
}
