/*
 * Lists heart-rate history. The starter shows an interstitial first, unless the screen is opened
 * from a measure result, and passes the ready intent to AdLaunchCallback. createObserver sends the
 * model's historyData to HeartRateHistoryActionHandler number 1 and app-wide LongBox events to
 * number 2. initView records the entry source, adds row dividers and calls loadHistory, which runs
 * heartRateHistoryLoader on IO with the current historyData. historyData and listAdapter are
 * public members that code outside the class can use.
 */
package com.bp.healthtracker.ui.activity.heartrate

import app.healthtracker.deferred.ActionInvoker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.evtevex.AdHelper
import app.codec.LongBox
import util.dp
import app.healthtracker.callbacks.LiveDataObserver
import app.heartrate.details.HeartRateHistoryActionHandler
import app.heartrate.details.MeasureSource
import app.task.heartRateHistoryLoader
import com.bp.healthtracker.databinding.ActivityHeartRateHistoryBinding
import com.bp.healthtracker.ui.adapter.decoration.VerticalDivideLineItemDecoration
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.HeartRateHistoryModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.setDebouncedClick
import news.HeartRateStatus

class HeartRateHistoryActivity :
    ToolbarActivity<HeartRateHistoryModel, ActivityHeartRateHistoryBinding>() {


    companion object {
        fun startHeartRateHistoryActivity(context: AppCompatActivity, openFrom: MeasureSource) {
            val intent = Intent(context, HeartRateHistoryActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The source goes in as a Serializable extra and is read back in initView.
            intent.putExtra("extra_key_from", openFrom)

            // Coming from a measure result opens the history without an interstitial
            if (openFrom == MeasureSource.MeasureResult) {
                context.startActivity(intent)
                return
            }
            // For every other source, the start waits for the ad flow; AdLaunchCallback holds the
            // intent to launch.
            AdHelper.showInterstitial(
                context,
                "HeartRate_History",
                AdLaunchCallback(context, intent)
            )

        }
    }

    /**
     * ActionInvoker number 22 creates this on first access. It is typed Any?, so users must cast
     * it.
     */
    val listAdapter: Lazy<Any?> = lazy(ActionInvoker(this, 22))


    /**
     * Each loadHistory run passes this to the loader; it is null until something sets it.
     */
    var historyData: HeartRateStatus? = null
    /**
     * This default holds when the extra is missing or is not a MeasureSource.
     */
    private var listMode: MeasureSource = MeasureSource.LIST_BOTTOM_MORE

    override fun createObserver() {
        super.createObserver()
        viewModel.historyData.observe(this, LiveDataObserver(HeartRateHistoryActionHandler(this, 1)))

        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        // Events are keyed by the LongBox class name (a changed heart-rate record's cid) and are delivered on Main.immediate
        // only while this screen is at least STARTED.
        core.observeEvent(
            this,
            LongBox::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            HeartRateHistoryActionHandler(this, 2),
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(com.bp.healthtracker.R.string.blood_pressure_History))

        val from = intent.getSerializableExtra("extra_key_from")
        // Any other extra type leaves listMode at its default.
        if (from is MeasureSource) {
            listMode = from
        }

        binding.apply {
            viewRecent.addItemDecoration(
                VerticalDivideLineItemDecoration(this@HeartRateHistoryActivity, 12f.dp, 0)
            )
            loadHistory()
            // The status row's click goes to HeartRateHistoryActionHandler number 0.
            llStatus.setDebouncedClick(HeartRateHistoryActionHandler(this@HeartRateHistoryActivity, 0))
        }
    }


    fun loadHistory() {
        val model = viewModel
        // This runs in the view model's scope, so it survives the activity but ends when the model
        // is cleared. historyData is read when the body runs on IO, not at launch.
        model.viewModelScope.launch(Dispatchers.IO) { heartRateHistoryLoader(historyData, model) }
    }

}
