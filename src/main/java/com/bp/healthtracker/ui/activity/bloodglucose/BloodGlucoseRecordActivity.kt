/*
 * Hosts BloodGlucoseRecordFragment in a toolbar screen titled as the sugar tracker. start is the
 * entry point and works from any Context.
 */
package com.bp.healthtracker.ui.activity.bloodglucose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityBloodGlucoseRecordBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.fragment.bloodglucose.BloodGlucoseRecordFragment
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel
import loading.AppCoroutineScope
import kotlinx.coroutines.launch

class BloodGlucoseRecordActivity :
    ToolbarActivity<BloodGlucoseRecordModel, ActivityBloodGlucoseRecordBinding>() {

    override fun initData() {
        AppCoroutineScope.launch { }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_SugarTracker))
        lifecycleScope.launch { }
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy in fly_content.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val homeBloodGlucoseRecordFragment = BloodGlucoseRecordFragment()
            fragmentTransaction.add(R.id.fly_content, homeBloodGlucoseRecordFragment)
            fragmentTransaction.commit()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BloodGlucoseRecordActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
            // context, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
