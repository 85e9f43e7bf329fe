/*
 * Turns a retention record into a notification on screen: the retentionType id picks a
 * DailyPushNotification with a fixed index, a PushNotification or a NewsPushNotification. News,
 * science and sleep-FAQ types first load a preview image with Glide and cache it on the record.
 * The chosen notifier is then shown on the main thread.
 */
package app.notification

import android.app.Activity
import app.notification2.PushNotification
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.RetentionData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.frame.mvvm.base.Ktx
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notification.DailyPushNotification
import notification.NewsPushNotification

class RetentionLaunchCoroutine(
   private val retentionData: RetentionData?,
   private val activity: Activity
) {

   suspend fun launchRetention() {
      // Each branch compares the retentionType id with a PushObject constant; a null retentionData
      // or an id matching none falls to the final else, which builds DailyPushNotification with 5.
      val pushNotifier: PushNotifier? =
         if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_DAILY_BP.id) {
            DailyPushNotification(activity, 0)
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_MEASURE_BP.id) {
           // The three measure branches build the same PushNotification from measureType, which
           // must be non-null here or the !! throws before anything is shown.
           PushNotification(activity, retentionData.measureType!!)
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_MEASURE_BS.id) {
           PushNotification(activity, retentionData.measureType!!)
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_MEASURE_HR.id) {
           PushNotification(activity, retentionData.measureType!!)
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_TAKE.id) {
            DailyPushNotification(activity, 6)
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_NEWS.id) {
            // submit().get() blocks until Glide finishes loading at original size, so this must
            // run off the main thread; any load failure is ignored and the notification is built
            // without the cached bitmap.
            try {
               val commentHeadBmp = Glide.with(Ktx.appContext).asBitmap()
                  .load(retentionData?.newsEntity?.pushPreImage)
                  .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
               // The bitmap is held in a SoftReference, so the garbage collector may clear it
               // under memory pressure before it is read.
               retentionData?.newsEntity?.commentHeadBmp = SoftReference(commentHeadBmp)
            } catch (e: Exception) {
            }
            NewsPushNotification(activity, news = retentionData.newsEntity)
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_SCIENCE.id) {
            try {
               val imgBmp = Glide.with(Ktx.appContext).asBitmap()
                  .load(retentionData?.articlesEntity?.imgUrl)
                  .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
               retentionData?.articlesEntity?.imageBmp = SoftReference(imgBmp)
            } catch (e: Exception) {
            }
            NewsPushNotification(activity, articles = retentionData.articlesEntity)
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.SLEEP_FAQ.id) {
            try {
               val imgBmp = Glide.with(Ktx.appContext).asBitmap()
                  .load(retentionData?.sleepArticles?.imgUrl)
                  .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
               retentionData?.sleepArticles?.imageBmp = SoftReference(imgBmp)
            } catch (e: Exception) {
            }
            // If sleepArticles is null, run yields null, so pushNotifier is null and nothing is
            // shown.
            retentionData.sleepArticles?.run {
               PushNotification(activity, this)
            }
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_1.id) {
            DailyPushNotification(activity, 1)
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_2.id) {
            DailyPushNotification(activity, 2)
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_3.id) {
            DailyPushNotification(activity, 3)
         } else if (retentionData != null && retentionData.retentionType?.id == PushObject.RETENTION_4.id) {
            DailyPushNotification(activity, 4)
         } else {
            DailyPushNotification(activity, 5)
         }
      // Hand the built notification over on the main thread
      withContext(Dispatchers.Main) {
         // show receives the same retentionData, including any bitmaps cached above; the ?. call
         // skips display when no notifier was built.
         pushNotifier?.show(retentionData)
      }

   }

}
