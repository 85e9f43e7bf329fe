/*
 * Handles the three buttons of the sleep tip screen by mode, and each one finishes the activity
 * after setting its result. Mode 0 returns 0, RESULT_CANCELED. The other modes log an analytics
 * event and return -1, RESULT_OK.
 */
package app.sleep

import android.view.View
import app.ads.tracking.Agent
import app.anim.KvStore
import com.bp.healthtracker.ui.activity.sleep.SleepTipActivity
import com.tencent.mmkv.MMKV

class SleepTipClickListener(val activity: SleepTipActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.setResult(0)
                activity.finish()
            }
            1 -> {
                Agent.logFirebaseEvent("RecordeSleep_Guide_Star_Click")
                activity.setResult(-1)
                activity.finish()
            }
            else -> {
                //不再提示
                Agent.logFirebaseEvent("RecordeSleep_Guide_Nomore_Click")
                // The flag is written before the activity finishes, and a failed write is only
                // printed.
                try { (KvStore.mmkv ?: MMKV.defaultMMKV()).encode("never_show_sleep_tip", true) } catch (e: Exception) { e.printStackTrace() }
                activity.setResult(-1)
                activity.finish()
            }
        }
    }
}
