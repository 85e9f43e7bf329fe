/*
 * Shows one heart-rate reading, either a fresh measurement passed as bpm and HRV extras or a
 * stored record passed by id. initView reads the extras, closes the screen when neither is
 * present, and hands the loading to HeartRateDetailsLoader. The view model's detail and unlock
 * data redraw the posture picker, and its save and delete results go to
 * HeartRateRecordDetailsActionHandler. Leaving asks for confirmation when the posture was changed,
 * and otherwise goes through an interstitial ad check first.
 */
package com.bp.healthtracker.ui.activity.heartrate

import app.heartrate.details.HeartRateRecordDetailsActionHandler
import app.evtevex.AdHelper
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRefreshAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityHeartRateRecordDetailsBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordDetailsModel
import details.OpenFrom
import app.dialog.CommonTipBuilder
import kotlinx.coroutines.launch
import app.heartrate.details.HeartRateDetailsLoader
import kotlin.jvm.internal.Ref
import news.HeartRateStatus
import news.HeartRateZones
import app.ads.tracking.Agent

class HeartRateRecordDetailsActivity : ToolbarActivity<HeartRateRecordDetailsModel, ActivityHeartRateRecordDetailsBinding>() {

    /**
     * Shown in bpmText by setupPostureSelector and used with posture to look up the heart-rate
     * zone.
     */
    var bpmValue = 0
    var hrvValue = 0.0
    var posture = HeartRateStatus.SITTING
    /**
     * While this is null, onBackPressed never shows the discard dialog.
     */
    var previousPosture: HeartRateStatus? = null
    /**
     * True when the intent carried a record id (cid other than -1); it also decides which ad place
     * onDestroy removes.
     */
    var editMode = false
    var openFrom = OpenFrom.LIST

    /**
     * Calls the superclass back handling directly, skipping this class's override, so the dialog
     * and the ad callback can leave without running the posture check or the ad again.
     */
    fun backPressFromDialog() {
        super.onBackPressed()
    }

    companion object {
        fun startHeartRateRecordDetailsActivity(context: AppCompatActivity, bpmValue: Int, hrvValue: Double) {
            val intent = Intent(context, HeartRateRecordDetailsActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_key_bpm_value", bpmValue)
            intent.putExtra("extra_key_hrv_value", hrvValue)
            context.startActivity(intent)
        }

        /**
         * Opens a stored record: the cid puts initView into edit mode, and openFrom is read back
         * as a Serializable extra.
         */
        fun startHeartRateRecordDetailsActivityByDataId(context: AppCompatActivity, cid: Long, openFrom: OpenFrom) {
            val intent = Intent(context, HeartRateRecordDetailsActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_key_cid", cid)
            intent.putExtra("extra_key_from", openFrom)
            context.startActivity(intent)
        }

        /**
         * backFun is wrapped in BloodGlucoseRefreshAction, which is passed as the callback of the
         * interstitial check for the given place.
         */
        private fun showIntersAd(activity: AppCompatActivity, place: String, backFun: () -> Unit) {
            AdHelper.checkInterstitialSupplement(activity, place, true, BloodGlucoseRefreshAction(activity, backFun))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // -1 means no bpm was sent. For example, a call with bpm 72 gets the default cid of -1, so
        // editMode is false and loading goes on; with no bpm and no cid the screen finishes at
        // once.
        val bpm = intent.getIntExtra("extra_key_bpm_value", -1)
        hrvValue = intent.getDoubleExtra("extra_key_hrv_value", 0.0)
        val cid = intent.getLongExtra("extra_key_cid", -1L)
        editMode = cid != -1L
        if (bpm == -1 && cid == -1L) {
            finish()
            return
        }
        // If the extra is absent or is not an OpenFrom, the default LIST is kept.
        val openFromExtra = intent.getSerializableExtra("extra_key_from")
        if (openFromExtra is OpenFrom) {
            openFrom = openFromExtra
        }

        if (!editMode) {
            // This event is logged only for fresh measurements, not for stored records.
            Agent.logFirebaseEvent("HR_MeasureResult_Show")
        }
        // HeartRateDetailsLoader fills the screen and sets up its save click (a new reading for a
        // bpm, the stored record when bpm is -1).
        lifecycleScope.launch { HeartRateDetailsLoader(cid, this@HeartRateRecordDetailsActivity, Ref.ObjectRef(), bpm).load() }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.detailData.observe(this) { setupPostureSelector() }
        viewModel.unlockPositionData.observe(this) { setupPostureSelector() }
        // The second argument selects the action: 0 for save results, 1 for delete results.
        viewModel.saveLiveData.observe(this) { HeartRateRecordDetailsActionHandler(this, 0).invoke(it) }
        viewModel.deleteLiveData.observe(this) { HeartRateRecordDetailsActionHandler(this, 1).invoke(it) }
    }

    fun setupPostureSelector() {
        val statuses = HeartRateStatus.values()
        // The options are the HeartRateStatus labels in enum order, so the chosen index maps
        // straight back to statuses[index].
        binding.posturePicker.setOptions(posture.labelRes, statuses.map { getString(it.labelRes) }) { index ->
            posture = statuses[index]
        }
        binding.bpmText.text = "$bpmValue"
        HeartRateZones.getZone(posture, bpmValue, HeartRateZones.getBpmThresholds(posture))
    }

    override fun onBackPressed() {
        // Ask before leaving when the loaded posture was changed
        if (previousPosture != null && posture != previousPosture) {
            CommonTipBuilder(R.string.blood_pressure_EditeDialoge_Title, R.string.blood_pressure_EditeDialoge_Content, null).apply {
                setConfirmText(R.string.blood_pressure_EditeDialoge_Confirm) { backPressFromDialog() }
                setCancelText(R.string.blood_pressure_EditeDialoge_Cancle) {}
                show(supportFragmentManager)
            }
        } else {
            // With no posture change, the back press goes through the interstitial check for
            // HeartRate_Back, and leaving happens in its callback.
            showIntersAd(this, "HeartRate_Back") { backPressFromDialog() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending ad place for this mode: HeartRate_Edit for a stored record,
        // HeartRate_Add for a new reading.
        AdHelper.pendingPlaces.remove(if (editMode) "HeartRate_Edit" else "HeartRate_Add")
    }
}
