package science

import androidx.appcompat.app.AppCompatActivity
import android.graphics.Rect
import android.view.View
import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.model.ScienceBean
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.healthtracker.ui.adapter.ScienceAdapter

/**
 * A tapped science row of a result screen: a data row with an article opens its detail, with the
 * shared-element transition when the row's image is fully on screen (as the science list does).
 */
class ScienceItemAction(
    private val bean: ScienceBean,
    private val view: View,
    private val activity: AppCompatActivity,
    private val adapter: ScienceAdapter,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        if (bean.type != DataType.Data) return
        val article = bean.articles ?: return
        val ivImage = view.findViewById<View>(R.id.iv_bg)
        val rect = Rect()
        try {
            ivImage?.getLocalVisibleRect(rect)
        } catch (e: Exception) {
        }
        if (ivImage != null && rect.height() == view.height) {
            val pair = androidx.core.util.Pair<View, String>(ivImage, "transitionName${article.id}")
            ScienceBaseDetailActivity.start(activity, article, NewsShowSource.Science, pair)
        } else {
            ScienceBaseDetailActivity.start(activity, article, NewsShowSource.Science)
        }
    }
}
