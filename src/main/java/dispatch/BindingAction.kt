package dispatch

import android.view.View
import com.bp.healthtracker.databinding.ActivityNewsDetailsBinding
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity

/**
 * Click of the news detail's "top" button (kind 4): scrolls the detail list back to its first row.
 */
class BindingAction(
    private val kind: Int,
    private val activity: NewsDetailsActivity,
    private val binding: ActivityNewsDetailsBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.contentRv.scrollToPosition(0)
    }
}
