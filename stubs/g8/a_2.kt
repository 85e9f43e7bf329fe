// Stand-in for Play Core's AppUpdateInfo (its obfuscated name g8.a_2): what the Play Store reports
// about an update. [b] is the update availability (1 none, 2 available, 3 in progress); the
// pending intents start the flexible (e, g) or immediate (f, h) flow; [i] marks the flow started.
// Without a Play Store no such info arrives (DefaultAppUpdateManager's request fails).
package g8

import android.app.PendingIntent
import playcore.update.UpdateInfo

class a_2(availableVersionCode: Int) : UpdateInfo(availableVersionCode) {
    @JvmField var b: Int = 0
    @JvmField var c: Long = 0
    @JvmField var d: Long = 0
    @JvmField var e: PendingIntent? = null
    @JvmField var f: PendingIntent? = null
    @JvmField var g: PendingIntent? = null
    @JvmField var h: PendingIntent? = null
    @JvmField var i: Boolean = false
}
