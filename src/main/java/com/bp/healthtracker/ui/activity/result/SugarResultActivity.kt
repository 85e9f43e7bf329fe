/*
 * Shows one blood glucose measurement as a result screen, filling in the hooks and ad slot names
 * that MeasureChildResultActivity asks for. The measurement arrives as JSON in the extras and is
 * parsed in resolveExtras. initView then calls setupChart, which draws the segmented gauge and the
 * explanation text and requests chart records. The observer from createObserver draws those
 * records as bars. Unlocking the mask or an explanation writes flags and positions to MMKV.
 * setupChart must set resultData before updateResultText or onExplainUnlocked run, since they read
 * it with !!.
 */
package com.bp.healthtracker.ui.activity.result

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bp.healthtracker.databinding.ActivityMeasureResultBinding
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseHistoryActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordActivity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordDetailsModel
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel
import com.tencent.mmkv.MMKV

import app.api.UserSession
import chart.BarEntry

import app.common.toast.GsonHolder

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import news.BloodGlucoseStyle
import news.GlucoseHelper
import news.MeasureType
import news.StatusConfigBean

import app.analytics3.SettingsCache

import source.HistoryOpenFrom
import app.bloodglucose.detail.BloodGlucoseSource

import app.anim.KvStore

import science.ScienceType

import app.ads.tracking.Agent

import analytics2.TimeUtils

class SugarResultActivity : MeasureChildResultActivity() {

    /**
     * Created along with the activity and used here only to compute how many explanation
     * paragraphs are unlocked.
     */
    private val recordDetailsModel: BloodGlucoseRecordDetailsModel = BloodGlucoseRecordDetailsModel()
    /**
     * Lazy, so ViewModelProvider is not called until the activity first loads or observes records.
     */
    private val recordModel: BloodGlucoseRecordModel by lazy {
        ViewModelProvider(this)[BloodGlucoseRecordModel::class.java]
    }

    /**
     * Stays null when the extras have no "key_data" string, and setupChart then returns without
     * drawing anything.
     */
    private var entity: BloodGlucoseEntity? = null
    private var resultData: StatusConfigBean? = null

    init {
        GlucoseHelper.getUnit()
    }

    override val subtitle: String
        get() = "Trend_Result_BS"

    override val measureType: MeasureType
        get() = MeasureType.Sugar

    override val bannerAdSlot: String
        get() = "BloodSugar_Result"

    override val measureAdSlot: String
        get() = "Result_MesureR_BS"

    override val secondaryAdSlot: String
        get() = "BloodSugar_Result"

    override val supplementAdSlot: String
        get() = "Result_Supplement_BS"

    override fun getIndexConfig(): ScienceType {
        return ScienceType.BloodSugar
    }

    override val extraAdSlot: String
        get() = "Result_Index_BS"

    override val medicineAdSlot: String
        get() = "Result_Records_BS"

    override val medicineAdSlotAlt: String
        get() = "Result_MedicineR_BS"

    override fun resolveExtras(extras: Bundle?): Bundle? {
        val res = super.resolveExtras(extras)
        val jsonStr = res?.getString("key_data")
        // Gson returns null for a null JSON string, so a missing key leaves entity null.
        entity = GsonHolder.getGson().fromJson(jsonStr, BloodGlucoseEntity::class.java)
        return res
    }

    private fun setupChart() {
        val entityAlias = entity ?: return
        val status = entityAlias.bloodGlucoseStatus
        resultData = GlucoseHelper.getRange(entityAlias.bloodGlucoseValue, status)
        val colors = GlucoseHelper.chartColors
        val size = colors.size
        val terms = mutableListOf<Int>()
        // Integer split of the gauge into equal segments. With 4 colors the step is 25, giving
        // [25, 50, 75, 100]. With 3 colors the step is 33, giving [33, 66, 99].
        val singleChartValue = 100 / size
        colors.forEachIndexed { index: Int, color: Int ->
            terms.add((index + 1) * singleChartValue)
        }
        // The last boundary is replaced with 100 so the gauge always ends at 100 despite integer
        // division, so [33, 66, 99] becomes [33, 66, 100].
        terms.removeAt(terms.lastIndex)
        terms.add(100)

        // Puts the pointer in the middle of the segment at rangeIndex: half a segment plus the
        // previous boundary. With 4 colors and rangeIndex 2 this is 100/8 = 12, plus 50, giving
        // 62.
        val degree = if (resultData!!.result.rangeIndex == 0)
            100 / (size * 2)
        else
            (100 / (size * 2)) + terms[resultData!!.result.rangeIndex - 1]
        binding.progressView.setData(colors, terms, degree, getString(resultData!!.result.labelRes))

        binding.progressView.setShowProgress(entityAlias.bloodGlucoseValue != 0f)

        binding.tvContent.maxLines = if (entityAlias.bloodGlucoseValue != 0f) 2 else 100

        // updateResultText sets maxLines again from the unlock position, and the records are
        // requested only after resultData is ready.
        updateResultText(binding, false)

        refreshRecords()
    }

    override fun isBannerHidden(): Boolean {
        // The banner stays hidden once the sugar chart ad has been watched, for users not from
        // ads, or for valid VIPs.
        return SettingsCache.chartWatchAdSugar || !SettingsCache.isFromAdUser || UserSession.isVipValid()
    }

    override fun isMaskVisible(): Boolean {
        // This is the condition under which the mask shows.
        return !SettingsCache.indexWatchAdSugar && SettingsCache.isFromAdUser && !UserSession.isVipValid()
    }

    fun updateResultText(viewBinding: ActivityMeasureResultBinding, hideExplain: Boolean) {
        // pos counts the unlocked paragraphs. A pos past the end shows the last one: with 3
        // paragraphs and pos 5, index 2 is shown.
        val pos = recordDetailsModel.getUnlockPosition(
            resultData!!.result
        )
        binding.tvTitle.setText(resultData!!.result.titleRes)
        binding.tvContent.setText(resultData!!.result.explainRes[min(pos, resultData!!.result.explainRes.size - 1)])
        // The "view explain" link appears only while more paragraphs remain and the caller has not
        // asked to hide it. Otherwise the text expands to 100 lines. This method never hides the
        // link; onExplainUnlocked does that.
        if (pos < resultData!!.result.explainRes.size && !hideExplain) {
            binding.tvContent.maxLines = 2
            viewBinding.tvViewExplain.visibility = View.VISIBLE
        } else {
            binding.tvContent.maxLines = 100
        }
    }

    /**
     * The bars of the records refreshRecords loads go into the result's chart, with 10% headroom
     * as on the glucose tracker.
     */
    override fun createObserver() {
        super.createObserver()
        recordModel.recordsData.observe(this) { data ->
            val bars: List<BarEntry> = data?.barEntryList ?: return@observe
            // maxOf throws on an empty list, so empty data is skipped.
            if (bars.isEmpty()) return@observe
            val maxV = (bars.maxOf { it.value } * 1.1).toInt()
            // The top value is raised by maxV % 4: a largest bar of 50 gives 55, and then 55 + 3 =
            // 58.
            binding.layoutBarchart.barChart.setLeftAxis(maxV % 4 + maxV, 0, 5)
            binding.layoutBarchart.barChart.setDataAndAnimate(bars, true)
        }
    }

    override fun refreshRecords() {
        // The first argument is true exactly when isBannerHidden() would return false.
        recordModel.loadRecords(!(SettingsCache.chartWatchAdSugar || !SettingsCache.isFromAdUser || UserSession.isVipValid()), false)
    }

    override fun setMaskState(isLock: Boolean) {
        // The in-memory flag is set first. A failed MMKV write is only printed, so the flag still
        // applies for this session.
        SettingsCache.indexWatchAdSugar = !isLock
        try {
            val mmkv: MMKV = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode("key_index_is_watch_ad_sugar", !isLock)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Records are reloaded only on unlock, and the reload runs on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!isLock) {
                refreshRecords()
            }
        }
    }

    override fun onPrepare() {
        // Opens the record screen and closes this result.
        BloodGlucoseRecordActivity.start(this)
        finish()
    }

    override fun onSetup() {
        BloodGlucoseHistoryActivity.startBloodGlucoseHistoryActivity(this, HistoryOpenFrom.MeasureResult)
    }

    override fun onExplainUnlocked() {
        // Does nothing until setupChart has produced resultData.
        if (resultData != null) {
            binding.tvViewExplain.visibility = View.GONE
            // Passing true expands the text fully, because the link was just hidden.
            updateResultText(binding, true)
            val now = TimeUtils.now()
            // Computed after the text update. Storing pos + 1 advances the unlocked count by one
            // paragraph for the next read.
            val pos = recordDetailsModel.getUnlockPosition(
                resultData!!.result
            ) + 1
            // Each of the four styles stores the current time under its own key. Any other style
            // writes no timestamp.
            when (resultData!!.result) {
                BloodGlucoseStyle.PRE_DIABETES -> {
                    SettingsCache.fcmToken
                    try {
                        val mmkv: MMKV = KvStore.mmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("key_last_show_blood_glucose_pre_article_time", now)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                BloodGlucoseStyle.LOW -> {
                    SettingsCache.fcmToken
                    try {
                        val mmkv: MMKV = KvStore.mmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("key_last_show_blood_glucose_low_article_time", now)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                BloodGlucoseStyle.NORMAL -> {
                    SettingsCache.fcmToken
                    try {
                        val mmkv: MMKV = KvStore.mmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("key_last_show_blood_glucose_nor_article_time", now)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                BloodGlucoseStyle.DIABETES -> {
                    SettingsCache.fcmToken
                    try {
                        val mmkv: MMKV = KvStore.mmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("key_last_show_blood_glucose_diabetes_article_time", now)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The position is keyed by result code and written to the default MMKV, not to
            // KvStore.mmkv.
            val key =
                    "key_last_sugar_science_unlock_position_" + resultData!!.result.code
            try {
                val mmkv: MMKV = MMKV.defaultMMKV()
                mmkv.encode(key, pos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAdReady() {
        // Logs the add click, opens record details with the Result source, and closes this screen.
        Agent.logFirebaseEvent("BS_Result_Add_Click")
        BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(this, BloodGlucoseSource.Result)
        finish()
    }

    override fun onTeardown() {
        SettingsCache.fcmToken
        SettingsCache.setChartWatchAdSugar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must run after super.initView, since later callbacks depend on the resultData set here.
        setupChart()
        Agent.logFirebaseEvent("BS_Result_Show")
    }
}
