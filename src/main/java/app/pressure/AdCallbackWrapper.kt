/*
 * Routes ad listener callbacks to one of several screens chosen by kind; target holds the screen
 * or listener, and payload holds what that kind needs. Kind 0 deletes a blood pressure entity, and
 * kind 1 runs an optional callback and marks a result screen ready. Kind 2 forwards splash events
 * and tracks open-screen ads, while kinds 3 and above open an Intent and finish their activity.
 * The second constructor always sets kind 2. Each branch casts target and payload to fixed types,
 * so a mismatched pairing throws ClassCastException when the callback fires.
 */
package app.pressure

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.business.health.healthconnect.ui.HealthConnectActivity
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.ui.activity.GenderSelectActivity
import com.bp.healthtracker.ui.activity.GenderSelectVerActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateGuidActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.result.MeasureResultActivity
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.viewmodel.PressureModel
import ad.callback.AdHelper
import ads.listener.AdListenerAdapter
import app.splash.SplashAdListener
import app.task.BloodPressureDeleteCoroutine
import kotlinx.coroutines.launch

class AdCallbackWrapper : AdListenerAdapter {

    private val target: Any
    private val payload: Any?
    private val kind: Int

    /**
     * kind selects the branch in every callback, and target must be the activity type that branch
     * casts to; for example, kind 3 needs a GenderSelectActivity with an Intent payload.
     */
    constructor(activity: BaseActivity<*, *>, payload: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = activity
        this.payload = payload
    }

    /**
     * Always kind 2: target receives the splash close, error and bid calls, and payload is the
     * AdHelper used for tracking.
     */
    constructor(target: SplashAdListener, payload: AdHelper, enabled: Boolean, delayMs: Long) : super() {
        this.kind = 2
        this.target = target
        this.payload = payload
    }

    /**
     * On the timer callback each kind runs its completion step; duration and revenue are not read.
     */
    override fun onAdTimer(duration: Long, revenue: Double) {
        when (kind) {
            0 -> {
                // Kind 0: payload must be a BloodPressureEntity, and the delete runs in the
                // PressureModel's viewModelScope, so it is cancelled when that model is cleared.
                val activity = target as com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
                val model = activity.viewModel as com.bp.healthtracker.ui.viewmodel.PressureModel
                val entity = payload as com.bp.healthtracker.db.entity.BloodPressureEntity
                model.viewModelScope.launch(block = BloodPressureDeleteCoroutine(entity, model, null))
            }

            1 -> {
                // Kind 1: payload is an optional no-argument function, and null skips it.
                val callback = payload as (() -> Unit)?
                if (callback != null) {
                    callback()
                }
            }

            2 -> {
                val adHelper = target as SplashAdListener
                adHelper.onClose()
            }

            3 -> {
                val intent = payload as Intent
                // Kinds 3, 4 and 5 follow the same pattern: start the Intent from payload, then
                // finish the current activity.
                val activity = target as com.bp.healthtracker.ui.activity.GenderSelectActivity
                activity.startActivity(intent)
                activity.finish()
            }

            4 -> {
                val intent = payload as Intent
                val activity = target as com.bp.healthtracker.ui.activity.GenderSelectVerActivity
                activity.startActivity(intent)
                activity.finish()
            }

            5 -> {
                val intent = payload as Intent
                val activity = target as com.bp.healthtracker.business.health.healthconnect.ui.HealthConnectActivity
                activity.startActivity(intent)
                activity.finish()
            }

            else -> {
                // Every kind not matched above ends here, so its target must be a
                // HeartRateGuidActivity.
                val intent = payload as Intent
                val activity = target as com.bp.healthtracker.ui.activity.heartrate.HeartRateGuidActivity
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    /**
     * Each branch calls super first. Kinds 0 and 1 repeat their timer action, kind 2 passes the
     * error code and message to the splash listener, and the other kinds do nothing more.
     */
    override fun onAdLoadFailed(platform: Platform, showType: ShowType, errorCode: Int, message: String) {
        when (kind) {
            0 -> {
                super.onAdLoadFailed(platform, showType, errorCode, message)
                val activity = target as com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
                val model = activity.viewModel as com.bp.healthtracker.ui.viewmodel.PressureModel
                val entity = payload as com.bp.healthtracker.db.entity.BloodPressureEntity
                model.viewModelScope.launch(block = BloodPressureDeleteCoroutine(entity, model, null))
            }

            1 -> {
                super.onAdLoadFailed(platform, showType, errorCode, message)
                // Here too the callback may be null and is then skipped.
                val callback = payload as (() -> Unit)?
                callback?.invoke()
            }

            2 -> {
                super.onAdLoadFailed(platform, showType, errorCode, message)
                val listener = target as SplashAdListener
                listener.onError(errorCode, message)
            }

            else -> {
                super.onAdLoadFailed(platform, showType, errorCode, message)
            }
        }
    }

    /**
     * Only kind 2 tracks the load, using the AdHelper held in payload.
     */
    override fun onAdLoad(platform: Platform, showType: ShowType?) {
        when (kind) {
            2 -> {
                super.onAdLoad(platform, showType)
                val manager = payload as AdHelper
                AdHelper.trackOpenScreen(manager, "Sum_OpenAd_Click_CoDea", platform)
            }

            else -> {
                super.onAdLoad(platform, showType)
            }
        }
    }

    /**
     * For kind 1 the target must be a MeasureResultActivity, whose isDataReady is set once revenue
     * arrives. Kind 2 passes the revenue to onBid and then tracks the show.
     */
    override fun onAdRevenue(platform: Platform, showType: ShowType?, revenue: Double) {
        when (kind) {
            1 -> {
                super.onAdRevenue(platform, showType, revenue)
                val activity = target as com.bp.healthtracker.ui.activity.result.MeasureResultActivity
                activity.isDataReady = true
            }

            2 -> {
                super.onAdRevenue(platform, showType, revenue)
                val listener = target as SplashAdListener
                listener.onBid(platform, revenue)
                AdHelper.trackOpenScreen(payload as AdHelper, "Sum_OpenAd_Show_YksxM", platform)
            }

            else -> {
                super.onAdRevenue(platform, showType, revenue)
            }
        }
    }
}
