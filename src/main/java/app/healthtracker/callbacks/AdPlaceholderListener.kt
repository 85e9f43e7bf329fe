/*
 * Lets one ad listener serve many screens: each callback switches on kind, casts host to the type
 * that kind expects, and then shows or hides that screen's ad container or the loading placeholder
 * inside it. If a kind is paired with the wrong host type, the first callback that handles that
 * kind throws a ClassCastException. isReady decides whether an ad may be shown. onReward reveals
 * containers, onShow and onRevenue hide placeholders or reveal banners, onComplete hides
 * containers, and onDismiss reloads the empty-list ad. Each callback reacts to its own set of
 * kinds, so adding a screen means adding a branch to every callback it needs.
 */
package app.healthtracker.callbacks

import ads.listener.DefaultAdListener
import android.view.View
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.databinding.ActivityGenderSelectBinding
import com.bp.healthtracker.databinding.ActivityLanSelectBinding
import com.bp.healthtracker.databinding.ActivityNoticeGuideBinding
import com.bp.healthtracker.databinding.FragmentMainHomeBinding
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.healthtracker.ui.activity.sleep.SleepFaqDetailActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import app.lifecycle.ActivityTracker

/**
 * Ad callbacks shared by several screens; [kind] selects the screen and [host] is its activity or binding.
 */
class AdPlaceholderListener(
    val host: Any,
    val kind: Int,
) : DefaultAdListener() {
    /**
     * Kinds 0, 2, 3, 4, 10 and 12 are ready only while the activity is neither finishing nor
     * destroyed and ActivityTracker.isForeground(true) holds. Kinds 5 and 6 skip the foreground
     * check. Every other kind, including 1 and the binding-hosted 7, 8, 9 and 11, falls back to
     * DefaultAdListener.isReady.
     */
    override fun isReady(): Boolean {
        return when (kind) {
            0 -> {
                val activity = host as CreateTreatmentActivity;
                !activity.isFinishing && !activity.isDestroyed
                        && ActivityTracker.isForeground(true)
            }
            4 -> {
                val activity = host as SleepFaqDetailActivity;
                !activity.isFinishing && !activity.isDestroyed
                        && ActivityTracker.isForeground(true)
            }
            // Kinds 6 and 5 are the two branches here without the foreground condition, so they
            // can report ready while the app is in the background.
            6 -> {
                val activity = host as SleepWelcomeActivity;
                !activity.isFinishing && !activity.isDestroyed
            }
            5 -> {
                val activity = host as SleepHomeActivity;
                !activity.isFinishing && !activity.isDestroyed
            }
            3 -> {
                val activity = host as ScienceBaseDetailActivity;
                !activity.isFinishing && !activity.isDestroyed
                        && ActivityTracker.isForeground(true)
            }
            10 -> {
                val activity = host as BloodGlucoseRecordDetailsActivity;
                !activity.isFinishing && !activity.isDestroyed
                        && ActivityTracker.isForeground(true)
            }
            12 -> {
                val activity = host as HeartRateRecordDetailsActivity;
                !activity.isFinishing && !activity.isDestroyed
                        && ActivityTracker.isForeground(true)
            }
            2 -> {
                val activity = host as NewsDetailsActivity;
                !activity.isFinishing && !activity.isDestroyed
                        && ActivityTracker.isForeground(true)
            }
            else -> super.isReady()
        }
    }

    /**
     * Kinds 0, 2, 4, 10 and 12 have no branch here, so finishing their ads changes no views
     * through this method.
     */
    override fun onComplete() {
        when (kind) {
            1 -> {
                (host as TreatmentListActivity).emptyBinding.layoutAd.root.visibility = View.GONE
            }
            // Kinds 7, 8, 9 and 11 pass a generated view binding as host rather than an activity,
            // so the cast targets the binding class.
            7 -> {
                (host as ActivityGenderSelectBinding).layoutAd.root.visibility = View.GONE
            }
            5 -> {
                (host as SleepHomeActivity).binding.layoutHome.layoutAd.root.visibility = View.GONE
            }
            6 -> {
                (host as SleepWelcomeActivity).binding.layoutAdPlaceholder.root.visibility = View.GONE
            }
            // Kind 3 hides its banner view directly instead of an included ad layout's root.
            3 -> {
                (host as ScienceBaseDetailActivity).binding.bannerAd.visibility = View.GONE
            }
            9 -> {
                (host as ActivityNoticeGuideBinding).viewAd.root.visibility = View.GONE
            }
            8 -> {
                (host as ActivityLanSelectBinding).layoutAd.root.visibility = View.GONE
            }
            11 -> {
                (host as FragmentMainHomeBinding).adPlaceholder.root.visibility = View.GONE
            }
        }
    }

    /**
     * For kinds 10 and 12 this is the only callback that makes the banner visible, so their banner
     * stays in whatever state the layout gave it until an ad is shown. Kinds 5, 6 and 8 hide only
     * the placeholder, while onReward and onComplete switch the surrounding container.
     */
    override fun onShow(type: ShowType?) {
        when (kind) {
            10 -> {
                (host as BloodGlucoseRecordDetailsActivity).binding.bannerAd.visibility = View.VISIBLE
            }
            12 -> {
                (host as HeartRateRecordDetailsActivity).binding.bannerAd.visibility = View.VISIBLE
            }
            5 -> {
                (host as SleepHomeActivity).binding.layoutHome.layoutAd.placeholderAd.visibility = View.GONE
            }
            6 -> {
                (host as SleepWelcomeActivity).binding.layoutAdPlaceholder.placeholderAd.visibility = View.GONE
            }
            8 -> {
                (host as ActivityLanSelectBinding).layoutAd.placeholderAd.visibility = View.GONE
            }
        }
    }

    /**
     * Reveals the ad container for kinds 1, 5, 6, 7, 8, 9 and 11.
     */
    override fun onReward() {
        when (kind) {
            1 -> {
                (host as TreatmentListActivity).emptyBinding.layoutAd.root.visibility = View.VISIBLE
            }
            5 -> {
                (host as SleepHomeActivity).binding.layoutHome.layoutAd.root.visibility = View.VISIBLE
            }
            6 -> {
                (host as SleepWelcomeActivity).binding.layoutAdPlaceholder.root.visibility = View.VISIBLE
            }
            // Kind 7 hides its placeholder at the moment the container appears, because neither
            // onShow nor onRevenue has a branch for kind 7.
            7 -> {
                val placeholder = (host as ActivityGenderSelectBinding).layoutAd
                placeholder.root.visibility = View.VISIBLE
                placeholder.placeholderAd.visibility = View.GONE
            }
            8 -> {
                (host as ActivityLanSelectBinding).layoutAd.root.visibility = View.VISIBLE
            }
            9 -> {
                (host as ActivityNoticeGuideBinding).viewAd.root.visibility = View.VISIBLE
            }
            11 -> {
                (host as FragmentMainHomeBinding).adPlaceholder.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The base onRevenue runs for every kind, before any view change. Kinds 1, 9 and 11 then hide
     * their placeholder, since onShow does not handle them.
     */
    override fun onRevenue(platform: Platform, type: ShowType?, adValue: Double) {
        when (kind) {
            1 -> {
                super.onRevenue(platform, type, adValue)
                (host as TreatmentListActivity).emptyBinding.layoutAd.placeholderAd.visibility = View.GONE
            }
            // Kind 9 uses INVISIBLE rather than GONE, so its placeholder keeps its layout space
            // and the surrounding views do not shift.
            9 -> {
                super.onRevenue(platform, type, adValue)
                (host as ActivityNoticeGuideBinding).viewAd.placeholderAd.visibility = View.INVISIBLE
            }
            11 -> {
                super.onRevenue(platform, type, adValue)
                (host as FragmentMainHomeBinding).adPlaceholder.placeholderAd.visibility = View.GONE
            }
            else -> super.onRevenue(platform, type, adValue)
        }
    }

    /**
     * Only kind 1 reacts, and only while the list activity is neither finishing nor destroyed: the
     * empty list's native ad is requested again.
     */
    override fun onDismiss() {
        when (kind) {
            1 -> {
                val activity = host as TreatmentListActivity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.loadEmptyAd()
                }
            }
        }
    }
}
