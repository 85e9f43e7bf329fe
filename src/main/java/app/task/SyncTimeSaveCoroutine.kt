package app.task

import app.anim.KvStore
import app.sleep.UiCallback
import kotlinx.coroutines.CoroutineScope

/**
 * ActionLambda kind 26 (the settings' sync switch): stores the switch state and hands it on to the
 * settings screen's callback.
 */
fun SyncTimeSaveCoroutine(enabled: Boolean, callback: UiCallback): suspend CoroutineScope.() -> Unit = {
    KvStore.putBoolean("key_sync_enabled", enabled, false)
    callback.invoke(enabled)
}
