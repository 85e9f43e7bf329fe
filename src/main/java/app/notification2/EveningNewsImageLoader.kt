/*
 * Downloads the preview image of every news item in the evening news activity, one at a time, and
 * keeps each bitmap on its item behind a soft reference. Once every item has been tried, it
 * switches to the main thread and runs the evening news notification step.
 */
package app.notification2

import app.log.AdPreferenceCodec
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.item.EveningNewsPushActivity
import com.bumptech.glide.Glide
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.SoftReference

class EveningNewsImageLoader(
    private val context: EveningNewsPushActivity,
    private val pushType: PushType
) {

    suspend fun load() {
        for (news in context.newsList) {
            try {
                // Int.MIN_VALUE for both sizes is Glide's original-size marker. get() blocks until
                // the load ends, and a thrown error only skips this item.
                val bitmap = Glide.with(Ktx.appContext).asBitmap()
                    .load(news.pushPreImage).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
                news.imageBmp = SoftReference(bitmap)
                AdPreferenceCodec.logDebug("MorningNewsPush exitFinish", "PressureLog")
            } catch (e: Exception) {
                AdPreferenceCodec.logPressureDebug("MorningNewsPush exitFinish e:${e.message}")
            }
        }

        withContext(Dispatchers.Main) {
            EveningNewsNotifyCoroutine(context, pushType)()
        }
    }
}
