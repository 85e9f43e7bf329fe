package com.bp.healthtracker.ui.activity.medication

/** Where the create/edit treatment screen was opened from. */
enum class TreatmentEntryType {
    List,
    Health,
}
