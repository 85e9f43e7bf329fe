package realtime

import java.net.HttpURLConnection

/** Opens the realtime stream's connection (RealtimeStreamClient; used by androidx.transition.a_2 kind 6). */
interface ConnectionOpener {
    fun createRealtimeConnection(): HttpURLConnection
}
