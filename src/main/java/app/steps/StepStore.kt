package app.steps

import app.anim.DateUtils
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.StepEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On a new day (or the first run) the counter continues from the count stored for today, zero
 * when there is none. [caller] names who asked, for the log.
 */
suspend fun StepCounter.resetStepCount(caller: String) {
    val today = StepCounter.getTodayDate()
    StepCounter.lastDate = today
    val stored = withContext(Dispatchers.IO) {
        SQLDatabase.getInstance().stepDao().query(today)
    }
    stepCount = stored?.step ?: 0
    fusionSensor?.let {
        it.stepCount = stepCount
        it.stepOffset = 0
    }
    com.bumptech.glide.f.p("重置步数($caller): $stepCount", "StepCountService")
    reportSteps()
}

/**
 * Stores the last reported count as today's steps. The count is read when the write runs, so an
 * earlier save still in flight cannot overwrite a newer count.
 */
suspend fun StepCounter.saveSteps(caller: String) {
    val entity = withContext(Dispatchers.IO) {
        StepEntity(StepCounter.getTodayDate(), StepCounter.lastReportedSteps, DateUtils.startOfDay(System.currentTimeMillis()))
            .also { SQLDatabase.getInstance().stepDao().insertOrUpdate(it) }
    }
    com.bumptech.glide.f.p("保存步数($caller): ${entity.step}", "StepCountService")
}
