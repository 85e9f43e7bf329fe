package com.bp.healthtracker.agent.event

import app.report.PermissionReportReporter
import com.google.gson.JsonObject

class PermissionStatusEvent {
    companion object {
        fun onEvent() {
            val reporter = PermissionReportReporter()
            // The report is cleared first, then set to the string form of a new JsonObject.
            reporter.lastPermissionReport = ""
            reporter.lastPermissionReport = JsonObject().toString()
        }
    }
}
