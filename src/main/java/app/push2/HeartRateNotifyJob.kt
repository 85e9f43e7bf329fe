/*
 * Builds and posts the heart-rate measurement reminder for one dispatch;
 * HeartRatePushHandler.dispatch creates it and runs it on the main dispatcher. When PushControl
 * reports the heart-rate type as locked, or the handler passed a set skipRef, it builds its own
 * two-button NotificationData and stores the result on the handler. It then posts that
 * notification as a repeating pair, as a low-priority notification, or once with defaults.
 * Otherwise it hands a MeasureNotification to PushNotifier.scheduleRepeatingPush. On both paths, a
 * non-null remote continuous-push config turns on repeated sending and the handler's alternate
 * tag.
 */
package app.push2

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import app.notification.PushNotifier
import app.notification2.MeasureNotification
import app.remoteconfig.RemoteConfigHelper
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.service.LiveServiceMode
import com.bp.healthtracker.service.LiveServiceNormal
import com.frame.mvvm.base.Ktx
import kotlin.jvm.internal.Ref

/**
 * timeMillis is the notice time the handler chose, or its stored last push time on a timeout send,
 * and is used only on the scheduling path.
 */
class HeartRateNotifyJob(
    private val handler: HeartRatePushHandler,
    private val skipRef: Ref.BooleanRef,
    private val ploy: Ploy,
    private val timeMillis: Long,
    private val source: PushSource,
) {
    suspend fun run() {
        // Null when remote config has no continuous-push entry for heart rate; when present, its
        // count and interval drive the repeated sends on both paths.
        val continuous = RemoteConfigHelper.findContinuousPush(PushObject.MEASURE_HEART_RATE)

        val isInAudioGroup = PushControl.instance.isLockedForPush(PushObject.MEASURE_HEART_RATE)

        // The handler sets skipRef only in its supplement-wait mute case, so that case always
        // takes this hand-built path, even when the type is not locked.
        if (isInAudioGroup || skipRef.element) {

            val notificationManager = NotificationHelper
            val btnText = Ktx.appContext.getString(
                R.string.blood_pressure_Later
            )
            val intent = Intent(Ktx.appContext, LiveServiceNormal::class.java).apply {
                val mode = LiveServiceMode.NONE
                putExtra("key_action", 9)
            }
            // Android 12 and later require a PendingIntent to declare its mutability, so
            // FLAG_IMMUTABLE is used there; older versions use FLAG_UPDATE_CURRENT instead.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
            // The request code is the current time in whole seconds, so a PendingIntent made in a
            // later second does not reuse an earlier one; two made in the same second share a
            // code.
            val pending = PendingIntent.getService(
                Ktx.appContext,
                (System.currentTimeMillis() / 1000).toInt(),
                intent,
                flags
            )

            val btn1 = BtnAction(
                btnText,
                pending
            )

            // The second button carries no PendingIntent, only its label.
            val btn2 = BtnAction(
                Ktx.appContext.getString(
                    R.string.blood_pressure_Measurement3
                ),
                null
            )

            val data = NotificationData(
                Ktx.appContext.getString(
                    R.string.blood_pressure_ReatHeart
                ),
                content = Ktx.appContext.getString(
                    R.string.blood_pressure_Push2
                ),
                btnAction1 = btn1, btnAction2 = btn2, icon = R.drawable.push_heart
            )

            // Stored on the handler before posting, because the continuous and default branches
            // below read handler.notification back with !!.
            handler.notification = notificationManager.createNotification(
                Ktx.appContext,
                PushObject.MEASURE_HEART_RATE,
                data, null, handler.buildTag(false, true)
            )
            // Continuous mode runs handler.postNotification first. It then builds a second
            // notification from the same data under the alternate tag and gives both to
            // postNotificationAsync, along with the config's count and interval.
            if (continuous != null && !skipRef.element) {
                handler.postNotification(ploy, true, false)
                val secondary = notificationManager.createNotification(
                    Ktx.appContext,
                    PushObject.MEASURE_HEART_RATE,
                    data,
                    null,
                    handler.buildTag(true, false)
                )
                notificationManager.postNotificationAsync(
                    Ktx.appContext,
                    PushObject.MEASURE_HEART_RATE,
                    handler.notification!!,
                    secondary,
                    continuous.count,
                    continuous.interval
                )
            } else if (skipRef.element) {
                // The skip case posts the data through the handler's low-priority path; the
                // notification stored above stays on the handler but is not posted here.
                handler.showLowPriorityNotification(ploy, data)
            } else {
                // Neither continuous config nor skip: the stored notification is posted once with
                // the helper's defaults.
                notificationManager.postNotificationWithDefaults(
                    Ktx.appContext,
                    PushObject.MEASURE_HEART_RATE,
                    handler.notification!!
                )
            }
        } else {
            // On the ordinary path the alternate tag is passed only in continuous mode; without
            // config, alternativeChannel stays null.
            var secondaryTag: String? = null
            if (continuous != null) {
                handler.postNotification(ploy, true, false)
                secondaryTag = handler.buildTag(true, false)
            }
            // Without config, count and delayS both fall back to 1; a config of count 3 and
            // interval 60 passes 3 and 60 straight through.
            PushNotifier.scheduleRepeatingPush(
                notifier = MeasureNotification(
                    Ktx.appContext,
                    timeMillis
                ),
                pushType = PushObject.MEASURE_HEART_RATE,
                source = source,
                channelId = handler.buildTag(false, true),
                alternativeChannel = secondaryTag,
                count = (continuous?.count ?: 1),
                delayS = (continuous?.interval ?: 1),
                onComplete = {}
            )


        }
    }
}
