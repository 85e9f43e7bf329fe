/*
 * The heart-rate record screen: a toolbar titled as the tracker, with HeartRateRecordFragment
 * placed in fly_content. initData starts the permission check in the app-wide scope. initView sets
 * the title, launches HeartFunTrackCoroutine number 2 in the lifecycle scope, then adds the
 * fragment.
 */
package com.bp.healthtracker.ui.activity.heartrate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.heartrate.details.HeartFunTrackCoroutine
import kotlinx.coroutines.CoroutineScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityHeartRateRecordBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel
import health.permission.HeartRatePermissionCheck
import kotlinx.coroutines.launch
import loading.AppCoroutineScope

class HeartRateRecordActivity : ToolbarActivity<HeartRateRecordModel, ActivityHeartRateRecordBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, HeartRateRecordActivity::class.java)
            // Starting an activity from a non-Activity context needs NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // Runs in the app-wide scope, not bound to this screen
        AppCoroutineScope.launch { HeartRatePermissionCheck() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(R.string.blood_pressure_HeartRateTracker)
        setToolbarTitle(title)

        // Cancelled with this activity's lifecycle, unlike the permission check above. Records the
        // heart-rate feature as used (RecommendFunHistory).
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = HeartFunTrackCoroutine(2, null) as suspend CoroutineScope.() -> Unit)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding again would stack a second copy in fly_content.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fly_content, HeartRateRecordFragment())
        }.commit()

    }
}
