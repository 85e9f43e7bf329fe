package app.ads.tracking

import android.content.SharedPreferences
import android.util.Log
import ti.e0_2
import ti.p0_2

object TcfStringLogger {
    /**
     * Returns Log.d's byte count. A null string is logged as "null".
     */
    suspend fun log(preferences: SharedPreferences): Int {
        val tcfString = e0_2.w(ConsentStringLoader(preferences), p0_2.b) as String?
        return Log.d("UMP-Report", "TCF String: $tcfString")
    }
}
