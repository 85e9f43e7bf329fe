/*
 * Stores the sleep-welcome permission-granted flag in MMKV, using KvStore's instance or else the
 * default one, then shows the sleep time picker dialog on the main dispatcher. A failed write is
 * only printed, so the dialog still opens.
 */
package app.sleep

import app.anim.KvStore
import com.bp.healthtracker.ui.activity.sleep.SleepPickTimeDialogShower
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavePermissionGrantedJob(private val activity: SleepWelcomeActivity) {
    suspend fun run() {
        try {
            val kv: MMKV = KvStore.mmkv ?: MMKV.defaultMMKV()
            kv.encode("sleep_welcome_permission_granted", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) {
            SleepPickTimeDialogShower(activity).show()
        }
    }
}
