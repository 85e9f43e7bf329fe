package app.story

import com.bp.healthtracker.databinding.ActivityStoryDetailsBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Shows the small toolbar title and cover once the header has collapsed: their alpha follows how
 * far the app bar has scrolled, from 0 when expanded to 1 when fully collapsed.
 */
class OffsetChangedListener(private val binding: ActivityStoryDetailsBinding) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val fraction = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
        binding.tvTitleTop.alpha = fraction
        binding.ivHeadTool.alpha = fraction
    }
}
