/*
 * Turns a server page id into navigation. It logs a DeepLink_<id> analytics event, opens the
 * matching health screen from the given activity, tells the callback whether a deep link was
 * taken, and then saves the link as the last one handled. DeepLinkRouter.start calls it with the
 * page id from routeDeepLink, and DeepLinkPreferenceListener compares new links with the saved one
 * to skip repeats.
 */
package app.deeplink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.anim.KvStore
import app.log.AdPreferenceCodec
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentEntrySource
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.activity.step.StepEntrySource
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.activity.water.WaterEntrySource
import com.frame.mvvm.base.Ktx
import com.google.firebase.analytics.FirebaseAnalytics
import com.tencent.mmkv.MMKV
import app.bloodglucose.detail.BloodGlucoseSource
import app.heartrate.details.HeartRateSource
import app.pressure.AddSource

suspend fun DeepLinkNavigate(
    pageId: Int,
    activity: AppCompatActivity,
    callback: (loadDeepLink: Boolean) -> Unit,
    deepLink: String,

) {
    // The event name carries the raw id, so page 700 logs DeepLink_700 and -1 logs DeepLink_-1.
    val blueEvent = "DeepLink_${pageId}"
    val params = Bundle()
    FirebaseAnalytics.getInstance(Ktx.getAppContext()).logEvent(blueEvent, params)
    AdPreferenceCodec.logError("event $blueEvent", "AgentReport")

    when (pageId) {
        -1 -> {
            //无效跳转/ 没有待跳转
            callback(false)
            // Returning here skips the save at the end, so after -1 lastDeepLink keeps its old
            // value and the same link can be sent to the server again.
            return
        }

        // Page 0 and unknown ids open nothing, but they still report true and are saved as
        // handled.
        0 -> {
            callback(true)
        }

        100 -> {
            AddPressureActivity.start(activity, AddSource.DeepLink)
            callback(true)
        }

        200 -> {
            BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(activity, BloodGlucoseSource.DeepLink)
            callback(true)
        }

        300 -> {
            HeartRateActivity.startHeartRateActivity(activity, HeartRateSource.DeepLink)
            callback(true)
        }
        400 -> {
            TreatmentListActivity.start(activity, TreatmentEntrySource.DeepLink)
            callback(true)
        }

        500 -> {
            WaterActivity.start(activity, WaterEntrySource.DeepLink)
            callback(true)
        }

        600 -> {
            StepActivity.start(activity, StepEntrySource.DeepLink)
            callback(true)
        }

        700 -> {
            // A stored flag picks the sleep screen. With sleep_welcome_permission_granted false,
            // page 700 opens the welcome screen instead of the sleep home.
            if (KvStore.getBoolean("sleep_welcome_permission_granted", false)) {
                SleepHomeActivity.start(activity)
            } else {
                SleepWelcomeActivity.start(activity)
            }
            callback(true)
        }

        else -> {
            callback(true)
        }

    }
    // The link is kept in memory and written to MMKV under the same key that
    // DeepLinkRouter.lastDeepLink is first loaded from, so repeats are still caught after a
    // restart.
    DeepLinkRouter.lastDeepLink = deepLink
    //记录现在走的
    try {
        val sp = MMKV.defaultMMKV()
        sp.encode("KEY_DEEPLINK_ROUTER", deepLink)
    } catch (e : Exception){
        e.printStackTrace()
    }
}
