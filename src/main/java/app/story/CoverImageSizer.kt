package app.story

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.image.ImageLoadCallback
import app.log.AdPreferenceCodec
import app.state.DataState
import app.util.DimensionUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityStoryDetailsBinding
import com.bp.healthtracker.ui.adapter.ScienceDetailAdapter
import com.bp.healthtracker.ui.story.StoryDetailsActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.launch

/**
 * Image load callback whose target and extra change meaning with the action. With action 0, target
 * is a StoryDetailsActivity and extra its binding, and a finished drawable load starts
 * BackgroundBitmapCapture in the activity's lifecycle scope. With any other action, target is a
 * BaseViewHolder and extra a ScienceDetailAdapter, and a finished bitmap load resizes the row's
 * image view and hides its logo. A target or extra of the wrong type throws ClassCastException.
 * State changes are ignored.
 */
class CoverImageSizer<T : Any>(
    private val action: Int,
    private val target: Any,
    private val extra: Any,
) : ImageLoadCallback<T> {
    override fun onLoadCompleted(result: Any?) {
        when (action) {
            0 -> {
                // Throws ClassCastException if the loaded result is not a Drawable.
                result as Drawable
                (target as StoryDetailsActivity).lifecycleScope.launch {
                    BackgroundBitmapCapture(extra as ActivityStoryDetailsBinding).invoke()
                }
            }
            else -> {
                result as Bitmap
                // Width over height, as a float. For example, 1200×800 gives 1.5.
                val whProportion = result.width * 1f / result.height
                AdPreferenceCodec.logPressureDebug("whProportion :$whProportion")
                val helper = target as BaseViewHolder
                val ivImage = helper.getView<View>(R.id.iv_image)
                val lp = ivImage.layoutParams as ViewGroup.MarginLayoutParams
                val activity = extra as ScienceDetailAdapter
                // Full screen width minus 32dp, height keeps the image's aspect ratio
                lp.width =
                    DimensionUtils.screenWidth(activity.context) - DimensionUtils.dpToPx(
                        activity.context,
                        32,
                    )
                // If the bitmap height is 0, the ratio is infinite or NaN and this height becomes
                // 0.
                lp.height = (lp.width / whProportion).toInt()
                // The layout params must be set again for the new size to take effect.
                ivImage.layoutParams = lp
                helper.setVisible(R.id.iv_logo, false)
            }
        }
    }

    override fun onStateChanged(state: DataState) {
    }

    private fun onCoverReady(state: DataState) {}
    private fun onCoverFailed(state: DataState) {}
}
