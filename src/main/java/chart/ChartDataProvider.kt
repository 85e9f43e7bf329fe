package chart

import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.db.entity.BloodPressureEntity
import news.BloodGlucoseMealType
import news.GlucoseHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Sample blood glucose data, shown while the real chart is locked and in the sample report.
 */
object ChartDataProvider {

    /**
     * Seven sample blood pressure records, newest first, one a day: what the pressure chart shows
     * while it is locked or nothing has been recorded.
     */
    fun samplePressureRecords(): ArrayList<BloodPressureEntity> {
        val readings = arrayOf(
            intArrayOf(118, 76, 72), intArrayOf(132, 85, 80), intArrayOf(125, 82, 75),
            intArrayOf(142, 92, 84), intArrayOf(115, 74, 68), intArrayOf(128, 84, 78),
            intArrayOf(136, 88, 82)
        )
        val now = System.currentTimeMillis()
        return ArrayList<BloodPressureEntity>().apply {
            readings.forEachIndexed { index, (contract, diastole, pulse) ->
                add(
                    BloodPressureEntity(
                        cid = (index + 1).toLong(),
                        contract = contract,
                        diastole = diastole,
                        pulse = pulse,
                        addTimeStamp = now - TimeUnit.DAYS.toMillis(index.toLong())
                    )
                )
            }
        }
    }

    /** Seven sample records, newest first, one a day, in mmol/L. */
    fun sampleRecords(): ArrayList<BloodGlucoseEntity> {
        val values = floatArrayOf(5.6f, 7.8f, 6.1f, 4.9f, 8.4f, 5.2f, 6.7f)
        val mealTypes = BloodGlucoseMealType.values()
        val now = System.currentTimeMillis()
        return ArrayList<BloodGlucoseEntity>().apply {
            values.forEachIndexed { index, value ->
                add(
                    BloodGlucoseEntity(
                        cid = (index + 1).toLong(),
                        bloodGlucoseValue = value,
                        bloodGlucoseStatus = mealTypes[index % mealTypes.size].code,
                        addTimeStamp = now - TimeUnit.DAYS.toMillis(index.toLong())
                    )
                )
            }
        }
    }

    /**
     * The bars of [sampleRecords] in the current unit, coloured by their result, and the highest
     * value among them.
     */
    fun sampleData(): Pair<List<BarEntry>, Float> {
        val format = SimpleDateFormat("MM-dd", Locale.getDefault())
        var max = 0f
        val entries = sampleRecords().map { entity ->
            val value = GlucoseHelper.convertValue(entity.bloodGlucoseValue, null).first
            max = maxOf(max, value)
            val colors = GlucoseHelper.getRange(entity.bloodGlucoseValue, entity.bloodGlucoseStatus)
                ?.result?.colors ?: (0 to 0)
            BarEntry(colors.first, colors.second, format.format(Date(entity.addTimeStamp)), value)
        }
        return entries to max
    }
}
