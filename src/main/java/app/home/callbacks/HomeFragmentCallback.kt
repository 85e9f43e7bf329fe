package app.home.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.api.UserSession
import app.bloodglucose.detail.BloodGlucoseSource
import app.codec.BottomBarEvent
import app.codec.ClockUpdatedEvent
import app.codec.DrinkWaterEvent
import app.codec.ItemEvent
import app.codec.ItemEvent2
import app.codec.ItemEvent3
import app.codec.LongBox
import app.codec.ModeChangeEvent
import app.codec.NewsEvent
import app.codec.TimeEvent
import app.dispatch.ContentSubType
import app.dispatch.TrackerType
import app.dispatch3.TaskDispatcher
import app.heartrate.details.HeartRateSource
import app.pressure.AddSource
import com.bp.healthtracker.db.entity.DrinkWaterEntity
import com.bp.healthtracker.ui.activity.torvimex.TorviMexHomeActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureRecordActivity
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.activity.step.StepEntrySource
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.activity.water.WaterEntrySource
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import music.AppConfig
import events.WeatherRefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.tracking.Agent

/**
 * Routes home-screen clicks and events by kind. Each branch casts arg to the type its caller
 * passes.
 */
class HomeFragmentCallback(
    val fragment: HomeFragment,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any {
        val fragment = fragment
        when (kind) {
            0 -> {
                val it = arg as ClockUpdatedEvent
                // Record loading runs on the IO dispatcher in the fragment's lifecycle scope. It
                // is cancelled when that lifecycle ends.
                fragment.lifecycleScope.launch(Dispatchers.IO) { EffectiveRecordsLoader(fragment).load() }
                return Unit
            }
            1 -> {
                val local0 = fragment.binding
                return Unit
            }
            2 -> {
                val it = arg as DrinkWaterEvent
                fragment.refreshWaterAmount(it.cups)
                return Unit
            }
            3 -> {
                val it = arg as DrinkWaterEntity?
                if (fragment.context != null) fragment.refreshWaterAmount(it?.cups ?: 0)
                return Unit
            }
            4 -> {
                val it = arg as View
                Agent.logFirebaseEvent("Home_BP_Click")
                AddPressureActivity.start(fragment.mActivity, AddSource.Home)
                return Unit
            }
            5 -> {
                val it = arg as View
                WaterActivity.start(fragment.mActivity, WaterEntrySource.Home)
                return Unit
            }
            6 -> {
                val it = arg as View
                WaterActivity.start(fragment.mActivity, WaterEntrySource.Home)
                return Unit
            }
            7 -> {
                val it = arg as View
                fragment.openSleepFeature()
                return Unit
            }
            8 -> {
                val it = arg as View
                fragment.openSleepFeature()
                return Unit
            }
            9 -> {
                val it = arg as Boolean
                fragment.setSleepMusicPlaying(AppConfig.isMediaPlaying())
                return Unit
            }
            10 -> {
                val it = arg as ItemEvent
                fragment.startSleepTimer()
                return Unit
            }
            11 -> {
                val it = arg as ItemEvent2
                fragment.refreshSleepCard()
                return Unit
            }
            12 -> {
                val it = arg as View
                Agent.logFirebaseEvent("Home_BP_Click_History")
                PressureRecordActivity.start(fragment.mActivity)
                return Unit
            }
            13 -> {
                val it = arg as View
                HeartRateRecordActivity.start(fragment.mActivity)
                return Unit
            }
            14 -> {
                val it = arg as View
                HeartRateActivity.startHeartRateActivity(fragment.mActivity, HeartRateSource.Home)
                return Unit
            }
            15 -> {
                val it = arg as View
                Agent.logFirebaseEvent("Home_BS_Click")
                BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(
                    fragment.mActivity,
                    BloodGlucoseSource.HOME
                )
                return Unit
            }
            16 -> {
                val it = arg as View
                Agent.logFirebaseEvent("Home_BS_Click_History")
                BloodGlucoseRecordActivity.start(fragment.mActivity)
                return Unit
            }
            17 -> {
                val it = arg as View
                TorviMexHomeActivity.open(fragment.mActivity)
                return Unit
            }
            18 -> {
                val local2 = arg as NewsEvent
                // Identity check: events from any other tracker are ignored before the header
                // refresh.
                if (local2.trackerType !== TrackerType.Home_Tracker) return Unit
                fragment.binding?.layoutMainTop?.refreshWeather(fragment.lifecycleScope)
                return Unit
            }
            19 -> {
                val it = arg as Boolean
                val local3 = fragment.binding
                // True hides the reminder card and false shows it. Without a binding nothing
                // happens.
                local3?.takeRemind?.root?.setVisibility(if (it) View.GONE else View.VISIBLE)
                return Unit
            }
            20 -> {
                val it = arg as View
                StepActivity.start(fragment.mActivity, StepEntrySource.Home)
                return Unit
            }
            21 -> {
                val it = arg as View
                StepActivity.start(fragment.mActivity, StepEntrySource.Home)
                return Unit
            }
            22 -> {
                val it = arg as ItemEvent3
                fragment.startSleepTimer()
                return Unit
            }
            23 -> {
                val it = arg as BottomBarEvent
                fragment.binding?.layoutMainTop?.refreshWeather(fragment.lifecycleScope)
                // VIP users get the ad placeholder hidden. Everyone else triggers a native ad load
                // instead.
                if (UserSession.isVipValid()) {
                    val local4 = fragment.binding
                    local4?.adPlaceholder?.root?.setVisibility(View.GONE)
                } else fragment.loadNativeAd()
                return Unit
            }
            24 -> {
                val it = arg as WeatherRefreshEvent
                val local5 = fragment.binding
                local5?.layoutMainTop?.refreshWeather(fragment.lifecycleScope)
                return Unit
            }
            25 -> {
                val it = arg as ModeChangeEvent
                if (it.subType == ContentSubType.Science) {
                    val local6 = fragment.binding
                    val scroll = local6?.scroll
                    // Scrolls to the article list's top, or to 0 when the list view is missing.
                    scroll?.smoothScrollTo(0, local6?.articleList?.top ?: 0)
                }
                return Unit
            }
            26 -> {
                val it = arg as TimeEvent
                fragment.refreshStepCount()
                return Unit
            }
            27 -> {
                val it = arg as LongBox
                val local7 = fragment.heartRateRecordModel
                // Counting uses the view model's scope, so it is tied to the view model rather
                // than the fragment view.
                local7.viewModelScope.launch(Dispatchers.IO) { local7.loadEffectiveRecords() }
                return Unit
            }
            else -> {
                val it = arg as ArrayList<*>
                fragment.mActivity
                val isDestroyed = fragment.mActivity.isDestroyed
                // meets stays true for a destroyed activity and otherwise equals isFinishing. Work
                // is posted only to a live, non-finishing host.
                var meets = true
                if (!isDestroyed) meets = fragment.mActivity.isFinishing
                if (!meets) {
                    val local8 = fragment.binding
                    // post defers the task to a later main-thread message, after the current
                    // callback returns.
                    local8?.root?.post(TaskDispatcher(11, fragment, it))
                }
                return Unit
            }
        }
    }
}
