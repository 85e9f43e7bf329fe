/*
 * Reads the stored TCF consent string on the IO dispatcher through ConsentStringLoader, writes it
 * to the debug log under the UMP-Report tag, and returns the result of Log.d.
 */
package app.ads.tracking

import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TcfStringLogger {
    suspend fun log(preferences: SharedPreferences): Int {
        val tcfString = withContext(Dispatchers.IO, ConsentStringLoader(preferences, null) as suspend CoroutineScope.() -> Any?) as String?
        return Log.d("UMP-Report", "TCF String: $tcfString")
    }
}
