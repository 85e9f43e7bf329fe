/*
 * Builds a push notification that shows one article, with a separate RemoteViews layout for each
 * of the collapsed, expanded, heads-up and custom forms. Each create method inflates its layout
 * and passes a corner size, width and height to bindArticle, which sets the title, image and
 * background. The collapsed form passes a corner size of zero, so its background is a flat colour.
 * The other three forms draw a rounded shape tinted with the article colour into a bitmap. The
 * extras carry the whole article as JSON.
 */
package app.notification2

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import app.common.toast.GsonHolder
import app.notification.PushNotifier
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

class ScienceNotification(
    val app: Application,
    val article: ArticlesEntity
) : PushNotifier(app) {

    override fun getTargetClass(): Class<*>? {
        return null
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // The article goes in as a Gson JSON string under this key, so the receiver has to
            // parse it back with a matching Gson setup.
            putString("key_push_content", GsonHolder.getGson().toJson(article))
        }
    }

    override fun createCollapsedView(): RemoteViews {
        val v = RemoteViews(app.packageName, R.layout.notify_science_64)
        // The width and height of 0 are never read, because a corner size of 0 takes the
        // flat-colour branch in bindArticle.
        bindArticle(v, 0, 0, 0)
        return v
    }

    override fun createExpandedView(): RemoteViews {
        val v = RemoteViews(app.packageName, R.layout.notify_science_normal)
        val cornerSize = com.bumptech.glide.e.d(app, 14)
        // This width and height become the size of the background bitmap, so both have to come out
        // positive for toBitmap to succeed.
        val width = com.bumptech.glide.e.l(app) - com.bumptech.glide.e.d(app, 50)
        val h = com.bumptech.glide.e.d(app, 175)
        bindArticle(v, cornerSize, width, h)
        return v
    }

    override fun createHeadsUpView(): RemoteViews {
        val v = RemoteViews(app.packageName, R.layout.notify_science_head)
        val cornerSize = com.bumptech.glide.e.d(app, 7)
        val width = com.bumptech.glide.e.d(app, 80)
        val h = com.bumptech.glide.e.d(app, 48)
        bindArticle(v, cornerSize, width, h)
        return v
    }

    override fun createCustomView(): RemoteViews {
        // This uses the same sizes as the expanded view but a different layout resource.
        val v = RemoteViews(app.packageName, R.layout.notify_science_normal_31)
        val cornerSize = com.bumptech.glide.e.d(app, 14)
        val width = com.bumptech.glide.e.l(app) - com.bumptech.glide.e.d(app, 50)
        val h = com.bumptech.glide.e.d(app, 175)
        bindArticle(v, cornerSize, width, h)
        return v
    }

    // A corner size of 0 paints a plain background colour; otherwise a rounded bitmap of the given size is drawn.
    fun bindArticle(remoteViews: RemoteViews, cornerSize: Int, width: Int, h: Int) {
        remoteViews.setTextViewText(R.id.tv_title, article.title)
        // Nothing is set when the holder yields null or the bitmap is recycled, so the layout's
        // own image stays. Passing a recycled bitmap to RemoteViews would fail once it is drawn.
        article.imageBmp?.get()?.let {
            if (!it.isRecycled) {
                remoteViews.setImageViewBitmap(R.id.iv_image, it)
            }
        }
        if (cornerSize == 0) {
            // Color.parseColor throws IllegalArgumentException when bgColor is not a colour string
            // it accepts, such as "#RRGGBB".
            remoteViews.setInt(R.id.iv_bg, "setBackgroundColor", Color.parseColor(article.bgColor))
        } else {
            val shape = ShapeAppearanceModel.builder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(cornerSize.toFloat())
                .build()
            val drawable = MaterialShapeDrawable(shape).apply {
                setTint(Color.parseColor(article.bgColor))
            }
            // The tinted shape is drawn into a new width-by-height bitmap, because RemoteViews can
            // take a bitmap but not a MaterialShapeDrawable.
            remoteViews.setImageViewBitmap(R.id.iv_bg, drawable.toBitmap(width, h))
        }
    }
}
