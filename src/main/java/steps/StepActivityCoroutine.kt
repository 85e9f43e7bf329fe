package steps

import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.step.StepCountService

/** Makes sure the step counter listens to its sensor once the step screen opens. */
suspend fun StepActivityCoroutine() {
    StepCountService.getStepCount(PressureApp.INSTANCE).initSensorManager()
}
