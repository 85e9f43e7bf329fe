package com.bp.healthtracker.ui.fragment.home.item

/** Web pages of the home chart guides, on the app's server (setting healthtracker.api.url). */
object URLConstant {
    private val base: String
        get() = System.getProperty("healthtracker.api.url", "http://localhost:8080")

    val BLOOD_PRESSURE_GUIDE_URL: String get() = "$base/guide/blood_pressure"
    val HEART_RATE_GUIDE_URL: String get() = "$base/guide/heart_rate"
    val BLOOD_SUGAR_GUIDE_URL: String get() = "$base/guide/blood_sugar"
}
