package u7

import r7.d_2

/** Where events go: the backend name, its extras and the priority (c). */
data class i(@JvmField val backendName: String, @JvmField val extras: ByteArray?, @JvmField val c: d_2) {
    /** The same context with another priority. */
    fun a(priority: d_2): i = i(backendName, extras, priority)
}
