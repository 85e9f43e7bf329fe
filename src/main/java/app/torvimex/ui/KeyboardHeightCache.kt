/*
 * Loads keyboardHeight once, on first use of the object, from key keyboard_height in KvStore.mmkv
 * or the default MMKV. Any exception keeps the computed default.
 */
package app.torvimex.ui

import com.tencent.mmkv.MMKV
import app.anim.KvStore

object KeyboardHeightCache {

    @JvmField
    var keyboardHeight: Int

    init {
        // Default height used until a stored value is available
        var height = com.facebook.appevents.h.f(220.0f).toInt()
        try {
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            height = mmkv.decodeInt("keyboard_height", height)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        keyboardHeight = height
    }
}
