/*
 * Delivers any RetentionData left on the AdHelper by creating the notification channel and
 * launching RetentionLaunchCoroutine with it. It then resets the helper's retention state and
 * stamps lastShowTime with the current time.
 */
package ad.callback

import android.app.Activity
import app.notification.PushControl
import app.notification.RetentionLaunchCoroutine
import kotlinx.coroutines.launch
import loading.AppCoroutineScope

/** 处理待发送的留存数据，随后清空记录并更新时间。 */
class RetentionResetTask(
    private val activity: Activity,
    private val owner: AdHelper
) {
    /**
     * Clears retentionData and sets lastShowTime even when no payload was pending.
     */
    suspend fun run() {
        owner.retentionData?.let { data ->
            PushControl.instance.createNotificationChannel(activity)
            // Launched rather than awaited, so run returns without waiting. The coroutine keeps
            // its captured data even though the field is cleared right after.
            AppCoroutineScope.launch {
                RetentionLaunchCoroutine(data, activity).launchRetention()
            }
        }
        owner.retentionData = null
        owner.lastShowTime = System.currentTimeMillis()
    }
}
