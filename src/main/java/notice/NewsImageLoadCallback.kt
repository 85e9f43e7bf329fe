package notice

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.NewsEntity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.internal.Ref

/**
 * Listener of a news detail image: when no height ratio was known before loading ([ratio] holds
 * null), the loaded bitmap's height/width sets it and sizes the image view to keep its width.
 * [isSameImage] tells whether the picture is the news' own list image; [info] holds the news.
 */
class NewsImageLoadCallback(
    private val ratio: Ref.ObjectRef<Float?>,
    private val holder: BaseViewHolder,
    private val adapter: Any,
    private val isSameImage: Boolean,
    private val info: Ref.ObjectRef<NewsEntity?>
) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean =
        false

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (ratio.element == null && resource.width > 0) {
            val hw = resource.height.toFloat() / resource.width
            ratio.element = hw
            val imageView: ImageView = holder.getView(R.id.iv_image)
            val params = imageView.layoutParams as ViewGroup.LayoutParams
            if (imageView.width > 0) {
                params.height = (imageView.width * hw).toInt()
                imageView.layoutParams = params
            }
        }
        return false
    }
}
