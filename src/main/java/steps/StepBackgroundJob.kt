package steps

import app.steps.registerEventBus

/** Posts a TimeEvent, so the step screen redraws its ring and report from the current count. */
suspend fun StepBackgroundJob() {
    registerEventBus()
}
