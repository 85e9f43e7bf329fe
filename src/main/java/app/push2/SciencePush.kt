/*
 * Pushes one science article. dispatch passes the checkAndSend gate, takes an article from
 * ScienceRepository and saves it with isPushed = 1. Then, on the main dispatcher, it either posts
 * a notification directly when the push type is locked or schedules a repeating
 * ScienceNotification. In the direct path the article is serialized to JSON under
 * "key_push_content" in the notification bundle, and onNotificationClick reads that key back to
 * open the article detail screen.
 */
package app.push2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.codec.PushEvent
import app.common.toast.GsonHolder
import app.dispatch.ContentSubType
import app.dispatch.TrackerType
import app.lifecycle.ActivityTracker
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import app.notification.PushNotifier
import app.notification2.ScienceNotification
import androidx.appcompat.app.AppCompatActivity
import app.cache.CacheUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.save
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.ScienceRepository

class SciencePush : BasePushControl() {
    override suspend fun dispatch(pushSource: PushSource, count: Long,  ploy: Ploy): Pair<Boolean, Boolean> {
        val resultF = checkAndSend(this, pushSource, count, ploy)
        // On failure the checkAndSend pair is returned unchanged, while the other pushes here
        // return (false, false).
        if(!resultF.first) return resultF
        val articles = ScienceRepository.getPushData().first
        if (articles == null) return Pair(false, false)
        // The article is stored as pushed before any notification is built, so it stays flagged
        // even if a later step throws.
        articles.isPushed = 1
        SQLDatabase.getInstance().articlesDao().save(
            articles
        )
        withContext(Dispatchers.Main) {
            // The locked path builds and posts the notification itself, and the other path leaves
            // building and repeating to PushNotifier; both use the buildTag(false, true) tag.
            if (PushControl.instance.isLockedForPush(pushType)) {
                // Extract the title and content.
                val title_lockScreen = Ktx.appContext.getString(R.string.blood_pressure_ViewNow)
                val description_lockScreen = Ktx.appContext.getString(R.string.blood_pressure_health_tips)
                val title = articles.title
                val content = articles.content
                // The cover is optional: a null imageBmp or a null get() result gives a null
                // cover.
                val bmp = articles.imageBmp?.get()

                val bundle = Bundle().apply {
                    putString("key_push_content", GsonHolder.getGson().toJson(articles))
                }

                val clickBtnAction = BtnAction(title_lockScreen, null)
                val data = NotificationData(description_lockScreen,title,content?:"",clickBtnAction, icon = R.drawable.push_science, cover = bmp)
                val notification = NotificationHelper.createNotification(Ktx.appContext,pushType, data, bundle, channelId = buildTag(false, true))


            // Stores the built notification in the inherited notification property before posting
            // it.
            this@SciencePush.notification= notification
                NotificationHelper.postNotificationWithDefaults(Ktx.appContext, pushType,notification)
            } else {
                val task = ScienceNotification(Ktx.appContext,articles)
                PushNotifier.scheduleRepeatingPush(task, pushType, pushSource, buildTag(false, true))
            }
        }
        CacheUtils.recordPloy(this, ploy.id)
        // Success here returns true in both slots, while DailyReportPush and WeatherNewsPush
        // return (true, false).
        return Pair(true, true)
    }

    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        val jsonStr = intent.getStringExtra("key_push_content")
        // When the extra is absent, nothing opens and the method still returns true.
        jsonStr?.let {
            try {
                val article = GsonHolder.getGson().fromJson(it, ArticlesEntity::class.java)
                val event = PushEvent(TrackerType.HOME, ContentSubType.Science)
                ApplicationScopeViewModelProvider.getEventBusCore().postEvent(
                event,
                    PushEvent::class.java.name
                )
                // A null parse result, a missing top activity, or one that is not an
                // AppCompatActivity throws inside the try, so the failure is logged and the click
                // reports false.
                ScienceBaseDetailActivity.start(
                    ActivityTracker.getTopActivity() as AppCompatActivity, article!!, NewsShowSource.Push)
            } catch (e: Exception) {
                Log.w("SciencePush", "Failed to open science detail from notification", e)
                return false
            }
        }
        return true
    }

    override val pushType: PushType get() = PushObject.SCIENCE
}
