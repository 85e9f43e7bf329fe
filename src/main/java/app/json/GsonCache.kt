package app.json

import com.google.gson.Gson

/** A Gson that also writes null fields, built on first use by the splash screen. */
object GsonCache {
    @JvmField
    var gson: Gson? = null
}
