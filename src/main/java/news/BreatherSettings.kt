/*
 * Holds breather preferences. Three toggles each default to true and are read from KvStore once,
 * when the object first initialises. The breather type is read and written through MMKV as its
 * ordinal on every access.
 */
package news

import app.anim.KvStore
import com.tencent.mmkv.MMKV

object BreatherSettings {

    var soundEnabled: Boolean = KvStore.getBoolean("BREATHER_SOUND", true)
    var vibrationEnabled: Boolean = KvStore.getBoolean("BREATHER_VIBRATION", true)
    var screenEnabled: Boolean = KvStore.getBoolean("BREATHER_SCREEN", true)

    var breatherType: BreatherType
        get() {
            val index = try {
                // Uses KvStore's instance when there is one, else the default MMKV. Any failure is
                // logged and falls back to index 0, which is the first BreatherType.
                val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
                mmkv.decodeInt("BREATHER_TYPE", 0)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            // Expects the stored int to be a valid ordinal, which the setter provides by writing
            // value.ordinal.
            return BreatherType.entries.toTypedArray()[index]
        }
        set(value) {
            val index = value.ordinal
            try {
                val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
                mmkv.encode("BREATHER_TYPE", index)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}
