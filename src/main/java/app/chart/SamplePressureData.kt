package app.chart

import com.bp.healthtracker.db.entity.BloodPressureEntity

/** Example week of pressure readings for the result chart when the user has no real records. */
object SamplePressureData {
    private const val DAY = 24 * 60 * 60 * 1000L

    /** The readings (newest first), the one with the highest systolic and the one with the lowest diastolic value. */
    fun create(): Triple<List<BloodPressureEntity>, BloodPressureEntity, BloodPressureEntity> {
        val now = System.currentTimeMillis()
        val values = arrayOf(
            intArrayOf(118, 76, 72), intArrayOf(135, 88, 80), intArrayOf(126, 82, 75), intArrayOf(142, 92, 84),
            intArrayOf(121, 79, 70), intArrayOf(129, 85, 77), intArrayOf(116, 74, 68)
        )
        val list = values.mapIndexed { i, v ->
            BloodPressureEntity(contract = v[0], diastole = v[1], pulse = v[2], addTimeStamp = now - i * DAY)
        }
        return Triple(list, list.maxByOrNull { it.contract }!!, list.minByOrNull { it.diastole }!!)
    }
}
