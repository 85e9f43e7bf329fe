/*
 * Builds the combined weather and news notification from the activity's data. It posts it under
 * the push type's notify ID, replacing any notification already shown with that ID.
 */
package app.notification2

import app.util2.notificationManager
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.item.MorningNewsPushActivity

class MorningNewsNotifier(
    private val context: MorningNewsPushActivity,
    private val pushType: PushType
) {


    suspend fun show() {
        val pair = WeatherNewsNotification2(
            context = context,
            weather = context.weatherInfo!!,
            news = context.newsList,
        ).buildNotification(pushType, autoCancel = true, "100000")

        val notification = pair.second
        context.notificationManager?.notify(pushType.notifyId, notification)
    }
}
