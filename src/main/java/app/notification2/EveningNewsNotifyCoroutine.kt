/*
 * Posts the evening weather and news notification, built from data the activity already holds,
 * under the push type's notification id.
 */
package app.notification2

import android.app.Notification
import app.util2.CommonUtils
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.item.EveningNewsPushActivity

class EveningNewsNotifyCoroutine(val activity: EveningNewsPushActivity, val pushType: PushType) {

    operator fun invoke() {
        // Throws if the weather info has not been loaded yet.
        val weather = activity.weatherInfo!!
        val weathers = activity.weatherList
        val news = activity.newsList
        val notification = WeatherNewsNotification(activity, weather, weathers, news)
            .buildNotification(pushType, true, "100000").second as Notification
        // Nothing is posted when no notification manager is available.
        CommonUtils.getNotificationManager(activity)?.apply {
            this.notify(pushType.notifyId, notification)
        }
    }
}
