/*
 * Posts the drink-water reminder through a host BasePushControl; run executes in hostSpace's
 * scope, so notification and buildTag belong to the host. When PushControl reports DRINK_WATER as
 * locked for push, a NotificationHelper notification with the message is built and posted;
 * otherwise PushNotification posts the message itself.
 */
package app.push2

import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import app.notification2.PushNotification
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import com.frame.mvvm.base.Ktx

class DrinkWaterPushCoroutine constructor(private val hostSpace: BasePushControl, private val message: String) {
    suspend fun run() = hostSpace.run {
        if (PushControl.instance.isLockedForPush(PushObject.DRINK_WATER)) {
            // The button gets a label and no action intent.
            val btnAction1 = BtnAction(
                Ktx.appContext.getString(R.string.blood_pressure_PushWater3),
                null
            )
            val notificationData = NotificationData(
                Ktx.appContext.getString(R.string.blood_pressure_TakeWater),
                content = message,
                icon = R.drawable.push_water,
                btnAction1 = btnAction1
            )
            // Stored on hostSpace before posting, so the host keeps the last built notification,
            // which the !! below reads back.
            notification = NotificationHelper.createNotification(
                context = Ktx.appContext,
                pushType = PushObject.DRINK_WATER,
                notificationData = notificationData,
                channelId = buildTag(false, true)
            )
            NotificationHelper.postNotificationWithDefaults(
                Ktx.appContext,
                PushObject.DRINK_WATER,
                notification!!
            )
        } else {
            val pushNotification =
                PushNotification(Ktx.appContext, message)
            pushNotification.postNotification(
                PushObject.DRINK_WATER,
                true,
                buildTag(false, true)
            )
        }
    }

}
