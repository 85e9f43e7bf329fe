/*
 * Routes many screen events through one function object: each instance holds an action code and
 * two captured objects, and invoke casts them and the incoming value to the types that action
 * expects. The cases cover the sleep report tip, AI chat re-edit and share, FAQ taps, network
 * state changes, dialog and bottom sheet results, music playback state, splash startup and ads,
 * goal-achievement image sharing, status filters, add buttons on record screens, and settings
 * coroutines. Some cases keep state across calls in a Ref holder passed as first, so each call
 * compares against what the previous call stored. Any action code without its own case falls into
 * the heart-rate posture branch.
 */
package app.sleep

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityBloodGlucoseHistoryBinding
import com.bp.healthtracker.databinding.ActivityHeartRateHistoryBinding
import com.bp.healthtracker.databinding.ActivitySplashBinding
import com.bp.healthtracker.databinding.DialogCommonBottomScrollListBinding
import com.bp.healthtracker.databinding.DialogScoreThreeGuideBinding
import com.bp.healthtracker.databinding.DialogStepTargetCompleteBinding
import com.bp.healthtracker.databinding.DialogWaterTargetCompleteBinding
import com.bp.healthtracker.databinding.FragmentBloodGlucoseRecordBinding
import com.bp.healthtracker.databinding.FragmentHeartRateRecordBinding
import com.bp.healthtracker.databinding.FragmentMainBinding
import com.bp.healthtracker.databinding.ItemMusicPlaylistDialogHeaderBinding
import com.bp.healthtracker.databinding.LayoutSleepHomeBinding
import com.bp.healthtracker.db.entity.TorviMexFaqEntity
import com.bp.healthtracker.db.entity.MessageContent
import com.bp.healthtracker.ui.activity.NotNetActivity
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseHistoryActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.adapter.TorviMexChatAdapter
import com.bp.healthtracker.ui.adapter.TorviMexFaqAdapter
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.dialog.CommonBottomScrollListDialog
import com.bp.healthtracker.ui.dialog.MusicPlaylistBottomDialog
import com.bp.healthtracker.ui.dialog.ScoreGuideThreeDialog
import com.bp.healthtracker.ui.dialog.StepTargetCompleteDialog
import com.bp.healthtracker.ui.dialog.WaterTargetCompleteDialog
import com.bp.healthtracker.ui.fragment.bloodglucose.BloodGlucoseRecordFragment
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.bp.healthtracker.ui.fragment.home.PressureFragment
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlin.jvm.internal.Ref
import app.pressure.AddSource
import app.task.BloodGlucoseViewData
import app.task.ViewData
import app.task.PressureRecord
import app.codec.SleepReportReadyEvent
import app.codec.MusicStateRefreshEvent
import app.codec.MusicPlayerRefreshEvent
import app.anim.DateUtils
import app.settings.AppSettings
import app.dispatch.CallbackHandler
import app.media.player.PlayerController
import info.MusicInfo
import app.network.NetworkState
import app.lifecycle.ActivityTracker
import app.ads.tracking.Agent
import coroutine.CoroutineLauncher
import app.dialog.MusicPlaylistAdapter
import app.dialog.MusicTimerMode
import app.splash.SplashOpenAdTask
import app.bloodglucose.detail.BloodGlucoseSource
import app.bloodglucose.GlucoseRecordNavigator
import app.navigation2.HeartRateRecordNavigator
import app.home.callbacks.MeExportCoroutine
import app.home.callbacks.MeSwitchCoroutine
import app.home.callbacks.PressureCardListener
import app.heartrate.details.HeartRateSource
import app.common.toast.NetworkChecker
import app.evtevex.AdHelper
import news.BloodGlucoseMealType
import news.HeartRateStatus
import news.MeasureType

/**
 * Click and selection callbacks shared by several screens; [action] picks the handler,
 * [first] and [second] are the objects it works on.
 */
class UiCallback(val action: Int, val first: Any?, val second: Any?) : Function1<Any?, Unit> {
    /**
     * The type of value depends on the action: an event object, a network state, a list index, a
     * Boolean or a MusicInfo. If the creator pairs an action with the wrong objects, the casts
     * throw ClassCastException.
     */
    @Override
    override fun invoke(value: Any?) {
        // Each branch reads first, second and value only as the types it casts them to, so an
        // action number and its two captured objects must be chosen together.
        when (action) {
            0 -> {
                // Runs when a sleep report event arrives. The red dot and the tip row are both
                // shown or both hidden, driven by hasNewReport.
                val event = value as SleepReportReadyEvent
                val binding = first as LayoutSleepHomeBinding
                binding.vRedDot.visibility = if (!event.hasNewReport) View.GONE else View.VISIBLE
                binding.llReportTip.visibility = if (!event.hasNewReport) View.GONE else View.VISIBLE
                val activity = second as SleepHomeActivity
                // The tip text is set even when the row is hidden, so it already holds the last
                // report date, in yyyy-MM-dd form, if the row is shown later.
                binding.tvReportTip.text = activity.getString(
                    R.string.blood_pressure_Sleep_Content35,
                    DateUtils.formatWithPattern(AppSettings.lastSleepReportTime, "yyyy-MM-dd")
                )
                // The hidden state is read back from the view, not from the event, so
                // onReportTipHidden is called on every event with no new report, not only on the
                // first one.
                if (binding.llReportTip.visibility == View.GONE) {
                    activity.onReportTipHidden()
                }
            }

            // Copies an earlier text message into the chat view model's edit field so the user can
            // change and resend it.
            1 -> {
                (first as TorviMexChatAdapter).chatViewModel.editContent.value =
                    (second as MessageContent.TextMessage).content
                Agent.reportEvent("AI_Chat_ReEdit_Click")
            }

            2 -> {
                // Shares the AI answer as plain text through the system chooser. The chooser title
                // is a string resource, and the view supplies the context that starts it.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, (first as MessageContent.AiTextMessage).content)
                val view = second as View
                view.context.startActivity(
                    Intent.createChooser(intent, view.context.getString(R.string.blood_pressure_Share))
                )
                Agent.reportEvent("AI_Chat_Share_Click")
            }

            // Hands the tapped FAQ entry to the FAQ helper's click event, and the helper's
            // observers handle it from there.
            3 -> (first as TorviMexFaqAdapter).faqHelper.faqClickEvent.value = second as TorviMexFaqEntity

            4 -> {
                val state = value as NetworkState
                com.bumptech.glide.f.q("createObserver NetworkStateManager " + state.isConnected)
                // connected holds the last known connection state. Only a change from that value
                // leads to any navigation, so repeated events with the same state do nothing.
                val connected = first as Ref.BooleanRef
                if (connected.element != state.isConnected) {
                    val activity = second as BaseActivity<*, *>
                    // The other screen opens only when the event reports a lost connection and
                    // NetworkChecker agrees. If the event says disconnected but the checker still
                    // reports a network, control falls through to the branches below.
                    if (!state.isConnected && !NetworkChecker.isNetworkAvailable()) {
                        com.facebook.appevents.h.o(activity, NotNetActivity::class)
                    } else if (!MainActivity.isDestroy) {
                        ActivityTracker.finishActivity(NotNetActivity::class.java)
                    } else {
                        SplashActivity.start(activity)
                    }
                    // The stored state comes from NetworkChecker rather than from the event, so
                    // the next comparison is made against the checker's view of the connection.
                    connected.element = NetworkChecker.isNetworkAvailable()
                }
            }

            5 -> {
                // The dialog is dismissed before onItemSelected runs, and the listener gets the
                // wheel's current position. If no listener is set, the choice is dropped.
                val dialog = first as CommonBottomScrollListDialog
                dialog.dismiss()
                dialog.onItemSelected?.invoke((second as DialogCommonBottomScrollListBinding).wheelView.currentPosition)
            }

            6 -> {
                val info = value as MusicInfo
                // playingId holds the id of the song last seen playing. The playlist is redrawn
                // only when the id changes while media is actually playing. If playback has
                // stopped, the id stays the same, so the next playing event still triggers a
                // redraw.
                val playingId = first as Ref.ObjectRef<Any?>
                if (playingId.element != info.songId) {
                    if (PlayerController.isMediaPlaying()) {
                        playingId.element = info.songId
                        (second as MusicPlaylistAdapter).notifyDataSetChanged()
                    }
                }
            }

            7 -> {
                val mode = value as MusicTimerMode
                // The mode is saved first so that listeners of the refresh event read the new
                // mode. The header is then rebound with the same mode, and a state refresh event
                // is posted last.
                AppSettings.setMusicTimerMode(mode.name)
                val playerCore = ApplicationScopeViewModelProvider.getEventBusCore()
                playerCore.postEvent(MusicPlayerRefreshEvent(), MusicPlayerRefreshEvent::class.java.name)
                (first as MusicPlaylistBottomDialog).bindHeader(second as ItemMusicPlaylistDialogHeaderBinding, mode)
                val stateCore = ApplicationScopeViewModelProvider.getEventBusCore()
                stateCore.postEvent(MusicStateRefreshEvent(), MusicStateRefreshEvent::class.java.name)
            }

            8 -> {
                // onCancel is cleared before onSubmit runs and before dismiss, so only the submit
                // path acts on this dialog. The submitted text is the edit field's content as a
                // String, which may be empty.
                val dialog = first as ScoreGuideThreeDialog
                dialog.onCancel = null
                dialog.onSubmit?.invoke((second as DialogScoreThreeGuideBinding).etView.text.toString())
                dialog.dismiss()
            }

            9 -> {
                Agent.reportEvent("Sum_StepGoalAchieveDialoge_Share_Click")
                // Draws the achievement card into a bitmap the size of the view. The view must
                // already be laid out, because Bitmap.createBitmap rejects a width or height of 0.
                val content = (second as DialogStepTargetCompleteBinding).clContent
                val fragment = first as StepTargetCompleteDialog
                val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
                content.draw(Canvas(bitmap))
                // The image file name joins the app name and today's date and ends in .png.
                val fileName =
                    "${fragment.getString(R.string.pressure_app_name)}_${DateUtils.formatMillisWith(System.currentTimeMillis(), "yyy-MM-dd")}.png"
                val context = fragment.context
                // A dialog that is no longer attached has a null context. In that case the share
                // intent is not started, but the bitmap has already been drawn.
                if (context != null) {
                    fragment.startActivity(
                        com.facebook.appevents.h.b(context, com.facebook.appevents.h.k(context, bitmap, fileName))
                    )
                }
            }

            10 -> {
                // Does the same as the step-goal share above, but for the water-goal dialog, with
                // its own analytics event.
                Agent.reportEvent("Sum_WaterGoalAchieveDialoge_Share_Click")
                val content = (second as DialogWaterTargetCompleteBinding).clContent
                val fragment = first as WaterTargetCompleteDialog
                val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
                content.draw(Canvas(bitmap))
                val fileName =
                    "${fragment.getString(R.string.pressure_app_name)}_${DateUtils.formatMillisWith(System.currentTimeMillis(), "yyy-MM-dd")}.png"
                val context = fragment.context
                if (context != null) {
                    fragment.startActivity(
                        com.facebook.appevents.h.b(context, com.facebook.appevents.h.k(context, bitmap, fileName))
                    )
                }
            }

            11 -> {
                // When value is true, only the object passed as first is run. When false, the
                // activity's SDKs are started and the splash progress bar is finished by a fresh
                // animation.
                if (value as Boolean) {
                    (first as com.google.firebase.messaging.g0_2).run()
                } else {
                    val activity = second as SplashSecondBaseActivity
                    activity.initSdks(true)
                    // Listeners are removed before cancel, so the old progress animator does not
                    // notify them when it is cancelled.
                    activity.progressAnimator?.removeAllListeners()
                    activity.progressAnimator?.cancel()
                    AdHelper.preload(activity, com.ads.base.model.ShowType.Open)
                    // Counts from 0 to 100 over 200 ms at a steady rate. It is stored as
                    // timeoutAnimator so that other code on the activity can reach it.
                    val animator = ValueAnimator.ofInt(0, 100)
                    animator.duration = 200L
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener(app.splash.SplashProgressListener(activity, Ref.IntRef(), 1))
                    activity.timeoutAnimator = animator
                    animator.start()
                }
            }

            12 -> {
                val showAd = value as Boolean
                val task = second as SplashOpenAdTask
                val activity = first as SplashSecondBaseActivity
                // Both branches remove the pending open-ad task from the root view. Only when
                // showAd is true does the task run right away. Otherwise it is dropped and a
                // dialog-shown event is reported.
                if (showAd) {
                    (activity.binding as ActivitySplashBinding).root.removeCallbacks(task)
                    task.run()
                } else {
                    (activity.binding as ActivitySplashBinding).root.removeCallbacks(task)
                    Agent.reportEvent("Sum_AdmobAD_Dialoga_Show")
                }
            }

            13 -> {
                // A null result runs the function held in the Ref from first. A true or false
                // result goes to the CallbackHandler in second.
                val result = value as Boolean?
                if (result == null) {
                    ((first as Ref.ObjectRef<*>).element as Function0<*>).invoke()
                } else {
                    (second as CallbackHandler).invoke(result)
                }
            }

            14 -> {
                val index = value as Int
                Agent.reportEvent("BS_HistoryPage_State_Save_Click")
                // When the list has more than one entry, position 0 stands for All (no filter) and
                // position i maps to list[i - 1]. For example, with three statuses, index 2
                // selects list[1]. When the list has exactly one entry, the index is used as is,
                // so only index 0 is valid.
                val list = second as List<*>
                var status: BloodGlucoseMealType? = null
                if (list.size == 1) {
                    status = list[index] as BloodGlucoseMealType?
                } else if (index != 0) {
                    status = list[index - 1] as BloodGlucoseMealType?
                }
                val activity = first as BloodGlucoseHistoryActivity
                // A null filter shows the All label. loadHistory then reloads the list with the
                // new filter.
                activity.statusFilter = status
                (activity.binding as ActivityBloodGlucoseHistoryBinding).tvStatus.setText(
                    activity.statusFilter?.titleRes ?: R.string.blood_pressure_All1
                )
                activity.loadHistory()
            }

            15 -> {
                val index = value as Int
                val activity = first as BloodGlucoseRecordDetailsActivity
                // Stores the code of the chosen meal type on the entity being edited. Here the
                // array index maps directly, with no All entry at position 0.
                activity.curEntity.bloodGlucoseStatus = (second as Array<BloodGlucoseMealType>)[index].code
                activity.updateUnitViews()
            }

            16 -> {
                val fragment = first as BloodGlucoseRecordFragment
                val state = (fragment.viewModel as BloodGlucoseRecordModel).recordsData.value as BloodGlucoseViewData?
                if (state != null && state.hasData && fragment.mActivity is MainActivity) {
                    Agent.reportEvent("BS_Home_Add_Click")
                    val binding = second as FragmentBloodGlucoseRecordBinding
                    val addView = binding.viewMeasureAdd
                    // Tapping again while the menu is open rotates the plus icon back to 0 degrees
                    // and hides the menu. Opening the menu rotates it to 45 degrees.
                    val showing = addView.isShowing
                    val addButton = binding.ivAdd
                    if (showing) {
                        addButton.animate().rotation(0.0f)
                        addView.hide()
                    } else {
                        // no rotation override is passed, so the button always turns
                        if (null != false) {
                            addButton.animate().rotation(45.0f)
                        }
                        addView.show(MeasureType.Sugar, GlucoseRecordNavigator(fragment, binding))
                    }
                } else {
                    // The view model value is read again here only to decide which analytics event
                    // to report: an empty list counts as a tap on the guide.
                    val latestState =
                        (fragment.viewModel as BloodGlucoseRecordModel).recordsData.value as BloodGlucoseViewData?
                    if (latestState != null && latestState.hasData) {
                        Agent.reportEvent("BS_Home_Add_Click")
                    } else {
                        Agent.reportEvent("BS_Guid_Add_Click")
                    }
                    BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(
                        fragment.mActivity,
                        BloodGlucoseSource.HOME
                    )
                }
            }

            17 -> {
                val index = value as Int
                Agent.reportEvent("BS_Home_State_Save_Click")
                val list = second as List<*>
                // Uses the same index mapping as the history screen: with several statuses, 0
                // means All and i means list[i - 1]. The result becomes the fragment's filter
                // before refreshRecords runs.
                val status = if (list.size == 1) {
                    list[index] as BloodGlucoseMealType?
                } else if (index == 0) {
                    null
                } else {
                    list[index - 1] as BloodGlucoseMealType?
                }
                val fragment = first as BloodGlucoseRecordFragment
                fragment.selectedStatus = status
                fragment.statusBinding.tvStatus.setText(status?.titleRes ?: R.string.blood_pressure_All1)
                fragment.refreshRecords()
            }

            18 -> {
                val index = value as Int
                val list = second as List<*>
                // Uses the same mapping for heart-rate statuses. The chosen status is stored in
                // the fragment's dateRange field before loadData reloads the list.
                val status = if (list.size == 1) {
                    list[index] as HeartRateStatus?
                } else if (index == 0) {
                    null
                } else {
                    list[index - 1] as HeartRateStatus?
                }
                val fragment = first as HeartRateRecordFragment
                fragment.dateRange = status
                fragment.statusBinding.tvStatus.setText(status?.labelRes ?: R.string.blood_pressure_All1)
                fragment.loadData()
                Agent.reportEvent("HR_ListPage_State_Save_Click")
            }

            19 -> {
                val fragment = first as HeartRateRecordFragment
                val state = (fragment.viewModel as HeartRateRecordModel).recordsLiveData.value as ViewData?
                if (state != null && state.hasData && fragment.mActivity is MainActivity) {
                    Agent.reportEvent("HR_ListPage_Add_Click")
                    val binding = second as FragmentHeartRateRecordBinding
                    val addView = binding.viewMeasureAdd
                    val showing = addView.isShowing
                    val addButton = binding.ivAdd
                    if (showing) {
                        addButton.animate().rotation(0.0f)
                        addView.hide()
                    } else {
                        // no rotation override is passed, so the button always turns
                        if (null != false) {
                            addButton.animate().rotation(45.0f)
                        }
                        addView.show(MeasureType.HeartRate, HeartRateRecordNavigator(fragment, binding))
                    }
                } else {
                    // The measuring screen starts before the analytics event is reported, and the
                    // event depends on whether records existed.
                    HeartRateActivity.startHeartRateActivity(fragment.mActivity, HeartRateSource.LIST)
                    val latestState =
                        (fragment.viewModel as HeartRateRecordModel).recordsLiveData.value as ViewData?
                    if (latestState != null && latestState.hasData) {
                        Agent.reportEvent("HR_ListPage_Add_Click")
                    } else {
                        Agent.reportEvent("HR_ListPage_Empty_Add_Click")
                    }
                }
            }

            20 -> {
                val info = value as MusicInfo
                val playingId = first as Ref.ObjectRef<Any?>
                // Uses the same change check as the playlist case. Here the home fragment is told
                // that sleep music is playing, and the check never reports that it stopped.
                if (playingId.element != info.songId) {
                    if (PlayerController.isMediaPlaying()) {
                        playingId.element = info.songId
                        (second as HomeFragment).setSleepMusicPlaying(true)
                    }
                }
            }

            21 -> {
                val index = value as Int
                val fragment = first as MeFragment
                // The export runs in the fragment's lifecycle scope, so it is cancelled when the
                // fragment's lifecycle is destroyed. The selected index picks what is exported
                // from the record array.
                CoroutineLauncher.launch(
                    fragment.lifecycleScope, null, 0,
                    MeExportCoroutine(fragment, second as Array<PressureRecord>, index, null), 3
                )
            }

            22 -> {
                val enabled = value as Boolean
                val fragment = first as MeFragment
                // The switch coroutine gets the new state and the callback from second, and runs
                // in the fragment's lifecycle scope.
                CoroutineLauncher.launch(
                    fragment.lifecycleScope, null, 0,
                    MeSwitchCoroutine(fragment, enabled, second as Function1<*, *>, null), 3
                )
            }

            23 -> {
                val binding = first as FragmentMainBinding
                val guideVisibility = binding.viewGuide.root.visibility
                val fragment = second as PressureFragment
                // The menu toggles only when the first-use guide is hidden and the host is
                // MainActivity. If the guide is visible, the add screen opens with the Guid
                // source. If the host is some other activity, it opens with the Tracker source.
                if (guideVisibility != View.VISIBLE && fragment.mActivity is MainActivity) {
                    Agent.reportEvent("BP_Home_Add_Click")
                    val addView = binding.viewMeasureAdd
                    val showing = addView.isShowing
                    val addButton = binding.ivAdd
                    if (showing) {
                        addButton.animate().rotation(0.0f)
                        addView.hide()
                    } else {
                        // no rotation override is passed, so the button always turns
                        if (null != false) {
                            addButton.animate().rotation(45.0f)
                        }
                        addView.show(MeasureType.Pressure, PressureCardListener(fragment, binding))
                    }
                } else if (binding.viewGuide.root.visibility == View.VISIBLE) {
                    Agent.reportEvent("BP_Guid_Add_Click")
                    AddPressureActivity.start(fragment.mActivity, AddSource.Guid)
                } else {
                    Agent.reportEvent("BP_Home_Add_Click")
                    AddPressureActivity.start(fragment.mActivity, AddSource.Tracker)
                }
            }

            24 -> {
                val index = value as Int
                val list = second as List<*>
                // Uses the same mapping as the other status lists: several entries put All at
                // index 0, and a single-entry list uses the index as is.
                var status: HeartRateStatus? = null
                if (list.size == 1) {
                    status = list[index] as HeartRateStatus?
                } else if (index != 0) {
                    status = list[index - 1] as HeartRateStatus?
                }
                val activity = first as HeartRateHistoryActivity
                activity.historyData = status
                (activity.binding as ActivityHeartRateHistoryBinding).tvStatus.setText(
                    activity.historyData?.labelRes ?: R.string.blood_pressure_All1
                )
                activity.loadHistory()
                Agent.reportEvent("HR_HistroryPage_State_Save_Click")
            }

            else -> {
                // Any action code not listed above lands here. The value indexes the status array
                // directly, and setupPostureSelector redraws the selector with the new posture.
                val index = value as Int
                val status = (second as Array<HeartRateStatus>)[index]
                val activity = first as HeartRateRecordDetailsActivity
                activity.posture = status
                activity.setupPostureSelector()
            }
        }
    }
}
