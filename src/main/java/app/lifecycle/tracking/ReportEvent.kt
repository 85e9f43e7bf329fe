package app.lifecycle.tracking

import android.os.Bundle
import app.ads.tracking.Agent
import app.log.AdPreferenceCodec
import com.frame.mvvm.base.Ktx

/**
 * Reports analytics event [name] with the entries of [bundle] as its parameters, and logs
 * [message] under [tag].
 */
fun Ktx.Companion.reportEvent(name: String, bundle: Bundle, message: String, tag: String) {
    AdPreferenceCodec.logDebug(message, tag)
    @Suppress("DEPRECATION")
    val params = bundle.keySet().map { it to bundle.get(it) }.toTypedArray()
    Agent.reportEvent(name, *params)
}
