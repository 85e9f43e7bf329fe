/*
 * Hands out one shared StepCounter, created on first request, and reads or writes its last
 * reported step total through StepCounter's static fields.
 */
package com.bp.healthtracker.step

import android.content.Context
import app.steps.StepCounter

class StepCountService {
    companion object {
        fun getStepCount(context: Context): StepCounter {
            if (StepCounter.instance == null) {
                StepCounter.instance = StepCounter(context)
            }

            return StepCounter.instance!!
        }

        var currentStepCount: Int
            get() = StepCounter.lastReportedSteps
            set(value) {
                StepCounter.lastReportedSteps = value
            }
    }
}
