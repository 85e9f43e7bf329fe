/*
 * Gates one retention report on the cached last-report time and, when it fires, writes the new
 * time to two stores.
 */
package app.notification

import app.anim.KvStore
import analytics2.TimeUtils
import app.analytics3.SettingsCache
import com.bp.healthtracker.model.RetentionData
import com.tencent.mmkv.MMKV

/**
 * 推送留存事件上报。
 * Passes the retention type of [retentionData] to [retentionListener] with event
 * "100010", at most once every 5 seconds, and stores the time of the report.
 */
class RetentionReporter(
    private val retentionListener: PushNotifier?,
    private val retentionData: RetentionData
) {

    fun report() {
        val currentTimeMillis = TimeUtils.now()
        val fcmToken = SettingsCache.fcmToken

        // Example: last report at 10000 ms, now 14999 ms gives 4999, so nothing is sent; at 15000
        // ms it goes out.
        if (currentTimeMillis - SettingsCache.pushLastTime >= 5000) {
            retentionListener?.postNotification(retentionData.retentionType, true, "100010")
            val pushLastTime = TimeUtils.now()
            SettingsCache.pushLastTime = pushLastTime

            try {
                // Uses the default MMKV instance when the store has none; a write failure is only
                // printed, leaving the cached time set.
                var defaultMMKV: MMKV? = KvStore.mmkv
                if (defaultMMKV == null) {
                    defaultMMKV = MMKV.defaultMMKV()
                }
                defaultMMKV!!.encode(
                    "key_push_last_time",
                    pushLastTime
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
