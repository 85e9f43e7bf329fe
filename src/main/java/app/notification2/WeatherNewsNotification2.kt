/*
 * Builds the morning weather-and-news notification as a PushNotifier. Every click target gets a
 * PendingIntent from createContentIntent with a fresh extras Bundle. That Bundle holds the news
 * list and weather as JSON plus lock_click_type, and for news rows also lock_click_news_position.
 * The collapsed and heads-up views show the first headline, while the expanded and custom views
 * show the weather and up to two news rows. Bitmaps come from soft references filled by the image
 * loaders, so a cleared or recycled one leaves the layout's default image.
 */
package app.notification2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.common.toast.GsonHolder
import app.location.CityLocator
import app.log.AdPreferenceCodec
import app.notification.PushNotifier
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.PushObject
import com.weather.network.rsp.weather.WeatherInfo

@SuppressLint("RemoteViewLayout")
class WeatherNewsNotification2(
    override val context: Context,
    val weather: WeatherInfo,
    val news: ArrayList<NewsEntity>
) : PushNotifier(context) {

    override fun getTargetClass(): Class<*>? {
        return null
    }

    /**
     * Serializes on every call, so each click target receives its own Bundle, and putInt on one
     * leaves the others untouched.
     */
    override fun createExtras(): Bundle {
        val bundle = Bundle()
        bundle.putString("key_push_content", GsonHolder.getGson().toJson(news))
        bundle.putString("key_push_weather", GsonHolder.getGson().toJson(weather))
        return bundle
    }

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_news_weather_64)
        views.bindHeadline()
        views.bindWeather()
        val extras = createExtras()
        // The collapsed root uses type 0, while the heads-up root uses type 1 with no news
        // position.
        extras.putInt("lock_click_type", 0)
        views.setOnClickPendingIntent(
            R.id.root,
            createContentIntent(context, PushObject.WEATHER_MORNING, extras)
        )
        return views
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_news_weather_head)
        views.bindHeadline()
        val extras = createExtras()
        extras.putInt("lock_click_type", 1)
        views.setOnClickPendingIntent(
            R.id.root,
            createContentIntent(context, PushObject.WEATHER_MORNING, extras)
        )
        return views
    }

    override fun createExpandedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_news_weather_normal)
        views.bindWeather()
        // first() throws NoSuchElementException on an empty list, so at least one news item is
        // required. A second row is filled only when there are two or more items.
        views.bindNewsItem(R.id.tv_title_1, news.first(), R.id.iv_image_1, R.id.iv_media_1)
        if (news.size > 1) {
            views.bindNewsItem(R.id.tv_title_2, news[1], R.id.iv_image_2, R.id.iv_media_2)
        }
        views.bindWeatherActions()
        return views
    }

    override fun createCustomView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_news_weather_normal)
        views.bindWeather()
        views.bindNewsItem(R.id.tv_title_1, news.first(), R.id.iv_image_1, R.id.iv_media_1)
        if (news.size > 1) {
            views.bindNewsItem(R.id.tv_title_2, news[1], R.id.iv_image_2, R.id.iv_media_2)
        }
        // Uses the same layout as the expanded view, but removes the root padding.
        views.setViewPadding(R.id.root, 0, 0, 0, 0)
        views.bindWeatherActions()
        return views
    }

    /**
     * Binds four targets: weather (type 0) and news rows 1 to 3 (type 1, positions 0 to 2). Each
     * news row passes a copy of WEATHER_MORNING with notifyId raised by 1, 2 or 3; for example,
     * base N gives N+1, N+2 and N+3. As a result, the four targets hand createContentIntent
     * different push objects.
     */
    fun RemoteViews.bindWeatherActions() {
        val extras = createExtras()
        extras.putInt("lock_click_type", 0)
        setOnClickPendingIntent(
            R.id.ll_weather,
            createContentIntent(context, PushObject.WEATHER_MORNING, extras)
        )

        val extras1 = createExtras()
        extras1.putInt("lock_click_type", 1)
        extras1.putInt("lock_click_news_position", 0)
        setOnClickPendingIntent(
            R.id.rl_news1,
            createContentIntent(context, PushObject.WEATHER_MORNING.copy().apply {
                notifyId = notifyId.plus(1)
            }, extras1)
        )

        val extras2 = createExtras()
        extras2.putInt("lock_click_type", 1)
        extras2.putInt("lock_click_news_position", 1)
        setOnClickPendingIntent(
            R.id.rl_news2,
            createContentIntent(context, PushObject.WEATHER_MORNING.copy().apply {
                notifyId = notifyId.plus(2)
            }, extras2)
        )

        val extras3 = createExtras()
        extras3.putInt("lock_click_type", 1)
        extras3.putInt("lock_click_news_position", 2)
        setOnClickPendingIntent(
            R.id.rl_news3,
            createContentIntent(context, PushObject.WEATHER_MORNING.copy().apply {
                notifyId = notifyId.plus(3)
            }, extras3)
        )
    }

    fun RemoteViews.bindHeadline() {
        val news = news.first()
        setTextViewText(R.id.tv_title, news.title)
        // The soft reference may already be cleared, and a recycled bitmap is unusable, so either
        // case keeps the layout's own image.
        val newsBmp = news.imageBmp?.get()
        if (newsBmp != null && !newsBmp.isRecycled) {
            setImageViewBitmap(R.id.iv_image, newsBmp)
        }
    }

    fun RemoteViews.bindWeather() {
        // A resId of 0 is not a valid Android resource, so the weather icon is left unchanged.
        weather.resId.takeUnless { it == 0 }?.let {
            setImageViewResource(R.id.iv_weather, it)
        }
        setTextViewText(R.id.tv_unit, WeatherInfo.getUnit())
        setTextViewText(R.id.tv_weather, weather.main?.getTempDes())
        setTextViewText(R.id.tv_location, CityLocator.getCurrentCityDisplayName())
    }

    companion object {
        fun RemoteViews.bindNewsItem(id: Int, news: NewsEntity, bmpId: Int, mediaId: Int) {
            setTextViewText(id, news.title)
            val newsBmp = news.imageBmp?.get()
            if (newsBmp != null && !newsBmp.isRecycled) {
                AdPreferenceCodec.logDebug("MorningNewsPush 有图片", "PressureLog")
                setImageViewBitmap(bmpId, newsBmp)
            }

            // INVISIBLE, rather than GONE, keeps the media icon's space reserved in the row.
            setViewVisibility(mediaId, if (news.isHasMedia) View.VISIBLE else View.INVISIBLE)
            setImageViewResource(mediaId, news.mediaIconRes)
        }
    }

}
