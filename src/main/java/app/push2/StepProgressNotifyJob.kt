/*
 * Posts the step-progress notification for StepPushHandler.dispatch, which passes the percentage
 * of the daily step target reached. When PushControl reports the step type as locked, it picks
 * message text by percentage band, builds a one-button notification, stores it on the handler and
 * posts it. Otherwise CountNotification posts a notification under the same tag. The push is
 * recorded for the ploy after either path.
 */
package app.push2

import app.cache.CacheUtils
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import app.notification2.CountNotification
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.notification.model.Ploy
import com.frame.mvvm.base.Ktx

class StepProgressNotifyJob(
    private val handler: StepPushHandler,
    private val progress: Float,
    private val ploy: Ploy,
) {

    suspend fun run() {
        val isInAudioGroup = PushControl.instance.isLockedForPush(PushObject.STEP)
        if (isInAudioGroup) {
            // Conversion truncates toward zero, so a progress of 50.7 becomes 50.
            val percent = progress.toInt()
            // Branch order matters here: 51–99 is checked before the < 100 case, so the formatted
            // text covers 10–50; 37.9 shows "37%", and 100 or more gets the last text. A value the
            // handler placed in its 50–100 band, such as 50.4, still truncates to 50 and gets the
            // formatted text.
            val content = when {
                percent < 10 -> Ktx.appContext.getString(
                    R.string.blood_pressure_StepsPush
                )

                percent in 51..99 -> Ktx.appContext.getString(
                    R.string.blood_pressure_PushSteps2
                )

                percent < 100 -> Ktx.appContext.getString(
                    R.string.blood_pressure_PushSteps1,
                    "$percent%"
                )

                else -> Ktx.appContext.getString(
                    R.string.blood_pressure_PushSteps4
                )
            }
            val notificationManager = NotificationHelper
            // The single button has a label but no PendingIntent.
            val btn = BtnAction(
                Ktx.appContext.getString(
                    R.string.blood_pressure_Continue
                ), null
            )
            val data = NotificationData(
                Ktx.appContext.getString(
                    R.string.blood_pressure_Step_Recording
                ),
                content = content,
                btnAction1 = btn, icon = R.drawable.push_step
            )

            val notification = notificationManager.createNotification(
                Ktx.appContext,
                PushObject.STEP,
                data, null, handler.buildTag(false, true)
            )
            // Kept on the handler so the posted notification stays reachable from it after this
            // job ends.
            handler.notification = notification
            notificationManager.postNotificationWithDefaults(
                Ktx.appContext,
                PushObject.STEP,
                notification
            )

        } else {
            // CountNotification receives the truncated percentage, not the raw step count.
            val stepCountNotification = CountNotification(
                Ktx.appContext, progress.toInt()
            )
            stepCountNotification.postNotification(
                PushObject.STEP, true, handler.buildTag(false, true)
            )
        }

        // Runs after both branches, so the push is recorded whichever way it was posted.
        CacheUtils.recordPush(handler, ploy.id)
    }
}
