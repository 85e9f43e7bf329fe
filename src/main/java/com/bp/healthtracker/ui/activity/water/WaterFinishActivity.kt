package com.bp.healthtracker.ui.activity.water

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bp.healthtracker.databinding.ActivityFinishWaterBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

/**
 * Shown after a drink is logged (WaterAction); its only content is the native ad slot
 * (AdVisibilityListener variant 8), and closing goes through ClickListener kind 11.
 */
class WaterFinishActivity : ToolbarActivity<BaseViewModel, ActivityFinishWaterBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WaterFinishActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
