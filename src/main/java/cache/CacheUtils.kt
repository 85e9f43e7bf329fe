package cache

import app.anim.DateUtils
import chart.BarEntry
import chart.ChartDataProvider
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.frame.mvvm.base.Ktx
import news.PressureHelper
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * The sample blood pressure data the pressure chart and report show while they are locked or
 * nothing has been recorded, and a future's result read without being interrupted.
 */
object CacheUtils {

    /** The sample records, newest first. */
    fun getCachedRecords(): List<BloodPressureEntity> = ChartDataProvider.samplePressureRecords()

    /**
     * The chart bars of the sample records, the record with the highest systolic value and the
     * one with the lowest diastolic value (the chart's axis bounds).
     */
    fun getLatestPressureData(): Triple<List<BarEntry>, BloodPressureEntity, BloodPressureEntity> {
        val records = getCachedRecords()
        val entries = records.map(::pressureBar)
        return Triple(entries, records.maxBy { it.contract }, records.minBy { it.diastole })
    }

    /** The chart bar of one pressure record: systolic over diastolic in its level's colours. */
    fun pressureBar(entity: BloodPressureEntity): BarEntry {
        val status = PressureHelper.getLevelResult(entity)
        return BarEntry(
            entity.contract.toFloat(), entity.diastole.toFloat(), status.second, status.third,
            DateUtils.formatMillisWith(entity.addTimeStamp, "MM-dd"),
            PressureHelper.getAdviceText(Ktx.appContext, status.first)
        )
    }

    /** The result of a finished future; an interrupt while waiting is kept for the thread. */
    @Throws(ExecutionException::class)
    fun <V> getResult(future: Future<V>): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
