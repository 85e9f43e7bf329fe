package com.bp.healthtracker.ui.activity.medication

/** Finest field the date sheet lets the user set. Treatment dates keep only the day. */
enum class TimeUnit {
    HOUR,
}
