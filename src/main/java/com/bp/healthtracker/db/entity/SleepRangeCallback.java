/*
 * Holds a start and an end time and, when invoke gets a SQLiteConnection, runs one of three range
 * operations through static sleep DAO helpers.
 */
package com.bp.healthtracker.db.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SleepRangeCallback implements Function1 {
    // Selects which DAO query invoke() runs.
    public final int kind;
    public final long startTime;
    public final long endTime;

    public SleepRangeCallback(long startTime, long endTime, int kind) {
        this.kind = kind;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // Kind 0 runs queryLatestByStartTimeRange, 1 runs deleteOutOfRange and any other value
        // runs queryLatestByEndTimeRange; both bounds are passed through unchanged and in the same
        // order.
        switch (this.kind) {
            case 0:
                return SleepDao_Impl.queryLatestByStartTimeRange(this.startTime, this.endTime, (SQLiteConnection) connection);
            case 1:
                return SleepDao_Impl.deleteOutOfRange(this.startTime, this.endTime, (SQLiteConnection) connection);
            default:
                return SleepDao_Impl.queryLatestByEndTimeRange(this.startTime, this.endTime, (SQLiteConnection) connection);
        }
    }
}
