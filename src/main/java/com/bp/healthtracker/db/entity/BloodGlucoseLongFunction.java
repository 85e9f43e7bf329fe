/*
 * Binds a stored long timestamp to one of two blood glucose DAO queries and runs it on the
 * argument to invoke. That argument is cast to SQLiteConnection, so anything else throws
 * ClassCastException. caseIndex 0 runs the by-cid effective query, and every other value runs the
 * greater-than effective query.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BloodGlucoseLongFunction implements Function1 {
  public final long timestamp;

  public final int caseIndex;

  public BloodGlucoseLongFunction(final BloodGlucoseDao_Impl bloodGlucoseDao, final long timestamp,
      final int caseIndex) {
        this.caseIndex = caseIndex;
        this.bloodGlucoseDao = bloodGlucoseDao;
        this.timestamp = timestamp;
  }

  public final BloodGlucoseDao_Impl bloodGlucoseDao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return BloodGlucoseDao_Impl.queryByCidEffectiveOn(bloodGlucoseDao, this.timestamp, (SQLiteConnection) connection);
        default:
            return BloodGlucoseDao_Impl.queryGreaterThanByEffectiveOn(bloodGlucoseDao, this.timestamp, (SQLiteConnection) connection);
    }
  }
}
