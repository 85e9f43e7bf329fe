/*
 * Shows one heart-rate reading, passed in as JSON, with a chart of recent records inside the
 * shared measurement result screen. resolveExtras parses the entity. initView maps its status code
 * to a HeartRateStatus, places the reading on a zoned gauge and binds the matching advice text. It
 * then calls refreshRecords, whose data the observer registered in createObserver draws into the
 * bar chart. The ad mask, chart lock and banner follow SettingsCache flags, whether the user came
 * from an ad, and VIP state. Unlocking the explanation stores an article time for the status and
 * an unlock position in MMKV.
 */
package com.bp.healthtracker.ui.activity.result

import app.result.listeners.loadHeartRateResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.UserSession
import chart.BarEntry
import com.bp.healthtracker.databinding.ActivityMeasureResultBinding
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordActivity
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordDetailsModel
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel
import com.tencent.mmkv.MMKV
import app.heartrate.details.HeartRateSource
import app.heartrate.details.MeasureSource
import app.common.toast.GsonHolder
import news.BloodPressureStatus
import news.HeartRateStatus
import news.HeartRateZones
import news.MeasureType
import app.analytics3.SettingsCache
import app.anim.KvStore
import science.ScienceType
import analytics2.TimeUtils
import app.ads.tracking.Agent

class HeartRateResultActivity : MeasureChildResultActivity() {

    private val recordsModel: HeartRateRecordModel by lazy { ViewModelProvider(this)[HeartRateRecordModel::class.java] }

    /**
     * Set only by resolveExtras. It is null when the key_data extra is missing, and initView then
     * finishes the screen.
     */
    private var heartRateEntity: HeartRateEntity? = null
        private set

    /**
     * The zone chosen in initView; onExplainUnlocked does nothing until it is set.
     */
    private var currentResult: BloodPressureStatus? = null

    /**
     * Readable from outside but written only in initView. It stays SITTING for unknown codes or
     * when no entity arrived.
     */
    var state: HeartRateStatus = HeartRateStatus.SITTING
        private set

    companion object {
        private const val defaultCode = 0
    }

    /**
     * Built with its constructor rather than through ViewModelProvider, so each activity instance
     * gets its own.
     */
    private val detailsModel: HeartRateRecordDetailsModel = HeartRateRecordDetailsModel()

    override val extraAdSlot: String
        get() = "Result_Index_HR"
    override val medicineAdSlot: String
        get() = "Result_Records_HR"

    override val supplementAdSlot: String
        get() = "Result_Supplement_HR"

    override val medicineAdSlotAlt: String
        get() = "Result_MedicineR_HR"
    override val bannerAdSlot: String
        get() = "HeartRate_Result"
    override val secondaryAdSlot: String
        get() = "HeartRate_Result"

    override val measureType: MeasureType
        get() = MeasureType.HeartRate
    override val measureAdSlot: String
        get() = "Result_MesureR_HR"
    override val subtitle: String
        get() = "Trend_Result_HR"

    override fun getIndexConfig(): ScienceType {
        return ScienceType.Heart
    }

    /**
     * The bars of the records refreshRecords loads go into the result's chart, with 10% headroom
     * as on the heart-rate tracker.
     */
    override fun createObserver() {
        super.createObserver()
        recordsModel.recordsLiveData.observe(this) { data ->
            val bars: List<BarEntry> = data?.barEntryList ?: return@observe
            // A null result or an empty list leaves the chart untouched.
            if (bars.isEmpty()) return@observe
            val maxV = (bars.maxOf { it.value } * 1.1).toInt()
            // Example: a highest bar of 90 gives maxV 99, and 99 % 4 = 3 raises the axis top to
            // 102, with the bottom at 0.
            binding.layoutBarchart.barChart.setLeftAxis(maxV % 4 + maxV, 0, 5)
            binding.layoutBarchart.barChart.setDataAndAnimate(bars, true)
        }
    }

    override fun refreshRecords() {
        // The chart is locked only for a user who came from an ad, has no valid VIP and has not
        // watched the heart chart ad.
        val lock = !SettingsCache.chartWatchAdHeart && SettingsCache.isFromAdUser && !UserSession.isVipValid()
        recordsModel.fetchRecords(null, pageNo = 8, lock = lock, isRefresh = false)
    }

    override fun isMaskVisible(): Boolean {
        // Uses the same rule as the chart lock, but reads the index ad flag instead of the chart
        // flag.
        return !SettingsCache.indexWatchAdHeart && SettingsCache.isFromAdUser && !UserSession.isVipValid()
    }

    override fun setMaskState(visible: Boolean) {
        // Both the in-memory flag and the stored key hold the opposite of visible, so hiding the
        // mask records the ad as watched. A storage failure is only printed, and the in-memory
        // flag stays changed.
        SettingsCache.indexWatchAdHeart = !visible
        try {
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode("key_index_is_watch_ad_heart", !visible)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The result is reloaded on the IO dispatcher once the flag has been written.
        lifecycleScope.launch(Dispatchers.IO) { loadHeartRateResult(visible, this@HeartRateResultActivity) }
    }

    override fun isBannerHidden(): Boolean {
        // The exact negation of the lock in refreshRecords, so it is true whenever the chart is
        // not locked, for example for any valid VIP.
        return !(!SettingsCache.chartWatchAdHeart && SettingsCache.isFromAdUser && !UserSession.isVipValid())
    }

    override fun onPrepare() {
        HeartRateRecordActivity.start(this)
        // Finishing here replaces this result with the record list instead of stacking on top of
        // it.
        finish()
    }

    override fun onAdReady() {
        Agent.logEvent("HR_Result_Add_Click")
        // Logs the click, then opens a new measurement from the Result source and closes this
        // screen.
        HeartRateActivity.startHeartRateActivity(this, HeartRateSource.Result)
        finish()
    }

    override fun onSetup() {
        // Unlike onPrepare and onAdReady, this leaves the result screen in the back stack.
        HeartRateHistoryActivity.startHeartRateHistoryActivity(this, MeasureSource.MeasureResult)
    }

    override fun onTeardown() {
        SettingsCache.setChartWatchAdHeart()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val ui = binding
        // With no entity there is nothing to show: the screen finishes, still logs HR_Result_Show,
        // and skips the rest of setup.
        val entity = heartRateEntity ?: run {
            finish()
            Agent.logEvent("HR_Result_Show")
            return
        }
        // Codes 2 to 8 select the named states; 0, 1 and any other code fall back to SITTING.
        state = when (entity.bmpStatus) {
            2 -> HeartRateStatus.STANDING
            3 -> HeartRateStatus.LAYING
            4 -> HeartRateStatus.WALK
            5 -> HeartRateStatus.RUNNING
            6 -> HeartRateStatus.SWIM
            7 -> HeartRateStatus.JUMP
            8 -> HeartRateStatus.THIRD_DATA
            else -> HeartRateStatus.SITTING
        }
        val thresholds = HeartRateZones.getBpmThresholds(state)
        val result = HeartRateZones.getZone(state, entity.bmpValue, thresholds)
        currentResult = result

        // 计算仪表盘分区
        val totalZones = thresholds.size

        // The stops split 0..100 into equal zones, and the last one is replaced by 100 so that
        // integer division leaves no gap. With 3 zones the step is 33, giving 33, 66, 99, which
        // becomes 33, 66, 100.
        val intervals = ArrayList<Int>().apply {
            val step = 100 / totalZones
            for (i in 0 until totalZones) {
                add(step * (i + 1))
            }
            removeAt(lastIndex)
            add(100)        // 固定添加100作为最终值
        }

        // 使用 if-else 计算实际进度值
        val progressValue = if (result.index == 0) {
            // 最低区域（使用0到第一个区域的1/2）
            val step = 100 / totalZones / 2
            step
        } else {
            // 非最低区域（使用当前区域下限+区域宽度的1/2）
            val step = 100 / totalZones / 2
            // The needle sits in the middle of its zone. With 3 zones the half step is 16, so zone
            // 0 gives 16 and zone 1 gives 33 + 16 = 49.
            val baseValue = intervals[result.index - 1]
            baseValue + step
        }

        // Resting states use the basic palette and activity states use the extended one. The when
        // is exhaustive, so any new HeartRateStatus needs a branch here.
        val colors = when (state) {
            HeartRateStatus.SITTING, HeartRateStatus.STANDING, HeartRateStatus.LAYING, HeartRateStatus.THIRD_DATA ->
                HeartRateZones.basicColors
            HeartRateStatus.WALK, HeartRateStatus.RUNNING, HeartRateStatus.SWIM, HeartRateStatus.JUMP ->
                HeartRateZones.extendedColors
        }
        with(binding) {
            binding.progressView.setData(
                colors,
                intervals,
                progressValue,
                getString(result.nameRes)
            )
        }

        // forceWatchAd is false, so the advice stays collapsed while items remain locked.
        bindResult(ui, result, false)
        refreshRecords()

        Agent.logEvent("HR_Result_Show")
    }

    private fun bindResult(
        ui: ActivityMeasureResultBinding,
        result: BloodPressureStatus,
        forceWatchAd: Boolean
    ) {
        // The unlock position is clamped to the last advice index, so with 3 advice items a stored
        // position of 5 shows item 2.
        val unlockPosition = detailsModel.getUnlockPosition(result)
        binding.tvTitle.setText(result.titleRes)
        val minValue = result.adviceList[Math.min(unlockPosition, result.adviceList.size - 1)]
        binding.tvContent.setText(minValue)

        val totalCount = result.adviceList.size
        // If more advice remains and the call is not forced, the text is cut to two lines and the
        // explain button is shown. Otherwise the full text is shown and the button is removed.
        if (unlockPosition < totalCount && !forceWatchAd) {
            binding.tvContent.maxLines = 2
            ui.tvViewExplain.run {
                visibility = View.VISIBLE
            }
        } else {
            binding.tvContent.maxLines = 100
            ui.tvViewExplain.run {
                visibility = View.GONE
            }
        }
    }

    override fun resolveExtras(extras: Bundle?): Bundle? {
        val bundle = super.resolveExtras(extras)
        val data = bundle?.getString("key_data")
        // Gson returns null for a missing string, which initView treats as no entity.
        heartRateEntity = GsonHolder.getGson().fromJson(data, HeartRateEntity::class.java)
        return bundle
    }

    override fun onExplainUnlocked() {
        val result = currentResult ?: return
        // Read before the rebind, so the position saved below is one past the advice that was just
        // shown.
        val unlockPosition = detailsModel.getUnlockPosition(result)
        bindResult(binding, result, true)
        val time = TimeUtils.now()
        // Statuses not listed here store no article time; only the unlock position below is saved
        // for them.
        when (result) {
            BloodPressureStatus.REST_SLOW -> {
                putLongValue("key_last_show_heart_rate_low_article_time", time)
            }

            BloodPressureStatus.REST_NORMAL -> {
                putLongValue("key_last_show_heart_rate_nor_article_time", time)
            }

            BloodPressureStatus.REST_QUICK -> {
                putLongValue("key_last_show_heart_rate_high_article_time", time)
            }

            BloodPressureStatus.SPORTS_WARMUP -> {
                putLongValue("key_last_show_heart_rate_warm_article_time", time)
            }

            BloodPressureStatus.SPORTS_TRAINING -> {
                putLongValue("key_last_show_heart_rate_sport_gold_article_time", time)
            }

            BloodPressureStatus.SPORTS_HIGH_STRENGTH -> {
                putLongValue("key_last_show_heart_rate_high_strength_article_time", time)
            }

            BloodPressureStatus.SPORTS_EXTREME_EXERCISE -> {
                putLongValue("key_last_show_heart_rate_extreme_strength_article_time", time)
            }
        }
        // The key uses the status code, so each zone advances its own position by one per unlock.
        // This write goes straight to the default MMKV instance.
        val key = "key_last_heart_science_unlock_position_${result.code}"
        try {
            MMKV.defaultMMKV().encode(key, unlockPosition + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes to KvStore.mmkv when it is set, otherwise to the default MMKV. Failures are printed
     * and swallowed.
     */
    private fun putLongValue(key: String, value: Long) {
        try {
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
