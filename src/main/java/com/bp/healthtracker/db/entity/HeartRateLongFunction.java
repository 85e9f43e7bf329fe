/*
 * Runs one of two timestamp-keyed heart rate queries on the connection handed to invoke, passing
 * the stored timestamp unchanged. caseIndex 0 runs the by-cid effective query, and any other
 * value, negative ones included, runs the greater-than effective query.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class HeartRateLongFunction implements Function1 {
  public final long timestamp;

  public final int caseIndex;

  public HeartRateLongFunction(final HeartRateDao_Impl heartRateDao, final long timestamp,
      final int caseIndex) {
        this.caseIndex = caseIndex;
        this.heartRateDao = heartRateDao;
        this.timestamp = timestamp;
  }

  public final HeartRateDao_Impl heartRateDao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return HeartRateDao_Impl.callQueryByCidEffective(heartRateDao, this.timestamp, (SQLiteConnection) connection);
        default:
            return HeartRateDao_Impl.callQueryGreaterThanByEffective(heartRateDao, this.timestamp, (SQLiteConnection) connection);
    }
  }
}
