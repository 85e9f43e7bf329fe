/*
 * Seven kinds of clock entry, stored as ClockEntity.type.
 */
package com.bp.healthtracker.db.entity

enum class ClockType {
    HEART_RATE_TRACK,
    BLOOD_PRESSURE_TRACK,
    BLOOD_SUGAR_TRACK,
    DRINK_WATER,
    SLEEP,
    WAKE,
    WALK,
}
