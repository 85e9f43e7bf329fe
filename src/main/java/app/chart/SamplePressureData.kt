package app.chart

import chart.ChartDataProvider
import com.bp.healthtracker.db.entity.BloodPressureEntity

/** Example week of pressure readings for the result chart when the user has no real records. */
object SamplePressureData {

    /** The readings (newest first), the one with the highest systolic and the one with the lowest diastolic value. */
    fun create(): Triple<List<BloodPressureEntity>, BloodPressureEntity, BloodPressureEntity> {
        val list = ChartDataProvider.samplePressureRecords()
        return Triple(list, list.maxBy { it.contract }, list.minBy { it.diastole })
    }
}
