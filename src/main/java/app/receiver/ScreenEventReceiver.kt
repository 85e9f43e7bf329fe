package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.PushControl
import com.bp.healthtracker.notification.model.PushSource

/**
 * Screen events seen by the keep-alive service: turning the screen on and unlocking each give the
 * push control a chance to send what is due. [source] tells which registration it is (1 is the
 * keep-alive service).
 */
class ScreenEventReceiver(val source: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> PushControl.triggerPush(PushSource.ActionScreenOn)
            Intent.ACTION_USER_PRESENT -> PushControl.triggerPush(PushSource.ActionUnlock)
        }
    }
}
