/*
 * Sends the morning weather-and-news notification. dispatch passes the checkAndSend gate, fetches
 * current weather from the network and a list of newest news, and records each news item as pushed
 * in the news push status table. It then runs WeatherMorningPushJob on the main dispatcher and
 * records the ploy id. If the gate, the weather or the news comes back empty, nothing is sent and
 * (false, false) is returned. onNotificationClick reads "lock_click_type" to choose between
 * opening the weather screen and opening one news item from the JSON list under
 * "key_push_content".
 */
package app.push2

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.ads.EventBusPoster
import app.codec.PushEvent
import app.common.toast.GsonHolder
import app.constants.WeatherLauncher
import app.dispatch.ContentSubType
import app.dispatch.TrackerType
import app.lifecycle.ActivityTracker
import analytics2.TimeUtils
import app.cache.CacheUtils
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
import com.bumptech.glide.f
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.NewsRepository
import weather.MMKVWeatherRepository as WeatherCacheManager

class WeatherNewsPush : BasePushControl() {
    override val pushType: PushType get() = PushObject.WEATHER_MORNING
    /**
     * Each WeatherNewsPush instance creates its own weather cache repository.
     */
    val weatherCache = WeatherCacheManager()

    override fun isSupplement(): Boolean = true
    
    override suspend fun dispatch(
        pushSource: PushSource,
        count: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        val (result, _) = checkAndSend(this, pushSource, count, ploy)
        if (!result) return Pair(false, false)
        f.p("天气推送-时间到了，等待数据", "PushControl_networkOut")
        // Weather is fetched before news, so a null weather result skips the news request
        // entirely.
        val weatherInfo = weatherCache.getCurrentWeatherFromNet() ?: return Pair(false, false)
        val news: ArrayList<NewsEntity>? =
            NewsRepository.fetchPushNews(
                NewsShowSource.Newest,
                3
            )
        // Both null and an empty list end dispatch without sending anything.
        if (news.isNullOrEmpty()) return Pair(false, false)
        
        news.forEach {
            f.p("天气推送-推送早间新闻 新闻类型:${it.groupType}", "PushControl_networkOut")
            // Every fetched item is saved with the Newest source id, the current time and status 1
            // before the job posts anything.
            SQLDatabase.getInstance().newsPushStatusDao().save(
                NewsPushStatusEntity(
                    it.newsId,
                    NewsShowSource.Newest.id,
                    TimeUtils.now(),
                    1
                )
            )
        }
        
        f.p("天气推送-推送早间新闻", "PushControl_networkOut")
        withContext(Dispatchers.Main) {
            WeatherMorningPushJob(weatherInfo, news, this@WeatherNewsPush, null).invokeSuspend(Unit)
        }
        CacheUtils.recordPloy(this@WeatherNewsPush, ploy.id)
        return Pair(true, false)
    }
    
    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        // A missing extra yields 0, which takes the weather branch.
        val type = intent.getIntExtra("lock_click_type", 0)
        // With no top activity the click is ignored but still reported as true.
        ActivityTracker.getTopActivity()?.let { activity ->
            if (type == 0) {
                val event = PushEvent(TrackerType.HEALTH)
                EventBusPoster.postEvent(
                    PushEvent::class.java,
                    "T::class.java.name",
                    ApplicationScopeViewModelProvider.getEventBusCore(),
                    event
                )
                WeatherLauncher.start(activity, "Push")
            } else {
                // Position defaults to 0; an index outside the decoded list throws, and the catch
                // below only logs it.
                val position =
                    intent.getIntExtra("lock_click_news_position", 0)
                val jsonStr = intent.getStringExtra("key_push_content")
                if (jsonStr != null) {
                    try {
                        val list =
                            GsonHolder.getGson().fromJson<ArrayList<NewsEntity>>(jsonStr, NewsListTypeToken().type)
                        // Posts a news-tracker event before starting the detail screen for the
                        // chosen item.
                        val event = PushEvent(TrackerType.NEWS, ContentSubType.News_Health)
                        ApplicationScopeViewModelProvider.getEventBusCore().postEvent(
                            event,
                            PushEvent::class.java.name
                        )
                        NewsDetailsActivity.startPair(
                            activity as AppCompatActivity,
                            list[position],
                            NewsShowSource.Push
                        )
                    } catch (e: Exception) {
                        Log.w("WeatherNewsPush", "Failed to open pushed news item", e)
                    }
                }
            }
        }
        return true
    }
}
