/*
 * Shows one blood-pressure reading, passed in as JSON, with a records chart inside the shared
 * measurement result screen. resolveExtras parses the entity. initView places its PressureHelper
 * level on a gauge with fixed stops and binds that level's advice. refreshRecords asks the view
 * model for records, whose chart data the observer registered in createObserver draws. The chart
 * lock, ad mask and banner follow the same SettingsCache, ad-user and VIP rules as the heart-rate
 * screen. Unlocking the explanation stores the next unlock position and the current time for the
 * level in KvStore.
 */
package com.bp.healthtracker.ui.activity.result

import app.result.listeners.loadPressureResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.UserSession
import chart.BarEntry
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity
import com.bp.healthtracker.ui.activity.pressure.PressureRecordActivity
import com.bp.healthtracker.ui.viewmodel.PressureModel
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import com.bp.healthtracker.ui.widget.RecordDetailsProgress
import com.tencent.mmkv.MMKV
import app.common.toast.GsonHolder
import news.MeasureType
import news.PressureHelper
import app.pressure.AddSource
import app.analytics3.SettingsCache
import app.anim.KvStore
import science.ScienceType
import app.ads.tracking.Agent

class PressureResultActivity : MeasureChildResultActivity() {

    private val recordsModel: PressureViewModel by lazy { ViewModelProvider(this)[PressureViewModel::class.java] }

    /**
     * Set only by resolveExtras. When it is null, initView binds no level but still loads records.
     */
    private var bloodPressureEntity: BloodPressureEntity? = null

    private val detailsModel: PressureModel = PressureModel()

    /**
     * The month's bars that refreshRecords loads go into the result's chart; the axis spans the
     * highest systolic + 30 down to the lowest diastolic - 20 (at least 10), as on the tracker.
     */
    override fun createObserver() {
        super.createObserver()
        recordsModel.chartLiveData.observe(this) { bars ->
            val records = recordsModel.recordsLiveData.value
            // The axis reads the records value as it stands when the chart emits, and falls back
            // to 160 and 10 when entries are missing.
            val top = records?.get(1)?.contract ?: 160
            val bottom = records?.get(2)?.diastole ?: 10
            // Example: 140 and 25 give an axis from 170 down to 10, because 25 - 20 = 5 is raised
            // to 10.
            binding.layoutBarchart.barChart.setLeftAxis(top + 30, maxOf(10, bottom - 20), 4)
            @Suppress("UNCHECKED_CAST")
            binding.layoutBarchart.barChart.setDataAndAnimate(bars as List<BarEntry>, true)
        }
    }

    override fun refreshRecords() {
        // The chart is locked only for a user who came from an ad, has no valid VIP and has not
        // watched the pressure chart ad.
        val lock = !SettingsCache.chartWatchAdPressure && SettingsCache.isFromAdUser && !UserSession.isVipValid()
        recordsModel.loadRecords(lock, true)
    }
    override val extraAdSlot: String
        get() = "Result_Index_BP"
    override val supplementAdSlot: String
        get() = "Result_Supplement_BP"
    override val medicineAdSlot: String
        get() = "Result_Records_BP"
    override val bannerAdSlot: String
        get() = "BloodPressure_Result"
    override val secondaryAdSlot: String
        get() = "BloodPressure_Result"

    override val medicineAdSlotAlt: String
        get() = "Result_MedicineR_BP"
    override val subtitle: String
        get() = "Trend_Result_BP"

    override val measureAdSlot: String
        get() = "Result_MesureR_BP"

    override val measureType: MeasureType
        get() = MeasureType.Pressure

    override fun isMaskVisible(): Boolean {
        return !SettingsCache.indexWatchAdPressure && SettingsCache.isFromAdUser && !UserSession.isVipValid()
    }

    override fun getIndexConfig(): ScienceType {
        return ScienceType.Pressure
    }

    override fun setMaskState(visible: Boolean) {
        // Stores the opposite of visible both in memory and under the pressure key. A storage
        // failure is printed, and the in-memory flag stays changed.
        SettingsCache.indexWatchAdPressure = !visible
        try {
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode("key_index_is_watch_ad_pressure", !visible)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reloads the result on the IO dispatcher once the flag has been written.
        lifecycleScope.launch(Dispatchers.IO) { loadPressureResult(visible, this@PressureResultActivity) }
    }

    override fun isBannerHidden(): Boolean {
        // True exactly when refreshRecords would not lock the chart.
        return !(!SettingsCache.chartWatchAdPressure && SettingsCache.isFromAdUser && !UserSession.isVipValid())
    }

    override fun onPrepare() {
        PressureRecordActivity.start(this)
        // Finishing here replaces this result with the record list.
        finish()
    }

    override fun onAdReady() {
        Agent.logEvent("BP_Result_Add_Click")
        // Logs the click, then opens a new entry from the Result source and closes this screen.
        AddPressureActivity.start(this, AddSource.Result)
        finish()
    }

    override fun onSetup() {
        // Opens the history on top and keeps this screen in the back stack.
        PressureHistoryActivity.start(this, false)
    }

    override fun onTeardown() {
        SettingsCache.setChartWatchAdPressure()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val ui = binding
        with(ui) {
            val progress: RecordDetailsProgress = progressView
            // Colors follow the map's iteration order and pair with the fixed stops running from
            // 10 to 100.
            progress.colors = ArrayList(PressureHelper.levelColors.values)
            progress.stops = arrayListOf(10, 30, 50, 70, 90, 100)
            progress.postInvalidate()
            val entity = bloodPressureEntity
            if (entity != null) {
                val result = PressureHelper.getLevelResult(entity)
                val level = result.first
                // The gauge shows the middle of the level's range; for example, min 10 and max 30
                // give (30 - 10) / 2 + 10 = 20.
                val value = ((level.max - level.min) / 2.0f + level.min).toInt()
                val label = getString(level.label)
                progress.setProgress(value, label)
                progress.setShowProgress(true)
                // The stored position chooses the advice item, clamped to the last one, so
                // position 4 with 3 items shows item 2.
                val position = PressureModel.getLastUnlockPosition(level)
                val advice = PressureHelper.levelAdvice[level]
                if (advice != null) {
                    tvTitle.setText(advice.first)
                    val second = advice.second as ArrayList<Int>
                    val minValue = second[Math.min(position, second.size - 1)]
                    tvContent.setText(minValue)
                }
                val levelAdvice = PressureHelper.levelAdvice[level]
                val secondSize = levelAdvice?.second?.size ?: 0
                // While advice remains, the text is cut to two lines and the explain button keeps
                // its current visibility. Once all items are unlocked, the full text shows and the
                // button is removed. A level without advice counts as size 0, so it always takes
                // the full-text branch.
                if (position < secondSize) {
                    binding.tvContent.maxLines = 2
                } else {
                    binding.tvContent.maxLines = 100
                    binding.tvViewExplain.run {
                        visibility = View.GONE
                    }
                }
            }
            // Runs whether or not an entity arrived, and the show event is logged in both cases.
            refreshRecords()
            Agent.logEvent("BP_Result_Show")
        }
    }

    override fun resolveExtras(extras: Bundle?): Bundle? {
        val bundle = super.resolveExtras(extras)
        val data = bundle?.getString("key_data")
        bloodPressureEntity = GsonHolder.getGson().fromJson(data, BloodPressureEntity::class.java)
        return bundle
    }

    override fun onExplainUnlocked() {
        val entity = bloodPressureEntity ?: return
        // The level is recomputed from the entity instead of being kept from initView.
        val result = PressureHelper.getLevelResult(entity)
        val level = result.first
        val advice = PressureHelper.levelAdvice[level]
        val position = PressureModel.getLastUnlockPosition(level)
        if (advice != null) {
            binding.tvTitle.setText(advice.first)
            val second = advice.second as ArrayList<Int>
            val minValue = second[Math.min(position, second.size - 1)]
            binding.tvContent.setText(minValue)
            binding.tvViewExplain.visibility = View.GONE
            binding.tvContent.maxLines = 100
        }
        // Saves position + 1 and the current time under keys built from level.max, so levels with
        // the same max share them. These writes happen even when the level has no advice.
        val i = position + 1
        KvStore.putInt(i, "key_last_science_unlock_position_${level.max}", true)
        KvStore.putLong("key_last_science_unlock_time_${level.max}", System.currentTimeMillis(), true)
    }

    companion object {
        private const val defaultCode = 0
    }
}
