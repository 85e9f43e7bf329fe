package news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import chart.BarEntry
import com.project.baseres.charts.BarChart.LBarChartView
import kotlinx.coroutines.CoroutineScope

/**
 * Inflates the push chart layout [layoutId] (an LBarChartView at its root), fills it with
 * [entries] and lays it out at width x height, ready to be drawn into a bitmap. Runs on the main
 * thread.
 */
class InflateChartViewCoroutine(
    private val context: Context,
    private val layoutId: Int,
    private val width: Int,
    private val height: Int,
    private val entries: List<BarEntry>
) : suspend (CoroutineScope) -> LBarChartView {

    override suspend fun invoke(scope: CoroutineScope): LBarChartView {
        val chartView = LayoutInflater.from(context).inflate(layoutId, null, false) as LBarChartView
        chartView.setData(entries)
        chartView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        chartView.layout(0, 0, width, height)
        // The bars are drawn at their full height, without the grow animation.
        chartView.barChartRenderView.animProgress = 1f
        return chartView
    }
}
