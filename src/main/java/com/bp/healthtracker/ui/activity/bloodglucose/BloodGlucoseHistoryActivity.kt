/*
 * Shows stored blood glucose readings, optionally narrowed to one meal status. The companion entry
 * point opens the screen at once after a measurement result; from any other source it first
 * requests an interstitial whose callback starts the screen. loadHistory runs the view model query
 * on the IO dispatcher, and results come back through historyData to BloodGlucoseHistoryHandler.
 * The query runs on start-up, after each pick in the status dialog, and when the event bus
 * delivers a BloodGlucoseEvent.
 */
package com.bp.healthtracker.ui.activity.bloodglucose

import app.bloodglucose.detail.BloodGlucoseHistoryHandler
import com.bp.healthtracker.ui.adapter.BloodGlucoseRecordAdapter
import app.healthtracker.deferred.ActionInvoker
import app.evtevex.AdHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityBloodGlucoseHistoryBinding
import com.bp.healthtracker.ui.adapter.decoration.VerticalDivideLineItemDecoration
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseHistoryModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import loading.setDebouncedClick
import news.BloodGlucoseMealType
import news.GlucoseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import source.HistoryOpenFrom
import app.codec.BloodGlucoseEvent
import app.codec.DisplayUtils

class BloodGlucoseHistoryActivity : ToolbarActivity<BloodGlucoseHistoryModel, ActivityBloodGlucoseHistoryBinding>() {

    companion object {
        /**
         * When opened from MeasureResult, the screen starts with no ad. Otherwise the interstitial
         * at "BloodSugar_History" gets an AdThenStartCallback. That callback starts the screen if
         * the ad fails to load or its timer fires, provided this activity is not finishing or
         * destroyed.
         */
        fun startBloodGlucoseHistoryActivity(
            context: AppCompatActivity,
            openFrom: HistoryOpenFrom
        ) {
            val intent = Intent(context, BloodGlucoseHistoryActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("extra_key_from", openFrom)
            if (openFrom == HistoryOpenFrom.MeasureResult) {
                context.startActivity(intent)
                return
            }
            AdHelper.showInterstitial(
                context,
                "BloodSugar_History",
                AdThenStartCallback(context, intent)
            )
        }
    }

    var statusFilter: BloodGlucoseMealType? = null
    private val glucoseUnit by lazy { GlucoseHelper.getUnit() }

    /** The list adapter; ActionInvoker kind 12 builds it and attaches it to the list. */
    val adapter by lazy { ActionInvoker(this, 12).invoke() as BloodGlucoseRecordAdapter }
    var openFrom: HistoryOpenFrom = HistoryOpenFrom.LIST_BOTTOM_MORE

    fun loadHistory() {
        val model = viewModel
        // viewModel and statusFilter are copied into locals before launching, so the query uses
        // the filter in effect at call time even if another is picked while it runs. Nothing is
        // returned: results arrive later through historyData.
        val filter = statusFilter
        model.viewModelScope.launch(Dispatchers.IO) {
            model.queryHistory(filter)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each history list the view model emits goes to BloodGlucoseHistoryHandler rather than
        // being bound here.
        viewModel.historyData.observe(this) {
            BloodGlucoseHistoryHandler(this, 1).invoke(it)
        }
        val eventBus = ApplicationScopeViewModelProvider.getEventBusCore()
        // A BloodGlucoseEvent posted on the application-scope event bus starts a fresh query with
        // whatever filter is currently selected.
        eventBus.observeEvent(
            this,
            BloodGlucoseEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: BloodGlucoseEvent ->
            loadHistory()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_History))
        // A missing extra, or one of another type, leaves openFrom at LIST_BOTTOM_MORE.
        val intentFrom = intent.getSerializableExtra("extra_key_from")
        if (intentFrom is HistoryOpenFrom) {
            openFrom = intentFrom
        }
        val divider = VerticalDivideLineItemDecoration(
            this,
            DisplayUtils.dp2px(12f),
            0
        )
        binding.viewRecent.addItemDecoration(divider)
        loadHistory()
        binding.llStatus.setDebouncedClick {
            // Let the user pick which meal status the history is filtered by
            val statuses = BloodGlucoseMealType.values()
            AlertDialog.Builder(this@BloodGlucoseHistoryActivity)
                .setItems(statuses.map { getString(it.nameRes) }.toTypedArray()) { _, which ->
                    statusFilter = statuses[which]
                    loadHistory()
                }
                .show()
        }
        PressureApp.checkShowRemoveAdGuide(this)
    }
}
