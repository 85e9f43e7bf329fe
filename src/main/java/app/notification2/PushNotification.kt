/*
 * Builds the custom notification layouts for five kinds of pushes, one per constructor: news
 * entities, sleep articles, version-update info, a plain-text water reminder and a measurement
 * prompt. Each constructor records a type code from 0 to 4 together with its payload in data.
 * Every override switches on that code and casts data to the matching class, so type and data must
 * always be set together. News, article and version pushes serialize their payload into the
 * extras, and only the version push names a target activity.
 */
package app.notification2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.common.toast.GsonHolder
import app.notification.PushNotifier
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.bp.healthtracker.notification.item.VerUpdatePushActivity
import news.MeasureType

class PushNotification : PushNotifier {

    /**
     * 0 news, 1 sleep article, 2 version info, 3 text, 4 measure type. The value is fixed by the
     * constructor used.
     */
    private val type: Int
    override val context: Context
    /**
     * Untyped payload whose class is implied by type. A mismatch would throw ClassCastException at
     * the casts below.
     */
    private val data: Any

    constructor(context: Application, news: NewsEntity) :
            super(context) {
        this.type = 0
        this.context = context
        this.data = news
    }

    constructor(context: Activity, news: SleepArticles) :
            super(context) {
        this.type = 1
        this.context = context
        this.data = news
    }

    /**
     * Unlike the other constructors, this one accepts any Context rather than requiring an
     * Application or Activity.
     */
    constructor(context: Context, verInfo: CheckVersionInfo) :
            super(context) {
        this.type = 2
        this.context = context
        this.data = verInfo
    }

    constructor(context: Application, content: String) :
            super(context) {
        this.type = 3
        this.context = context
        this.data = content
    }

    /**
     * The parameter named type shadows the field here. this.type is still set to 4, and the
     * MeasureType goes into data.
     */
    constructor(context: Activity, type: MeasureType) :
            super(context) {
        this.type = 4
        this.context = context
        this.data = type
    }

    /**
     * Only the version push (type 2) returns an activity class. Types 0, 1, 3 and 4 return null.
     */
    override fun getTargetClass(): Class<*>? = when(type) {
        0 -> null
        1 -> null
        2 -> VerUpdatePushActivity::class.java
        3 -> null
        4 -> null
        else -> null
    }

    /**
     * Types 0 to 2 store their payload as a Gson JSON string under key_push_content, so a reader
     * must parse it back into the same class. Types 3 and 4 return an empty Bundle.
     */
    override fun createExtras(): Bundle = when (type) {
            0 -> Bundle().apply {
                putString(
                    "key_push_content",
                    GsonHolder.getGson().toJson(data as NewsEntity)
                )
            }
            1 -> Bundle().apply {
                putString(
                    "key_push_content",
                    GsonHolder.getGson().toJson(data as SleepArticles)
                )
            }
            2 -> Bundle().apply {
                putString(
                    "key_push_content",
                    GsonHolder.getGson().toJson(data as CheckVersionInfo))
            }
            3 -> Bundle()
            4 -> Bundle()
            else -> Bundle()
        }

    override fun createCollapsedView(): RemoteViews = when (type) {
            0 -> RemoteViews(context.packageName, R.layout.notify_news_64).also {
                bindNews(it)
            }
            1 -> RemoteViews(context.packageName, R.layout.notify_news_64).also {
                bindArticle(it)
            }
            // The version-update layout is used without any binding, so it shows only what the
            // layout itself contains.
            2 -> RemoteViews(context.packageName, R.layout.notify_ver_update_64)
            // The text passed to the String constructor becomes the title.
            3 -> RemoteViews(context.packageName, R.layout.notify_water_64).also {
                it.setTextViewText(R.id.tv_title, (data as String))
            }
            else -> RemoteViews(context.packageName, R.layout.notify_measure_retention_64).also {
                bindMeasureRetention(it)
            }
        }

    override fun createExpandedView(): RemoteViews = when (type) {
            // News with groupType 4 uses the hot layout; any other groupType uses the hot-read
            // layout.
            0 -> RemoteViews(context.packageName,
                if((data as NewsEntity).groupType==4)
                    R.layout.notify_news_hot_normal
                else R.layout.notify_news_hot_read_normal)
                .also {
                    bindNews(it)
                    // The media icon is visible only when the news item has media, but its
                    // drawable is set from getMediaIconRes either way.
                    it.setViewVisibility(R.id.iv_media,
                        if((data as NewsEntity).isHasMedia) View.VISIBLE else View.GONE)
                    it.setImageViewResource(R.id.iv_media,(data as NewsEntity).getMediaIconRes())
                }
            // Article pushes never show the media icon.
            1 -> RemoteViews(context.packageName, R.layout.notify_news_normal)
                .also {
                    bindArticle(it)
                    it.setViewVisibility(R.id.iv_media, View.GONE)
                }
            // The expanded version-update view reuses the collapsed layout unchanged.
            2 -> RemoteViews(context.packageName, R.layout.notify_ver_update_64)
            3 -> RemoteViews(context.packageName, R.layout.notify_water_normal).also {
                it.setTextViewText(R.id.tv_title, (data as String))
            }
            else -> RemoteViews(
                context.packageName,
                R.layout.notify_measure_retention_normal
            ).also {
                bindMeasureRetention(it)
            }
        }

    override fun createHeadsUpView(): RemoteViews = when (type) {
            0 -> RemoteViews(context.packageName, R.layout.notify_news_head)
                .also {
                    bindNews(it)
                }
            // The heads-up article view binds only the title and the image.
            1 -> RemoteViews(context.packageName, R.layout.notify_news_head)
                .also {
                    val margin = com.bumptech.glide.e.d(context, 7)
                    val imageWidth = com.bumptech.glide.e.d(context, 80)
                    val imageHeight = com.bumptech.glide.e.d(context, 48)

                    bindArticle(it)
                }
            2 -> RemoteViews(context.packageName, R.layout.notify_ver_update_head)
            3 -> RemoteViews(context.packageName, R.layout.notify_water_head).also {
                it.setTextViewText(R.id.tv_title, (data as String))
            }
            else -> RemoteViews(
                context.packageName,
                R.layout.notify_measure_retention_head
            ).also {
                bindMeasureRetention(it)
            }
        }

    override fun createCustomView(): RemoteViews = when (type) {
            // Makes the same groupType 4 choice as the expanded view, using the _31 layouts.
            0 -> RemoteViews(context.packageName,
                if((data as NewsEntity).groupType==4)
                    R.layout.notify_news_hot_normal_31
                else R.layout.notify_news_hot_read_normal_31)
                .also {
                    bindNews(it)
                    it.setViewVisibility(R.id.iv_media,
                        if((data as NewsEntity).isHasMedia) View.VISIBLE else View.GONE)
                    it.setImageViewResource(R.id.iv_media,(data as NewsEntity).getMediaIconRes())
                }
            // Articles reuse notify_news_normal here and hide both ll_icon and iv_media.
            1 -> RemoteViews(context.packageName, R.layout.notify_news_normal)
                .also {
                    val margin = com.bumptech.glide.e.d(context, 14)
                    val width = com.bumptech.glide.e.l(context) -
                            com.bumptech.glide.e.d(context, 50)
                    val height = com.bumptech.glide.e.d(context, 176)

                    bindArticle(it)
                    it.setViewVisibility(R.id.ll_icon, View.GONE)
                    it.setViewVisibility(R.id.iv_media, View.GONE)
                }
            2 -> RemoteViews(context.packageName, R.layout.notify_ver_update_normal_31)
            3 -> RemoteViews(context.packageName, R.layout.notify_water_normal_31).also {
                it.setTextViewText(R.id.tv_title, (data as String))
            }
            else -> RemoteViews(
                context.packageName,
                R.layout.notify_measure_retention_normal_31
            ).also {
                bindMeasureRetention(it)
            }
        }

    /**
     * Sets the title, then sets the image only when the held reference still yields a bitmap that
     * has not been recycled. A recycled bitmap cannot be drawn, so it is skipped. When no image is
     * set, iv_image keeps whatever the layout defines.
     */
    private fun bindArticle(views: RemoteViews) {
        with(views) {
            setTextViewText(R.id.tv_title, (data as SleepArticles).title)
            (data as SleepArticles).imageBmp?.get()?.also {
                if (!it.isRecycled) {
                    setImageViewBitmap(R.id.iv_image, it)
                }
            }
        }
    }

    /**
     * Binds the title and the comment count as text. The article image and commenter avatar follow
     * the same rule as bindArticle: each is set only if its bitmap is still present and not
     * recycled.
     */
    private fun bindNews(views: RemoteViews) {
        with(views) {
            setTextViewText(R.id.tv_title, (data as NewsEntity).title)
            setTextViewText(R.id.tv_comment_count, "${(data as NewsEntity).commentCount}")
            (data as NewsEntity).imageBmp?.get()?.also {
                if (!it.isRecycled) {
                    setImageViewBitmap(R.id.iv_image, it)
                }
            }
            (data as NewsEntity).commentHeadBmp?.get()?.also {
                if (!it.isRecycled) {
                    setImageViewBitmap(R.id.iv_avatar, it)
                }
            }
        }
    }

    /**
     * Sugar and Pressure each get their own name string and icon, with AddNow as the button text.
     * Every other MeasureType falls to the heart-rate branch, which uses Measurement3 as the
     * button text. The type name is passed as the argument of the Measurement2 format string.
     */
    private fun bindMeasureRetention(views: RemoteViews) {
        when (data as MeasureType) {
            MeasureType.Sugar -> {
                with(views) {
                    setTextViewText(
                        R.id.tv_type_name,context.getString(R.string.blood_pressure_Measurement2,context.getString(R.string.blood_pressure_bloodsugar))
                    )
                    setImageViewResource(R.id.iv_icon,R.drawable.common10_1)
                    setTextViewText(R.id.tv_confirm,context.getString(R.string.blood_pressure_AddNow))
                }
            }
            MeasureType.Pressure -> {
                with(views) {
                    setTextViewText(
                        R.id.tv_type_name,context.getString(R.string.blood_pressure_Measurement2,context.getString(R.string.blood_pressure_bloodpressure))
                    )
                    setImageViewResource(R.id.iv_icon,R.drawable.svg_measure_blood_pressure)
                    setTextViewText(R.id.tv_confirm,context.getString(R.string.blood_pressure_AddNow))
                }
            }
            else -> {
                with(views) {
                    setTextViewText(
                        R.id.tv_type_name,context.getString(R.string.blood_pressure_Measurement2,context.getString(R.string.blood_pressure_ReatHeart))
                    )
                    setImageViewResource(R.id.iv_icon,R.drawable.svg_heartrate)
                    setTextViewText(R.id.tv_confirm,context.getString(R.string.blood_pressure_Measurement3))
                }
            }
        }

    }

}
