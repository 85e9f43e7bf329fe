/*
 * Reads the whole reply as text and keeps only next_request_wait_millis, falling back to 0 when
 * the field is missing or the text is not JSON.
 */
package logs

import org.json.JSONObject
import java.io.BufferedReader

/**
 * 上报接口的回复，只关心 next_request_wait_millis。
 */
class LogReply(val waitMillis: Long) {
    companion object {
        @JvmStatic
        fun parse(reader: BufferedReader): LogReply {
            val text = reader.readText()
            val wait = try {
                JSONObject(text).optLong("next_request_wait_millis", 0L)
            } catch (e: Exception) {
                0L
            }
            return LogReply(wait)
        }
    }
}
