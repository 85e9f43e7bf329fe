/*
 * Builds the home dashboard. initView wires debounced click handlers on the health cards, attaches
 * a medication reminder observer and starts the sleep-related updates. initObserver subscribes the
 * fragment to app-wide bus events and LiveData so the cards redraw on Main.immediate. Each bus
 * subscription is tied to this fragment's lifecycle at STARTED, CREATED or RESUMED, so delivery
 * pauses below that state. onResume recomputes steps, water, date and weather, and onPause and
 * onResume stop and restart the music-cover rotation. The cards read values from SettingsCache,
 * KvStore, StepCountService and PlayerController rather than keeping their own copies.
 */
package com.bp.healthtracker.ui.fragment.home

import app.home.callbacks.HomeFragmentCallback
import app.evtevex.AdHelper
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import sensor.AppContextProvider
import app.sleep.UiCallback
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentMainHomeBinding
import com.bp.healthtracker.db.entity.UiEventLambda
import com.bp.healthtracker.step.StepCountService
import com.bp.healthtracker.ui.activity.medication.DevelopingActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.healthtracker.ui.adapter.ScienceAdapter
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.view.MainTopView
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel
import com.bp.healthtracker.ui.viewmodel.MoreViewModel
import com.bp.healthtracker.ui.widget.MedicationReminderCardObserver
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import music.AppConfig
import app.healthtracker.deferred.ActionInvoker
import app.healthtracker.callbacks.AdPlaceholderListener
import app.codec.LoginResultEvent
import app.codec.BloodGlucoseEvent
import app.codec.BottomBarEvent
import app.codec.ModeChangeEvent as ChannelEvent
import app.codec.ClockUpdatedEvent
import app.codec.DrinkWaterEvent
import app.codec.SleepMonitorChangedEvent
import app.codec.SleepTimerTickEvent
import app.codec.SleepReportReadyEvent
import app.codec.LongBox
import app.codec.NewsEvent
import app.codec.TimeEvent
import app.home.callbacks.EffectiveRecordsLoader
import app.home.callbacks.HomeScrollListener
import app.home.callbacks.MeasureDataLoader
import app.task.DrinkWaterLoadJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.action.FunctionObserver
import app.media.player.PlayerController
import app.analytics3.SettingsCache
import app.dispatch.TaskDispatcher
import analytics2.TimeUtils
import events.WeatherRefreshEvent
import app.anim.DateUtils
import app.anim.KvStore
import app.anim.WindowInsetsHelper
import loading.setDebouncedClick

class HomeFragment: BaseFragment<MoreViewModel, FragmentMainHomeBinding>() {

    /**
     * Created directly with the fragment rather than from a ViewModel provider, so it lives and
     * dies with this fragment instance; initObserver observes its recordsLiveData.
     */
    val heartRateRecordModel = HeartRateRecordModel()

    /**
     * Built on first access from ActionInvoker's result; the cast throws ClassCastException if
     * that result is not a ScienceAdapter. ItemSpacingDecoration reads it while laying out the
     * articles.
     */
    val scienceAdapter: ScienceAdapter by lazy { ActionInvoker(this, 20)() as ScienceAdapter }

    /**
     * Each subscription is keyed by an event class name and bound to this fragment. Most wait for
     * STARTED; the sleep monitor event needs only CREATED, so it still arrives while the fragment
     * is stopped, and the weather event needs RESUMED.
     */
    override fun initObserver() {
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, ActionInvoker::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, UiEventLambda(26)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, ChannelEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, HomeFragmentCallback(this, 25)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, TimeEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, HomeFragmentCallback(this, 26)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, LongBox::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, HomeFragmentCallback(this, 27)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, BloodGlucoseEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, UiEventLambda(27)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, LoginResultEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, UiEventLambda(25)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, ClockUpdatedEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, HomeFragmentCallback(this, 0)
        )

        heartRateRecordModel.recordsLiveData.observe(this, FunctionObserver(26, HomeFragmentCallback(this, 1)))

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, DrinkWaterEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, HomeFragmentCallback(this, 2)
        )

        viewModel().settingsLiveData.observe(this, FunctionObserver(26, HomeFragmentCallback(this, 3)))

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, NewsEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, HomeFragmentCallback(this, 18)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, SleepMonitorChangedEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, HomeFragmentCallback(this, 10)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, BottomBarEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, HomeFragmentCallback(this, 23)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, WeatherRefreshEvent::class.java.name, Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate, HomeFragmentCallback(this, 24)
        )
    }

    override fun loadData() {
        // The loader runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // fragment is destroyed; any view update it makes has to reach the main thread.
        lifecycleScope.launch(Dispatchers.IO) { MeasureDataLoader(this@HomeFragment).load() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When binding is null, no view is set up at all. Inside the block, this refers to the
        // binding, so fragment members are reached through this@HomeFragment.
        binding?.apply {
            WindowInsetsHelper.applyTopPadding(root as android.view.ViewGroup, 0)
            layoutMainTop.setupViews(lifecycleScope) // TOP
            // The pressure card's add button gets its highlight, background, text colour and 14sp
            // size in code; the button and the card body get separate handlers.
            layoutMainPressure.apply {
                tvAdd.lightEnabled = true
                tvAdd.setLightVisible(true)
                tvAdd.bgView?.setBackgroundResource(R.drawable.btn_add_heart_rate)
                val color = ContextCompat.getColor(this@HomeFragment.mActivity, R.color.c5_8)
                tvAdd.textView?.setTextColor(color)
                tvAdd.textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tvAdd.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 4))
                root.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 12))
            }

            heart.apply {
                root.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 13))
                tvAdd.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 14))
            }

            sugar.apply {
                tvAdd.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 15))
                root.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 16))
            }
            torviMex.root.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 17))

            // The reminder card is given the parent fragment manager before its lifecycle observer
            // is added, and that observer receives the onFetchData callback.
            this@HomeFragment.binding?.takeRemind?.let { takeRemind ->
                val reminderCard = takeRemind.reminderCard
                val fragmentManager = this@HomeFragment.parentFragmentManager
                val onFetchData = HomeFragmentCallback(this@HomeFragment, 19)
                reminderCard.fragmentManager = fragmentManager
                this@HomeFragment.lifecycle.addObserver(
                    MedicationReminderCardObserver(reminderCard, this@HomeFragment, onFetchData)
                )
            }

            step.apply {
                root.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 20))
                tvAdd.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 21))
            }
            // Shows the current step count immediately; onResume repeats this on every return.
            this@HomeFragment.refreshStepCount()

            water.apply {
                tvDrinking.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 5))
                root.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 6))
            }

            sleep.run {
                tvAdd.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 7))
                root.setDebouncedClick(HomeFragmentCallback(this@HomeFragment, 8))
            }

            // Sets the music or bed visuals to the player's current state before the LiveData
            // observer below takes over later changes.
            setSleepMusicPlaying(PlayerController.isMediaPlaying()) // 设置音乐播放状态

            AppConfig.playingLiveData().observe(
                this@HomeFragment,
                FunctionObserver(26, HomeFragmentCallback(this@HomeFragment, 9))
            )

            // Starts as null and is shared with the UiCallback below, so a value survives between
            // status updates.
            val isSleeping = kotlin.jvm.internal.Ref.ObjectRef<Any?>()

            AppConfig.statusLiveData().let { liveData ->
                liveData.observe(this@HomeFragment, FunctionObserver(26, UiCallback(20, isSleeping,
                    this@HomeFragment
                )))
            }

            // 刷新睡眠卡片
            this@HomeFragment.refreshSleepCard()

            // The sleep timer tick and report events use CREATED, so they keep arriving while the
            // fragment is stopped.
            ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
                this@HomeFragment, SleepTimerTickEvent::class.java.name, Lifecycle.State.CREATED,
                Dispatchers.Main.immediate, HomeFragmentCallback(this@HomeFragment, 11)
            )

            ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
                this@HomeFragment, SleepReportReadyEvent::class.java.name, Lifecycle.State.CREATED,
                Dispatchers.Main.immediate, HomeFragmentCallback(this@HomeFragment, 22)
            )

            // Runs once, just before scroll is first drawn, then removes itself.
            OneShotPreDrawListener.add(scroll, TaskDispatcher(scroll, 23, this@HomeFragment))

            // 监听滚动事件
            scroll.scrollListener = HomeScrollListener(this@HomeFragment, this)

            // Started last, after the sleep card has its initial layout.
            this@HomeFragment.startSleepTimer()
        }
    }

    /**
     * Glide uses ivBed as its lifecycle anchor while the cover goes into ivMusicBg. A new rotation
     * starts every time isPlaying is true and replaces any running one; the other branch restores
     * the bed icon and stops the rotation.
     */
    fun setSleepMusicPlaying(isPlaying: Boolean) {
        binding?.sleep?.apply {
            ivMusic.visibility = View.GONE
            if (isPlaying) {
                ivMusicBg.visibility = View.VISIBLE
                ivMusic.visibility = View.VISIBLE
                ivBed.visibility = View.INVISIBLE
                Glide.with(ivBed).load(AppConfig.currentMusic()?.cover)
                    .into(ivMusicBg)
                val rotateAnimation = createRotateAnimation()
                ivMusicBg.startAnimation(rotateAnimation)
            } else {
                ivMusicBg.visibility = View.GONE
                ivBed.visibility = View.VISIBLE
                ivMusic.visibility = View.GONE
                ivMusicBg.clearAnimation()

            }
        }
    }

    fun startSleepTimer() {
        // lifecycleScope launches on the main thread by default, so the loader starts there and is
        // cancelled with the fragment.
        this.lifecycleScope.launch { EffectiveRecordsLoader(this@HomeFragment).load() }
    }

    /**
     * Shows exactly one of three layouts. A running monitor shows the elapsed time; otherwise a
     * score of 0 or more shows the last report, and a negative score falls back to the default
     * view. For example, score 0 with duration 0 shows the report with "0" and leaves tvDuration
     * at its previous text.
     */
    fun refreshSleepCard() {
        binding?.sleep?.apply {
            // 隐藏所有可能的布局，根据实际状态显示
            tvDef.visibility = View.GONE
            gSleepReport.visibility = View.GONE
            gSleepTime.visibility = View.INVISIBLE
            
            if (SettingsCache.sleepMonitorRunning) {
                // 显示时间布局
                gSleepTime.visibility = View.VISIBLE
                tvAdd.text = getString(R.string.blood_pressure_Sleep_Content70)
                refreshSleepDuration()
            } else {
                val lastScore = SettingsCache.lastSleepScore
                if (lastScore >= 0) {
                    // 显示分数布局
                    gSleepReport.visibility = View.VISIBLE
                    tvScore.text = lastScore.toString()
                    val lastDuration = SettingsCache.lastSleepDuration
                    if (lastDuration > 0L) {
                        tvDuration.text = DateUtils.formatHoursMinutes(lastDuration)
                    }
                    tvAdd.text = getString(R.string.blood_pressure_Sleep)
                } else {
                    // 显示默认布局
                    tvDef.visibility = View.VISIBLE
                    tvAdd.text = getString(R.string.blood_pressure_Sleep_Content1)
                }
            }
        }
    }

    /**
     * Splits the time since the stored start into whole hours and the remaining minutes. For
     * example, 5,400,000 ms gives 1 hour and 30 minutes, shown as "01:30", while 100 hours prints
     * as "100:00" because %02d only pads.
     */
    fun refreshSleepDuration() {
        val endTime = System.currentTimeMillis()
        val diff = endTime - SettingsCache.sleepMonitorStartTime
        val hours = diff / (1000L * 60 * 60)
        val minutes = (diff % (1000L * 60 * 60)) / (1000L * 60)
        binding?.sleep?.run {
            tvSleepTime.text = "%02d:%02d".format(hours, minutes)
        }
    }

    /**
     * Distance uses the stored step length, or 0.4 times the user's height when none is saved. For
     * example, height 170 gives 68, and 5000 steps give 68 × 5000 / 100000 = 3.4 before the h.m
     * call; with weight 60 the calorie input is 3.4 × 60 × 1.036 = 211.344.
     */
    fun refreshStepCount() {
        binding?.step?.apply {
            tvStep.text = StepCountService.currentStepCount.toString()
            val steps = StepCountService.currentStepCount.toFloat()
            val weight = SettingsCache.userWeight
            // 按步长估算距离（公里），再按体重估算消耗的卡路里，均保留两位小数
            val stride = KvStore.getFloatOr("key_user_step_len", SettingsCache.userHeight * 0.4f)
            val kilometers = com.facebook.appevents.h.m(stride * steps / 100000.0f, 2)
            tvKcal.text = com.facebook.appevents.h.m(kilometers * weight * 1.036f, 2).toString()
        }
    }

    /**
     * The rlAd tag works as a loaded flag. It becomes true when an ad is requested while the
     * placeholder is visible and resets to false once the placeholder leaves view, so scrolling
     * back requests the ad again. Nothing is requested unless a native ad is loaded or the
     * placeholder is showing.
     */
    fun loadNativeAd() {
        val bind = binding ?:return
        val schedule = Rect()
        bind.scroll.getHitRect(schedule)
        // getLocalVisibleRect overwrites the rect and returns whether any part of the placeholder
        // is on screen.
        val isAdVisible = bind.adPlaceholder.root.getLocalVisibleRect(schedule)

        val rlAd = bind.adPlaceholder.rlAd
        if(isAdVisible) {
            if (rlAd.tag != true) {
                // 只有在广告未加载时才加载广告
                if(AdHelper.isNativeLoaded() || bind.adPlaceholder.placeholderAd.visibility == View.VISIBLE){
                    rlAd.tag = true
                    // 使用通用方法加载广告
                    AdHelper.showNativeMix(
                        rlAd,
                        NativeViewType.Native1_Btn,
                        "Home_MR_Below",
                        AdPlaceholderListener(bind, 11)
                    )
                }
            }
        } else  {
            rlAd.tag = false
        }
    }

    /**
     * Opens one of three screens. SleepHomeActivity opens when the device runs Android 10 or
     * later, Play Services report SUCCESS and the welcome flag is stored. SleepWelcomeActivity
     * opens when only the flag is missing, and DevelopingActivity with the sleep title opens
     * otherwise.
     */
    fun openSleepFeature() {
        // 检查 Android 版本（要求 Android 10+）
        val isVersionSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        
        // 版本满足时再检查 Google Play Services 是否可用
        if (isVersionSupported && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(AppContextProvider.context()) == ConnectionResult.SUCCESS
        ) {
            // 兼容：跳转到睡眠功能或引导页
            val hasCompletedWelcome = KvStore.getBoolean("sleep_welcome_permission_granted", false)
            
            if (hasCompletedWelcome) {
                // 已完成引导，直接跳转到睡眠首页
                SleepHomeActivity.start(mActivity)
            } else {
                // 未完成引导，跳转到欢迎引导页
                SleepWelcomeActivity.start(mActivity)
            }
        } else {
            // 兼容性不足：跳转到开发中页面，显示文案
            DevelopingActivity.start(mActivity, getString(R.string.blood_pressure_Sleep))
        }
    }

    /**
     * current is shown as the cup count and scaled by the stored capacity; for example, capacity
     * 250 and 3 cups show "750ML" and "3".
     */
    fun refreshWaterAmount(current: Int) {
        // 更新饮水量
        binding?.water?.apply {
            tvWater.text = "${SettingsCache.userWaterCapacity * current}ML"
            tvCups.text = current.toString()
        }
    }

    /**
     * Pairs with onResume, which restarts the rotation only if media is still playing.
     */
    override fun onPause() {
        super.onPause()
        // 停止音乐旋转动画
        binding?.sleep?.let { sleep ->
            sleep.ivMusicBg.clearAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        
        // 刷新 TOP 栏
        binding?.apply {
            layoutMainTop.refreshWeather(lifecycleScope)
        }
        
        // 刷新步数显示（每次进入页面都更新）
        refreshStepCount()
        
        // 刷新水量数据（每次进入页面都更新）
        val model = viewModel()
        // The reload runs in viewModelScope on IO, so it is tied to the view model rather than to
        // this fragment's lifecycle.
        model.viewModelScope.launch(Dispatchers.IO) { DrinkWaterLoadJob(model).invoke() }
        
        // 设置日期显示 - 每次都更新
        binding?.apply {
            // Both date labels are rebuilt on every resume from TimeUtils.now(): the month
            // abbreviation with the day, and the weekday abbreviation.
            tvDate.text = DateUtils.formatMillisWith(TimeUtils.now(), "MMM dd")
            tvDate2.text = DateUtils.formatMillisWith(TimeUtils.now(), "EEE")
        }

        // 开始音乐旋转动画（如果正在播放）
        binding?.sleep?.apply {
            if (PlayerController.isMediaPlaying()) {
                val rotateAnimation = createRotateAnimation()
                ivMusicBg.startAnimation(rotateAnimation)
            }
        }
    }

    companion object {
        // 创建旋转动画
        @JvmStatic
        fun createRotateAnimation(): RotateAnimation {
            // Each call returns a new animation that turns from 0 to 360 degrees around the view's
            // centre (0.5 of its own width and height) and loops without end at constant speed.
            return RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 6000 // 6秒旋转一圈
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
            }
        }
    }
}
