package com.bp.healthtracker.ui.activity.result

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.UserSession
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity
import com.bp.healthtracker.ui.activity.pressure.PressureRecordActivity
import com.bp.healthtracker.ui.viewmodel.PressureModel
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import com.bp.healthtracker.ui.widget.RecordDetailsProgress
import com.tencent.mmkv.MMKV
import app.common.toast.GsonHolder
import app.result.listeners.PressureResultLoader
import news.MeasureType
import news.PressureHelper
import app.pressure.AddSource
import settings.AppSettings
import app.anim.KvStore
import task.IndexType
import ti.e0_2
import ti.p0_2
import app.ads.tracking.Agent

class PressureResultActivity : MeasureChildResultActivity() {

    private val viewModel: PressureViewModel by lazy { ViewModelProvider(this)[PressureViewModel::class.java] }

    private var bloodPressureEntity: BloodPressureEntity? = null

    private val detailsModel: PressureModel = PressureModel()

    override fun refreshRecords() {
        // Records are locked only for a non-VIP user who came from an ad and has not watched the
        // pressure chart ad. isBannerHidden is the negation of this.
        val lock = !AppSettings.chartWatchAdPressure && AppSettings.isFromAdUser && !UserSession.isVipValid()
        viewModel.loadRecords(lock, true)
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
        return !AppSettings.indexWatchAdPressure && AppSettings.isFromAdUser && !UserSession.isVipValid()
    }

    override fun getIndexConfig(): IndexType {
        return IndexType.Pressure
    }

    override fun setMaskState(visible: Boolean) {
        // Persists the inverse of visible. A failed write is only logged, and the loader launches
        // either way.
        AppSettings.indexWatchAdPressure = !visible
        try {
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.s("key_index_is_watch_ad_pressure", !visible)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        e0_2.p(lifecycleScope, p0_2.b, 0, PressureResultLoader(visible, this, null), 2)
    }

    override fun isBannerHidden(): Boolean {
        return !(!AppSettings.chartWatchAdPressure && AppSettings.isFromAdUser && !UserSession.isVipValid())
    }

    override fun onPrepare() {
        PressureRecordActivity.start(this)
        finish()
    }

    override fun onAdReady() {
        Agent.logEvent("BP_Result_Add_Click")
        AddPressureActivity.start(this, AddSource.Result)
        finish()
    }

    override fun onSetup() {
        PressureHistoryActivity.start(this, false)
    }

    override fun onTeardown() {
        AppSettings.updatePressureChartWatchAd()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val ui = mBinding
        with(ui) {
            val progress: RecordDetailsProgress = progressView
            progress.colors = ArrayList(PressureHelper.levelColors.values)
            // Six fixed stops, paired by position with the colors taken from levelColors in map
            // order.
            progress.stops = arrayListOf(10, 30, 50, 70, 90, 100)
            progress.postInvalidate()
            val entity = bloodPressureEntity
            if (entity != null) {
                val result = PressureHelper.getLevelResult(entity)
                val level = result.first
                // Puts the needle at the midpoint of the level's range, truncated. Example: min 30
                // and max 45 give 37.5, shown as 37.
                val value = ((level.max - level.min) / 2.0f + level.min).toInt()
                val label = PressureHelper.getLevelLabel(this@PressureResultActivity, level)
                progress.setProgress(value, label)
                progress.setShowProgress(true)
                val position = detailsModel.getLastUnlockPosition(level)
                val advice = PressureHelper.levelAdvice[level]
                if (advice != null) {
                    tvTitle.setText(advice.first)
                    val second = advice.second as ArrayList<Int>
                    // The index is clamped to the last advice entry, so once everything is
                    // unlocked the final one keeps showing.
                    val minValue = second[Math.min(position, second.size - 1)]
                    tvContent.setText(minValue)
                }
                val advice2 = PressureHelper.levelAdvice[level]
                val secondSize = advice2?.second?.size ?: 0
                // With no advice for the level, secondSize is 0, so the text expands and the
                // explain button is hidden. The collapsed branch leaves the button's visibility as
                // it is.
                if (position < secondSize) {
                    mBinding.tvContent.maxLines = 2
                } else {
                    mBinding.tvContent.maxLines = 100
                    mBinding.tvViewExplain.run {
                        visibility = View.GONE
                    }
                }
            }
            refreshRecords()
            Agent.logEvent("BP_Result_Show")
        }
    }

    override fun resolveExtras(extras: Bundle?): Bundle? {
        val bundle = super.resolveExtras(extras)
        val data = bundle?.getString("key_data")
        bloodPressureEntity = GsonHolder.getInstance().fromJson(BloodPressureEntity::class.java, data) as BloodPressureEntity?
        return bundle
    }

    override fun onExplainUnlocked() {
        // Without an entity there is nothing to unlock or record.
        val entity = bloodPressureEntity ?: return
        val result = PressureHelper.getLevelResult(entity)
        val level = result.first
        val advice = PressureHelper.levelAdvice[level]
        val position = detailsModel.getLastUnlockPosition(level)
        if (advice != null) {
            mBinding.tvTitle.setText(advice.first)
            val second = advice.second as ArrayList<Int>
            val minValue = second[Math.min(position, second.size - 1)]
            mBinding.tvContent.setText(minValue)
            mBinding.tvViewExplain.visibility = View.GONE
            mBinding.tvContent.maxLines = 100
        }
        // Stores the next position and the unlock time, both keyed by level.max.
        val i = position + 1
        KvStore.putInt(i, "key_last_science_unlock_position_${level.max}", true)
        KvStore.putLong("key_last_science_unlock_time_${level.max}", System.currentTimeMillis(), true)
    }

    companion object {
        private const val defaultCode = 0
    }
}
