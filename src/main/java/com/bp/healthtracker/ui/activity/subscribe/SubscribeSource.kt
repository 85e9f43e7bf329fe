package com.bp.healthtracker.ui.activity.subscribe

/** Where the subscribe page was opened from; passed as a Serializable extra and logged by name. */
enum class SubscribeSource {
    Home,
    Dialog,
    Me
}
