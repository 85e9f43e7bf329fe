/*
 * Sends the daily report notification. Once the shared checkAndSend gate passes, it builds a
 * bar-chart notification payload with ChartDataBuilder, hands it to a TypedPushJob run on the main
 * dispatcher, and records the ploy id in CacheUtils. If the gate fails or no chart data comes
 * back, it returns (false, false). Clicks go to the base handler and always report false.
 */
package app.push2

import android.content.Intent
import app.cache.CacheUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.ChartDataBuilder

class DailyReportPush : BasePushControl() {
    override val pushType: PushType get() = PushObject.DAILY_REPORT
    /**
     * Always true, so this push counts as a supplement, as WeatherNewsPush does.
     */
    override fun isSupplement(): Boolean = true
    override suspend fun dispatch(
        pushSource: PushSource,
        count: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        val (result, _) = checkAndSend(this, pushSource, count, ploy)
        if (!result) return Pair(false, false)
        val data = ChartDataBuilder.buildPushChart(
            Ktx.appContext,
            false, null, null,
            layoutId = R.layout.notify_daily_paper_bar_chart,
            enabledPlaceholder = true,
            timeStamp = 7
        ) ?: return Pair(false, false)

        withContext(Dispatchers.Main) { TypedPushJob(data as PushType, this@DailyReportPush, null).invokeSuspend(Unit) }
        CacheUtils.recordPloy(this@DailyReportPush, ploy.id)
        return Pair(true, false)
    }

    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        return false
    }

}
