/*
 * Screen that requests Health Connect permissions and then shows a short sync state. The
 * permission result either starts the record import and showSync, or increments a rejection count
 * stored in MMKV. That count decides whether the later button, the settings screen or a retry
 * dialog appears. While the screen is resumed, the connected-device flow switches between the
 * connect and sync buttons.
 */
package com.bp.healthtracker.business.health.healthconnect.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import app.evtevex.AdHelper
import app.dialog.CommonTipBuilder
import app.util.setLightStatusBar
import app.remoteconfig.RemoteConfigHelper
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityHealthConnectBinding
import com.bp.healthtracker.service.LiveServiceMode
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import healthsync.HealthConnectManager
import health.permission.BloodGlucosePermissionCheck
import health.permission.BloodPressurePermissionCheck
import health.permission.HeartRatePermissionCheck
import app.pressure.AdCallbackWrapper
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.setDebouncedClick
import news.DeeplinkKeys
import java.util.Timer

class HealthConnectActivity : BaseActivity<BaseViewModel, ActivityHealthConnectBinding>() {

    companion object {
        val KEY_SOURCE = "KEY_SOURCE"
        /**
         * The source travels as its enum ordinal, and initView maps it back through values().
         */
        fun start(context: Context, source: HealthConnectSource) {
            val intent = Intent(context, HealthConnectActivity::class.java)
            intent.putExtra(KEY_SOURCE, source.ordinal)
            context.startActivity(intent)
        }

        /**
         * Shows the sync panel, checks the live service in Health Connect mode and plays the
         * animation. It then posts syncRunnable on a main-looper handler, created on first use, so
         * the screen leaves after 3000 ms.
         */
        @JvmStatic
        fun showSync(activity: HealthConnectActivity) {
            activity.binding.run {
                clSync.isVisible = true
                LiveServiceNormal.checkService(activity, LiveServiceMode.HEALTH_CONNECT)
                lottie.playAnimation()
                if (activity.handler == null) {
                    activity.handler = Handler(Looper.getMainLooper())
                }
                activity.handler?.postDelayed(activity.syncRunnable, 3000L)
            }
        }

        /**
         * The title and content are formatted with the app name. Confirming launches the
         * permission request again, and the cancel action has an empty body.
         */
        @JvmStatic
        fun showPermissionDialog(activity: HealthConnectActivity) {
            val appName = activity.getString(R.string.pressure_app_name)
            val title = activity.getString(R.string.blood_pressure_health_connect_per_title, appName)
            val content = activity.getString(R.string.blood_pressure_health_connect_per_content, appName)

            val builder = CommonTipBuilder(title, content, null)
            builder.setConfirmText(R.string.blood_pressure_Step16) {
                activity.permissionLauncher.launch(Const.SDK_PERMISSIONS)
            }
            builder.setCancelText(R.string.blood_pressure_Back) {
            }
            builder.show(activity.supportFragmentManager)
        }
    }

    lateinit var source: HealthConnectSource

    var handler: Handler? = null
    private var timer: Timer? = null
    private var deviceJob: Job? = null
    /**
     * MMKV key counting incomplete permission results. It reads as 0 when absent and persists
     * across app restarts.
     */
    private val rejectCountKey = "KEY_REJECT_PERMISSION_COUNT"

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires. A grant missing any item of Const.SDK_PERMISSIONS counts as a rejection.
     */
    private val permissionLauncher = registerForActivityResult(
        PermissionController.createRequestPermissionResultContract()
    ) {
        if (it.containsAll(Const.SDK_PERMISSIONS)) {
            // The initial import runs on IO only while the rejection count is 3 or less. It reads
            // heart rate, blood pressure and glucose records from Health Connect into the app.
            if (getLaunchCount() <= 3)
                lifecycleScope.launch(Dispatchers.IO) {
                    HeartRatePermissionCheck()
                    BloodPressurePermissionCheck()
                    BloodGlucosePermissionCheck()
                }
            showSync(this)
        } else {
            setLaunchCount()
            // Each check rereads the updated count. After the first rejection the count is 1, and
            // only the retry dialog appears after 300 ms. After the second it is 2, and the later
            // button appears. From the third on, the later button shows and the Health Connect
            // settings open.
            if (getLaunchCount() >= 2) {
                binding.tvLater.isVisible = true
            }
            if (getLaunchCount() >= 3) {
                gotoDeviceSettings(this, Const.HEALTH_CONNECT_PKG)
            }
            if (getLaunchCount() == 1) {
                lifecycleScope.launch {
                    delay(300)
                    showPermissionDialog(this@HealthConnectActivity)
                }
            }
        }
    }

    private fun getLaunchCount(): Int {
        return MMKV.defaultMMKV().decodeInt(rejectCountKey, 0)
    }

    private fun setLaunchCount() {
        MMKV.defaultMMKV().encode(rejectCountKey, getLaunchCount() + 1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLightStatusBar(isDarkMode().not())
        // An intent without the extra falls back to ordinal 1.
        source = HealthConnectSource.values()[intent.getIntExtra(KEY_SOURCE, 1)]

        binding.tvLater.setDebouncedClick {
            source.mtaEvent("Click", "CHC_LATER_Click")
            finishOrGoToMain()
        }

        binding.tvSync.setDebouncedClick {
        }
        binding.tvConnect.setDebouncedClick {
            source.mtaEvent("Click", "CHC_LATER_Connect_Click")
            // From two rejections onward, connect skips the request and opens the Health Connect
            // settings directly.
            if (getLaunchCount() > 1) {
                gotoDeviceSettings(this, Const.HEALTH_CONNECT_PKG)
            } else {
                permissionLauncher.launch(Const.SDK_PERMISSIONS)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume the previous collector is cancelled and a new one starts. A non-empty
        // device list shows the sync button, an empty one shows the connect button.
        deviceJob?.cancel()
        deviceJob = lifecycleScope.launch {
            HealthConnectManager.connectedDeviceFlow.collect {
                if (it.isNotEmpty()) {
                    binding.tvConnect.isVisible = false
                    binding.tvSync.isVisible = true
                } else {
                    binding.tvConnect.isVisible = true
                    binding.tvSync.isVisible = false
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
        timer?.purge()
    }

    override fun onDestroy() {
        // Removes the pending sync runnable so finishOrGoToMain does not run after destruction.
        handler?.removeCallbacks(syncRunnable)
        super.onDestroy()
    }

    private val syncRunnable = Runnable {
        finishOrGoToMain()
    }

    /**
     * The ME source simply closes this screen. Any other source passes an intent for MainActivity,
     * carrying this activity's extras, to the interstitial check.
     */
    private fun finishOrGoToMain() {
        if (source == HealthConnectSource.ME) {
            finish()
        } else {
            val intent = Intent()
            intent.setClass(
                this@HealthConnectActivity,
                MainActivity::class.java
            )
            intent.putExtras(getIntent())

            // The flag is true only when the app was not opened from a deeplink and the remote
            // config value UserGuid_AD_Show equals 1.
            AdHelper.checkInterstitialSupplement(
                this@HealthConnectActivity,
                "Age_Select",
                DeeplinkKeys.fromDeeplink.not() && RemoteConfigHelper.getInt("UserGuid_AD_Show") == 1,
                AdCallbackWrapper(this@HealthConnectActivity, intent, 5)
            )
        }
    }
}
