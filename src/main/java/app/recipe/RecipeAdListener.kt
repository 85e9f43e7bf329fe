/*
 * Ad callback for the recipe detail screen, where type picks which ad slot it drives. Type 0 is
 * the banner: it is made visible when shown, and on revenue a task is posted for its first draw.
 * Any other type hides the placeholder in adLayout when the ad is shown or earns revenue. Only
 * type 1 acts on reward and completion, showing the adLayout root and then hiding it.
 */
package app.recipe

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import ads.listener.DefaultAdListener
import app.dispatch.TaskDispatcher
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.databinding.ActivityRecipeDetailBinding

class RecipeAdListener(
    val binding: ActivityRecipeDetailBinding,
    val type: Int
) : DefaultAdListener() {

    override fun onShow(showType: ShowType?) {
        when (type) {
            0 -> {
                binding.bannerAd.visibility = View.VISIBLE
            }

            else -> {
                // Both show and revenue hide the placeholder, so whichever callback fires first
                // removes it.
                binding.adLayout.placeholderAd.visibility = View.GONE
            }
        }
    }

    override fun onRevenue(platform: Platform, showType: ShowType?, revenue: Double) {
        when (type) {
            0 -> {
                // The base revenue handling runs first, and the layout work follows.
                super.onRevenue(platform, showType, revenue)
                val bannerAd = binding.bannerAd
                // OneShotPreDrawListener runs the TaskDispatcher once, just before bannerAd next
                // draws, and then removes itself.
                OneShotPreDrawListener.add(bannerAd, TaskDispatcher(bannerAd, 12, binding))
            }

            else -> {
                super.onRevenue(platform, showType, revenue)
                binding.adLayout.placeholderAd.visibility = View.GONE
            }
        }
    }

    override fun onReward() {
        when (type) {
            1 -> {
                // For type 0 and any other type, reward and completion do nothing.
                binding.adLayout.root.visibility = View.VISIBLE
            }

            else -> {
            }
        }
    }

    override fun onComplete() {
        when (type) {
            1 -> {
                binding.adLayout.root.visibility = View.GONE
            }

            else -> {
            }
        }
    }
}
