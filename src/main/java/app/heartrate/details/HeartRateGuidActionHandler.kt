/*
 * Handles the heart-rate guide screen's callbacks by action code. Code 0, given a view, either
 * goes to the main screen behind an interstitial ad or starts a camera permission request,
 * depending on the key_is_request_per extra; any other code, given a dialog, finishes the
 * activity.
 */
package app.heartrate.details

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.evtevex.AdHelper
import app.core.ActionDispatcher
import app.pressure.AdCallbackWrapper
import com.bp.healthtracker.ui.activity.heartrate.HeartRateGuidActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.google.firebase.messaging.u_2

class HeartRateGuidActionHandler(private val activity: HeartRateGuidActivity, private val action: Int) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when(action) {
            0 -> {
                val itView = it as View
                // The extra defaults to true, so only an explicit false skips the permission path
                // and forwards all current intent extras to MainActivity through the ad callback.
                if (!this.activity.intent.getBooleanExtra("key_is_request_per", true)) {
                    val intent = Intent()
                    intent.setClass(activity, MainActivity::class.java)
                    intent.putExtras(this.activity.intent)
                    AdHelper.showInterstitial(this.activity, "HeartRate_Guide", AdCallbackWrapper(this.activity, intent,0x6))
                } else {
                    // The grant state is read before the request is issued and is passed to
                    // ActionDispatcher with code 10.
                    val hasCameraPermission = ContextCompat.checkSelfPermission(
                        this.activity, Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                    val permissionRequest = u_2(this.activity)
                    permissionRequest.i(Manifest.permission.CAMERA)
                    permissionRequest.j(ActionDispatcher(10, activity, hasCameraPermission))
                }
            }
            else -> {
                (it as DialogFragment)
                this.activity.finish()
            }
        }
    }
}
