/*
 * Handles hot and health news pushes: the constructor's PushType picks the news source, the
 * notification title and the click's content subtype. dispatch gates on checkAndSend, fetches one
 * news item, records push status rows, and on the main thread either posts a NotificationHelper
 * notification carrying the item as JSON or hands a PushNotification to PushNotifier.
 * onNotificationClick reads that JSON back, posts a PushEvent on the event bus and opens the
 * item's details over the top activity.
 */
package app.push2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.codec.PushEvent
import app.dispatch.ContentSubType
import app.dispatch.TrackerType
import app.lifecycle.ActivityTracker
import app.common.toast.GsonHolder
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import app.notification.PushNotifier
import app.notification2.PushNotification
import app.record.markPushed
import analytics2.TimeUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.db.entity.NewsPushStatusEntity
import com.bp.healthtracker.db.entity.save
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.NewsRepository
import java.io.Serializable

class NewsPushHandler(private val _pushType: PushType) : BasePushControl() {

    override val pushType: PushType
        get() = _pushType

    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        // The locked path of dispatch sets this key through its ext bundle; when the key is absent
        // the click does nothing beyond the base handling and still returns true.
        val jsonString = intent.getStringExtra("key_push_content")
        if (jsonString != null) {
            // A null item, an activity that is not an AppCompatActivity or a parse error throws,
            // is logged, and the click is then not reported as handled.
            try {
                // A JSON null parses to a null item, which item!! below turns into an exception.
                val item = GsonHolder.getGson().fromJson(jsonString, NewsEntity::class.java) as NewsEntity?
                val evt = PushEvent(
                    TrackerType.NEWS,
                    mode = if (_pushType == PushObject.NEWS_HOT) ContentSubType.News_Hot
                        else ContentSubType.News_Health
                )
                val core = ApplicationScopeViewModelProvider.getEventBusCore()
                core.postEvent(evt, PushEvent::class.java.name)
                NewsDetailsActivity.startPair(
                    ActivityTracker.getTopActivity() as AppCompatActivity,
                    item!!,NewsShowSource.Push)
            }catch (e: Exception) {
                Log.w("NewsPushHandler", "Failed to open pushed news item", e)
                return false
            }
        }
        return true
    }

    override suspend fun dispatch(src: PushSource, trigger: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        // Any result whose first flag is not true is returned unchanged, so the base gate's
        // decision stands.
        val pair = checkAndSend(src, trigger, ploy)
        val firstSend = (pair.first == true)
        if (!firstSend) {
            return pair
        }

        val iNewssource = if(_pushType == PushObject.NEWS_HOT) NewsShowSource.Newest else NewsShowSource.Health
        // Only one item is requested; a null or empty list ends the dispatch with (false, false)
        // before anything is saved.
        val newsItem = NewsRepository.fetchPushNews(iNewssource, 1)?.firstOrNull()
            ?: return Pair(false, false)

        // Saved before posting, so a status row for this newsId exists even if the posting step
        // below throws.
        val pushStatusEntity = NewsPushStatusEntity(
            newsItem.newsId,
            iNewssource.id,
            TimeUtils.now(),
            1
        )
        SQLDatabase.instance.newsPushStatusDao.save(pushStatusEntity)

        withContext(Dispatchers.Main) {
            if (PushControl.instance.isLockedForPush(_pushType)) {
                val ext = Bundle()
                // The whole item travels as JSON under the key that onNotificationClick reads.
                ext.putString("key_push_content", GsonHolder.getGson().toJson(newsItem))

                val btnAction1 = BtnAction(Ktx.appContext.getString(R.string.blood_pressure_ViewNow), null)

                val notificationData = NotificationData(
                    Ktx.appContext.getString(if(_pushType == PushObject.NEWS_HOT) R.string.blood_pressure_HotNews else R.string.blood_pressure_Health_News),
                    icon = R.drawable.push_news,
                    btnAction1 = btnAction1,
                    title = newsItem.title ?: "",
                    content = newsItem.content ?: "",
                    cover = newsItem.imageBmp?.get()
                )

                notification = NotificationHelper.createNotification(Ktx.appContext, _pushType,
                    notificationData,  ext, channelId = buildTag(false, true));

                NotificationHelper.postNotificationWithDefaults(Ktx.appContext, _pushType, notification!!)
            } else {
                val pushNotification = PushNotification(Ktx.appContext, newsItem)
                // The unlocked path passes the item and the push source to PushNotifier instead of
                // posting here.
                PushNotifier.scheduleRepeatingPush(pushNotification, _pushType, src, buildTag(false, true))
            }
        }

        // A second row with the same newsId, source id and count 1 is saved after posting, with a
        // fresh timestamp.
        val pushStatusEntityPost = NewsPushStatusEntity(
            newsItem.newsId,
            iNewssource.id,
            TimeUtils.now()
            ,1
        )
        SQLDatabase.instance.newsPushStatusDao.save(pushStatusEntityPost)

        // Recorded against the ploy only after a push has been handed off on either path.
        markPushed(ploy.id)
        return Pair(true, true)
    }
}
