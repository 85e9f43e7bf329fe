/*
 * Routes home-screen events, click listeners and observed values to HomeFragment, with kind
 * choosing one branch for each registration. Most click branches start a feature activity from the
 * fragment's host activity, some after logging an analytics event. The other branches refresh a
 * card (water, sleep, steps, weather, heart rate) or toggle views through the fragment's nullable
 * binding with safe calls, so nothing happens there once the binding is gone. Background reloads
 * run on Dispatchers.IO in the fragment's lifecycleScope or the heart-rate view model's
 * viewModelScope.
 */
package app.home.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.api.UserSession
import app.bloodglucose.detail.BloodGlucoseSource
import app.codec.BottomBarEvent
import app.codec.ClockUpdatedEvent
import app.codec.DrinkWaterEvent
import app.codec.SleepMonitorChangedEvent
import app.codec.SleepTimerTickEvent
import app.codec.SleepReportReadyEvent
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

class HomeFragmentCallback(
    val fragment: HomeFragment,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * arg is cast to whatever each kind is registered with (event object, View, Boolean, list or
     * nullable entity), so pairing a kind with the wrong argument throws ClassCastException. Every
     * branch returns Unit.
     */
    override fun invoke(arg: Any?): Any {
        val fragment = fragment
        when (kind) {
            0 -> {
                val it = arg as ClockUpdatedEvent
                // The load runs off the main thread in lifecycleScope, so it is cancelled if the
                // fragment's lifecycle is destroyed first.
                fragment.lifecycleScope.launch(Dispatchers.IO) { EffectiveRecordsLoader(fragment).load() }
                return Unit
            }
            1 -> {
                val binding = fragment.binding
                return Unit
            }
            2 -> {
                val it = arg as DrinkWaterEvent
                fragment.refreshWaterAmount(it.cups)
                return Unit
            }
            3 -> {
                // A null entity shows as 0 cups. The context check skips the refresh while the
                // fragment is not attached.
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
                // The Boolean argument is not used; the playing state is read again from
                // AppConfig, so the card matches the player's current state.
                fragment.setSleepMusicPlaying(AppConfig.isMediaPlaying())
                return Unit
            }
            10 -> {
                val it = arg as SleepMonitorChangedEvent
                fragment.startSleepTimer()
                return Unit
            }
            11 -> {
                val it = arg as SleepTimerTickEvent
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
                val event = arg as NewsEvent
                // Only news events for the home tracker refresh the weather; events for other
                // tracker types return at once.
                if (event.trackerType !== TrackerType.Home_Tracker) return Unit
                fragment.binding?.layoutMainTop?.refreshWeather(fragment.lifecycleScope)
                return Unit
            }
            19 -> {
                val it = arg as Boolean
                val binding = fragment.binding
                // true hides the reminder card (GONE), and false shows it.
                binding?.takeRemind?.root?.setVisibility(if (it) View.GONE else View.VISIBLE)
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
                val it = arg as SleepReportReadyEvent
                fragment.startSleepTimer()
                return Unit
            }
            23 -> {
                val it = arg as BottomBarEvent
                fragment.binding?.layoutMainTop?.refreshWeather(fragment.lifecycleScope)
                // Each bottom-bar event refreshes the weather first. A valid VIP hides the ad
                // placeholder, and everyone else gets a native ad load.
                if (UserSession.isVipValid()) {
                    val binding = fragment.binding
                    binding?.adPlaceholder?.root?.setVisibility(View.GONE)
                } else fragment.loadNativeAd()
                return Unit
            }
            24 -> {
                val it = arg as WeatherRefreshEvent
                val binding = fragment.binding
                binding?.layoutMainTop?.refreshWeather(fragment.lifecycleScope)
                return Unit
            }
            25 -> {
                val it = arg as ModeChangeEvent
                // Only the Science subtype scrolls, smoothly moving the page to the article list's
                // top edge; with no binding, the target falls back to 0.
                if (it.subType == ContentSubType.Science) {
                    val binding = fragment.binding
                    val scroll = binding?.scroll
                    scroll?.smoothScrollTo(0, binding?.articleList?.top ?: 0)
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
                val heartRateModel = fragment.heartRateRecordModel
                // Records load on IO in the view model's scope, which is tied to the view model
                // rather than to the fragment's view.
                heartRateModel.viewModelScope.launch(Dispatchers.IO) { heartRateModel.loadEffectiveRecords() }
                return Unit
            }
            else -> {
                val it = arg as ArrayList<*>
                fragment.mActivity
                val isDestroyed = fragment.mActivity.isDestroyed
                // meets ends up false only when the activity is neither destroyed nor finishing;
                // isFinishing is read only for an activity that is not destroyed.
                var meets = true
                if (!isDestroyed) meets = fragment.mActivity.isFinishing
                if (!meets) {
                    val binding = fragment.binding
                    // Posting puts the dispatcher on the root view's message queue, so it runs on
                    // the main thread after the current work. With no binding, nothing is posted.
                    binding?.root?.post(TaskDispatcher(11, fragment, it))
                }
                return Unit
            }
        }
    }
}
