/*
 * Packs many unrelated single-argument callbacks into one Function1: the creator picks a branch
 * through kind and stores up to two captured values in primary and secondary, while invoke
 * supplies the call-time argument. Kinds 0 to 4, 22 to 28 and the default branch drive screens
 * (version-check follow-up, the add menu, play state, refresh, scrolling, binding inflation, time
 * labels, links, settings sync, the result chart and the wake alarm). Kinds 5 to 21 pass a
 * captured DAO and its rows, together with the argument, to DAO helpers. Nothing is kept between
 * calls except what the captured Ref.ObjectRef holders of kinds 0, 2 and 22 carry, and any kind
 * above 28 falls into the wake-alarm branch.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import androidx.viewbinding.ViewBinding
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.api.UserSession
import app.chart.SamplePressureData
import app.codec.SleepAlarmTimeEvent
import app.common.toast.DateFormatter
import app.dialog.CommonTipBuilder
import app.guide2.ActionType
import app.guide2.GuideQueue
import app.log.AdPreferenceCodec
import app.media.PlaylistItem
import app.media.player.PlayerController
import app.sleep.SleepFaqLoader
import app.sleep.SleepTimeCallback
import app.sleep.UiCallback
import app.task.SyncTimeSaveCoroutine
import app.ads.tracking.Agent
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityMainBinding
import com.bp.healthtracker.databinding.ActivityNewsDetailsBinding
import com.bp.healthtracker.databinding.FragmentRecipeBinding
import com.bp.healthtracker.databinding.FragmentSleepFaqBinding
import com.bp.healthtracker.databinding.LayoutMeasureAttrBinding
import com.bp.healthtracker.db.entity.TorviMexFaqDao_Impl
import com.bp.healthtracker.db.entity.TorviMexFaqEntity
import com.bp.healthtracker.db.entity.TorviMexMessageDao_Impl
import com.bp.healthtracker.db.entity.TorviMexMessageEntity
import com.bp.healthtracker.db.entity.ArticlesContentDao_Impl
import com.bp.healthtracker.db.entity.ArticlesContentEntity
import com.bp.healthtracker.db.entity.ArticlesDao_Impl
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.ClockDao_Impl
import com.bp.healthtracker.db.entity.ClockEntity
import com.bp.healthtracker.db.entity.DreamDao_Impl
import com.bp.healthtracker.db.entity.DreamEntity
import com.bp.healthtracker.db.entity.DrinkWaterDao_Impl
import com.bp.healthtracker.db.entity.DrinkWaterEntity
import com.bp.healthtracker.db.entity.FaqDao_Impl
import com.bp.healthtracker.db.entity.FaqEntity
import com.bp.healthtracker.db.entity.MarkEntity
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.NewsPushStatusDao_Impl
import com.bp.healthtracker.db.entity.NewsPushStatusEntity
import com.bp.healthtracker.db.entity.NewsSourceDao_Impl
import com.bp.healthtracker.db.entity.NewsSourceEntity
import com.bp.healthtracker.db.entity.SleepClassifyEventEntity
import com.bp.healthtracker.db.entity.SleepDao_Impl
import com.bp.healthtracker.db.entity.SleepEntity
import com.bp.healthtracker.db.entity.StepDao_Impl
import com.bp.healthtracker.db.entity.StepEntity
import com.bp.healthtracker.db.entity.TreatmentsDao_Impl
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.main.lastVersionCheckTime
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.ui.activity.result.PressureResultActivity
import com.bp.healthtracker.ui.activity.sleep.SleepFaqFragment
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.bp.healthtracker.ui.fragment.home.view.PlayControlView
import com.bp.healthtracker.ui.fragment.news.RecipeFragment
import com.bp.healthtracker.ui.story.StoryDetailsActivity
import com.bp.healthtracker.ui.view.SourceInfoView
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

// Shared single-argument callback; [kind] selects which action runs.
class ActionLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each kind casts primary, secondary and argument to fixed types, so the creator must pass exactly
     * the types its branch expects. Otherwise the cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        // The argument says whether this is the first show. Only a held info that is not
        // full-force touches the guide queue: on the first show it only logs, and later it asks
        // GuideQueue for the next guide, VER_UPDATE when secondary is null and PUSH otherwise. A
        // null or full-force info leaves the queue alone.
        0 -> {
            val isFirstShow = argument as Boolean
            lastVersionCheckTime = System.currentTimeMillis()
            val bound = (primary as Ref.ObjectRef<CheckVersionInfo?>).element
            if (bound != null && !bound.isFullForce) {
                if (isFirstShow) {
                    com.bumptech.glide.f.p("首页弹窗引导，actionWait", "PressureLog")
                } else {
                    GuideQueue.showNext(
                        if (secondary == null) ActionType.VER_UPDATE else ActionType.PUSH,
                    )
                }
            }
            // Both check timestamps are written on every path, including when the holder is empty.
            SettingsCache.setLastMainCheckVersion(System.currentTimeMillis())
            Unit
        }
        1 -> {
            Agent.logFirebaseEvent("Main_Add")
            val binding = primary as ActivityMainBinding
            val addIcon = binding.ivAdd
            val addView = binding.measureAddView
            // The icon's rotation serves as the menu state: exactly 0 means closed, so the tap
            // turns it to 45 degrees and opens the menu, and any other angle closes it. A tap made
            // before a closing animation has reached exactly 0 is therefore handled as a close
            // again.
            if (addIcon.rotation == 0.0f) {
                addIcon.animate().rotation(45.0f)
                // The measure type is read at tap time, so each opening uses the current type.
                addView.show(
                    UserSession.getMeasureType(),
                    AddMenuListener(secondary as MainActivity, binding),
                )
            } else {
                addIcon.animate().rotation(0.0f)
                addView.hide()
            }
            Unit
        }
        // primary holds the id of the last item seen while playing. The id is stored and the
        // control set to playing only when a different item arrives during playback. A new item
        // while paused leaves the stored id unchanged, so that item is compared again on the next
        // call.
        2 -> {
            val item = argument as PlaylistItem
            val ctrl = secondary as PlayControlView
            val ref = primary as Ref.ObjectRef<Any?>
            if (ref.element != item.itemId) {
                if (PlayerController.isMediaPlaying()) {
                    ref.element = item.itemId
                    ctrl.updateState(true)
                }
            }
            Unit
        }
        3 -> {
            val fragment = primary as RecipeFragment
            // The binding is nullable; when it is null the spinner step is skipped, but the
            // refresh still runs with the binding passed in secondary.
            val refresh = fragment.binding?.normalSwipeRefreshLayout
            refresh?.setRefreshing(true)
            fragment.refreshWithBinding(secondary as FragmentRecipeBinding)
            Unit
        }
        4 -> {
            val position = (primary as NewsDetailsActivity).position
            val binding = secondary as ActivityNewsDetailsBinding
            // Far from the top: jump close first, then animate the rest of the way.
            if (position < 3) {
                binding.contentRv.scrollToPosition(0)
            } else {
                // Example: from position 10 the list jumps to row 3 and animates only three rows
                // up. From position 2 it jumps straight to 0 with no animation.
                binding.contentRv.scrollToPosition(3)
                binding.contentRv.smoothScrollToPosition(0)
            }
            Unit
        }
        // Kinds 5..21 are DAO writes run on the SQLiteConnection passed as argument, with the DAO as
        // primary and the rows as secondary.
        5 -> TorviMexFaqDao_Impl.insertOrUpdateLambda(
            primary as TorviMexFaqDao_Impl,
            secondary as List<TorviMexFaqEntity>,
            argument as SQLiteConnection,
        )
        // Unlike the screen kinds, which return Unit, each DAO kind returns whatever its helper
        // returns, so the caller receives that result from invoke.
        6 -> TorviMexMessageDao_Impl.insertOrUpdateLambda(
            primary as TorviMexMessageDao_Impl,
            secondary as Array<out TorviMexMessageEntity>,
            argument as SQLiteConnection,
        )
        7 -> ArticlesContentDao_Impl.insertArticlesContents(
            primary as ArticlesContentDao_Impl,
            secondary as Array<out ArticlesContentEntity>,
            argument as SQLiteConnection,
        )
        8 -> ArticlesDao_Impl.insertArticles(
            primary as ArticlesDao_Impl,
            secondary as Array<out ArticlesEntity>,
            argument as SQLiteConnection,
        )
        9 -> ClockDao_Impl.insertClockEntities(
            primary as ClockDao_Impl,
            secondary as Array<out ClockEntity>,
            argument as SQLiteConnection,
        )
        10 -> DreamDao_Impl.insertDream(
            primary as DreamDao_Impl,
            secondary as DreamEntity,
            argument as SQLiteConnection,
        )
        11 -> DrinkWaterDao_Impl.insertDrinkWater(
            primary as DrinkWaterDao_Impl,
            secondary as DrinkWaterEntity,
            argument as SQLiteConnection,
        )
        12 -> FaqDao_Impl.insertFaqs(
            primary as FaqDao_Impl,
            secondary as Array<out FaqEntity>,
            argument as SQLiteConnection,
        )
        13 -> NewsPushStatusDao_Impl.updateEntity(
            primary as NewsPushStatusDao_Impl,
            secondary as NewsPushStatusEntity,
            argument as SQLiteConnection,
        )
        14 -> NewsSourceDao_Impl.updateEntity(
            primary as NewsSourceDao_Impl,
            secondary as NewsSourceEntity,
            argument as SQLiteConnection,
        )
        15 -> SleepDao_Impl.updateSleepEntity(
            primary as SleepDao_Impl,
            secondary as SleepEntity,
            argument as SQLiteConnection,
        )
        16 -> SleepDao_Impl.insertSleepClassifyEventIds(
            primary as SleepDao_Impl,
            secondary as Array<out SleepClassifyEventEntity>,
            argument as SQLiteConnection,
        )
        17 -> StepDao_Impl.insertSteps(
            primary as StepDao_Impl,
            secondary as Array<out StepEntity>,
            argument as SQLiteConnection,
        )
        18 -> TreatmentsDao_Impl.insertMedicationTimes(
            primary as TreatmentsDao_Impl,
            secondary as Array<out MedicationTimeEntity>,
            argument as SQLiteConnection,
        )
        19 -> TreatmentsDao_Impl.insertMarks(
            primary as TreatmentsDao_Impl,
            secondary as Array<out MarkEntity>,
            argument as SQLiteConnection,
        )
        // This kind alone takes a Continuation as its argument instead of a connection, and the
        // helper's return value is passed back from invoke unchanged.
        20 -> TreatmentsDao_Impl.insertOrUpdateAll(
            primary as TreatmentsDao_Impl,
            secondary as Array<out TreatmentsWithAll>,
            argument as Continuation<Any?>,
        )
        21 -> TreatmentsDao_Impl.insertMedicationInfos(
            primary as TreatmentsDao_Impl,
            secondary as Array<out MedicationInfoEntity>,
            argument as SQLiteConnection,
        )
        // Unlike kind 2, a new item id is stored even while paused. The play control is then set
        // to the current playing state, and hasPlayed is cleared if playback is on. A repeat of
        // the same item only brings up the bottom control, and only while playing.
        22 -> {
            val item = argument as PlaylistItem
            val activity = secondary as StoryDetailsActivity
            val ref = primary as Ref.ObjectRef<Any?>
            if (ref.element != item.itemId) {
                ref.element = item.itemId
                activity.updatePlayControl(PlayerController.isMediaPlaying())
                if (PlayerController.isMediaPlaying()) {
                    activity.hasPlayed = false
                }
            } else if (PlayerController.isMediaPlaying()) {
                activity.showBottomControl()
            }
            Unit
        }
        // argument is a generated binding class. Its static inflate(LayoutInflater, ViewGroup,
        // boolean) is looked up and called with a null receiver and attachToParent false. A class
        // without that exact signature throws NoSuchMethodException, and a result that is not a
        // ViewBinding fails the cast.
        23 -> {
            val clazz = argument as Class<*>
            clazz.getMethod(
                "inflate",
                android.view.LayoutInflater::class.java,
                android.view.ViewGroup::class.java,
                Boolean::class.javaPrimitiveType,
            ).invoke(null, primary as LayoutInflater?, secondary as ViewGroup?, false) as ViewBinding
        }
        24 -> {
            val time = argument as Long
            val launcher = primary as (Long) -> Unit
            // The launcher gets the picked time before the label changes, so the label shows the
            // value just passed on.
            launcher(time)
            (secondary as LayoutMeasureAttrBinding).tvTime.text =
                DateUtils.formatDate(Date(time), "yyyy MMM dd HH:mm")
            Unit
        }
        25 -> {
            val url = primary as String
            val view = secondary as SourceInfoView
            // The link opens through a plain VIEW intent started from the SourceInfoView's
            // context, so whichever app handles the URL's scheme receives it.
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(url)
            view.context.startActivity(intent)
            Unit
        }
        26 -> {
            val enabled = argument as Boolean
            (primary as SettingsViewModel).viewModelScope.launch(
                Dispatchers.Main,
                block = SyncTimeSaveCoroutine(enabled, secondary as UiCallback),
            )
            Unit
        }
        27 -> {
            val empty = argument as List<BloodPressureEntity>
            val vm = primary as PressureViewModel
            val act = secondary as PressureResultActivity
            // Without usable readings, show a sample chart instead.
            if ((empty.isEmpty() || !SettingsCache.hasRealRecord && SettingsCache.showSampleChart) &&
                !UserSession.hasRecords()
            ) {
                val sample = SamplePressureData.create()
                val highest = sample.second
                val lowest = sample.third
                // Bounds sit 30 above the sample's highest systolic value and 20 below its lowest
                // diastolic value, floored at 10. Example: highest 150 and lowest 25 give 180 and
                // max(10, 5) = 10, with 4 as the third argument.
                act.binding.layoutBarchart?.barChart?.setLeftAxis(
                    highest.contract + 30,
                    Math.max(10, lowest.diastole - 20),
                    4,
                )
                act.binding.layoutBarchart?.barChart?.setSampleData(sample.first, true)
                AdPreferenceCodec.logDebug(
                    "==PressureResultActivity==",
                    "PressureLog",
                )
            } else {
                // Entries 1 and 2 of the view model's records supply the systolic and diastolic
                // bounds, falling back to 160 and 10 when the live value is null. Example: 140 and
                // 85 give an axis of 170 down to 65.
                var contract = vm.recordsLiveData.value?.get(1)?.contract ?: 160
                var diastole = vm.recordsLiveData.value?.get(2)?.diastole ?: 10
                val layout = act.binding.layoutBarchart
                // The bounds are adjusted only when the chart layout exists, while setData below
                // is still attempted through a safe call.
                if (layout != null) {
                    contract += 30
                    diastole -= 20
                    layout.barChart.setLeftAxis(contract, Math.max(10, diastole), 4)
                }
                act.binding.layoutBarchart?.barChart?.setData(empty, true)
                AdPreferenceCodec.logDebug(
                    "==PressureResultActivity==",
                    "PressureLog",
                )
            }
            Unit
        }
        28 -> {
            // The no-network layout is hidden before the retry. The FAQ then loads on the IO
            // dispatcher in the fragment's lifecycleScope, which cancels the load when the
            // fragment is destroyed.
            val binding = primary as FragmentSleepFaqBinding
            binding.layoutNoNetwork?.root?.visibility = android.view.View.GONE
            val fragment = secondary as SleepFaqFragment
            fragment.lifecycleScope.launch(Dispatchers.IO) { SleepFaqLoader(fragment).load() }
            Unit
        }
        else -> {
            // The default branch sets the wake-up alarm. With no sleep monitor running, or with a
            // target that passes isValidWakeTime against the monitor's start time, the alarm is
            // saved at once, the HH:mm text goes to the callback and an event is posted app-wide.
            // Otherwise a tip dialog asks first.
            val targetTime = argument as Long
            val callback = secondary as (String) -> Unit
            val activity = primary as SleepHomeActivity
            if (!SettingsCache.sleepMonitorRunning ||
                activity.isValidWakeTime(SettingsCache.sleepMonitorStartTime, targetTime)
            ) {
                SleepManager.saveWakeupAlarm(targetTime)
                val text = DateFormatter.millis2String(targetTime, "HH:mm")
                callback(text)
                val event = SleepAlarmTimeEvent(text)
                val core = ApplicationScopeViewModelProvider.getEventBusCore()
                // The event is posted under the class's fully qualified name, so subscribers must
                // listen on that same key.
                core.postEvent(event, SleepAlarmTimeEvent::class.java.name)
            } else {
                val tip = CommonTipBuilder(
                    R.string.blood_pressure_Sleep_Content77,
                    R.string.blood_pressure_Sleep_Content78,
                    R.drawable.bg_radius14_6384fe,
                )
                // Confirm passes the same time, activity and callback to SleepTimeCallback, while
                // cancel is given no listener.
                tip.setConfirmText(
                    R.string.blood_pressure_Sleep_Content79,
                    SleepTimeCallback(targetTime, activity, callback),
                )
                tip.setCancelText(R.string.blood_pressure_Sleep_Content80, null)
                tip.show(activity.supportFragmentManager)
            }
            Unit
        }
    }
}
