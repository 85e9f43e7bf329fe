/*
 * Shows the result of a single measurement, opened through the companion start overloads, which
 * send the record as JSON under "key_data" to PressureResultActivity, HeartRateResultActivity or
 * SugarResultActivity. initView wires up the chart and index cards with their reward-unlock masks,
 * the science list, the medication reminder card and ad placements whose slot names and hooks
 * subclasses can override. Scrolling, and the first pre-draw, call refreshAdVisibility, which
 * starts each native ad as its view comes into sight and marks it with a tag until it leaves. Back
 * presses go through runWhenAdChecked, which shows an interstitial until isDataReady is set. Every
 * resume rebuilds the measurement reminder row from the stored notice times.
 */
package com.bp.healthtracker.ui.activity.result

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.evtevex.AdHelper
import ads.listener.DefaultAdListener
import com.ads.base.model.ShowType
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRefreshAction
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import loading.setDebouncedClick
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityMeasureResultBinding
import com.bp.healthtracker.databinding.ItemResultMeasureRemindBinding
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.model.ScienceBean
import com.bp.healthtracker.ui.activity.NoticeSetActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentEntrySource
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.adapter.ScienceAdapter
import com.bp.healthtracker.ui.dialog.ContactUsDialog
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.Ktx
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.anim.DateUtils
import app.util.DimensionUtils
import app.common.toast.GsonHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.widget.MedicationReminderCardAttachObserver
import logger.logPressureDebug
import news.MeasureType
import news.PressureStats
import app.push2.HeartRatePushHandler
import app.remoteconfig.RemoteConfigHelper
import ads.manager.RewardAdHolder
import science.ScienceType
import app.analytics3.SettingsCache
import java.util.Date
import kotlin.math.abs

open class MeasureResultActivity : ToolbarActivity<BaseViewModel, ActivityMeasureResultBinding>() {

    companion object {

        /**
         * The overloads differ only in the target screen. Each serializes the entity with the
         * shared Gson instance, so the receiving screen gets a JSON string rather than a
         * Parcelable.
         */
        fun start(activity: AppCompatActivity, entity: BloodPressureEntity) {
            val intent = Intent().apply {
                setClass(activity, PressureResultActivity::class.java)
                putExtra("key_data", GsonHolder.getGson().toJson(entity))
            }
            activity.startActivity(intent)
        }

        fun start(activity: AppCompatActivity, entity: HeartRateEntity) {
            val intent = Intent().apply {
                setClass(
                    activity, HeartRateResultActivity::class.java
                )
                putExtra("key_data", GsonHolder.getGson().toJson(entity))
            }
            activity.startActivity(intent)
        }

        fun start(activity: AppCompatActivity, entity: BloodGlucoseEntity) {
            val intent = Intent().apply {
                setClass(activity, SugarResultActivity::class.java)
                putExtra("key_data", GsonHolder.getGson().toJson(entity))
            }
            activity.startActivity(intent)
        }
    }

    /**
     * These are the slot names passed to AdHelper. The medicine slot and its alternate return the
     * same name here, and overriding a getter moves that placement to another slot.
     */
    open val measureAdSlot: String
        get() = "Result_MesureR_BP"
    open val medicineAdSlot: String
        get() = "Result_MedicineR_BP"
    open val medicineAdSlotAlt: String
        get() = "Result_MedicineR_BP"
    open val bannerAdSlot: String
        get() = ""
    open val supplementAdSlot: String
        get() = "Result_Supplement_BP"
    open val nativeAdSlot: String
        get() = ""
    open val extraAdSlot: String
        get() = ""
    open val additionalAdSlot: String
        get() = ""

    open val secondaryAdSlot: String
        get() = ""
    open val subtitle: String
        get() = ""

    /**
     * This chooses where initMeasureRemind reads its times from, and it hides the medication block
     * when it is HeartRate.
     */
    open val measureType: MeasureType
        get() = MeasureType.Pressure

    /**
     * Starts false, so the first back press goes through the interstitial. Once the ad callback
     * sets it, later back presses finish straight away.
     */
    var isDataReady = false

    /** An ad listener that runs [action] when the ad shows. */
    private fun onAdShown(action: () -> Unit): DefaultAdListener = object : DefaultAdListener() {
        override fun onShow(type: ShowType?) {
            action()
        }
    }

    /**
     * Lazy, so the adapter is built on first access, by the assignment in initView or by
     * refreshAdVisibility, whichever runs first.
     */
    val scienceAdapter: ScienceAdapter by lazy { ScienceAdapter("Science_Result_List_") }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before anything else in initView, so whatever a subclass reads from the returned
        // bundle is in place before the views below are configured.
        resolveExtras(savedInstanceState)

        setToolbarTitle(getString(R.string.blood_pressure_Result_Page))
        // The banner container is made visible only once the ad reports onShow. The isFinishing
        // check skips that change if the screen is already closing.
        AdHelper.showBanner(binding.bannerAd, bannerAdSlot, onAdShown {
            if (!isFinishing) binding.bannerAd.isVisible = true
        })

        // The chart takes 55% of the usable screen width
        binding.layoutBarchart?.let {
            val params = it.barChart.layoutParams as ViewGroup.MarginLayoutParams
            // This sets the height, not the width. For example, on a 1080 px screen where 72 dp is
            // 216 px, the height is (1080 − 216) × 0.55 = 475.2, truncated to 475 px.
            params.height = ((DimensionUtils.getScreenWidth(this) - DimensionUtils.dp2px(this, 72)) * 0.55f).toInt()
            it.barChart.layoutParams = params
        }
        binding.layoutBarchart?.let {
            it.btnChart.setDebouncedClick { onSetup() }
        }
        binding.layoutBarchart?.let {
            // The chart mask shows unless isBannerHidden returns true, and a reward ad is
            // preloaded only in that case. Tapping clLock hands the unlock to onResultReady.
            it.groupMask.visibility = if (!isBannerHidden()) View.VISIBLE else View.GONE
        }
        binding.layoutBarchart?.let {
            if (it.groupMask.visibility == View.VISIBLE) {
                RewardAdHolder.loadRewardAd(Ktx.appContext, RemoteConfigHelper.config.reward)
            }
        }
        binding.layoutBarchart?.let {
            it.clLock.setDebouncedClick { onResultReady() }
        }

        // tvExplain2 forwards to tvViewExplain, so both reach onExplainUnlocked through the same
        // debounced handler.
        binding.tvExplain2.setDebouncedClick { binding.tvViewExplain.performClick() }
        binding.tvViewExplain.setDebouncedClick { onExplainUnlocked() }

        // isMaskVisible is read twice: once to report the state to setMaskState and once for the
        // index mask. When the mask is hidden, the index card's padding is cleared.
        setMaskState(isMaskVisible())
        val adLayout = binding.layoutResultIndex
        adLayout.groupMask.visibility = if (isMaskVisible()) View.VISIBLE else View.GONE
        if (adLayout.groupMask.visibility != View.VISIBLE) {
            adLayout.layoutIndex.root.setPadding(
                0, 0, 0, 0
            )
        }
        adLayout.tvViewChart.setDebouncedClick {
            // Scrolls until the index card's top edge reaches the top of the scroll view.
            binding.viewScroll.smoothScrollTo(0, binding.layoutResultIndex.root.top)
        }

        // As with the chart block, a reward ad is preloaded only while the index mask is showing.
        // Tapping the lock hides the mask and reports false to setMaskState, with no ad played in
        // this handler.
        if (adLayout.groupMask.visibility == View.VISIBLE) {
            RewardAdHolder.loadRewardAd(
                this@MeasureResultActivity, RemoteConfigHelper.config.reward
            )
        }
        adLayout.clLock.setDebouncedClick {
            setMaskState(false)
            binding.layoutResultIndex.groupMask.isVisible = false
        }

        lifecycleScope.launch {
            binding.recyclerScience.adapter = scienceAdapter
        }

        // Ad visibility is rechecked on every scroll change and once before the first draw, when
        // the views have sizes to test.
        binding.viewScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            refreshAdVisibility(binding)
        })
        binding.viewScroll.doOnPreDraw {
            refreshAdVisibility(binding)
        }

        // The medication block is hidden only for HeartRate, and its inner card is set to GONE
        // here in every case.
        binding.layoutTakeRemind.root.visibility =
            if (measureType != MeasureType.HeartRate) View.VISIBLE else View.GONE
        binding.layoutTakeRemind.layoutTakeRemindCard.root.visibility = View.GONE
        if (binding.layoutTakeRemind.root.visibility == View.VISIBLE) {
            // The card reloads the treatments on every resume (MedicationReminderCardAttachObserver).
            val card = binding.layoutTakeRemind.layoutTakeRemindCard.medicationReminderCard
            card.fragmentManager = supportFragmentManager
            // The observer is given a loader that runs the treatmentsDao query on Dispatchers.IO,
            // which keeps the database read off the main thread.
            lifecycle.addObserver(MedicationReminderCardAttachObserver(card, this@MeasureResultActivity) {
                withContext(Dispatchers.IO) { SQLDatabase.getInstance().treatmentsDao().query() }
            })
            // The card's right side shows the arrow icon and hides the text.
            binding.layoutTakeRemind.layoutTakeRemindCard.medicationReminderCard
                .findViewById<View>(R.id.iv_right)?.visibility = View.VISIBLE
            binding.layoutTakeRemind.layoutTakeRemindCard.medicationReminderCard
                .findViewById<View>(R.id.tv_right)?.visibility = View.GONE
        }
        binding.layoutTakeRemind.tvTitle.setDebouncedClick {
            TreatmentListActivity.start(this, TreatmentEntrySource.Health)
        }
        binding.layoutTakeRemind.layoutTakeRemindCard.medicationReminderCard
            .findViewById<View>(R.id.ll_medication_reminder)?.setDebouncedClick {
                TreatmentListActivity.start(this, TreatmentEntrySource.Health)
            }
        // This app has no feedback screen: the card opens the contact sheet of the "me" tab.
        binding.layoutFeedback.root.setDebouncedClick {
            ContactUsDialog().show(supportFragmentManager, "ContactUsDialog")
        }
        binding.tvAdd.setDebouncedClick {
            startActivity(Intent(this@MeasureResultActivity, NoticeSetActivity::class.java))
        }
        // The toolbar's right icon, tvAdd and the reminder row built in initMeasureRemind all open
        // NoticeSetActivity.
        setRightIconMenu(R.drawable.svg_timely) { startActivity(Intent(this, NoticeSetActivity::class.java)) }
    }

    fun isSwipeBackEnabled(): Boolean {
        return false
    }

    /**
     * Marked final so subclasses cannot skip the gate; back navigation happens only inside the
     * callback that runWhenAdChecked runs.
     */
    final override fun onBackPressed() {
        runWhenAdChecked {
            super.onBackPressed()
        }
    }

    /**
     * These hooks are empty in this class. onSetup runs from the chart button and onResultReady
     * from the chart lock; onPrepare, onContentReady, onTeardown and onAdReady have no caller
     * here.
     */
    open fun onPrepare() {}


    open fun onSetup() {}

    open fun onContentReady() {}

    open fun onResultReady() {}

    open fun onTeardown() {}

    open fun onAdReady() {}

    /** Shows the rest of the result's explanation; the explain button runs it. */
    open fun onExplainUnlocked() {}

    /** Reloads the records the result's chart shows. */
    open fun refreshRecords() {}

    /**
     * For each science item with adPosition >= 0, the ad starts only when its child is laid out
     * and partly visible. Otherwise the child's ad tag is cleared, so the ad can start again when
     * it comes back into view.
     */
    fun refreshAdVisibility(binding: ActivityMeasureResultBinding) {
        // Native ads inside the science list, shown once their item is on screen
        val rect = Rect()
        binding.viewScroll.getHitRect(rect)
        val recyclerScience = binding.recyclerScience
        if (recyclerScience.getLocalVisibleRect(rect)) {
            val lm = recyclerScience.layoutManager
            if (lm is LinearLayoutManager) {
                // Indexes in the adapter's data are used as layout positions, and every item must
                // be a ScienceBean or the cast throws. findViewByPosition returns null for items
                // that are not laid out.
                scienceAdapter.data.forEachIndexed { index, item ->
                    if ((item as ScienceBean).adPosition >= 0) {
                        val child = lm.findViewByPosition(index)
                        if (child != null && child.getLocalVisibleRect(rect)) {
                            logPressureDebug("显示科普原生广告2 $index")
                            scienceAdapter.checkAdShow(index, recyclerScience)
                        } else {
                            BaseDataAdapter.clearAdTag(child)
                        }
                    }
                }
            }
        }

        // Native ad below the index card
        val indexAdRect = Rect()
        binding.viewScroll.getHitRect(indexAdRect)
        // The root's tag works as a latch: it is set to true when a show starts and reset to false
        // when the card leaves view, so scrolling back starts a new show. A show starts only if a
        // native ad is loaded or the placeholder is still up, and the placeholder stays visible
        // until onShow hides it.
        if (binding.layoutIndexAd.root.getLocalVisibleRect(indexAdRect)) {
            if (binding.layoutIndexAd.root.tag != true &&
                (AdHelper.isNativeLoaded() || binding.layoutIndexAd.placeholderAd.isVisible)
            ) {
                binding.layoutIndexAd.root.tag = true
                binding.layoutIndexAd.placeholderAd.isVisible = true
                AdHelper.showNativeMix(
                    binding.layoutIndexAd.rlAd,
                    NativeViewType.Native1,
                    "Result_Index_Below",
                    onAdShown {
                        binding.layoutIndexAd.placeholderAd.isVisible = false
                    }
                )
            }
        } else {
            binding.layoutIndexAd.root.tag = false
        }

        // Second native ad, only while its container is shown
        if (binding.layoutNativeAd.root.isVisible) {
            val nativeAdRect = Rect()
            binding.viewScroll.getHitRect(nativeAdRect)
            if (binding.layoutNativeAd.root.getLocalVisibleRect(nativeAdRect)) {
                if (binding.layoutNativeAd.root.tag != true &&
                    (AdHelper.isNativeLoaded() || binding.layoutNativeAd.placeholderAd.isVisible)
                ) {
                    binding.layoutNativeAd.root.tag = true
                    AdHelper.showNativeMix(
                        binding.layoutNativeAd.rlAd,
                        NativeViewType.Native1,
                        nativeAdSlot,
                        onAdShown {
                            binding.layoutNativeAd.placeholderAd.isVisible =
                                false
                        }
                    )
                }
            } else {
                binding.layoutNativeAd.root.tag = false
            }
        }

    }

    /**
     * If isDataReady is already true, the action runs at once. Otherwise an interstitial is
     * requested on supplementAdSlot, and both setting the flag and running the action sit in the
     * lambda given to BloodGlucoseRefreshAction.
     */
    fun runWhenAdChecked(function: () -> Unit) {
        if (isDataReady) {
            function()
            return
        }
        AdHelper.showInterstitial(this, supplementAdSlot, BloodGlucoseRefreshAction(this) {
            isDataReady = true
            function()
        })
    }

    @SuppressLint("SetTextI18n")
    fun bindIndexData(data: PressureStats) {
        //均值，高压，低压，所有
        binding.layoutResultIndex.layoutIndex.indexBar.setPercents(
            data.getHighRate(), data.getNormalRate(), data.getLowRate()
        )
        binding.layoutResultIndex.layoutIndex.run {
            // "%.1f" then removing ".0" (or ",0") turns 42.0 into "42" and keeps 42.5 as "42.5",
            // so the label reads e.g. "High 42%".
            tvHigh.setText(
                getString(R.string.blood_pressure_High1) + " " + "%.1f".format(data.getHighRate()).replace(".0", "").replace(",0", "") + "%"
            )
            tvHighCount.setText(
                "${data.highCount}"
            )
            tvNormal.setText(
                getString(R.string.blood_pressure_normal) + " " + "%.1f".format(data.getNormalRate()).replace(".0", "").replace(",0", "") + "%"
            )
            tvNormalCount.setText(
                "${data.normalCount}"
            )
            tvLow.setText(
                getString(R.string.blood_pressure_low1) + " " + "%.1f".format(data.getLowRate()).replace(".0", "").replace(",0", "") + "%"
            )
            tvLowCount.setText(
                "${data.lowCount}"
            )
            // allCount is written as a bare number with no percentage, unlike the three rate
            // labels above.
            tvAllCount.text = "${data.allCount}"
        }
    }

    open fun getIndexConfig(): ScienceType {
        TODO("Not yet implemented")
    }

    /**
     * Returns the saved state when the activity is recreated, otherwise the launch intent's
     * extras; the result is null when both are absent.
     */
    open fun resolveExtras(savedInstanceState: Bundle?): Bundle? {
        return savedInstanceState ?: intent.extras
    }

    open fun isMaskVisible(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Returns false in this class, so initView shows the chart mask and preloads a reward ad
     * unless an override changes this.
     */
    open fun isBannerHidden(): Boolean {
        return false
    }

    /**
     * Empty here. initView calls it with isMaskVisible() at start and with false when the index
     * lock is tapped.
     */
    open fun setMaskState(visible: Boolean) {

    }

    @SuppressLint("SetTextI18n")
    private fun initMeasureRemind(binding: ActivityMeasureResultBinding) {
        // For pressure, if no times are stored and pressureNoticeAction is false, the store is
        // seeded with two enabled times from hourToMillis(6) and hourToMillis(20) and saved. Heart
        // rate takes its times from HeartRatePushHandler instead.
        val noticeTimes = if (measureType == MeasureType.Pressure) {
            if (SettingsCache.pressureMeasureTimes.isNullOrEmpty() && !SettingsCache.pressureNoticeAction) {
                val list = arrayListOf<NoticeTime>()
                list.add(NoticeTime(DateUtils.hourToMillis(6), true))
                list.add(NoticeTime(DateUtils.hourToMillis(20), true))
                SettingsCache.pressureMeasureTimes = list
            }
            SettingsCache.pressureMeasureTimes
        } else {
            HeartRatePushHandler().getNoticeTimes()
        }
        logPressureDebug("initMeasureRemind $noticeTimes")
        val layoutBinding = binding.layoutMeasureRemind
        val notStart = mutableListOf<NoticeTime>()
        val tomorrow = mutableListOf<NoticeTime>()
        // Times are compared only by hour and minute of day. For example, at 14:30 a 20:00
        // reminder goes to notStart, 06:00 goes to tomorrow, and 14:30 itself goes to notStart
        // because minute >= nowMinute.
        val nowHour = DateUtils.getHour(Date(System.currentTimeMillis()))
        val nowMinute = DateUtils.getMinute(Date(System.currentTimeMillis()))
        // Any exception while sorting or reading times is swallowed, and whatever was collected
        // before it is kept.
        try {
            // This list is sorted ascending by raw millis, and the one below descending. The order
            // only decides which two notStart entries take(2) keeps, because both lists are
            // re-sorted by minute of day before display.
            noticeTimes?.sortedBy { it.time }?.forEach {
                //显示以后开启的闹钟
                if (it.switch) {
                    val hour = abs(DateUtils.getHour(Date(it.time)))
                    val minute = abs(DateUtils.getMinute(Date(it.time)))
                    if (hour > nowHour || (hour == nowHour && minute >= nowMinute)
                    ) {
                        logPressureDebug("NotStart hour:$hour nowHour:$nowHour")
                        notStart.add(it)
                    }
                }
            }

            noticeTimes?.sortedByDescending { it.time }?.forEach {
                if (it.switch) {
                    val hour = abs(DateUtils.getHour(Date(it.time)))
                    val minute = abs(DateUtils.getMinute(Date(it.time)))
                    //显示明日开启的闹钟
                    if (hour < nowHour || (hour == nowHour && minute < nowMinute)) {
                        logPressureDebug("hour:$hour nowHour:$nowHour")
                        tomorrow.add(it)
                    }
                }
            }
        } catch (_: Exception) {
        }

        // The row is hidden when both lists are empty, which includes a null noticeTimes. Old
        // chips are removed first, since every onResume runs this again.
        layoutBinding.llTime.isVisible = !(tomorrow.isEmpty() && notStart.isEmpty())
        layoutBinding.llTime.removeAllViews()
        if (layoutBinding.llTime.visibility == View.VISIBLE) {
            notStart.take(2).sortedBy {
                val hour = DateUtils.getHour(Date(it.time))
                val minute = DateUtils.getMinute(Date(it.time))
                ((hour * 60 + minute)).toFloat()
            }.forEach { data ->
                val hour = DateUtils.getHour(Date(data.time))
                val minute = DateUtils.getMinute(Date(data.time))
                val result = hour + minute

                val bd = ItemResultMeasureRemindBinding.inflate(
                    layoutInflater
                )
                if (result >= nowHour) {
                    bd.viewIndicator.setBackgroundColor(Color.parseColor("#18AC00"))
                } else {
                    bd.viewIndicator.setBackgroundColor(resources.getColor(R.color.t4))
                }
                bd.tvTime.text = DateUtils.formatMillisWith(data.time, "HH:mm")
                layoutBinding.llTime.addView(bd.root)
            }
            logPressureDebug("tomorrow:$tomorrow ")
            // Tomorrow chips only fill the slots today's chips left: with one notStart chip, only
            // the earliest passed time is added, and with two, none are. Each one gets the
            // tomorrow label and the green indicator.
            tomorrow.sortedBy {
                val hour = DateUtils.getHour(Date(it.time))
                val minute = DateUtils.getMinute(Date(it.time))
                ((hour * 60 + minute)).toFloat()
            }.forEach { data ->
                if (layoutBinding.llTime.childCount < 2) {
                    val hour = DateUtils.getHour(Date(data.time))

                    val bd = ItemResultMeasureRemindBinding.inflate(
                        layoutInflater
                    )
                    bd.viewIndicator.setBackgroundColor(Color.parseColor("#18AC00"))
                    logPressureDebug("hour:$hour ")
                    bd.tvTime.text = getString(R.string.blood_pressure_Date_Tomorrow_Full) + " " + DateUtils.formatMillisWith(
                        data.time, "HH:mm"
                    )
                    layoutBinding.llTime.addView(bd.root)
                }
            }
        }
        layoutBinding.root.setDebouncedClick {
            startActivity(Intent(this, NoticeSetActivity::class.java))
        }
    }

    /**
     * Marked final, so each resume rebuilds the reminder row from the currently stored times and
     * subclasses cannot remove that step.
     */
    final override fun onResume() {
        super.onResume()
        initMeasureRemind(binding)
    }
}
