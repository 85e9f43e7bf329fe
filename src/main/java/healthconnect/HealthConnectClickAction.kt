/*
 * Click listener for the Health Connect screen. Kind 0 leaves the screen. Other kinds run in the
 * activity's lifecycleScope, which is cancelled when the activity is destroyed. If no permission
 * is granted, a stored refusal count decides between asking again and showing a dialog. If
 * permission exists, the user is sent to system settings on API 34 and up. Below that, all
 * permissions are revoked, then re-checked and reflected in the button text.
 */
package healthconnect

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.lifecycleScope
import app.config.HealthConnectTimerTask
import com.bp.healthtracker.R
import com.bp.healthtracker.business.health.healthconnect.ui.HealthConnectActivity
import com.tencent.mmkv.MMKV
import healthsync.HealthConnectManager
import java.util.Timer
import kotlinx.coroutines.launch

class HealthConnectClickAction(
    private val activity: HealthConnectActivity,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                activity.finishOrGoToMain()
            }
            else -> {
                // hasAnyPermission and revokeAllPermissions suspend, so the work needs a
                // coroutine.
                activity.lifecycleScope.launch {
                    if (!HealthConnectManager.hasAnyPermission()) {
                        // After two refused requests the dialog is shown instead of asking again
                        val key = activity.rejectCountKey
                        var index = 0
                        try {
                            // A failed read leaves index at 0, so the permission request is still
                            // attempted.
                            index = MMKV.defaultMMKV().decodeInt(key, 0)
                        } catch (de: Exception) {
                            de.printStackTrace()
                        }
                        // With a count of 1 the request runs again; once RetryCountUpdater has
                        // raised it to 2, the dialog replaces the request.
                        if (index >= 2) {
                            HealthConnectActivity.showPermissionDialog(activity)
                        } else {
                            activity.permissionLauncher.launch(HealthConnectManager.requiredPermissions)
                            // Schedules HealthConnectTimerTask with kind 2 to run once after 2000
                            // ms; the timer is kept on the activity so it can be reached later.
                            activity.timer = Timer()
                            activity.timer?.schedule(HealthConnectTimerTask(activity,2), 2000)
                        }
                    } else {
                        try {
                            // On API 34 and up the user manages permissions in the system Health
                            // Connect settings. The launch returns at once, so the button text is
                            // not refreshed here.
                            if (Build.VERSION.SDK_INT >= 34) {
                                val intent = Intent()
                                intent.action = HealthConnectClient.getHealthConnectSettingsAction()
                                activity.startActivity(intent)
                                return@launch
                            } else {
                                val healthConnectClient = HealthConnectManager.getClient()
                                val permissionController = healthConnectClient.permissionController
                                // Below API 34 the button revokes access instead, and any failure
                                // returns before the re-check.
                                permissionController.revokeAllPermissions()
                            }
                        } catch (de: Exception) {
                            de.printStackTrace()
                            return@launch
                        }

                        try {
                            activity.lifecycleScope.launch {
                                // The re-check decides the label: still permitted means the
                                // disconnect text, otherwise the connect-now text.
                                val hasPermission = HealthConnectManager.hasAnyPermission()
                                if (hasPermission) {
                                    val key = activity.rejectCountKey
                                    try {
                                        // Clears the refusal count while permission is held, so a
                                        // later refusal starts counting from zero again.
                                        MMKV.defaultMMKV().encode(key, 0)
                                    } catch (de: Exception) {
                                        de.printStackTrace()
                                    }
                                    activity.binding.tvConnect.setText(activity.getString(R.string.blood_pressure_health_connect_cut))
                                } else {
                                    activity.binding.tvConnect.setText(activity.getString(R.string.blood_pressure_health_connect_now))
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
