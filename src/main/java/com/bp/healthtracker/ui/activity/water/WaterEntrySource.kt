package com.bp.healthtracker.ui.activity.water

/** Where the water screen was opened from. */
enum class WaterEntrySource {
    Home,
    Push,
    DeepLink,
    NotificationBar
}
