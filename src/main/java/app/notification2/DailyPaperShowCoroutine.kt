/*
 * Has ChartDataBuilder build the push chart at the activity's paper size, then shows the bitmap
 * that the builder caches.
 */
package app.notification2

import com.bp.healthtracker.R
import com.bp.healthtracker.notification.item.DailyPaperPushActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.ChartDataBuilder

class DailyPaperShowCoroutine(
    val activity: DailyPaperPushActivity,
    val paperWidth: Int,
    val paperHeight: Int
) {
    suspend operator fun invoke() {
        ChartDataBuilder.buildPushChart(
            activity,
            true,
            paperWidth,
            paperHeight,
            R.layout.lock_daily_paper_bar_chart,
            true,
            7
        )
        // The chart is read back from ChartDataBuilder.cachedBitmap rather than returned, and the
        // ImageView is only updated on the main thread.
        withContext(Dispatchers.Main) {
            val bitmap = ChartDataBuilder.cachedBitmap
            activity.mViewBind.ivChart.setImageBitmap(bitmap)
        }
    }
}
