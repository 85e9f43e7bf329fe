/*
 * Hosts PressureFragment in fly_content under the blood-tracker title; start() launches the page
 * from any Context.
 */
package com.bp.healthtracker.ui.activity.pressure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityPressureRecordBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.fragment.home.PressureFragment
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel
import loading.AppCoroutineScope
import kotlinx.coroutines.launch

class PressureRecordActivity :
    ToolbarActivity<BloodGlucoseRecordModel, ActivityPressureRecordBinding>() {

    override fun initData() {
        AppCoroutineScope.launch {
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_BloodTracker))
        lifecycleScope.launch {
        }
        // After recreation the fragment manager restores the earlier PressureFragment, so adding
        // only on first creation keeps a second copy out of fly_content.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            ft.add(R.id.fly_content, PressureFragment())
            ft.commit()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PressureRecordActivity::class.java)
            // A non-Activity context has no task to start into, so the new activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
