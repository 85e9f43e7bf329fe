/*
 * Builds a push notification for either a news item or an article; when both are given, the news
 * item is used. createExtras serializes the chosen entity with Gson under key_push_content, and no
 * target class is named, so PushNotifier decides what opens. Only the expanded and custom views
 * are filled with title, image and button text. The collapsed and heads-up layouts are shown as
 * inflated.
 */
package notification

import android.app.Activity
import android.os.Bundle
import android.widget.RemoteViews
import app.common.toast.GsonHolder
import app.log.AdPreferenceCodec
import app.notification.PushNotifier
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.R as WeatherR

class NewsPushNotification(
    val activity: Activity,
    val news: NewsEntity? = null,
    val articles: ArticlesEntity? = null
) : PushNotifier(activity) {

    override fun createCollapsedView(): RemoteViews {
        return RemoteViews(activity.packageName, R.layout.notify_news_retention_64)
    }

    override fun getTargetClass(): Class<*>? {
        return null
    }

    /**
     * When news is null, articles is serialized even if it is also null.
     */
    override fun createExtras(): Bundle {
        return Bundle().apply {
            if (news != null) {
                putString(
                    "key_push_content",
                    GsonHolder.getGson().toJson(news)
                )
            } else {
                putString(
                    "key_push_content",
                    GsonHolder.getGson().toJson(articles)
                )
            }
        }
    }

    override fun createExpandedView(): RemoteViews {
        return RemoteViews(activity.packageName, R.layout.notify_news_retention_normal).also {
            fillNewsViews(it)
        }
    }

    override fun createHeadsUpView(): RemoteViews {
        return RemoteViews(activity.packageName, R.layout.notify_news_retention_head)
    }

    override fun createCustomView(): RemoteViews {
        return RemoteViews(activity.packageName, R.layout.notify_news_retention_normal_31).also {
            fillNewsViews(it)
        }
    }

    /**
     * Sets the title, and the image only when one is usable. When both entities are null, only the
     * button text is set.
     */
    fun fillNewsViews(remote: RemoteViews) {
        if (news != null) {
            remote.setTextViewText(R.id.tv_title, news.title)
            // The reference may yield null, and a recycled bitmap is skipped too, so the layout's
            // own image stays in place.
            val image = news.commentHeadBmp?.get()
            if (image != null && !image.isRecycled) {
                remote.setImageViewBitmap(R.id.iv_image, image)
            }
        } else if (articles != null) {
            remote.setTextViewText(R.id.tv_title, articles.title)
            val image = articles.imageBmp?.get()
            if (image != null && !image.isRecycled) {
                remote.setImageViewBitmap(R.id.iv_image, image)
            }
        }
        remote.setTextViewText(
            R.id.tv_confirm,
            activity.getString(R.string.blood_pressure_Read2)
        )
        AdPreferenceCodec.logPressureDebug("articlesEntity = $articles")
    }
}
