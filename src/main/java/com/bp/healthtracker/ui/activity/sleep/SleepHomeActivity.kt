/*
 * Runs the sleep home screen, which switches between four stacked views: the home layout, a
 * loading view shown when a night starts, an analyzing view and a quit confirmation. initView
 * wires click listeners, event-bus observers and the sleep LiveData, then fills the home view from
 * SleepConfig. A start request goes through onStartSleepClick, which may open a tip screen or a
 * confirmation dialog before startSleepLoading begins recording and plays the fade-in animations.
 * showHome and showAnalyzing switch the views and keep isLoading in step, and onBackPressed reads
 * that flag. The companion holds the push-origin flag and helpers shared with other sleep screens.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evtevex.AdHelper as AdsHelper
import app.ads.tracking.Agent
import app.sleep.LoadSleepMusicCoroutine
import app.sleep.LoadSleepFaqCoroutine
import androidx.core.view.isVisible
import app.healthtracker.callbacks.AdEventDispatcher
import app.healthtracker.callbacks.AdPlaceholderListener
import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySleepHomeBinding
import com.bp.healthtracker.databinding.LayoutSleepAnalyzingBinding
import com.bp.healthtracker.databinding.LayoutSleepLoadingBinding
import com.bp.healthtracker.databinding.LayoutSleepQuitBinding
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.network.entity.resp.MusicData
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.dialog.SleepPickTimeBottomDialog
import com.bp.healthtracker.ui.viewmodel.SleepHomeViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import config.SleepConfig
import app.codec.WakeAlarmSwitchEvent as AlarmSwitchEvent
import app.codec.SleepAlarmTimeEvent as AlarmTimeEvent
import app.codec.SleepHomeRefreshEvent
import app.codec.SleepMusicEvent
import events.SleepReportEvent
import loading.ViewLoadingHelper
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dispatch.ActionLambda
import app.ads.CallbackDispatcher
import music.MusicManager
import app.common.toast.DateFormatter
import app.common.toast.ToastUtils
import app.action.FunctionObserver
import app.sleep.ActionCallbackDispatcher as AlarmEventObserver
import app.sleep.MusicListAdapter
import app.sleep.MusicListItem
import app.sleep.SleepAnimationListener
import app.sleep.SleepArticleClickListener
import app.sleep.SleepHomeBindingFactory as SleepHomeActions
import app.sleep.SleepHomeClickListener
import app.sleep.SleepHomeDataObserver
import app.sleep.SleepHomeClickHandler as SleepHomeEventObserver
import sleephome.SleepReportObserver
import app.log.AdPreferenceCodec as StatusBarHelper
import app.dialog.CommonTipBuilder
import app.anim.DateUtils
import app.anim.KvStore

class SleepHomeActivity : BaseActivity<SleepHomeViewModel, ActivitySleepHomeBinding>() {
    companion object {
        /**
         * Request code for SleepTipActivity; onActivityResult starts loading only for this code
         * with RESULT_OK.
         */
        private const val REQUEST_CODE_FOR_SLEEP_TIP_ACTIVITY = 100

        /**
         * Lives in the companion, so one value is shared by every instance of the screen and stays
         * set until start or setFromPush changes it.
         */
        private var fromPush = false
        fun isFromPush(): Boolean {
            return fromPush
        }

        fun setFromPush(fromPush: Boolean) {
            SleepHomeActivity.fromPush = fromPush
        }

        /**
         * Sets the push flag before the activity is launched, so the new screen can read it. The
         * optional function runs right after startActivity returns, which only queues the launch,
         * so it runs before the new screen is created.
         */
        fun start(
            activity: AppCompatActivity,
            fromPush: Boolean = false,
            function: (() -> Unit)? = null,
        ) {
            setFromPush(fromPush)
            activity.startActivity(Intent(activity, SleepHomeActivity::class.java))
            function?.invoke()
        }

        /**
         * Fills a horizontal music row. A null or empty list hides both the row and its more
         * button and returns at once; otherwise both are shown and a new adapter is built on every
         * call.
         */
        @JvmStatic
        fun bindMusicList(
            activity: SleepHomeActivity,
            type: String,
            rvMusicList: RecyclerView,
            tvMusicMore: LinearLayout,
            list: List<MusicData>?,
            item: MusicCategory?,
        ) {
            if (list.isNullOrEmpty()) {
                rvMusicList.visibility = View.GONE
                tvMusicMore.visibility = View.GONE
                return
            }
            rvMusicList.visibility = View.VISIBLE
            tvMusicMore.visibility = View.VISIBLE
            rvMusicList.layoutManager = LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false
            )
            val adapter = MusicListAdapter(activity, type)
            adapter.itemClickListener = androidx.transition.a_2(adapter, item, 19, activity)
            adapter.setupRecyclerView(rvMusicList)
            rvMusicList.adapter = adapter
            val data = ArrayList<MusicListItem>()
            // Numbers the ad items from 1 upward. For example, seven tracks with native ads
            // allowed give track, track, track, ad 1, track, track, track, ad 2, track.
            var adIndex = 1
            list.forEachIndexed { index, it ->
                data.add(
                    MusicListItem(
                        DataType.Sleep_Home_Music_List, it
                    )
                )
                // An ad item follows every third music item
                if (AdsHelper.shouldShowNative(type) && ((index + 1) % 3) == 0) {
                    data.add(
                        MusicListItem(
                            DataType.AD15, index = adIndex++
                        )
                    )
                }
            }
            adapter.setList(data)
        }

        @JvmStatic
        fun hasAlbumMusics(): Boolean {
            // With no album tracks the user gets a toast, and the caller is told false.
            val data = MusicManager.instance.playlist.albumMusics
            val isEmpty = data.isNullOrEmpty()
            if (isEmpty) {
                ToastUtils.show(R.string.blood_pressure_Sleep_Content75)
            }
            return !isEmpty
        }

        /**
         * Whether the alarm time lies more than half an hour after the given time of day,
         * counting past midnight.
         */
        @JvmStatic
        fun isMoreThanHalfHourApart(headNowTime: Long, bedTime: Long): Boolean {
            // Both values are cut down to a time of day, so the date part of each timestamp is
            // ignored; the comparisons below treat them as milliseconds.
            val nowTimer = DateUtils.toTimeOfDay(headNowTime)
            val bedTimer = DateUtils.toTimeOfDay(bedTime)
            // Example: now 23:50 and alarm 00:10 gives 24 h minus 23 h 40 min, which is 20 min, so
            // false; now 22:00 and alarm 07:00 gives 9 h, so true. Equal times give 0 and exactly
            // 30 minutes also gives false, because the checks are strict.
            val result = if (nowTimer > bedTimer) {
                (TimeUnit.DAYS.toMillis(1L) - (nowTimer - bedTimer)) > TimeUnit.MINUTES.toMillis(30L)
            } else {
                bedTimer - nowTimer > TimeUnit.MINUTES.toMillis(30L)
            }
            return result
        }
    }

    /**
     * The three overlay bindings are built only on first access, from SleepHomeActions with
     * selectors 0, 1 and 2. The cast fails at that moment if the object returned is of another
     * type. showHome and showAnalyzing touch all three, so their first call creates them.
     */
    private val loadingBinding by lazy {
        SleepHomeActions(this, 0).invoke() as LayoutSleepLoadingBinding
    }
    val analyzingBinding by lazy {
        SleepHomeActions(this, 1).invoke() as LayoutSleepAnalyzingBinding
    }
    val quitBinding by lazy {
        SleepHomeActions(this, 2).invoke() as LayoutSleepQuitBinding
    }
    /**
     * Every fade-in set made by createFadeInAnimation is kept here, so startSleepLoading and
     * onDestroy can cancel the ones still running.
     */
    val animationSets = ArrayList<AnimationSet>()
    /**
     * True while the loading or analyzing view is up. startSleepLoading and showAnalyzing set it
     * and showHome clears it; onBackPressed ignores back while it is set.
     */
    var isLoading = false

    /** True while the quit confirmation covers the analyzing screen. */
    var isTransition = false

    /** Whether [wakeTime] lies more than half an hour after the monitoring start [startTime]. */
    fun isValidWakeTime(startTime: Long, wakeTime: Long): Boolean = isMoreThanHalfHourApart(startTime, wakeTime)

    /** On the sleep music event the music rows are loaded again. */
    fun handleSleepUpdate() {
        lifecycleScope.launch { LoadSleepMusicCoroutine(this@SleepHomeActivity, binding.layoutHome).invoke(this) }
    }

    /** The night has ended (the status timer passed the wake-up time): back to the home view. */
    fun handleSleepStart() {
        showHome()
    }

    /** Monitoring was stopped from the analyzing screen: back to the home view. */
    fun maxSleepSeconds() {
        showHome()
    }

    /** The quit confirmation was cancelled: the analyzing screen shows again. */
    fun handleSleepQuit() {
        quitBinding.root.isVisible = false
        analyzingBinding.root.isVisible = true
        isTransition = false
    }

    /** The report tip is hidden: the recommended article card may show in its place. */
    fun onReportTipHidden() {
        SleepHomeDataObserver(binding.layoutHome, 1).invoke(viewModel.sleepLiveData.value)
    }

    /** Back from the activity-recognition request: with the permission granted the night can start. */
    fun refreshStepPermission() {
        if (com.google.firebase.messaging.u_2.h(this, "android.permission.ACTIVITY_RECOGNITION")) {
            boot()
        }
    }

    /** The sleep permission is there: the night can start. */
    fun boot() {
        onStartSleepClick()
    }

    override fun initView(savedInstanceState: Bundle?) {
        Agent.logFirebaseEvent("Sum_Sleep_Use")
        val decorView = window.decorView
        // Adds immersive-sticky and layout-fullscreen to the flags already set, so the home layout
        // draws under the transparent status bar; applyStatusBarPadding below keeps the top bar
        // clear of it.
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        actionBar?.hide()
        StatusBarHelper.setLightStatusBar(this, false)

        // prepare runs on the main-bound lifecycle scope, while the summary load below runs on the
        // IO dispatcher. Both are cancelled when the activity is destroyed.
        lifecycleScope.launch {
            SleepManager.prepare()
        }

        val homeBinding = binding.layoutHome
        ViewLoadingHelper.applyStatusBarPadding(homeBinding.llBar)
        lifecycleScope.launch(Dispatchers.IO) {
            SleepManager.loadSleepSummary(homeBinding)
        }
        // Each listener is one class told apart by its index, so a new button needs a free index
        // handled by SleepHomeClickListener.
        homeBinding.ivBack.setOnClickListener(SleepHomeClickListener(this, 12))
        homeBinding.rlLists.setOnClickListener(SleepHomeClickListener(this, 0))
        homeBinding.rlEdit.setOnClickListener(SleepHomeClickListener(this, 1))
        homeBinding.tvNoSleepRecord.setOnClickListener(SleepHomeClickListener(this, 2))
        homeBinding.quit.setOnClickListener(SleepHomeClickListener(this, 3))
        homeBinding.llFaq.setOnClickListener(SleepHomeClickListener(this, 4))
        homeBinding.record.setOnClickListener(SleepHomeClickListener(this, 5))
        homeBinding.startLight.setOnClickListener(SleepHomeClickListener(this, 6))
        homeBinding.startMusic.setOnClickListener(SleepHomeClickListener(this, 7))
        homeBinding.llReportTip.setOnClickListener(SleepArticleClickListener(this, homeBinding, 0))
        homeBinding.ivSetting.setOnClickListener(SleepHomeClickListener(this, 13))
        lifecycleScope.launch {
            LoadSleepFaqCoroutine(homeBinding).invoke(this)
        }
        lifecycleScope.launch {
            LoadSleepMusicCoroutine(this@SleepHomeActivity, homeBinding).invoke(this)
        }
        // The alarm row shows the stored alarm time as HH:mm and is hidden when the alarm is off.
        // The event observers registered next keep it current while the screen is open.
        val shareBedTime = DateFormatter.millis2String(SleepConfig.alarmTime, "HH:mm")
        homeBinding.tvAlarm.text = shareBedTime
        homeBinding.llAlarm.setOnClickListener(SleepArticleClickListener(this, homeBinding, 1))
        homeBinding.llAlarm.visibility = (if (SleepConfig.isAlarmEnabled) View.VISIBLE else View.GONE)
        observeAlarmEvents(homeBinding.llAlarm, homeBinding.tvAlarm)
        // The report tip and its red dot share the same flag, so they always show or hide
        // together.
        homeBinding.llReportTip.visibility = (if (SleepConfig.hasNewReport) View.VISIBLE else View.GONE)
        homeBinding.vRedDot.visibility = (if (SleepConfig.hasNewReport) View.VISIBLE else View.GONE)
        val tip = getString(
            R.string.blood_pressure_Sleep_Content35,
            DateUtils.formatMillisWith(SleepConfig.lastReportTime, "yyyy-MM-dd")
        )
        homeBinding.tvWakeupInfo.text = tip

        // All bus observers here run on Dispatchers.Main.immediate and are active from the CREATED
        // state, so events that arrive while the screen is in the background still update the
        // views.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, SleepHomeRefreshEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, SleepHomeEventObserver(this, 4)
        )
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, SleepReportEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, SleepReportObserver(0, homeBinding, this)
        )
        homeBinding.llStartSleep.setOnClickListener(SleepArticleClickListener(this, homeBinding, 2))
        viewModel.sleepLiveData.observe(this, FunctionObserver(12, SleepHomeDataObserver(homeBinding, 1)))

        // The request result comes back through sleepLiveData, which is observed one line above.
        // That order means the first value is not missed.
        loadSleepData()
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, SleepMusicEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, SleepHomeEventObserver(this, 0)
        )

        homeBinding.llFaq.visibility = View.VISIBLE
        homeBinding.scrollView.setOnScrollChangeListener(CallbackDispatcher(this, 9))
        // A recording that is flagged but no longer running still has to be analyzed
        if (SleepConfig.isSleepRecording && !SleepManager.isRunning()) {
            showAnalyzing()
        } else {
            loadNativeAd()
        }
    }

    /**
     * Registers two observers: the switch event drives the alarm row and the time event drives its
     * text.
     */
    fun observeAlarmEvents(view: ViewGroup, tvAlarmTime: TextView) {
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, AlarmSwitchEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, AlarmEventObserver(view, 0)
        )
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, AlarmTimeEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, AlarmEventObserver(tvAlarmTime, 1)
        )
    }

    /**
     * When the alarm is more than half an hour away, loading starts at once if the user chose
     * never to see the tip; otherwise the tip screen opens for a result. When the alarm is 30
     * minutes away or less, a confirmation dialog appears instead. Its confirm action is
     * SleepHomeActions with selector 3, and its cancel button only closes it.
     */
    fun onStartSleepClick() {
        val showSleepTip = isMoreThanHalfHourApart(System.currentTimeMillis(), SleepConfig.alarmTime)
        if (showSleepTip) {
            if (KvStore.getBoolean("never_show_sleep_tip")) {
                startSleepLoading()
            } else {
                SleepTipActivity.start(REQUEST_CODE_FOR_SLEEP_TIP_ACTIVITY, this)
            }
        } else {
            val tipBuilder = CommonTipBuilder(
                R.string.blood_pressure_Sleep_Content77,
                R.string.blood_pressure_Sleep_Content78,
                R.drawable.bg_radius14_6384fe
            )
            tipBuilder.setConfirmText(R.string.blood_pressure_Sleep_Content79, SleepHomeActions(this, 3)::invoke)
            tipBuilder.setCancelText(R.string.blood_pressure_Sleep_Content80, null)
            tipBuilder.show(this.supportFragmentManager)
        }
    }

    /**
     * Hides every overlay and shows home again, clears isLoading and reloads the native ad. It
     * leaves isTransition unchanged.
     */
    fun showHome() {
        binding.layoutHome.root.visibility = View.VISIBLE
        loadingBinding.root.visibility = View.GONE
        quitBinding.root.visibility = View.GONE
        analyzingBinding.root.visibility = View.GONE
        isLoading = false
        loadNativeAd()
    }

    fun startSleepLoading() {
        // Recording starts on the IO dispatcher while the views switch here on the main thread, so
        // the two steps do not wait for each other.
        lifecycleScope.launch(Dispatchers.IO) {
            SleepManager.startRecording()
        }
        binding.layoutHome.root.visibility = View.GONE
        loadingBinding.root.visibility = View.VISIBLE
        isLoading = true
        // Animations left from an earlier start are cancelled and dropped first, so the list holds
        // only the two sets created below.
        animationSets.forEach {
            it.cancel()
        }
        animationSets.clear()
        // Greeting by time of day; a failed check counts as not matching
        val greeting = when {
            isHourIn(System.currentTimeMillis()) { it < 6 || it >= 18 } ->
                R.string.blood_pressure_Sleep_evening_hello
            isHourIn(System.currentTimeMillis()) { it in 6..11 } ->
                R.string.blood_pressure_Sleep_morning_hello
            isHourIn(System.currentTimeMillis()) { it in 12..17 } ->
                R.string.blood_pressure_Sleep_pm_hello
            else -> R.string.blood_pressure_Sleep_afternoon_hello
        }
        loadingBinding.apply {
            tvTip.text = resources.getString(greeting)
            // Each view gets its own set. Only the icon's set has the SleepAnimationListener.
            val tipAnimation = createFadeInAnimation()
            tipAnimation.start()
            tvTip.setAnimation(tipAnimation)
            val iconAnimation = createFadeInAnimation()
            iconAnimation.start()
            iconAnimation.setAnimationListener(SleepAnimationListener(this@SleepHomeActivity))
            ivIcon.setAnimation(iconAnimation)
        }
    }

    /**
     * Uses the default Calendar, so the hour is taken in the device's time zone. Any exception is
     * printed and treated as no match.
     */
    private fun isHourIn(time: Long, predicate: (Int) -> Boolean): Boolean {
        return try {
            val date = Date(time)
            val calendar = Calendar.getInstance()
            calendar.time = date
            predicate(calendar.get(Calendar.HOUR_OF_DAY))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Unlike showHome, this sets isLoading and does not load an ad.
     */
    fun showAnalyzing() {
        binding.layoutHome.root.visibility = View.GONE
        loadingBinding.root.visibility = View.GONE
        quitBinding.root.visibility = View.GONE
        analyzingBinding.root.visibility = View.VISIBLE
        isLoading = true
    }

    /**
     * AnimationSet(false) lets each child keep its own interpolator, and the 1500 ms duration set
     * on the group applies to both children. The view fades in from transparent while sliding up
     * from one view height below into place. The set is recorded in animationSets before it is
     * returned.
     */
    fun createFadeInAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)
        animationSet.duration = 1500L
        val alphaAnimation = AlphaAnimation(0f, 1f)
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSets.add(animationSet)
        return animationSet
    }

    fun loadSleepData() {
        val model = viewModel
        // Runs in the ViewModel's scope rather than the activity's, so the request is tied to the
        // ViewModel's lifetime.
        model.viewModelScope.launch {
            model.requestSleepData()
        }
    }

    /**
     * Shows the Native17 layout for the Sleep_Home placement inside the home layout's ad
     * container. It is called from initView and from every showHome.
     */
    fun loadNativeAd() {
        AdsHelper.showNative(
            binding.layoutHome.layoutAd.rlAd,
            NativeViewType.Native17,
            "Sleep_Home",
            ShowType.Mix,
            AdPlaceholderListener(this, 5)
        )
    }

    /**
     * The picker opens at the stored alarm time. The chosen value reaches function through
     * ActionLambda with selector 29.
     */
    fun showPickTimeDialog(function: (Any) -> Unit) {
        SleepPickTimeBottomDialog(
            SleepConfig.alarmTime, ActionLambda(29, this, function)
        ).showDialog(supportFragmentManager)
    }

    /**
     * super.onBackPressed is not called here. Outside the loading and analyzing states, back goes
     * to the Sleep_Back interstitial check with AdEventDispatcher as its callback.
     */
    override fun onBackPressed() {
        if (!isLoading) {
            AdsHelper.checkInterstitialSupplement(this, "Sleep_Back", true, AdEventDispatcher(this, 9))
        }
    }

    override fun onDestroy() {
        // Running animations are cancelled before super.onDestroy, so none of them outlive the
        // activity.
        animationSets.forEach {
            it.cancel()
        }
        animationSets.clear()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or any other request code leaves the home view as it is.
        if (requestCode == REQUEST_CODE_FOR_SLEEP_TIP_ACTIVITY && resultCode == Activity.RESULT_OK) {
            startSleepLoading()
        }
    }
}
