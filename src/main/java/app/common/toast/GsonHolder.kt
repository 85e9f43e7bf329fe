package app.common.toast

import com.google.gson.Gson

/** The one Gson instance the app serialises with. */
object GsonHolder {

    private val shared: Gson by lazy { Gson() }

    @JvmStatic
    fun getGson(): Gson = shared
}
