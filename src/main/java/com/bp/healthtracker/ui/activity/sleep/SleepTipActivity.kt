package com.bp.healthtracker.ui.activity.sleep

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.sleep.SleepTipClickListener
import com.bp.healthtracker.databinding.ActivitySleepTipBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

/**
 * Guide shown before sleep recording starts while the alarm is more than half an hour away.
 * Start or "don't show again" return RESULT_OK (recording starts), closing returns
 * RESULT_CANCELED.
 */
class SleepTipActivity : BaseActivity<BaseViewModel, ActivitySleepTipBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener(SleepTipClickListener(this, 0))
        binding.tvStart.setOnClickListener(SleepTipClickListener(this, 1))
        binding.tvNoMore.setOnClickListener(SleepTipClickListener(this, 2))
    }

    companion object {
        fun start(requestCode: Int, activity: Activity) {
            activity.startActivityForResult(Intent(activity, SleepTipActivity::class.java), requestCode)
        }
    }
}
