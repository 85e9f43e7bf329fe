package com.bp.healthtracker.ui.activity.step

/** Where the step screen was opened from; its name goes into the "From" analytics parameter. */
enum class StepEntrySource {
    Home,
    Push,
    DeepLink
}
