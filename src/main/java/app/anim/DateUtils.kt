/*
 * Converts epoch-millisecond timestamps to and from calendar fields and text, using the JVM
 * default time zone and locale unless a whole-hour offset or a Locale is passed in. Several
 * helpers move a timestamp onto 1970-01-01 so only its local hour and minute remain, and two such
 * results compare as plain Long values whatever day they came from. Each Calendar-based helper
 * makes its own Calendar, formatDefault reuses the shared DEFAULT_FORMAT, and the duration
 * formatters use integer arithmetic only.
 */
package app.anim

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 日期与时间相关的帮助方法。
 */
object DateUtils{
    /**
     * Built once with the default locale and with the default zone in effect when the object is
     * first initialised, so 0L formats as 1970-01-01 00:00:00 only where that zone is UTC.
     */
    val DEFAULT_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * 根据指定的日期格式化时间戳
     */
    fun formatWithPattern(millis: Long, pattern: String): String {
        // A new formatter per call; an invalid pattern throws IllegalArgumentException to the
        // caller.
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(Date(millis))
    }

    /**
     * 使用默认格式格式化时间戳
     */
    fun formatDefault(millis: Long): String{
        return DEFAULT_FORMAT.format(Date(millis))
    }

    /**
     * 将时间戳的日期改为 1970-01-01，仅保留时和分，秒和毫秒清零
     */
    fun toTimeOfDay(millis: Long): Long{
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.timeInMillis = millis
        // Only the date fields are overwritten and the local hour and minute of millis stay, so
        // 14:35:20.500 on any day becomes 14:35:00.000 on 1970-01-01.
        calendar[Calendar.YEAR] = 1970
        calendar[Calendar.MONTH] = 0
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // The result can be negative east of UTC: in a UTC+8 zone, 00:30 gives -27_000_000 because
        // local midnight of 1970-01-01 lies before epoch 0.
        return calendar.timeInMillis
    }

    /**
     * 将时和分转换成 1970-01-01 当天的时间戳
     */
    fun hourMinuteToMillis(hour: Int, minute:Int?): Long {
        val calendar = Calendar.getInstance()
        // clear() resets every field, so a null minute leaves MINUTE at 0.
        calendar.clear()
        calendar[Calendar.YEAR] = 1970
        calendar[Calendar.MONTH] = 0
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // hour is not range-checked, and a lenient Calendar rolls it over, so hour 25 lands on
        // 01:00 of 1970-01-02.
        calendar[Calendar.HOUR_OF_DAY] = hour
        if (minute != null){
            calendar[Calendar.MINUTE] = minute
        }
        // For the same local hour and minute this equals toTimeOfDay's result, so the two can be
        // compared directly.
        return calendar.timeInMillis
    }

    /**
     * 当前时间的时分部分（日期为 1970-01-01）
     */
    fun startOfToday(): Long {
        // Gives the current local hour and minute on 1970-01-01, not a midnight value: at 08:15:42
        // it equals hourMinuteToMillis(8, 15).
        return toTimeOfDay(System.currentTimeMillis())
    }

    /**
     * 将毫秒拆分成 “X小时Y分钟” 的文案，如 2H5M
     */
    fun formatHoursMinutes(millis: Long): String{
        // Whole hours come first and the minutes are what remains, with no day split or padding:
        // 7_500_000 gives 2H5M and 90_000_000 gives 25H0M.
        val h = millis/ (1000*60*60)
        return "${h}H${(millis%(1000*60*60))/(1000*60)}M"
    }

    /**
     * 计算两个日期差几岁
     * @param birthDay 出生年月日
     * @param now 当前的日期
     */
    fun yearsBetween(birthDay: Date, now: Date): Int {
        val cal = Calendar.getInstance()
        cal.time = now
        require(!cal.before(birthDay)) { "The birthDay is before Now.It's unbelievable!" }
        // The same Calendar is reused for birthDay below, so the now fields must be read before
        // its time is replaced.
        val yearNow = cal.get(Calendar.YEAR)
        val monthNow = cal.get(Calendar.MONTH)
        val dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH)
        cal.time = birthDay
        val yearBirth = cal.get(Calendar.YEAR)
        val monthBirth = cal.get(Calendar.MONTH)
        val dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH)
        var age = yearNow - yearBirth
        // 如果没过生日就减去一岁
        if (monthNow <= monthBirth) {
            // Same month compares days: born on day 20 and now on day 19 of that month 24 years
            // later gives 24 - 1 = 23; an earlier month always subtracts one, a later month never
            // does.
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--
            } else {
                age--
            }
        }
        return age
    }
    /**
     * Fresh Calendar in the default zone and locale, used by getHour, getMinute, getSecond and
     * isSameDay.
     */
    fun getCalendar(): Calendar {
        return Calendar.getInstance()
    }
    /**
     * [hour] 的整点时间戳
     */
    fun hourToMillis(hour: Int): Long {
        val calendar = Calendar.getInstance()
        // After clear() the unset date fields fall back to the epoch date, so hour 3 gives 03:00
        // of 1970-01-01 local time, the same as hourMinuteToMillis(3, 0).
        calendar.clear()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 将时间戳映射成星期几（1-7，周一为 1，周日为 7）
     */
    fun weekdayIndex(millis: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.time = Date(millis)
        // week-index should be between 1 and 7
        val weekIndex = calendar.get(Calendar.DAY_OF_WEEK)

        // DAY_OF_WEEK runs SUNDAY = 1 to SATURDAY = 7; Sunday moves to 7 and the rest shift down
        // one, so Monday 2 becomes 1 and Saturday 7 becomes 6.
        return if (weekIndex == 1) {
            7
        } else {
            weekIndex - 1
        }
    }

    /**
     * 根据自定义模式输出时间
     */
    fun formatMillisWith(millis: Long, format: String): String {
        // Wraps the Long in a Date and delegates to formatDate.
        return formatDate(Date(millis), format)
    }

    /**
     * 按 [dateFormat] 格式化 [date]
     */
    fun formatDate(date: Date, dateFormat: String): String {
        val format = SimpleDateFormat(dateFormat)
        return format.format(date)
    }
    fun formatIsoDate(date: Date): String {
        // Locale.ENGLISH fixes the formatting symbols whatever the device locale; the zone stays
        // the default one.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return format.format(date)
    }

    /**
     * 获取某个时区的小时
     *
     * @return 小时，范围是[0-24)
     */
    fun getHourInZone(timeZone: Int, millis: Long): Int {
        return try {
            val sdf: DateFormat
            sdf = SimpleDateFormat("HH")
            // timeZone is a whole-hour offset turned into a GMT id: 8 gives GMT+8:00 and -5 gives
            // GMT-5:00, because a negative Int already prints its minus sign; an id that cannot be
            // parsed falls back to GMT instead of throwing.
            sdf.timeZone =
                TimeZone.getTimeZone("GMT" + (if (timeZone >= 0) "+$timeZone" else timeZone) + ":00")
            // DateFormat.format(Object) accepts the Long as a Number of epoch millis.
            val time = sdf.format(millis)
            // HH yields a two-digit 0-23 string such as 07, read as 7; any exception on the way
            // returns 0.
            time.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 获取给定时间的小时
     */
    fun getHour(millis: Long): Int {
        return getHour(Date(millis))
    }
    /**
     * 获取给定时间的小时
     */
    fun getHour(date: Date): Int {
        val calendar = getCalendar()
        calendar.time = date
        // HOUR_OF_DAY is 0-23 in the default zone, not an explicit offset as in getHourInZone.
        return calendar[Calendar.HOUR_OF_DAY]
    }

    /**
     * 获取某个时区的小时和分钟
     *
     * @return 格式化的时间，例如：HH:mm
     */
    fun formatTimeInZone(timeZone: Int, millis: Long): String {
        return try {
            val sdf: DateFormat
            sdf = SimpleDateFormat("HH:mm")
            // Same offset-to-id rule as getHourInZone, so timeZone 0 gives GMT+0:00.
            sdf.timeZone =
                TimeZone.getTimeZone("GMT" + (if (timeZone >= 0) "+$timeZone" else timeZone) + ":00")
            sdf.format(millis)
        } catch (e: java.lang.Exception) {
            // On failure the placeholder -:- is returned instead of a time.
            e.printStackTrace()
            "-:-"
        }
    }

    /**
     * 获取时间的分钟数
     */
    fun getMinute(millis: Long): Int {
        return getMinute(Date(millis))
    }
    /**
     * 获取时间的分钟数
     *
     * @return 分钟，范围是[0-59]
     */
    fun getMinute(date: Date): Int {
        val calendar = getCalendar()
        calendar.time = date
        return calendar[Calendar.MINUTE]
    }

    /**
     * 获取时间的秒数
     */
    fun getSecond(millis: Long): Int {
        val date = Date(millis)
        val calendar = getCalendar()
        calendar.time = date
        return calendar[Calendar.SECOND]
    }
    /**
     * 两个时间之差除以 [divisor] 后的绝对值
     *
     */
    fun timeDiffDivided(divisor: Int, timeMillisBegin: Long, timeMillisEnd: Long): Long {
        val date1 = Date(timeMillisBegin)
        val date2 = Date(timeMillisEnd)
        val diff = date2.time - date1.time
        // Division happens before abs and truncates toward zero: divisor 60_000 with begin 0 and
        // end 150_000 gives 2, the reversed order also gives 2, and divisor 0 throws
        // ArithmeticException.
        return Math.abs(diff / divisor)
    }

    /**
     * 根据时间戳返回凌晨时间
     */
    fun startOfDay(millis: Long?): Long{
        val calendar = Calendar.getInstance()
        calendar.clear()
        // With null millis the cleared Calendar keeps its epoch defaults, giving local midnight of
        // 1970-01-01.
        if(millis!=null){
            calendar.timeInMillis = millis
        }
        // Zeroing the time fields keeps the local date of millis, so any moment of a day maps to
        // that day's midnight.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 将 baseMillis 当天的时分设为指定值，秒和毫秒清零
     */
    fun toMillisAt(baseMillis: Long, hour: Int, minute: Int): Long{
        val cal = Calendar.getInstance()
        cal.timeInMillis = baseMillis
        // The date comes from baseMillis, so startOfDay's result with 9 and 30 gives 09:30 that
        // day; lenient rollover moves minute 90 into the next hour.
        cal[Calendar.HOUR_OF_DAY] = hour
        cal[Calendar.MINUTE] = minute
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * 根据时间获取【星期 日-六】的文字
     */
    fun weekdayName(date: Date): String {
        // EEEE is the full weekday name in the default locale, so the text follows the device
        // language.
        return SimpleDateFormat("EEEE", Locale.getDefault()).format(date)
    }

    /** 判断两个时间戳是否属于同一天 */
    fun isSameDay(timeMillisFirst: Long, timeMillisSec: Long): Boolean {
        val date1 = Date(timeMillisFirst)
        val date2 = Date(timeMillisSec)
        val calendar1 = getCalendar()
        calendar1.time = date1
        val calendar2 = getCalendar()
        calendar2.time = date2
        // ERA, YEAR and DAY_OF_YEAR are compared in the default zone, so 23:59 and 00:01 of the
        // next local day count as different days.
        return calendar1[Calendar.ERA] == calendar2[Calendar.ERA] &&
                calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    /**
     * 判断时间戳是否在今天的时间范围内
     */
    fun isToday(timeMillis: Long): Boolean{
        val calendar = Calendar.getInstance()
        // Starts from now and zeroes the time fields to get today's local midnight.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.MILLISECOND] = 0
        val timeMillisBegin = calendar.timeInMillis
        val timeMillisEnd = timeMillisBegin + 24*60*60*1000
        // Start inclusive, end exclusive, so next midnight itself is not today.
        return timeMillis >= timeMillisBegin && timeMillis<timeMillisEnd
    }

    /**
     * 格式化时长，如 mm:ss
     */
    fun formatDuration(duration: Long): String {
        val totalSeconds = duration / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        // Minutes are not capped and hours are not split out: 3_725_000 gives 62:05, and anything
        // under one second gives 00:00.
        return "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
    }
     /**
      * Picks the largest unit that fits and truncates: under one minute, negatives included, reads
      * 1Min, 150_000 gives 2Min, 7_200_000 gives 2Hours, and 172_800_000 gives 2 followed by
      * dayText.
      */
     fun formatElapsed(elapsed: Long,dayText:String): String {
        val minute = 60_000L
        val hour = 60 * minute
        val day = 24 * hour
        val labels = arrayOf(dayText,"Hours","Min")
        return when {
            elapsed < minute -> "1${labels[2]}"
            elapsed < hour -> ("${elapsed / minute}${labels[2]}")
            elapsed < day -> ("${elapsed / hour}${labels[1]}")
            else -> ("${elapsed / day}${labels[0]}")
        }
    }
}
