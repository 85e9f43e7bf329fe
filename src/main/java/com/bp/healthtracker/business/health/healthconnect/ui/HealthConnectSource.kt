package com.bp.healthtracker.business.health.healthconnect.ui

import app.ads.tracking.logFirebaseEvent

/** Where the Health Connect screen was opened from; it travels as its ordinal. */
enum class HealthConnectSource {
    GUIDE,
    ME;

    /** Logs [eventName] with this source. */
    fun mtaEvent(type: String, eventName: String) {
        logFirebaseEvent(eventName, "type" to type, "source" to name)
    }
}
