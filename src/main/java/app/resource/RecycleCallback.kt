package app.resource

import android.os.Handler
import android.os.Message

/** Recycles resources posted to the main thread (message 1 holds the resource). */
class RecycleCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            (msg.obj as RecyclableResource).recycle()
            return true
        }
        return false
    }
}
