package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.StepEntity
import com.bp.healthtracker.ui.viewmodel.StepViewModel
import app.anim.DateUtils
import java.util.concurrent.TimeUnit

/**
 * Loads the last seven days, oldest first, with an empty entry for a day without a record, and
 * posts (average steps per recorded day, days) to stepCountLiveData.
 */
suspend fun WeekStepLoadJob(viewModel: StepViewModel) {
    val now = System.currentTimeMillis()
    val dates = viewModel.getLast7DayDates(now)
    val stored = SQLDatabase.getInstance().stepDao().query(dates).associateBy { it.date }
    val today = DateUtils.startOfDay(now)
    val week = ArrayList<StepEntity>()
    for (i in 6 downTo 0) {
        val date = dates[i]
        week.add(stored[date] ?: StepEntity(date, 0, today - TimeUnit.DAYS.toMillis(i.toLong())))
    }
    val recorded = week.filter { it.step > 0 }
    val average = if (recorded.isEmpty()) 0f else recorded.sumOf { it.step }.toFloat() / recorded.size
    viewModel.stepCountLiveData.postValue(Pair(average, week))
}
