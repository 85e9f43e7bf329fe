package app.common.toast

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates and epoch milliseconds as text, in the default locale and time zone. */
object DateFormatter {

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun format(millis: Long, pattern: String): String = format(Date(millis), pattern)

    @JvmStatic
    fun millis2String(millis: Long, pattern: String): String = format(Date(millis), pattern)
}
