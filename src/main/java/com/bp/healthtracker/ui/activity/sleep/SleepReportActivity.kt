/*
 * Opens the sleep report with the c1 toolbar colour and a title. On open it sets the unread report
 * push id in SettingsCache to -1. It then starts loadSleepReport in lifecycleScope, so initView
 * returns at once and the load is cancelled if the activity is destroyed.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySleepReportBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import app.analytics3.SettingsCache
import app.sleep.loadSleepReport

class SleepReportActivity : ToolbarActivity<BaseViewModel,ActivitySleepReportBinding>() {
    override fun getToolbarColor() = R.color.c1
    override fun initView(savedInstanceState: Bundle?) {
        SettingsCache.setNoReadReportPushId(-1L)
        setToolbarTitle(getString(R.string.blood_pressure_Sleep_Content21))
        lifecycleScope.launch { loadSleepReport() }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, SleepReportActivity::class.java))
        }
    }
}
