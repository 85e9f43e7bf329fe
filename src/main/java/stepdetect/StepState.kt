package stepdetect

import app.ads.CallbackDispatcher
import app.steps.StepCounter

/**
 * Step count of the accelerometer fallback: [detector] reports each detected step here, and the
 * new total is handed to the StepCounter behind [stepCallback].
 */
class StepState {
    var detector: FusionData? = null
    var stepCount = 0
    var stepOffset = 0
    var lastStepTime = 0L
    var firstStepTime = 0L
    var stepCallback: CallbackDispatcher? = null

    fun onStep(time: Long) {
        if (firstStepTime == 0L) firstStepTime = time
        lastStepTime = time
        stepCount++
        val callback = stepCallback ?: return
        val counter = callback.target as StepCounter
        counter.stepCount = stepCount + stepOffset
        counter.reportSteps()
    }
}
