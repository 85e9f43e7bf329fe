/*
 * Shares one Function1 class across the blood glucose, blood pressure and heart rate DAOs for
 * their greater-than-by-effective queries that also take an int. The DAO is kept as a plain
 * Object, and caseIndex picks which class it is cast to. A dao that doesn't match its case
 * therefore throws ClassCastException in invoke.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class DaoLongIntFunction implements Function1 {
  public final long timestamp;

  public final int type;

  public final int caseIndex;

  /**
   * The constructor takes type before caseIndex and timestamp last, while invoke passes timestamp
   * first and then type.
   */
  public DaoLongIntFunction(final Object dao, final int type, final int caseIndex,
      final long timestamp) {
        this.caseIndex = caseIndex;
        this.dao = dao;
        this.timestamp = timestamp;
        this.type = type;
  }

  public final Object dao;

  @Override
  public final Object invoke(final Object connection) {
    switch (caseIndex) {
        case 0:
            return BloodGlucoseDao_Impl.queryGreaterThanByEffectiveLimitOn((BloodGlucoseDao_Impl) this.dao, this.timestamp, this.type, (SQLiteConnection) connection);
        case 1:
            return BloodPressureDao_Impl.queryGreaterThanByEffectiveLimited((BloodPressureDao_Impl) this.dao, this.timestamp, this.type, (SQLiteConnection) connection);
        default:
            return HeartRateDao_Impl.callQueryGreaterThanByEffectiveWithLimit((HeartRateDao_Impl) this.dao, this.timestamp, this.type, (SQLiteConnection) connection);
    }
  }
}
