/*
 * Lets the user add a new blood-pressure record, or edit one passed in by start(), and then save
 * it or leave. start() writes the record as JSON under KEY_DATA and the source under KEY_SOURCE.
 * initView reads both back, keeps a copy of the record as a baseline, and lets saved instance
 * state overwrite the working record so entered values survive recreation. The value views write
 * into entity through listeners, and saving goes through the view model and an interstitial check
 * before the next step runs. onBackPressed compares content() of the baseline and the working
 * record to choose between leaving at once and asking for confirmation.
 */
package com.bp.healthtracker.ui.activity.pressure

import app.evtevex.AdHelper
import app.ads.tracking.Agent
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRefreshAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityAddPressureBinding
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.PressureModel
import com.project.baseres.util.AnimUtils
import loading.setDebouncedClick
import app.dialog.CommonTipBuilder
import app.ui.handlers.ClickListener
import app.pressure.AddPressureHandler
import app.common.toast.GsonHolder
import kotlinx.coroutines.launch
import app.pressure.AddSource
import app.analytics3.SettingsCache
import analytics2.TimeUtils

/**
 * 添加/编辑血压页
 */
class AddPressureActivity : ToolbarActivity<PressureModel, ActivityAddPressureBinding>() {
    /**
     * True only when the intent carried a record; it picks the title, the event name and the ad
     * place ids.
     */
    var isEdit = false
    /**
     * Copy of the intent record, taken before saved state can replace entity; it stays null for
     * new records, so onBackPressed always shows the dialog for them.
     */
    private var originalEntity: BloodPressureEntity? = null
    /**
     * Working record that the value views and the time view change in place; onSaveInstanceState
     * stores it as JSON.
     */
    var entity: BloodPressureEntity? = null
    var sourceType: AddSource? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored while entity is null, so initView falls back to the intent record or a
        // new default.
        if (entity != null) {
            val json = GsonHolder.getGson().toJson(
                entity
            )
            outState.putString(KEY_DATA, json)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        Agent.reportCoreEvent("Sum_BloodPressure_Use")

        // A record passed in the intent sets edit mode and the baseline; saved state, when present,
        // restores what the user entered.
        val json = intent.getStringExtra(KEY_DATA)
        if (json != null) {
            entity = GsonHolder.getGson().fromJson(json, BloodPressureEntity::class.java)
        }
        if (entity != null) {
            // copy() gives a separate instance, so later field assignments from the listeners do
            // not reach the baseline.
            originalEntity = entity!!.copy()
        }
        isEdit = entity != null
        // In edit mode after recreation, the saved JSON replaces the intent record, but the
        // baseline keeps the intent version, so a back press still compares against what was
        // opened.
        if (entity == null || savedInstanceState != null) {
            if (savedInstanceState != null) {
                val data = savedInstanceState.getString(KEY_DATA)
                if (data != null) {
                    entity = GsonHolder.getGson().fromJson(data, BloodPressureEntity::class.java)
                }
            }
            //若该实例还是空，代表新建血压
            if (entity == null) {
                // Defaults for a new record use TimeUtils.now(), the constructor values 0, 110, 70
                // and 70, and the current wall-clock millis; the views start from these.
                entity = BloodPressureEntity(
                    TimeUtils.now(),
                    0,
                    110,
                    70,
                    70,
                    System.currentTimeMillis()
                )
            }
        }
        // A missing extra falls back to AddSource.Tracker; the cast assumes anything stored under
        // KEY_SOURCE is an AddSource.
        val source = (intent?.getSerializableExtra(KEY_SOURCE) ?: AddSource.Tracker) as AddSource
        sourceType = source
        // 事件
        val event = if (isEdit) {
            "BP_EditePage_Show"
        } else {
            "BP_AddPage_Show"
        }
        val params = arrayOf("From" to source.name)
        lifecycleScope.launch {
        }
        // 编辑时需要删除按钮
        if (isEdit) {
            setToolbarTitle(getString(R.string.blood_pressure_Edite))
            // The delete confirm dialog (ClickListener kind 8) flags the record deleted and closes.
            setRightTextMenu(getString(R.string.blood_pressure_Delete), ClickListener(this, 8))
        } else {
            setToolbarTitle(getString(R.string.blood_pressure_newrecord))
        }
        // Pushes entity into the views before the listeners below are attached.
        bindEntityToViews()
        //布局集合点的监听
        binding.contractView.setOnValueChangedListener { value -> entity?.contract = value }
        binding.diastoleView.setOnValueChangedListener { value -> entity?.diastole = value }
        binding.pulseView.setOnValueChangedListener { value -> entity?.pulse = value }

        //保存按钮
        // AddPressureHandler kind 2 checks the values and runs the save step (saveToDb).
        binding.tvSave.setDebouncedClick(AddPressureHandler(this, 2))
        AdHelper.showBanner(binding.bannerAd, "BloodPressure_Bottom")
        // The hand guide follows SettingsCache.showPressureEditGuide, and the animation starts
        // only when the guide is visible.
        binding.ivHand.isVisible = SettingsCache.showPressureEditGuide
        if (binding.ivHand.isVisible) {
            val dp40 = com.bumptech.glide.e.d(this, 40).toFloat()
            AnimUtils.translationY(
                binding.ivHand,
                1000L,
                true,
                dp40,
                0f,
                dp40
            )
        }
        binding.measureAttrView.setGenderAndAge()
        // The time view starts from the record's timestamp, or 0 if entity is null, and a picked
        // time is written back to addTimeStamp.
        binding.measureAttrView.setTime(
            entity?.addTimeStamp ?: 0L,
            { timeStamp ->
                entity?.addTimeStamp = timeStamp
            },
            {
            })
    }

    /**
     * The save step (com.vungle.ads.internal.b_2 kind 7): once the record is saved and the
     * interstitial callback ran, AddPressureHandler kind 0 tells the app and opens the result.
     */
    fun saveToDb(current: BloodPressureEntity) {
        viewModel.saveOneToDb(current) {
            // The place id depends on isEdit and matches the id that onDestroy removes from
            // AdHelper.pendingPlaces.
            showIntersAd(this, if (isEdit) "BloodPressure_Edit" else "BloodPressure_Add") {
                AddPressureHandler(this, 0).invoke(null)
            }
        }
    }

    /**
     * 绑定entity到View上
     */
    fun bindEntityToViews() {
        // While entity is null the views keep their own values.
        if (entity != null) {
            binding.contractView.value = entity!!.contract
            binding.diastoleView.value = entity!!.diastole
            binding.pulseView.value = entity!!.pulse
        }
    }

    override fun onBackPressed() {
        // 内容没有实质性修改时直接返回
        val origin = originalEntity
        // Only edit mode can match, and the match is case-sensitive. The qualified super call runs
        // AppCompatActivity's back handling from inside the lambda, because calling
        // onBackPressed() there would re-enter this override.
        if (origin != null && origin.content().equals(entity?.content(), false)) {
            showIntersAd(this, "BloodPressure_Back") {
                super@AddPressureActivity.onBackPressed()
            }
            return
        }
        // Every other case, including all new records, asks first: confirm finishes without
        // saving, and cancel keeps the page open.
        val dialog = CommonTipBuilder(
            R.string.blood_pressure_EditeDialoge_Title, R.string.blood_pressure_EditeDialoge_Content,
            null
        )
        dialog.setConfirmText(R.string.blood_pressure_EditeDialoge_Confirm) { finish() }
        dialog.setCancelText(R.string.blood_pressure_EditeDialoge_Cancle) { }
        dialog.show(supportFragmentManager)
    }

    override fun createObserver() {
        super.createObserver()
        // The level text goes under both contractView and diastoleView; the trend text goes under
        // pulseView only.
        viewModel.levelLiveData.observe(this) { level ->
            binding.contractView.setBottomText(level)
            binding.diastoleView.setBottomText(level)
        }
        viewModel.trendLiveData.observe(this) { trend ->
            binding.pulseView.setBottomText(trend)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This must mirror the place chosen in saveToDb so the pending entry for this page is
        // dropped.
        val placeId = if (isEdit) "BloodPressure_Edit" else "BloodPressure_Add"
        AdHelper.pendingPlaces.remove(placeId)
    }

    companion object {
        val KEY_DATA = "key_data"
        val KEY_SOURCE = "key_source"

        /**
         * The block is passed only inside BloodGlucoseRefreshAction to
         * AdHelper.checkInterstitialSupplement, so the caller's next step waits on that ad check.
         */
        private fun showIntersAd(activity: AppCompatActivity, place: String, block: () -> Unit) {
            AdHelper.checkInterstitialSupplement(
                activity,
                place,
                true,
                BloodGlucoseRefreshAction(activity, block)
            )
        }

        /**
         * 启动页面
         *
         * @param context Context
         * @param sourceType 来源
         * @param entity  血压实体：为null代表添加，否则编辑
         */
        fun start(context: Activity, sourceType: AddSource, entity: BloodPressureEntity? = null) {
            val intent = Intent()
            intent.setClass(context, AddPressureActivity::class.java)
            // A null entity leaves out KEY_DATA, and initView reads that as add mode.
            if (entity != null) {
                val json = GsonHolder.getGson().toJson(entity)
                intent.putExtra(KEY_DATA, json)
            }
            // AddSource goes in as a Serializable and is read back with getSerializableExtra in
            // initView.
            intent.putExtra(KEY_SOURCE, sourceType)
            context.startActivity(intent)
        }
    }
}
