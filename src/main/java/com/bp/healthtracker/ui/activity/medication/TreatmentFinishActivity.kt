package com.bp.healthtracker.ui.activity.medication

import android.os.Bundle
import com.bp.healthtracker.databinding.ActivityFinishTreatmentBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

/**
 * Shown when a medication has been marked as taken; its only content is the native ad slot
 * (AdVisibilityListener variant 1), and closing goes through ClickListener kind 2.
 */
class TreatmentFinishActivity : ToolbarActivity<BaseViewModel, ActivityFinishTreatmentBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
    }
}
