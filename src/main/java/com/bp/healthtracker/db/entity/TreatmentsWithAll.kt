/*
 * Room relation result that joins one treatment row with its medication info, medication times and
 * marks, each matched by treatmentId to the treatment's id. isNotOutOfDate decides whether an
 * instant counts as a treatment day. The instant must fall within the date window, and then the
 * frequency rule must allow it. The @Ignore fields hold UI state that Room neither reads nor
 * writes.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import app.anim.DateUtils
import java.util.Calendar
import java.util.Date

data class TreatmentsWithAll(
    @Embedded var treatment: TreatmentEntity,   // treatment
    @Relation(parentColumn = "id", entityColumn = "treatmentId")
    var medicationInfoList: List<MedicationInfoEntity>,     // Medication Information
    @Relation(parentColumn = "id", entityColumn = "treatmentId")
    var medicationTimeList: List<MedicationTimeEntity>,        // Medication Time
    @Relation(parentColumn = "id", entityColumn = "treatmentId")
    var markList: List<MarkEntity>? = null
) {
    // Is it selected
    @Ignore
    var isSel = false

    /**
     * Room never fills this, so it stays null until assigned elsewhere.
     */
    @Ignore
    var medicationTimeOnList: List<MedicationTimeEntity>? = null

    //比较的是当前时间戳
    fun isNotOutOfDate(): Boolean {
        return isNotOutOfDate(System.currentTimeMillis())
    }


    /**
     * 获取指定时间戳是否包含在治疗中
     * 这个时间是毫秒的格式   86400000 毫秒为一天
     */
    fun isNotOutOfDate(dateTime: Long): Boolean {
        var isTrue = false
        //首先是当天大于开始日期，并且在结束日期加上一天之前

        if (this.treatment.startTime < dateTime && dateTime < treatment.endTime + 24 * 60 * 60 * 1000L) { //+1天
            var longCount = 0
            // A frequency not handled below leaves isTrue false, so the day is not counted.
            when (this.treatment.frequency) {
                Frequency.EVERY_DAY -> isTrue = true
                // weekdayIndex values below 6 count as workdays and 6 or more as weekend,
                // following DateUtils' numbering.
                Frequency.WORKDAY                                                                            // 周一到周五
                -> isTrue = DateUtils.weekdayIndex(dateTime) < 6
                Frequency.WEEKEND                                                                             // 周末
                -> isTrue =
                    DateUtils.weekdayIndex(dateTime) >= 6

                // Counts whole 24-hour periods since startTime, truncated; even counts are
                // treatment days, e.g. 49 hours gives 2 (true) and 30 hours gives 1 (false).
                Frequency.INTERVAL                                                                               // 每隔1天
                -> {
                    val startDate = Date(treatment.startTime)
                    val date = Date(dateTime)
                    try {
                        val calendar = Calendar.getInstance()
                        calendar.time = startDate
                        val startMillis = calendar.timeInMillis
                        calendar.time = date
                        longCount = ((calendar.timeInMillis - startMillis) / 86400000).toString().toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // If the count computation throws, longCount stays 0 and the day is treated as
                    // a treatment day.
                    if (longCount % 2 == 0) {
                        isTrue = true
                    }
                }
            }
            return isTrue
        } else
            return false
    }
}
