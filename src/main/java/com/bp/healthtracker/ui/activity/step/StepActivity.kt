/*
 * Shows today's steps against the stored target with a progress view, a report derived from the
 * step count, a native ad and a notification reminder. The companion start stores the entry
 * source, then either opens the activity or goes through the ACTIVITY_RECOGNITION permission flow.
 * createObserver subscribes to time and step events and to the view model's live data. onResume
 * rereads the target and count, redraws the report and may show the once-a-day target-complete
 * dialog. Each updateReport call also launches the weekly and statistics loads on the view model
 * scope.
 */
package com.bp.healthtracker.ui.activity.step

import app.dispatch.AdVisibilityListener
import adapters.LazyValueFactory
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.healthtracker.callbacks.AdEventDispatcher
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityStepBinding
import com.bp.healthtracker.step.StepCountService
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.dialog.StepPermissionGuideDialog
import com.bp.healthtracker.ui.dialog.StepTargetCompleteDialog
import com.bp.healthtracker.ui.viewmodel.StepViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import common.giveBack
import app.remoteconfig.RemoteConfigHelper
import events.StepEvent
import app.codec.TimeEvent
import app.anim.DateUtils
import app.anim.KvStore
import app.anim.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.StepActivityCallback
import app.notification.NotificationHelper2
import app.action.FunctionObserver
import app.permission.ActivityLauncher
import app.permission.PermissionArrayFactory
import app.permission.PermissionIntentBuilder
import app.analytics3.SettingsCache
import app.ads.bridge.DelegatingListener as ActivityStarterAdapter
import app.healthtracker.deferred.hideReminderLauncher
import steps.StepActivityCoroutine
import app.healthtracker.deferred.StepActivityListener
import steps.StepBackgroundJob
import app.task.StepStatisticsCoroutine
import app.task.WeekStepLoadJob
import app.dialog.PermissionSource
import app.log.AdPreferenceCodec as CommonUtils

class StepActivity : BaseActivity<StepViewModel, ActivityStepBinding>() {

    val weekAdapter by lazy(LazyValueFactory(this, 29))

    companion object {

        // Held in the companion, so it outlives the activity and the latest start call overwrites
        // it.
        var source: StepEntrySource? = null

        /**
         * Opens the system screen for the step permission with request code 1025, as the action of
         * the permission guide in start does (ActionInvoker kind 0).
         */
        fun requestPermission(activity: AppCompatActivity) {
            val intent = PermissionIntentBuilder.createIntent(
                activity,
                PermissionArrayFactory.asList(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION))
            )
            ActivityLauncher.startForResult(ActivityStarterAdapter(activity, 18), intent, 1025)
        }

        fun start(activity: AppCompatActivity, source: StepEntrySource) {
            // Stored before any branch, so it is set whether the permission flow or the direct
            // launch follows.
            this.source = source
            if (!com.google.firebase.messaging.u_2.h(activity, Manifest.permission.ACTIVITY_RECOGNITION))
            {
                // When this flag is set, a guide dialog comes first, and its action opens the same
                // permission screen as requestPermission, with request code 1025.
                if (SettingsCache.isNeverDeniedStepPermission) {
                    StepPermissionGuideDialog({
                        val intent = PermissionIntentBuilder.createIntent(
                            activity,
                            PermissionArrayFactory.asList(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION))
                        )
                        ActivityLauncher.startForResult(ActivityStarterAdapter(activity, 18), intent, 1025)
                    }, null, null, PermissionSource.STEP)
                        .showDialog(activity.supportFragmentManager)
                } else {
                    // Otherwise ACTIVITY_RECOGNITION is added to request.n once, skipped if
                    // already present, and request.j is handed a StepPermissionCallback carrying
                    // the activity and source.
                    val request = com.google.firebase.messaging.u_2(activity)
                    val requested = ArrayList<String>()
                    requested.addAll(PermissionArrayFactory.asList(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)))
                    // 去重后加入待申请的权限
                    for (permission in requested) {
                        if (PermissionArrayFactory.contains(permission, request.n)) {
                            continue
                        }
                        request.n.add(permission)
                    }
                    request.j(StepPermissionCallback(activity, source))
                }
            } else {
                val extras = arrayOf(
                    Pair(
                        "From",
                        source.name
                    )
                )
                com.facebook.appevents.h.o(activity, StepActivity::class)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        // 订阅事件
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            TimeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            StepActivityListener(this, 3)
        )
        // This and the time-event subscription above are matched by class name and delivered only
        // while the activity is at least STARTED, on Main.immediate; StepActivityListener kinds 3
        // and 4 handle them.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            StepEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            StepActivityListener(this, 4)
        )

        // 观察数据变量
        viewModel.stepCountLiveData.observe(this, FunctionObserver(14, StepActivityListener(this, 5)))
        // Both live data sources go through FunctionObserver(14, ...) with listener kinds 5 and 6;
        // observing with this ties them to the activity lifecycle.
        viewModel.stepDetailLiveData.observe(this, FunctionObserver(14, StepActivityListener(this, 6)))
    }

    override fun initView(savedInstanceState: Bundle?) {
        Agent.reportCoreEvent(
           "Sum_Steps_Use"
        )

        lifecycleScope.launch { StepActivityCoroutine() }

        binding.apply {
            WindowInsetsHelper.applyTopPadding(root, 0)

            // 标题设置
            tvToolbarTitle.text = getString(R.string.blood_pressure_StepCounter)
            ivToolbarBack.giveBack(StepActivityListener(this@StepActivity, 0))

            // 需要完成的步数
            proStep.setMaxValues(SettingsCache.stepTarget.toFloat())
            // The progress view is filled from StepCountService's static count at creation, and
            // onResume sets it again.
            proStep.setCurrentValues(StepCountService.currentStepCount.toFloat())

            // 步行报告
            viewReport.apply {
                tvReportTitle3.text = getString(R.string.blood_pressure_Step3)
                tvReportTitle4.text = getString(R.string.blood_pressure_Step4)
            }

            // 刷新步行数据
            updateReport(StepCountService.currentStepCount)

            // 显示广告
            AdHelper.showNativeMix(
                viewAd.rlAd,
                NativeViewType.Native1,
                "Step",
                AdVisibilityListener(5, this@apply, this@StepActivity))

            // 设置
            ivSet.giveBack(StepActivityListener(this@StepActivity, 1))

            // 是否开启通知
            val isNotificationEnabled = NotificationHelper2.isNotificationEnabled(this@StepActivity)
            // The reminder row is hidden when notifications are already on; otherwise it stays
            // visible and its show event is reported.
            viewReminder.root.isGone = isNotificationEnabled
            if (!isNotificationEnabled) {
                Agent.reportEvent("Sum_WaterNoticeDialoge_Show")
            }
            // One listener instance of kind 2 serves both the reminder row and its text.
            StepActivityListener(this@StepActivity, 2).also {
                viewReminder.root.giveBack(it)
                viewReminder.tvReminder.giveBack(it)
            }
        }
        lifecycleScope.launch(Dispatchers.Default) {
            StepBackgroundJob()
        }
    }

    /**
     * Back skips super and goes through the interstitial check under placement Step_Back with
     * AdEventDispatcher(this, 11).
     */
    override fun onBackPressed() {
        AdHelper.checkInterstitialSupplement(
            this,
            "Step_Back",
            true,
            AdEventDispatcher(this, 11)
        )
    }

    override fun onResume() {
        super.onResume()

        // Target and count are reread on every resume, so a target or count that changed while
        // paused is shown.
        binding.apply {

            // 需要完成的步数
            proStep.setMaxValues(SettingsCache.stepTarget.toFloat())
            proStep.setCurrentValues(StepCountService.currentStepCount.toFloat())

            // 刷新步行数据
            updateReport(StepCountService.currentStepCount)

            // 完成弹窗
            showTargetCompleteDialog()

        }

        val isNotificationEnabled = NotificationHelper2.isNotificationEnabled(this)
        val viewBinding = binding.viewReminder

        // With notifications on, remote config is refreshed and hideReminderLauncher gets the
        // reminder binding on a background dispatcher. With them off, the reminder row is made
        // visible again.
        if (isNotificationEnabled) {
            RemoteConfigHelper.refresh()
            lifecycleScope.launch(Dispatchers.Default) {
                hideReminderLauncher(viewBinding)
            }
        } else {
            viewBinding.root.isGone = false
        }
    }

    override fun needsWindowSetup(): Boolean {
        return false
    }

    fun showTargetCompleteDialog() {

        // The dialog appears only once the current count reaches the target, and at most once per
        // calendar day. The show time is written to KvStore before the dialog opens, so a later
        // resume the same day returns at the same-day check.
        if (StepCountService.currentStepCount >= SettingsCache.stepTarget) {

            val lastCompleteTime = KvStore.getLong("StepTargetCompleteDialog_Time", false)
            // 判断当天是否显示过
            if (DateUtils.isSameDay(System.currentTimeMillis(), lastCompleteTime)) {
                return
            }
            KvStore.putLong("StepTargetCompleteDialog_Time", System.currentTimeMillis(), false)
            StepTargetCompleteDialog(StepActivityCallback(1))
                .showDialog(supportFragmentManager)
        }
    }

    /**
     * Fills the report from a step count: a length value, a value from length times user weight
     * times 1.036, and a duration string. It then starts the weekly and statistics loads.
     */
    fun updateReport(progress: Int) {
        val layoutStepReportBinding = binding.viewReport

        layoutStepReportBinding.tvReportValue3.text = CommonUtils.calculateStepLength(progress.toFloat()).toString()
        layoutStepReportBinding.tvReportValue1.text = com.facebook.appevents.h.m(
            (CommonUtils.calculateStepLength(progress.toFloat()) * SettingsCache.userWeight * 1.036f),
            2
        ).toString()

        // 将毫秒格式化为 天/时/分/秒 的文本
        var millis = (com.facebook.appevents.h.m(progress.toFloat() * 0.48f, 2) * 1000).toLong()
        // precision is 4, so only Day, H, M and S are used and the MS unit is never reached.
        val precision = Math.min(4, 5)
        val units = arrayOf("Day", "H", "M", "S", "MS")
        val duration: String
        // A zero duration prints as 0S, which is units[precision - 1].
        if (millis == 0L) {
            duration = "0" + units[precision - 1]
        } else {
            val builder = StringBuilder()
            if (millis < 0L) {
                builder.append("-")
                millis = -millis
            }
            // This is a greedy split from the largest unit down that skips zero units, so
            // 3,725,000 ms becomes 1H2M5S (3,600,000 + 120,000 + 5,000).
            val unitMillis = intArrayOf(86400000, 3600000, 60000, 1000, 1)
            for (i in 0 until precision) {
                val unit = unitMillis[i].toLong()
                if (millis >= unit) {
                    val count = millis / unit
                    millis -= unit * count
                    builder.append(count)
                    builder.append(units[i])
                }
            }
            duration = builder.toString()
        }
        layoutStepReportBinding.tvReportValue4.text = duration

        // Both loads run on the view model's scope, which lasts until the view model is cleared.
        // Each updateReport call, including every onResume, launches them again.
        viewModel.viewModelScope.launch {
            WeekStepLoadJob(viewModel)
        }

        viewModel.viewModelScope.launch {
            StepStatisticsCoroutine(viewModel)()
        }

    }

}
