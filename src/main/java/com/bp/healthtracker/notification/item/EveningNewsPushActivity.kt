/*
 * Shows the evening news-and-weather popup on the lock screen from JSON intent extras, with up to
 * three news items and four days of weather. setupContent finishes the activity when the news
 * extra is empty. Otherwise it parses the news list with Gson, binds each item through
 * bindNewsItem, resizes the root to wrap its content, and then parses the weather fields that
 * onDismissed later checks. On dismissal, if weather was parsed and a push type can be read,
 * EveningNewsImageLoader is started in a coroutine.
 */
package com.bp.healthtracker.notification.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.push.BasePushLockActivity
import app.notification2.EveningNewsClickListener
import app.notification2.EveningNewsImageLoader
import app.notification2.NewsListToken
import app.notification2.WeatherListToken
import app.common.toast.GsonHolder
import com.bp.healthtracker.databinding.NotifyNewsWeatherNormalEveningBinding
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.PushType
import com.bumptech.glide.e
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weather.network.rsp.weather.WeatherInfo
import loading.AppCoroutineScope
import loading.setDebouncedClick
import imaging.FillSpaceTransformation
import coroutine.CoroutineLauncher
import collection.ListUtils2

/**
* 晚上的新闻-锁屏弹窗推送
**/
class EveningNewsPushActivity : BasePushLockActivity<ViewBinding>() {
    lateinit var mViewBind: NotifyNewsWeatherNormalEveningBinding
    /**
     * Filled in setupContent from the key_push_weather extra; onDismissed starts the image loader
     * only when this is non-null.
     */
    var weatherInfo: WeatherInfo? = null
    /**
     * Starts empty and is replaced by the parsed key_push_content list in setupContent.
     */
    var newsList =ArrayList<NewsEntity>()
    var weatherList =ArrayList<WeatherInfo>()

    override fun onDismissed() {
        // Nothing happens when the intent has no key_push_type extra, which is expected to hold a
        // JSON-encoded PushType.
        intent?.getStringExtra("key_push_type")?.let {
            val push = GsonHolder.getGson().fromJson(it, PushType::class.java)
            if (weatherInfo!=null && weatherList!=null && push!=null){
                CoroutineLauncher.launch(AppCoroutineScope.scope,block = { EveningNewsImageLoader(this@EveningNewsPushActivity, push).load() })
            }
        }
    }

    companion object{
        const val DEFAULT_STATE =0
    }

    override fun getContentBinding(): ViewBinding {
        mViewBind = NotifyNewsWeatherNormalEveningBinding.inflate(layoutInflater)
        return mViewBind
    }

    override fun setupContent() {
        val jsonNewsList =intent.getStringExtra("key_push_content")
        // A null or empty news extra ends the activity before any view is bound, so the weather is
        // not parsed and weatherInfo stays null.
        if (TextUtils.isEmpty(jsonNewsList)){
            finish()
            return
        }else{
            mViewBind.llIcon.visibility =View.VISIBLE
            val newsListToken =NewsListToken()
            newsList = GsonHolder.getGson().fromJson<ArrayList<NewsEntity>>(jsonNewsList, newsListToken.type)!!
            // The second and third rows are bound only when the list has that many items. The
            // third row is made visible only in that case; otherwise its visibility is left as the
            // layout sets it.
            bindNewsItem(mViewBind.tvTitle1, ListUtils2.first(newsList), mViewBind.ivImage1, mViewBind.ivMedia1)
            if (newsList.size > 1) {
                bindNewsItem(mViewBind.tvTitle2, newsList[1], mViewBind.ivImage2, mViewBind.ivMedia2)
            }
            if (newsList.size > 2) {
                mViewBind.rlNews3.visibility = View.VISIBLE
                bindNewsItem(mViewBind.tvTitle3, newsList[2], mViewBind.ivImage3,mViewBind.ivMedia3)
            }
            val rootView = mViewBind.root
            // Root and inner content heights are switched to WRAP_CONTENT so the popup sizes
            // itself to the rows that were filled.
            val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            rootView.layoutParams = layoutParams

            val rootContent = mViewBind.rootContent
            val contentLayoutParams = rootContent.layoutParams as ViewGroup.MarginLayoutParams
            contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            rootContent.layoutParams = contentLayoutParams
        }
        //天气
        val jsonWeather =intent.getStringExtra("key_push_weather")
        weatherInfo = GsonHolder.getGson().fromJson(jsonWeather, WeatherInfo::class.java)
        val jsonWeatherList = intent.getStringExtra("key_push_weather_list")
        val weatherListToken =WeatherListToken()
        weatherList = GsonHolder.getGson().fromJson<ArrayList<WeatherInfo>>(jsonWeatherList, weatherListToken.type)!!

        //天气 四天
        val info = weatherList[0]
        mViewBind.tvWeek1.text =info.showWeekDay
        mViewBind.ivWeather1.setImageResource(info.resId)
        mViewBind.tvTemp1.text =info.tempStr

        val info2 = weatherList[1]
        mViewBind.tvWeek2.text =info2.showWeekDay
        mViewBind.ivWeather2.setImageResource(info2.resId)
        mViewBind.tvTemp2.text =info2.tempStr

        val info3 = weatherList[2]
        mViewBind.tvWeek3.text =info3.showWeekDay
        mViewBind.ivWeather3.setImageResource(info3.resId)
        mViewBind.tvTemp3.text =info3.tempStr

        val info4 = weatherList[3]
        mViewBind.tvWeek4.text =info4.showWeekDay
        mViewBind.ivWeather4.setImageResource(info4.resId)
        mViewBind.tvTemp4.text =info4.tempStr

        mViewBind.ivClose.visibility = View.VISIBLE
        // Index 0 is close, 1 the weather strip, and 2 to 4 the three news rows;
        // EveningNewsClickListener decides what each one does.
        mViewBind.ivClose.setDebouncedClick(EveningNewsClickListener(this,0))
        mViewBind.llWeather.setDebouncedClick(EveningNewsClickListener(this,1))
        mViewBind.rlNews1.setDebouncedClick(EveningNewsClickListener(this,2))
        mViewBind.rlNews2.setDebouncedClick(EveningNewsClickListener(this,3))
        mViewBind.rlNews3.setDebouncedClick(EveningNewsClickListener(this,4))
    }

    fun bindNewsItem(
        textView: TextView,
        newsItem: NewsEntity,
        imageView: ImageView,
        ivVideo: ImageView
    ) {
        textView.text =newsItem.title

        // All four corners get the same rounding radius before Glide draws the preview image.
        val rounding = FillSpaceTransformation(this, e.d(this,4).toFloat())
        rounding.topLeftRounded = true
        rounding.topRightRounded = true
        rounding.bottomLeftRounded = true
        rounding.bottomRightRounded = true
        Glide.with(this).load(newsItem.pushPreImage).apply(RequestOptions()
            .transform(rounding)
        ).into(imageView)

        // INVISIBLE rather than GONE keeps the media icon's space, so the row lays out the same
        // whether or not the item has media.
        ivVideo.visibility =if (newsItem.isHasMedia) View.VISIBLE else View.INVISIBLE
        ivVideo.setImageResource(newsItem.getMediaIconRes())
    }
}
