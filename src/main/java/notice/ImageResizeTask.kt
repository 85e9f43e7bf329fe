package notice

import android.view.View
import android.widget.ImageView
import com.bp.healthtracker.db.entity.NewsEntity
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

/**
 * Runs once the list image [frame] is laid out. With a separate [overlay], the overlay shows the
 * whole picture at its width/height ratio [whProportion] inside the (blurred) frame: as high as the
 * frame, as wide as the ratio gives. When [overlay] is the frame itself, the frame's height follows
 * the ratio instead. [entity] is the row's NewsEntity (or a Ref holding it); kind tells the list.
 */
class ImageResizeTask(
    private val frame: View,
    private val overlay: ImageView,
    private val whProportion: Float?,
    private val adapter: Any,
    private val entity: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        val ratio = whProportion ?: return
        if (ratio <= 0f || ratio.isNaN()) return
        val params = overlay.layoutParams ?: return
        if (overlay === frame) {
            if (frame.width <= 0) return
            params.height = (frame.width / ratio).toInt()
            overlay.layoutParams = params
            return
        }
        if (frame.height <= 0) return
        params.height = frame.height
        params.width = (frame.height * ratio).toInt()
        overlay.layoutParams = params
        val news = when (entity) {
            is NewsEntity -> entity
            is Ref.ObjectRef<*> -> entity.element as? NewsEntity
            else -> null
        }
        val url = news?.listPreImage ?: return
        Glide.with(overlay).load(url).into(overlay)
    }
}
