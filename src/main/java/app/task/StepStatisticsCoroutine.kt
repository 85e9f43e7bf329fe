/*
 * Computes a step summary: it loads step entries for the dates the view model gives for the last
 * seven days, then finds the highest and lowest entries and the step total. It divides the total
 * by a day count derived from the first entry. The result is published as a Triple of max entity,
 * min entity and that figure through stepDetailLiveData.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.StepEntity
import com.bp.healthtracker.ui.viewmodel.StepViewModel
import com.bp.healthtracker.util.AlgoUtilCompanion as AlgoUtil
import java.util.Calendar

class StepStatisticsCoroutine(private val stepViewModel: StepViewModel) {

    suspend operator fun invoke() {
        var maxEntity: StepEntity? = null
        var minEntity: StepEntity? = null
        var totalStep = 0
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -7)
        val startDate = cal.timeInMillis
        val endDate = System.currentTimeMillis()
        val dateList = stepViewModel.getLast7DayDates(endDate)
        val entityList = SQLDatabase.getInstance().stepDao().query(dateList)

        // Track the days with the most and fewest steps and the total step count
        entityList.forEach {
            // The strict comparison keeps the first of several equal maxima, for example 500, 300,
            // 300 keeps the 500 entry.
            if (maxEntity == null || it.step > (maxEntity?.step ?: 0)) {
                maxEntity = it
            }
            // Using <= keeps the last of several equal minima, so in 500, 300, 300 the third entry
            // wins.
            if (minEntity == null || it.step <= (minEntity?.step ?: 0)) {
                minEntity = it
            }

            totalStep = totalStep + it.step
        }

        // The day count comes from the first entry's day start time, or from 0L when there are no
        // entries.
        val days =
            AlgoUtil.getWeekDayByInstall(entityList.getOrNull(0)?.currentDayStartTime ?: 0L)
        // The division runs only when entries exist, for example 7000 steps over 7 days gives
        // 1000.0 as the input here. An empty list yields 0f.
        val fl = if (entityList.isNotEmpty()) {
            com.facebook.appevents.h.m(totalStep.toFloat() / days, 2)
        } else {
            0f
        }
        stepViewModel.stepDetailLiveData.value = Triple(
            maxEntity,
            minEntity,
            fl
        )
    }
}
