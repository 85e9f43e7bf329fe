package com.bp.healthtracker.ui.activity.medication

/** Where the treatment list screen was opened from. */
enum class TreatmentEntrySource {
    Home,
    Health,
    Push,
    DeepLink,
    Create
}
