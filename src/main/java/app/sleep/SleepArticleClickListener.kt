/*
 * Handles three clicks on the sleep home layout, chosen by index. Index 0 opens the sleep report
 * and hides its tip, also clearing the cached flag. Index 1 opens a time picker whose result
 * updates the date text through SleepHomeDataObserver with index 0. Any other index opens the
 * current article's detail screen.
 */
package app.sleep

import android.view.View
import androidx.core.util.Pair
import androidx.core.view.isVisible
import app.analytics3.SettingsCache
import com.bp.healthtracker.databinding.LayoutSleepHomeBinding
import com.bp.healthtracker.ui.activity.sleep.SleepFaqDetailActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepReportActivity
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.network.entity.resp.SleepArticles

class SleepArticleClickListener(val activity: SleepHomeActivity, val binding: LayoutSleepHomeBinding, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                SleepReportActivity.start(activity)
                binding.llReportTip.isVisible = false
                SettingsCache.setSleepReportTipShow(false)
            }
            1 -> {
                activity.showPickTimeDialog(SleepHomeDataObserver(binding, 0))
            }
            else -> {
                // Nothing happens while no article is loaded.
                val articles = activity.viewModel.sleepLiveData.value as SleepArticles?
                if (articles != null) {
                    // The transition name includes the article id, so each article gets its own
                    // shared-element name.
                    val pairs: Pair<View, String> = Pair(binding.ivArticle, "transitionName${articles.id}")
                    SleepFaqDetailActivity.start(activity, articles, NewsShowSource.Sleep, pairs)
                }
            }
        }
    }
}
