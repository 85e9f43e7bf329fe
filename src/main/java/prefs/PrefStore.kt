package prefs

import com.tencent.mmkv.MMKV

/** Plain string settings kept in the default key-value store. */
object PrefStore {

    @JvmStatic
    fun getString(key: String): String? = MMKV.defaultMMKV().decodeString(key)
}
