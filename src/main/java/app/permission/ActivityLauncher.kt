package app.permission

import android.content.Intent
import launch.StartActivityDelegate

/** Starts an intent through a starter (an activity, fragment or plain context wrapper). */
object ActivityLauncher {
    fun start(starter: StartActivityDelegate, intent: Intent) {
        try {
            starter.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startForResult(starter: StartActivityDelegate, intent: Intent, requestCode: Int) {
        try {
            starter.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
