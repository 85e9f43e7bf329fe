package news

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.model.PushObject
import com.project.baseres.charts.BarChart.LBarChartView
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the laid-out [chartView] into a bitmap and publishes it through ChartDataBuilder with
 * the chart type of [pushType]; returns the push type. A failed render leaves no bitmap.
 */
class CaptureChartBitmapCoroutine(
    private val chartView: LBarChartView,
    private val pushType: PushType?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val bitmap = try {
            val result = Bitmap.createBitmap(chartView.width, chartView.height, Bitmap.Config.ARGB_8888)
            chartView.draw(Canvas(result))
            result
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        ChartDataBuilder.cachedBitmap = bitmap
        ChartDataBuilder.chartType = when (pushType) {
            PushObject.DAILY_REPORT_PRESSURE -> ChartType.BloodPressure
            PushObject.DAILY_REPORT_HEARRATE -> ChartType.HeartRate
            PushObject.DAILY_REPORT_SUGAR -> ChartType.BloodSugar
            else -> ChartType.NULL
        }
        ChartDataBuilder.lastPushTime = System.currentTimeMillis()
        return pushType
    }
}
