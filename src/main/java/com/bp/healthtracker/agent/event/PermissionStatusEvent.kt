package com.bp.healthtracker.agent.event

import app.report.PermissionReportReporter
import com.google.gson.p_2

class PermissionStatusEvent {
    companion object {
        fun onEvent() {
            val reporter = PermissionReportReporter()
            // The report is cleared first, then set to the string form of a new p_2.
            reporter.lastPermissionReport = ""
            reporter.lastPermissionReport = p_2().toString()
        }
    }
}
