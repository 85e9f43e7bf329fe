/*
 * Builds the evening weather-and-news notification views for PushNotifier from one current
 * WeatherInfo, a forecast list and a news list. The collapsed and heads-up views show the first
 * news headline and image, and the collapsed one also shows the current weather and city. The
 * expanded and custom views show a four-slot forecast and up to two news rows. Every clickable
 * area gets a content intent whose extras carry the serialised data plus lock_click_type (0 for
 * weather, 1 for news) and, for news, lock_click_news_position. The news list must be non-empty,
 * and the expanded layouts need at least four forecast entries.
 */
package app.notification2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.common.toast.GsonHolder
import app.location.CityLocator
import app.notification.PushNotifier
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.PushObject
import com.weather.network.rsp.weather.WeatherInfo

class WeatherNewsNotification(
    override val context: Context,
    val weather: WeatherInfo, val weathers: ArrayList<WeatherInfo>, val news: ArrayList<NewsEntity>
) : PushNotifier(context) {

    override fun createCollapsedView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_news_weather_64).apply {
            bindHeader(this)
            val resId = weather.resId
            // 0 is not a valid resource id, so in that case the layout's default image is kept.
            if (resId != 0) {
                setImageViewResource(R.id.iv_weather, resId)
            }
            setTextViewText(R.id.tv_unit, WeatherInfo.getUnit())
            setTextViewText(R.id.tv_weather, weather.main?.tempDes)
            setTextViewText(R.id.tv_location, CityLocator.getCurrentCityDisplayName())
            val extras = createExtras()
            // A click on the collapsed view counts as a weather click (type 0), while the heads-up
            // view below uses type 1.
            extras.putInt("lock_click_type", 0)
            setOnClickPendingIntent(R.id.root, createContentIntent(context, PushObject.WEATHER_NIGHT, extras))
        }
    }

    override fun getTargetClass(): Class<*>? {
        return null
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // Each call serialises all three data sets to JSON in a fresh Bundle, so callers can
            // add click-specific keys to one Bundle without touching another.
            putString("key_push_content", GsonHolder.getGson().toJson(news))
            putString("key_push_weather", GsonHolder.getGson().toJson(weather))
            putString("key_push_weather_list", GsonHolder.getGson().toJson(weathers))
        }
    }

    override fun createExpandedView(): RemoteViews {
        return RemoteViews(
            context.packageName,
            R.layout.notify_news_weather_normal_evening
        ).apply {
            bindWeatherForecast(this)

            // first() throws on an empty news list, and the second row is only filled when a
            // second item exists.
            bindNewsItem(this, R.id.tv_title_1, news.first(), R.id.iv_image_1, R.id.iv_media_1)
            if (news.size > 1) {
                bindNewsItem(this, R.id.tv_title_2, news[1], R.id.iv_image_2, R.id.iv_media_2)
            }

            bindNewsClicks(this)
        }
    }

    override fun createHeadsUpView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_news_weather_head).apply {
            bindHeader(this)
            val extras = createExtras()
            extras.putInt("lock_click_type", 1)
            setOnClickPendingIntent(R.id.root, createContentIntent(context, PushObject.WEATHER_NIGHT, extras))
        }
    }

    override fun createCustomView(): RemoteViews {
        return RemoteViews(
            context.packageName, R.layout.notify_news_weather_normal_evening
        ).apply {
            bindWeatherForecast(this)
            bindNewsItem(this, R.id.tv_title_1, news.first(), R.id.iv_image_1, R.id.iv_media_1)
            if (news.size > 1) {
                bindNewsItem(this, R.id.tv_title_2, news[1], R.id.iv_image_2, R.id.iv_media_2)
            }
            // Root padding is cleared only in this custom layout; its content is otherwise the
            // same as the expanded view's.
            setViewPadding(R.id.root, 0, 0, 0, 0)
            bindNewsClicks(this)
        }
    }

    /**
     * Attaches four click targets: the weather block with type 0, and three news rows with type 1
     * at positions 0, 1 and 2, matching the codes EveningNewsClickListener writes.
     */
    fun bindNewsClicks(views: RemoteViews){
        val extras1 = createExtras()
        extras1.putInt("lock_click_type", 0)
        views.setOnClickPendingIntent(R.id.ll_weather, createContentIntent(context, PushObject.WEATHER_NIGHT, extras1))
        val extras2 = createExtras()
        extras2.putInt("lock_click_type", 1)
        extras2.putInt("lock_click_news_position", 0)
        // The news rows use copies of WEATHER_NIGHT with notifyId raised by 1, 2 and 3. Each
        // target therefore passes a distinct notifyId to createContentIntent, while the weather
        // block keeps the base one.
        val versionA = PushObject.WEATHER_NIGHT.copy().also {
            it.notifyId += 1
        }
        views.setOnClickPendingIntent(R.id.rl_news1, createContentIntent(context, versionA, extras2))
        val extras3 = createExtras()
        extras3.putInt("lock_click_type", 1)
        extras3.putInt("lock_click_news_position", 1)
        val versionB = PushObject.WEATHER_NIGHT.copy().also {
            it.notifyId += 2
        }
        views.setOnClickPendingIntent(R.id.rl_news2, createContentIntent(context, versionB, extras3))
        val extras4 = createExtras()
        extras4.putInt("lock_click_type", 1)
        extras4.putInt("lock_click_news_position", 2)
        val versionC = PushObject.WEATHER_NIGHT.copy().also {
            it.notifyId += 3
        }
        views.setOnClickPendingIntent(R.id.rl_news3, createContentIntent(context, versionC, extras4))
    }

    fun bindHeader(views: RemoteViews) {
        val firstNews = news.first()
        views.setTextViewText(R.id.tv_title, firstNews.title)
        // The bitmap may be gone from its reference or already recycled, and in either case the
        // image view is left untouched.
        firstNews.imageBmp?.get()?.let {
            if (!it.isRecycled) {
                views.setImageViewBitmap(R.id.iv_image, it)
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindNewsItem(
            rv: RemoteViews,
            titleId: Int,
            entity: NewsEntity,
            imageId: Int,
            mediaIconId: Int
        ) {
            rv.setTextViewText(titleId, entity.title)
            entity.imageBmp?.get()?.let {
                if (!it.isRecycled) {
                    rv.setImageViewBitmap(imageId, it)
                }
            }
            // INVISIBLE rather than GONE keeps the media icon's space in the row.
            val visibility = if (entity.isHasMedia) View.VISIBLE else View.INVISIBLE
            rv.setViewVisibility(mediaIconId, visibility)
            rv.setImageViewResource(mediaIconId, entity.getMediaIconRes())
        }
    }

    /**
     * Fills the present slot from index 0 and the three next slots from indices 1 to 3, so fewer
     * than four entries throws IndexOutOfBoundsException.
     */
    fun bindWeatherForecast(views: RemoteViews) {
        weathers[0].apply {
            views.setTextViewText(R.id.tv_present_time, showWeekDay)
            views.setImageViewResource(R.id.img_present, resId)
            views.setTextViewText(R.id.tv_present_temperature, tempStr)
        }
        weathers[1].apply {
            views.setTextViewText(R.id.tv_time_next1, showWeekDay)
            views.setImageViewResource(R.id.img_next1, resId)
            views.setTextViewText(R.id.tv_next1_temperature, tempStr)
        }
        weathers[2].apply {
            views.setTextViewText(R.id.tv_time_next2, showWeekDay)
            views.setImageViewResource(R.id.img_next2, resId)
            views.setTextViewText(R.id.tv_next2_temperature, tempStr)
        }
        weathers[3].apply {
            views.setTextViewText(R.id.tv_time_next3, showWeekDay)
            views.setImageViewResource(R.id.img_next3, resId)
            views.setTextViewText(R.id.tv_next3_temperature, tempStr)
        }
    }
}
