/*
 * Keeps one shared, synchronized list of pending banner refreshes, each tied to the activity class
 * that was on top when it was scheduled. scheduleRefresh adds a record and makes sure a countdown
 * timer exists. checkRefreshes runs only while the app is in the foreground; otherwise it stops
 * the timer. When it runs, it invokes and then removes every record for the current top activity
 * whose age has reached the remote-configured duration. updateRefreshTimer drops the timer once no
 * records remain.
 */
package app.evtevex

import analytics2.TimeUtils
import app.lifecycle.ActivityTracker
import app.remoteconfig.RemoteConfigHelper
import java.util.Vector
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object BannerRefreshManager {

    @JvmField
    val pendingRefreshes = Vector<BannerRefreshRecord>()
    @JvmField
    var refreshTimer: AdCountDownTimer? = null


    // 刷新当前页面中已到刷新时长的Banner；应用不在前台时停止计时
    @JvmStatic
    fun checkRefreshes() {
        val lastActivity = ActivityTracker.getTopActivity()

        val inAppMode = ActivityTracker.isForeground(true)
        if (!inAppMode || lastActivity == null) {
            refreshTimer?.cancel()
            refreshTimer = null
            return
        }
        val remoteConfig = RemoteConfigHelper.configInstance
        // The config value is multiplied by 1000, so a setting of 30 makes a record due once now
        // minus createdAt reaches 30000; a setting of 0 makes every matching record due at once.
        val duration = RemoteConfigHelper.getInt("banner_refresh_duration") * 1000L

        val currentTime = TimeUtils.now()
        val currentClassName = lastActivity.javaClass.name

        // The loop walks a snapshot, so removals made by the launched coroutines cannot disturb
        // it.
        val refrashList = ArrayList(pendingRefreshes)

        refrashList.forEach {
            if (currentClassName == it.className && currentTime - it.createdAt >= duration) {
                // The callback and its removal run later in a new main-scope coroutine. The record
                // therefore stays in the list until the callback has run.
                MainScope().launch {
                    it.onRefresh.invoke()
                    pendingRefreshes.remove(it)
                }
            }
        }
    }

    fun scheduleRefresh(placeId: String, onRefresh: () -> Unit) {
        val dataSource = ActivityTracker
        val actStack = dataSource.activityStack
        // Nothing is recorded when no activity is tracked on top.
        val currentActivity = dataSource.getTopActivity() ?: return

        val model = BannerRefreshRecord(currentActivity.javaClass.name, placeId, TimeUtils.now(), onRefresh)
        pendingRefreshes.add(model)
        updateRefreshTimer()
    }

    @JvmStatic
    fun updateRefreshTimer() {
        if (pendingRefreshes.isEmpty()) {
            refreshTimer?.cancel()
            refreshTimer = null
        } else if (refreshTimer == null) {
            refreshTimer = AdCountDownTimer(10000, 2000.toLong())
            refreshTimer?.start()
        }
    }
}
