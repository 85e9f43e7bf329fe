package app.background.jobs

import android.view.View
import app.bigo.impl.BigoRewardAd
import app.bigo.impl.InterstitialAdapter2
import app.bigo.impl.SplashAdapter2
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.databinding.ActivityNewsOriginalBinding

/**
 * Deferred actions posted to a view or the main thread; [kind] selects the action on [target]:
 * 10, 11 and 12 show the loaded Bigo splash, interstitial and rewarded ad (the show call must run
 * on the main thread); 13 hides the news voice bar once it has faded out; 14 shows the "more"
 * button of the original news page (target: its binding) a while after the page started loading.
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as SplashAdapter2).splashAd?.show()
            11 -> (target as InterstitialAdapter2).interstitialAd?.show()
            12 -> (target as BigoRewardAd).rewardVideoAd?.show()
            13 -> (target as NewsDetailsActivity).binding.flVoice.visibility = View.GONE
            14 -> (target as ActivityNewsOriginalBinding).tvMore.visibility = View.VISIBLE
        }
    }
}
