/*
 * Test screen that gives the rdp view six colors, paired by position with six values, redraws it
 * and sets its progress; a companion helper opens the screen from any Context.
 */
package com.bp.healthtracker.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.bp.healthtracker.databinding.ActivityTestBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.PressureViewModel

class TestActivity : ToolbarActivity<PressureViewModel, ActivityTestBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val rdpBinding = binding
        val colors = listOf(
            Color.parseColor("#32A9EB"),
            Color.parseColor("#40C42A"),
            Color.parseColor("#FFCC19"),
            Color.parseColor("#FD842D"),
            Color.parseColor("#EC741D"),
            Color.parseColor("#E72619")
        ).toMutableList()
        val values = mutableListOf(60, 70, 90, 120, 160, 210)

        rdpBinding.rdp.colors = colors
        rdpBinding.rdp.values = values
        rdpBinding.rdp.postInvalidate()
        // Progress 210 equals the last and largest entry of values.
        binding.rdp.setProgress(210)
    }

    companion object {
        fun startTestActivity(context: Context) {
            val intent = Intent(context, TestActivity::class.java)
            // A Context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
            // needed for startActivity to succeed.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
