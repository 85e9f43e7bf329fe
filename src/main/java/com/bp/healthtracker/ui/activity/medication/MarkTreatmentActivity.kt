/*
 * Shows one treatment's medicines so the user can mark a reminder as done. A caller puts a
 * reminder-and-treatment pair in the static pendingData and starts the activity, and initView
 * moves it into the view model and clears it. When nothing is pending, initView keeps the view
 * model's existing pair. The mark button is debounced and shows an interstitial ad, and the status
 * update and finish run in the ad's callback. Back shows a full-screen ad and finishes the
 * activity from its callback.
 */
package com.bp.healthtracker.ui.activity.medication

import app.healthtracker.callbacks.MedicationAdapter
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityMarkTreatmentBinding
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.viewmodel.MarkTreatmentViewModel
import app.log.AdPreferenceCodec
import loading.setDebouncedClick as initDebouncedClick

class MarkTreatmentActivity : BaseActivity<MarkTreatmentViewModel, ActivityMarkTreatmentBinding>() {

    companion object {
        /**
         * Holds the pair only from start until the next initView reads it and sets it back to
         * null.
         */
        var pendingData: Pair<MedicationTimeEntity, TreatmentsWithAll>? = null
        fun start(context: Context, data: Pair<MedicationTimeEntity, TreatmentsWithAll>) {
            pendingData = data
            Intent(context, MarkTreatmentActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    /**
     * Created lazily on its first use in initView.
     */
    val infoAdapter by lazy { MedicationAdapter(R.layout.item_mark_treatment_medication, null) }

    override fun initView(savedInstanceState: Bundle?) {

        // Lay the content out behind a transparent status bar
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or 0x1400
        window.statusBarColor = 0
        actionBar?.hide()
        Agent.logFirebaseEvent("Medicine_Mark_Show")

        // Passes true outside dark mode and false in dark mode.
        AdPreferenceCodec.setLightStatusBar(this, !isDarkMode())
        viewModel.selectedPair = pendingData ?: viewModel.selectedPair
        pendingData = null
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnMark.initDebouncedClick {
            AdHelper.showInterstitial(this@MarkTreatmentActivity, "Complete") {
                // The status is updated only after the interstitial step calls back, and the
                // screen finishes right after the update call.
                viewModel.updateMedicationStatus()
                finish()
            }
        }

        // Without a selected pair, the name and medicine list stay empty and the list gets no
        // adapter.
        viewModel.selectedPair?.also {
            val treatmentsWithAll = it.second
            binding.tvName.text = treatmentsWithAll.treatment.name
            binding.rvMedicine.adapter = infoAdapter
            binding.rvMedicine.layoutManager = LinearLayoutManager(this)
            infoAdapter.setList(treatmentsWithAll.medicationInfoList)
        }

    }

    override fun onBackPressed() {
        // This override never calls super, so a back press routed here closes the activity only
        // through the ad callback's finish.
        AdHelper.showFullScreenAd(this, "Mark_Back", true) { finish() }
    }


}
