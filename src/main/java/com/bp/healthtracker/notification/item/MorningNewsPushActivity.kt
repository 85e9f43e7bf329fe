/*
 * Lock-screen popup that shows the morning news together with the weather. setupContent reads the
 * news list from the "key_push_content" extra and the weather from "key_push_weather". It fills
 * the header and up to three news rows, then attaches click listeners numbered 0 to 4. mViewBind
 * is created in getContentBinding, so that call must come before setupContent. onDismissed reads
 * the push type from "key_push_type" and relies on the newsList and weatherInfo that setupContent
 * left behind.
 */
package com.bp.healthtracker.notification.item

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import app.push.BasePushLockActivity
import app.notification2.MorningNewsClickListener
import app.notification2.MorningNewsImageLoader
import app.notification2.NewsListToken
import app.common.toast.GsonHolder
import com.bp.healthtracker.databinding.NotifyNewsWeatherNormalBinding
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.PushType
import com.weather.network.rsp.weather.WeatherInfo
import app.location.CityLocator
import loading.AppCoroutineScope
import loading.setDebouncedClick
import coroutine.CoroutineLauncher

/**
* 早上的新闻-锁屏弹窗推送
**/
class MorningNewsPushActivity : BasePushLockActivity<ViewBinding>() {
    /**
     * lateinit: it is assigned only in getContentBinding, and any access before that throws.
     */
    lateinit var mViewBind: NotifyNewsWeatherNormalBinding
    /**
     * Stays null when the weather extra is missing or does not parse, and onDismissed then skips
     * the notification.
     */
    var weatherInfo: WeatherInfo? = null
    /**
     * Empty until setupContent replaces it with the parsed list.
     */
    var newsList = ArrayList<NewsEntity>()

    /**
     * A popup closed without a choice leaves the morning news in the notification bar, once its
     * images are loaded.
     */
    override fun onDismissed() {
        intent?.getStringExtra("key_push_type")?.let {
            val push = GsonHolder.getGson().fromJson(it, PushType::class.java)
            // The notification needs all three: parsed weather, at least one news item and a push
            // type. A popup whose weather failed to load posts nothing.
            if (weatherInfo != null && newsList.isNotEmpty() && push != null) {
                CoroutineLauncher.launch(AppCoroutineScope.scope, block = { MorningNewsImageLoader(this@MorningNewsPushActivity, push).load() })
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getContentBinding(): ViewBinding {
        mViewBind = NotifyNewsWeatherNormalBinding.inflate(layoutInflater)
        return mViewBind
    }

    override fun setupContent() {
        // A missing or empty extra ends the popup at once, before any view is filled.
        val jsonNewsList = intent.getStringExtra("key_push_content")
        if (TextUtils.isEmpty(jsonNewsList)) {
            finish()
            return
        }
        // NewsListToken supplies the generic list type. A null result from Gson, for example for
        // the JSON text "null", becomes an empty list and the popup finishes.
        newsList = GsonHolder.getGson().fromJson<ArrayList<NewsEntity>>(jsonNewsList, NewsListToken().type) ?: ArrayList()
        if (newsList.isEmpty()) {
            finish()
            return
        }
        mViewBind.llIcon.visibility = View.VISIBLE
        // The header shows the first item's title, and row 1 shows the same item again.
        val first = newsList.first()
        mViewBind.tvTitle.text = first.title
        // The rows are bound by index, so a list of two items hides rlNews3, and a list of one
        // item hides rlNews2 and rlNews3.
        bindNewsItem(0, mViewBind.rlNews1, mViewBind.tvTitle1, mViewBind.ivMedia1)
        bindNewsItem(1, mViewBind.rlNews2, mViewBind.tvTitle2, mViewBind.ivMedia2)
        bindNewsItem(2, mViewBind.rlNews3, mViewBind.tvTitle3, mViewBind.ivMedia3)

        // Gson returns null for a null string, so without the extra the weather views keep their
        // layout defaults.
        weatherInfo = GsonHolder.getGson().fromJson(intent.getStringExtra("key_push_weather"), WeatherInfo::class.java)
        weatherInfo?.let { weather ->
            if (weather.resId != 0) {
                mViewBind.ivWeather.setImageResource(weather.resId)
            }
            mViewBind.tvUnit.text = WeatherInfo.getUnit()
            mViewBind.tvWeather.text = weather.main?.tempDes
            mViewBind.tvLocation.text = CityLocator.getCurrentCityDisplayName()
        }

        // Same indices as the evening popup: close, the weather strip and the three news rows.
        mViewBind.ivClose.visibility = View.VISIBLE
        mViewBind.ivClose.setDebouncedClick(MorningNewsClickListener(this, 0))
        mViewBind.llWeather.setDebouncedClick(MorningNewsClickListener(this, 1))
        mViewBind.rlNews1.setDebouncedClick(MorningNewsClickListener(this, 2))
        mViewBind.rlNews2.setDebouncedClick(MorningNewsClickListener(this, 3))
        mViewBind.rlNews3.setDebouncedClick(MorningNewsClickListener(this, 4))
    }

    /**
     * Hides the row when the list has no item at [index]. Otherwise it sets the title and the
     * media icon.
     */
    private fun bindNewsItem(index: Int, row: View, title: android.widget.TextView, media: android.widget.ImageView) {
        val news = newsList.getOrNull(index)
        if (news == null) {
            row.visibility = View.GONE
            return
        }
        title.text = news.title
        // INVISIBLE keeps the icon's space, so titles line up whether or not an item has media.
        media.visibility = if (news.isHasMedia) View.VISIBLE else View.INVISIBLE
        media.setImageResource(news.getMediaIconRes())
    }
}
