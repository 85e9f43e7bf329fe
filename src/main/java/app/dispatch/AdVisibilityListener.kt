/*
 * Maps each integer variant to a fixed set of visibility changes, so one ad listener class can
 * drive ad slots on many screens and dialogs. Each callback branches on the variant and casts
 * target or host to the binding, view, activity or dialog that variant expects. A mismatched pair
 * throws ClassCastException at the first callback that casts it. Reward branches mostly reveal an
 * ad container and completion branches hide it again. Revenue branches run the base handling first
 * and then remove a placeholder, and isReady checks that the host screen is still alive or shown.
 */
package app.dispatch

import android.view.View
import android.widget.FrameLayout
import ads.listener.DefaultAdListener
import app.lifecycle.ActivityTracker
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.databinding.ActivityAddPressureBinding
import com.bp.healthtracker.databinding.ActivityFinishTreatmentBinding
import com.bp.healthtracker.databinding.ActivityFinishWaterBinding
import com.bp.healthtracker.databinding.ActivityGenderSelectVerBinding
import com.bp.healthtracker.databinding.ActivityMainBinding
import com.bp.healthtracker.databinding.ActivityMeasureResultBinding
import com.bp.healthtracker.databinding.ActivityStepBinding
import com.bp.healthtracker.databinding.ActivitySugarUnitSelectBinding
import com.bp.healthtracker.databinding.ActivityWaterBinding
import com.bp.healthtracker.databinding.DialogExitAppBinding
import com.bp.healthtracker.databinding.DialogWaterDrinkingBinding
import com.bp.healthtracker.databinding.LayoutNative1NoBgPlaceholderBinding
import com.bp.healthtracker.databinding.LayoutNative3PlaceholderBinding
import com.bp.healthtracker.ui.activity.GenderSelectVerActivity
import com.bp.healthtracker.ui.activity.SugarUnitSelectActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentFinishActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.result.MeasureResultActivity
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.activity.water.WaterFinishActivity
import com.bp.healthtracker.ui.dialog.ExitAppDialog
import com.bp.healthtracker.ui.dialog.WaterDrinkingDialog

/**
 * Shared ad listener for several screens; [variant] selects the screen,
 * [target] and [host] are the bindings, views or screens it updates.
 */
class AdVisibilityListener(
    val variant: Int,
    val target: Any?,
    val host: Any?,
) : DefaultAdListener() {
    /**
     * Only variants 0, 3, 4, 6 and 12 react here, and any other variant ignores the show event.
     * Banner variants make the banner visible, while 6 and 12 instead take a placeholder view out
     * of sight.
     */
    override fun onShow(type: ShowType?) {
        when (variant) {
            0 -> (target as ActivityMainBinding).bannerAd.visibility = View.VISIBLE
            3 -> (target as ActivityAddPressureBinding).bannerAd.visibility = View.VISIBLE
            4 -> (target as ActivityMeasureResultBinding).bannerAd.visibility = View.VISIBLE
            // INVISIBLE keeps the placeholder's layout space, unlike the GONE used for variant 12,
            // so the surrounding layout does not shift.
            6 -> (target as LayoutNative3PlaceholderBinding).placeholderAd.visibility = View.INVISIBLE
            // Here target is the activity itself, reached through its binding property, whereas
            // onReward and onComplete treat host as that screen's binding.
            12 -> (target as SugarUnitSelectActivity).binding.viewAd.placeholderAd.visibility = View.GONE
        }
    }

    /**
     * Reveals the ad container for container-based variants. Each branch has a matching hide in
     * onComplete, so a variant added to one should be added to the other.
     */
    override fun onReward() {
        when (variant) {
            1 -> (target as ActivityFinishTreatmentBinding).viewAd.root.visibility = View.VISIBLE
            5 -> (target as ActivityStepBinding).viewAd.root.visibility = View.VISIBLE
            // Variant 6 toggles the FrameLayout passed as host, while target stays the placeholder
            // binding used in onShow.
            6 -> (host as FrameLayout).visibility = View.VISIBLE
            7 -> (target as ActivityWaterBinding).layoutAd.include.root.visibility = View.VISIBLE
            8 -> (target as ActivityFinishWaterBinding).viewAd.root.visibility = View.VISIBLE
            // The exit dialog needs both references: target is the dialog's binding holding the
            // container, and host is the dialog whose own binding holds the placeholder to remove.
            9 -> {
                (target as DialogExitAppBinding).nativeAd.root.visibility = View.VISIBLE
                val b = (host as ExitAppDialog).mViewBind
                b.nativeAd.placeholderAd.visibility = View.GONE
            }
            10 -> (target as DialogWaterDrinkingBinding).layoutNative.root.visibility = View.VISIBLE
            // Reveals the gender screen's ad container and drops its placeholder in one step,
            // since this variant has no placeholder removal in onRevenue.
            11 -> {
                val b = (target as ActivityGenderSelectVerBinding).viewAd
                b.root.visibility = View.VISIBLE
                b.placeholderAd.visibility = View.GONE
            }
            12 -> (host as ActivitySugarUnitSelectBinding).viewAd.root.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors onReward by hiding the same container for each variant. Variant 10 uses INVISIBLE,
     * so the dialog keeps its size after the ad is hidden.
     */
    override fun onComplete() {
        when (variant) {
            1 -> (target as ActivityFinishTreatmentBinding).viewAd.root.visibility = View.GONE
            5 -> (target as ActivityStepBinding).viewAd.root.visibility = View.GONE
            6 -> (host as FrameLayout).visibility = View.GONE
            7 -> (target as ActivityWaterBinding).layoutAd.include.root.visibility = View.GONE
            8 -> (target as ActivityFinishWaterBinding).viewAd.root.visibility = View.GONE
            9 -> (target as DialogExitAppBinding).nativeAd.root.visibility = View.GONE
            10 -> (target as DialogWaterDrinkingBinding).layoutNative.root.visibility = View.INVISIBLE
            11 -> (target as ActivityGenderSelectVerBinding).viewAd.root.visibility = View.GONE
            12 -> (host as ActivitySugarUnitSelectBinding).viewAd.root.visibility = View.GONE
        }
    }

    /**
     * Activity variants require the activity to be neither finishing nor destroyed, and variants
     * 0, 3 and 4 also require ActivityTracker.isForeground(true). Dialog variants 9 and 10 only
     * check that the dialog is visible. Variant 6 and any unlisted value fall through to the base
     * implementation.
     */
    override fun isReady(): Boolean = when (variant) {
        0 -> !(host as MainActivity).isFinishing && !(host).isDestroyed && ActivityTracker.isForeground(true)
        1 -> !(host as TreatmentFinishActivity).isFinishing && !(host).isDestroyed
        2 -> !(host as TreatmentListActivity).isFinishing && !(host).isDestroyed
        3 -> !(host as AddPressureActivity).isFinishing && !(host).isDestroyed && ActivityTracker.isForeground(true)
        4 -> !(host as MeasureResultActivity).isFinishing && !(host).isDestroyed && ActivityTracker.isForeground(true)
        5 -> !(host as StepActivity).isFinishing && !(host).isDestroyed
        7 -> !(host as WaterActivity).isFinishing && !(host).isDestroyed
        8 -> !(host as WaterFinishActivity).isFinishing && !(host).isDestroyed
        9 -> (host as ExitAppDialog).isVisible
        10 -> (host as WaterDrinkingDialog).isVisible
        11 -> !(host as GenderSelectVerActivity).isFinishing && !(host).isDestroyed
        // Variant 12 reads the activity from target, matching onShow, not from host.
        12 -> !(target as SugarUnitSelectActivity).isFinishing && !(target).isDestroyed
        else -> super.isReady()
    }

    /**
     * Every branch, including the fallback, passes the arguments unchanged to the base onRevenue
     * before touching any view. The listed variants then hide their placeholder.
     */
    override fun onRevenue(platform: Platform, type: ShowType?, revenue: Double) {
        when (variant) {
            0 -> {
                super.onRevenue(platform, type, revenue)
                // Another version restyled the main banner here as a collapsible banner
                // (TaskDispatcher.INSTANCE.addTask(popularizeBannerView(...))); this version has no
                // such task, so the banner keeps the style it was loaded with.
            }
            1 -> {
                super.onRevenue(platform, type, revenue)
                (target as ActivityFinishTreatmentBinding).viewAd.placeholderAd.visibility = View.GONE
            }
            // Variant 2 changes views only here, with no show, reward or completion handling. Its
            // target is a placeholder layout whose nested placeholder view is hidden.
            2 -> {
                super.onRevenue(platform, type, revenue)
                (target as LayoutNative1NoBgPlaceholderBinding).placeholderView.root.visibility = View.GONE
            }
            5 -> {
                super.onRevenue(platform, type, revenue)
                (target as ActivityStepBinding).viewAd.placeholderAd.visibility = View.GONE
            }
            7 -> {
                super.onRevenue(platform, type, revenue)
                (target as ActivityWaterBinding).layoutAd.include.placeholderAd.visibility = View.GONE
            }
            8 -> {
                super.onRevenue(platform, type, revenue)
                (target as ActivityFinishWaterBinding).viewAd.placeholderAd.visibility = View.GONE
            }
            // The water dialog's placeholder is hidden on revenue, while its container is revealed
            // separately in onReward.
            10 -> {
                super.onRevenue(platform, type, revenue)
                (target as DialogWaterDrinkingBinding).layoutNative.placeholderAd.visibility = View.GONE
            }
            else -> super.onRevenue(platform, type, revenue)
        }
    }
}
