/*
 * Resets the last level report to an empty string through a new UserLevelReporter.
 */
package com.bp.healthtracker.agent.event

import app.report.UserLevelReporter

class UserLevelEvent {
    companion object {
        fun onEvent() {
            val reporter = UserLevelReporter()
            reporter.lastLevelReport = ""
        }
    }
}
