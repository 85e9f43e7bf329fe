/*
 * Edits one blood glucose reading: a new one, or an existing record picked by id. initView reads
 * the id and source from the intent, reports the page-show event and calls setupRecord. Records
 * delivered through detailData become curEntity and redraw the unit toggle, status picker and
 * value colour. Typed values go to SaveGlucoseValueTask, and each new input cancels the job still
 * pending. On back, initialEntity is compared with curEntity: a change asks for confirmation,
 * otherwise leaving passes through an interstitial check.
 */
package com.bp.healthtracker.ui.activity.bloodglucose

import app.evtevex.AdHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityBloodGlucoseRecordDetailsBinding
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordDetailsModel
import app.dialog.CommonTipBuilder
import news.BloodGlucoseMealType
import news.GlucoseHelper
import news.GlucoseUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.bloodglucose.detail.BloodGlucoseSource
import app.bloodglucose.detail.RecordDetailsHandler
import app.bloodglucose.detail.SaveGlucoseValueTask
import app.bloodglucose.detail.setupRecord
import app.ads.tracking.Agent

class BloodGlucoseRecordDetailsActivity :
    ToolbarActivity<BloodGlucoseRecordDetailsModel, ActivityBloodGlucoseRecordDetailsBinding>() {

    companion object {
        fun startBloodGlucoseRecordDetailsActivity(
            context: AppCompatActivity,
            openFrom: BloodGlucoseSource
        ) {
            // No record id extra is added, so initView reads -1 and the screen opens in add mode.
            val intent = Intent(context, BloodGlucoseRecordDetailsActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("extra_key_from", openFrom)
            context.startActivity(intent)
        }

        /**
         * 编辑已有记录
         */
        fun startBloodGlucoseRecordDetailsActivityByDataId(
            context: AppCompatActivity,
            dataId: Long,
            openFrom: BloodGlucoseSource
        ) {
            val intent = Intent(context, BloodGlucoseRecordDetailsActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Any id other than -1 puts initView into edit mode. A real id of -1 would be handled
            // as a new record.
            intent.putExtra("extra_key_cid", dataId)
            intent.putExtra("extra_key_from", openFrom)
            context.startActivity(intent)
        }

        /**
         * function is wrapped in a BloodGlucoseRefreshAction and handed to the interstitial check.
         * onBackPressed passes the actual back navigation as function.
         */
        private fun showIntersAd(activity: AppCompatActivity, placeId: String, function: () -> Unit) {
            AdHelper.checkInterstitialSupplement(
                activity,
                placeId,
                true,
                BloodGlucoseRefreshAction(activity, function)
            )
        }
    }

    /** 当前血糖单位 */
    var glucoseUnit: GlucoseUnit = GlucoseHelper.getUnit()
    /** 入口来源标记 */
    var openFrom: BloodGlucoseSource = BloodGlucoseSource.HOME

    /** 初始记录 */
    var initialEntity: BloodGlucoseEntity? = null
    /** 进行中的保存任务 */
    var saveJob: Job? = null
    /** 是否为编辑模式（true）还是新建（false） */
    var isEditMode = false

    /** 当前记录 */
    lateinit var curEntity: BloodGlucoseEntity

    override fun initView(savedInstanceState: Bundle?) {
        Agent.reportCoreEvent("Sum_BloodSuger_Use")
        lifecycleScope.launch { }
        // -1 marks "no record id"; any other value means an existing record is being edited.
        val recordId = intent.getLongExtra("extra_key_cid", -1L)
        isEditMode = recordId != -1L
        // Only a BloodGlucoseSource extra replaces the HOME default and sends the add/edit show
        // event. Without it, no show event is reported.
        val intentFrom = intent.getSerializableExtra("extra_key_from")
        if (intentFrom is BloodGlucoseSource) {
            openFrom = intentFrom
            if (isEditMode) {
                Agent.reportEventNoop("BS_EditePage_Show", "From" to intentFrom.name)
            } else {
                Agent.reportEventNoop("BS_AddPage_Show", "From" to intentFrom.name)
            }
        }
        lifecycleScope.launch {
            setupRecord(recordId, this@BloodGlucoseRecordDetailsActivity)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each record from the view model replaces curEntity, which is lateinit, and redraws
        // everything that depends on it.
        viewModel.detailData.observe(this) { entity ->
            curEntity = entity
            updateUnitViews()
        }
        viewModel.unlockPositionData.observe(this) {
            finish()
        }
        // A saved record opens its result; a deleted one closes the screen.
        viewModel.savedData.observe(this) { RecordDetailsHandler(this, 0).invoke(it) }
        viewModel.currentRecordData.observe(this) { RecordDetailsHandler(this, 1).invoke(it) }
    }

    /** 取消上一次未完成的任务，延迟后按输入框内容更新当前记录 */
    fun saveInputValue(delayMillis: Long) {
        // Cancelling first keeps only the latest input pending during fast typing. Every keystroke
        // that calls this drops the previous job.
        saveJob?.cancel(null)
        val text = binding.etValue.text.toString()
        // An empty field is passed on as the text "0" rather than as an empty string.
        val value = if (text.length == 0) "0" else text
        saveJob = lifecycleScope.launch {
            SaveGlucoseValueTask(delayMillis, value, this@BloodGlucoseRecordDetailsActivity, glucoseUnit).run()
        }
    }

    fun updateUnitViews() {
        val bloodGlucoseStatus = curEntity.bloodGlucoseStatus
        // The stored status code is matched against the BloodGlucoseMealType codes. An unknown
        // code returns here and leaves every view unchanged.
        val restoredMealType = BloodGlucoseMealType.values()
            .firstOrNull { it.code == bloodGlucoseStatus }
            ?: return
        // The selected unit is drawn white on c5 in semibold, the other in t1 on c1 in regular.
        // MG_DL highlights the left label and MMOL_L the right; any other unit leaves both as they
        // were.
        if (glucoseUnit == GlucoseUnit.MG_DL) {
            binding.tvLeftUnit.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvLeftUnit.setBackgroundResource(R.color.c5)
            binding.tvLeftUnit.typeface =
                ResourcesCompat.getFont(this, R.font.rubik_semibold)
            binding.tvRightUnit.setTextColor(ContextCompat.getColor(this, R.color.t1))
            binding.tvRightUnit.setBackgroundResource(R.color.c1)
            binding.tvRightUnit.typeface =
                ResourcesCompat.getFont(this, R.font.rubik_regular)
        } else if (glucoseUnit == GlucoseUnit.MMOL_L) {
            binding.tvRightUnit.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvRightUnit.setBackgroundResource(R.color.c5)
            binding.tvRightUnit.typeface =
                ResourcesCompat.getFont(this, R.font.rubik_semibold)
            binding.tvLeftUnit.setTextColor(ContextCompat.getColor(this, R.color.t1))
            binding.tvLeftUnit.setBackgroundResource(R.color.c1)
            binding.tvLeftUnit.typeface =
                ResourcesCompat.getFont(this, R.font.rubik_regular)
        }
        // classify takes both the meal type and the value, and its result colour tints the value
        // text below.
        val classified = GlucoseHelper.classify(restoredMealType, curEntity.bloodGlucoseValue)
        val mealTypes = BloodGlucoseMealType.values()
        val options = mealTypes.map { getString(it.nameRes) }
        // Picking an entry writes that meal type's code into curEntity and reruns this method, so
        // the classification colour follows the new status. Indexes outside the array are ignored.
        binding.stvBgStatus.setOptions(restoredMealType.nameRes, options) { index ->
            if (index < 0 || index >= mealTypes.size) return@setOptions
            curEntity.bloodGlucoseStatus = mealTypes[index].code
            updateUnitViews()
        }
        // A value of exactly 0f is shown in t2 instead of a result colour.
        if (curEntity.bloodGlucoseValue == 0f) {
            binding.etValue.setTextColor(ContextCompat.getColor(this, R.color.t2))
        } else {
            binding.etValue.setTextColor(classified.result.color)
        }
        // The check-result area is enabled only while the input box holds text.
        binding.clCheckResult.setEnabled(!binding.etValue.getText().isNullOrEmpty())
    }

    override fun onBackPressed() {
        // Changes are found by comparing the toString output of initialEntity and curEntity. When
        // initialEntity is null, the dialog is skipped and curEntity is never read.
        val currentSnapshot = initialEntity?.toString()
        if (currentSnapshot != null && currentSnapshot != curEntity.toString()) {
            CommonTipBuilder(
                R.string.blood_pressure_EditeDialoge_Title,
                R.string.blood_pressure_EditeDialoge_Content,
                null
            ).apply {
                // Confirming calls the superclass back handler directly, which drops the edits and
                // skips the interstitial. The empty cancel action keeps the user on the screen.
                setConfirmText(R.string.blood_pressure_EditeDialoge_Confirm) {
                    super@BloodGlucoseRecordDetailsActivity.onBackPressed()
                }
                setCancelText(R.string.blood_pressure_EditeDialoge_Cancle) { }
            }.show(supportFragmentManager)
            return
        }
        // Leaving with no detected changes runs through the "BloodSugar_Back" interstitial check,
        // with the default back action as the callback.
        showIntersAd(this, "BloodSugar_Back") {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this mode's place id from AdHelper.pendingPlaces: "BloodSugar_Edit" in edit
        // mode, "BloodSugar_Add" for a new record.
        val placeId = if (isEditMode) {
            "BloodSugar_Edit"
        } else {
            "BloodSugar_Add"
        }
        AdHelper.pendingPlaces.remove(placeId)
    }
}
