package com.bp.healthtracker.db.entity

/**
 * Four repeat schedules: every day, interval, workdays or weekends.
 */
enum class Frequency {
    EVERY_DAY,
    INTERVAL,
    WORKDAY,
    WEEKEND,
}
