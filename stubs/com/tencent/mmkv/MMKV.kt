// Stand-in for MMKV (com.tencent:mmkv): its native store cannot load on the JVM, so each instance
// keeps its values in the application's SharedPreferences file of the same id.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) : SharedPreferences, SharedPreferences.Editor {

    companion object {
        private var appContext: Context? = null
        private val instances = HashMap<String, MMKV>()

        /**
         * Keeps the application context; returns the root directory name, as MMKV does. A new
         * application (a new process; under Robolectric, the next test) drops the instances kept
         * for the previous one, so that they read its own files.
         */
        @JvmStatic
        fun initialize(context: Context): String {
            val app = context.applicationContext ?: context
            if (app !== appContext) synchronized(instances) { instances.clear() }
            appContext = app
            // The path is only returned, and this stub writes no files under it, whereas MMKV
            // keeps its store in that directory.
            return (appContext!!.filesDir?.absolutePath ?: "") + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            val context = appContext ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            synchronized(instances) {
                return instances.getOrPut(mmapID) {
                    MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE))
                }
            }
        }
    }

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: Float): Boolean = prefs.edit().putFloat(key, value).commit()
    fun encode(key: String, value: Double): Boolean =
        prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).commit()
    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Set<String>?): Boolean = prefs.edit().putStringSet(key, value).commit()

    fun decodeBool(key: String): Boolean = decodeBool(key, false)
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = read(defaultValue) { prefs.getBoolean(key, defaultValue) }
    fun decodeInt(key: String): Int = decodeInt(key, 0)
    fun decodeInt(key: String, defaultValue: Int): Int = read(defaultValue) { prefs.getInt(key, defaultValue) }
    fun decodeLong(key: String): Long = decodeLong(key, 0L)
    fun decodeLong(key: String, defaultValue: Long): Long = read(defaultValue) { prefs.getLong(key, defaultValue) }
    fun decodeFloat(key: String): Float = decodeFloat(key, 0f)
    fun decodeFloat(key: String, defaultValue: Float): Float = read(defaultValue) { prefs.getFloat(key, defaultValue) }
    fun decodeDouble(key: String): Double = decodeDouble(key, 0.0)
    fun decodeDouble(key: String, defaultValue: Double): Double =
        if (prefs.contains(key)) read(defaultValue) { java.lang.Double.longBitsToDouble(prefs.getLong(key, 0L)) } else defaultValue
    fun decodeString(key: String): String? = decodeString(key, null)
    fun decodeString(key: String, defaultValue: String?): String? = read(defaultValue) { prefs.getString(key, defaultValue) }
    fun decodeStringSet(key: String): Set<String>? = decodeStringSet(key, null)
    fun decodeStringSet(key: String, defaultValue: Set<String>?): Set<String>? =
        read(defaultValue) { prefs.getStringSet(key, defaultValue) }

    fun containsKey(key: String): Boolean = prefs.contains(key)
    fun allKeys(): Array<String> = prefs.all.keys.toTypedArray()
    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }
    fun removeValuesForKeys(keys: Array<String>) {
        val editor = prefs.edit()
        keys.forEach { editor.remove(it) }
        editor.commit()
    }
    fun clearAll() {
        prefs.edit().clear().commit()
    }

    /** Values are written through on every encode, so there is nothing left to flush. */
    fun sync() {}
    fun async() {}
    fun clearMemoryCache() {}

    /** A value stored under another type reads as the default, as in MMKV. */
    private inline fun <T> read(defaultValue: T, block: () -> T): T =
        try { block() } catch (e: ClassCastException) { defaultValue }

    // SharedPreferences
    override fun getAll(): MutableMap<String, *> = prefs.all
    override fun getString(key: String, defValue: String?): String? = decodeString(key, defValue)
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        decodeStringSet(key, defValues)?.toMutableSet()
    override fun getInt(key: String, defValue: Int): Int = decodeInt(key, defValue)
    override fun getLong(key: String, defValue: Long): Long = decodeLong(key, defValue)
    override fun getFloat(key: String, defValue: Float): Float = decodeFloat(key, defValue)
    override fun getBoolean(key: String, defValue: Boolean): Boolean = decodeBool(key, defValue)
    override fun contains(key: String): Boolean = containsKey(key)
    override fun edit(): SharedPreferences.Editor = this
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        throw UnsupportedOperationException("Not implement in MMKV")
    }
    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        throw UnsupportedOperationException("Not implement in MMKV")
    }

    // SharedPreferences.Editor: every put is written at once
    override fun putString(key: String, value: String?): SharedPreferences.Editor = run { encode(key, value); this }
    override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor =
        run { encode(key, values as Set<String>?); this }
    override fun putInt(key: String, value: Int): SharedPreferences.Editor = run { encode(key, value); this }
    override fun putLong(key: String, value: Long): SharedPreferences.Editor = run { encode(key, value); this }
    override fun putFloat(key: String, value: Float): SharedPreferences.Editor = run { encode(key, value); this }
    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = run { encode(key, value); this }
    override fun remove(key: String): SharedPreferences.Editor = run { removeValueForKey(key); this }
    override fun clear(): SharedPreferences.Editor = run { clearAll(); this }
    override fun commit(): Boolean = true
    override fun apply() {}
}
