/*
 * Runs the evening weather push: after the checkAndSend gate it loads the current weather and
 * forecast from the network, fetches up to three newest news items and marks each as pushed, then
 * hands everything to WeatherNightPushJob on the main thread. Missing weather data is recorded as
 * done so it is not retried, while too short a forecast or no news returns without recording. A
 * tap on the posted notification opens either the weather detail screen or one of the pushed news
 * items, depending on the intent extras.
 */
package app.push2

import com.bp.healthtracker.model.PushType
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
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
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bumptech.glide.f
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.reflect.TypeToken
import com.weather.network.rsp.weather.WeatherInfo
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.NewsRepository
import weather.MMKVWeatherRepository as WeatherCacheManager

/**
 * 天气下班 夜晚播报
 */
class WeatherNightPush : BasePushControl() {

    /**
     * One repository per push instance, used for both network weather calls in dispatch.
     */
    private val weatherRepo = WeatherCacheManager()

    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        // Type 0, which is also the default when the extra is missing, opens weather; any other
        // value opens news.
        val clickType = intent.getIntExtra("lock_click_type", 0)
        val topActivity = ActivityTracker.getTopActivity()
        if (topActivity != null) {
            if (clickType == 0) {
                //天气
                val postEvent = PushEvent(TrackerType.HEALTH)
                ApplicationScopeViewModelProvider.getEventBusCore()
                    .postEvent(postEvent, PushEvent::class.java.name)
                WeatherLauncher.launchWeatherDetail(topActivity, "Push")
            } else {
                //新闻
                //加上新闻点击
                val index = intent.getIntExtra("lock_click_news_position", 0)
                val contentJson = intent.getStringExtra("key_push_content")
                if (contentJson != null) {
                    // Any failure while parsing the JSON or picking the item, including a position
                    // outside the list, lands in the catch and opens nothing.
                    try {
                        val type = object : TypeToken<ArrayList<NewsEntity>>() {}.type
                        val newsList = GsonHolder.getGson().fromJson<ArrayList<NewsEntity>>(
                            contentJson,
                            type
                        )
                        //事件打点
                        val postEvent =
                            PushEvent(TrackerType.NEWS, ContentSubType.News_Health)
                        ApplicationScopeViewModelProvider.getEventBusCore()
                            .postEvent(postEvent, PushEvent::class.java.name)
                        NewsDetailsActivity.startPair(
                            topActivity as AppCompatActivity,
                            newsList[index],
                            NewsShowSource.Push
                        )
                    } catch (e: Exception) {
                        Log.w("WeatherNightPush", "Failed to open pushed news item", e)
                    }
                }
            }
        }
        return true
    }

    override suspend fun dispatch(
        source: PushSource,
        time: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        val (behaviourCheck, _) = checkAndSend(source, time, ploy)
        // A failed gate ends the dispatch without recording, so this ploy can be tried again.
        if (!behaviourCheck) return (false to false)
        f.p("天气推送-时间到了，等待数据", "PushControl_networkOut")
        val resultWeatherList = arrayListOf<WeatherInfo>()
        val resultForecastList = arrayListOf<WeatherInfo>()
        // Both empty lists are passed in, and resultWeatherList is read afterwards, so the call is
        // relied on to fill it.
        weatherRepo.getForecastFromNet(resultForecastList, resultWeatherList)
        val sourceList = weatherRepo.getCurrentWeatherFromNet()

        if (sourceList == null) {
            // No current weather still records the push and reports true, so the ploy counts as
            // handled without showing anything.
            CacheUtils.recordPush(this, ploy.id)
            return (true to false)
        }
        if (sourceList.main == null) {
            f.p("天气推送-没有天气内容，不推送", "PushControl_networkOut")
            CacheUtils.recordPush(this, ploy.id)
            return (true to false)
        }
        if (resultWeatherList.isEmpty()) {
            f.p("天气推送-没有未来五天的天气，不推送", "PushControl_networkOut")
            CacheUtils.recordPush(this, ploy.id)
            return (true to false)
        }
        // One to three entries return false without recording, unlike the empty case above, so the
        // push stays open for another attempt.
        if (resultWeatherList.size < 4) {
            f.p("天气推送-不足四天的数据，不推送", "PushControl_networkOut")
            return false to false
        }

        val newsList: ArrayList<NewsEntity>? =
            NewsRepository.fetchPushNews(NewsShowSource.Newest, 3)
        if (newsList == null || newsList.isEmpty()) return false to false
        for (newsItem in newsList) {
            f.p(
                "天气推送-推送晚间新闻 新闻类型:" + newsItem.groupType,
                "PushControl_networkOut"
            )
            val newsPushStatusDao = SQLDatabase.getInstance().newsPushStatusDao()
            // One status row per fetched item, tagged with the Newest source id, the current time
            // and the value 1.
            val pushStatus =
                NewsPushStatusEntity(
                    newsItem.newsId,
                    NewsShowSource.Newest.id,
                    TimeUtils.now(),
                    1
                )
            newsPushStatusDao.save(pushStatus)
        }
        f.p("天气推送-推送晚间新闻", "PushControl_networkOut")

        //发送通知
        withContext(Dispatchers.Main) {
            // The job receives the current weather, the forecast list, the news and this push, and
            // is driven once on the main thread.
            WeatherNightPushJob(sourceList, resultWeatherList, newsList, this@WeatherNightPush, null).invokeSuspend(Unit)
        }
        // Recorded only after the job returns, and only on this path and the missing-weather ones.
        CacheUtils.recordPush(this, ploy.id)
        return Pair(true, false)
    }

    override val pushType: PushType get() = PushObject.WEATHER_NIGHT

    override fun isSupplement() = true

}
