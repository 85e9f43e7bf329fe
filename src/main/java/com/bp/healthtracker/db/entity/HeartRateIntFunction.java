/*
 * Maps caseIndex to one of three single-int heart rate queries, each run on the connection passed
 * to invoke. 0 runs the limited all-effective query, 1 runs the by-status query, and any other
 * value runs the unsynced-data query. The order matches the blood glucose int function, not the
 * blood pressure one.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class HeartRateIntFunction implements Function1 {
  public final int value;

  public final int caseIndex;

  public HeartRateIntFunction(final HeartRateDao_Impl heartRateDao, final int value,
      final int caseIndex) {
        this.caseIndex = caseIndex;
        this.heartRateDao = heartRateDao;
        this.value = value;
  }

  public final HeartRateDao_Impl heartRateDao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return HeartRateDao_Impl.callQueryAllEffectiveWithLimit(heartRateDao, this.value, (SQLiteConnection) connection);
        case 1:
            return HeartRateDao_Impl.callQueryByStatusEffective(heartRateDao, this.value, (SQLiteConnection) connection);
        default:
            return HeartRateDao_Impl.callQueryUnSynData(heartRateDao, this.value, (SQLiteConnection) connection);
    }
  }
}
