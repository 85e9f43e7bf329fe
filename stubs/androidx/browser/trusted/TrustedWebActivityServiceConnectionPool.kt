// Stand-in for androidx.browser's TrustedWebActivityServiceConnectionPool (not in the build): the
// open service connections by origin; a is the task that drops a closed one.
package androidx.browser.trusted

import android.net.Uri

class TrustedWebActivityServiceConnectionPool {
    val connections: MutableMap<Uri, Any> = HashMap()

    companion object {
        @JvmStatic
        fun a(pool: TrustedWebActivityServiceConnectionPool, origin: Uri) {
            pool.connections.remove(origin)
        }
    }
}
