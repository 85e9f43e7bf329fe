/*
 * Downloads each news item's preview image for the morning news activity, one by one. Each image
 * is kept behind a soft reference, so the system may reclaim it under memory pressure. Afterwards,
 * on the main thread, MorningNewsNotifier posts the notification.
 */
package app.notification2

import app.log.AdPreferenceCodec
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.item.MorningNewsPushActivity
import com.bumptech.glide.Glide
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.SoftReference

class MorningNewsImageLoader(
    private val context: MorningNewsPushActivity,
    private val pushType: PushType
) {


    suspend fun load() {
        for (news in context.newsList) {
            try {
                // Int.MIN_VALUE asks Glide for the original size. get() blocks until the load
                // finishes or throws, and a failure leaves imageBmp unset for this item only.
                val bitmap = Glide.with(Ktx.appContext).asBitmap()
                    .load(news.pushPreImage).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
                news.imageBmp = SoftReference(bitmap)
                AdPreferenceCodec.logDebug("MorningNewsPush exitFinish", "PressureLog")
            } catch (e: Exception) {
                AdPreferenceCodec.logPressureDebug("MorningNewsPush exitFinish e:${e.message}")
            }
        }

        withContext(Dispatchers.Main) {
            MorningNewsNotifier(context, pushType).show()
        }
    }
}
