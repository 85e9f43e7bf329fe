package storage

import app.anim.KvStore
import com.google.gson.reflect.TypeToken

/** Ints and objects of the ad SDK in the app's key-value store. */
class MmkvUtils private constructor() {

    fun getInt(defaultValue: Int, key: String): Int = KvStore.getIntOr(defaultValue, key, false)

    fun putInt(value: Int, key: String) {
        KvStore.putInt(value, key, false)
    }

    companion object {
        private val INSTANCE = MmkvUtils()

        @JvmStatic
        fun getInstance(): MmkvUtils = INSTANCE

        /** The object stored as JSON under key, or null when there is none. */
        @JvmStatic
        fun obObject(clazz: Class<*>, key: String): Any? = KvStore.getObject(key, TypeToken.get(clazz), false) { null }
    }
}
