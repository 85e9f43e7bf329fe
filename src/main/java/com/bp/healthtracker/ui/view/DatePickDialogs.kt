package com.bp.healthtracker.ui.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar

/**
 * Asks for a date and then a time of day, starting at [time], and reports the chosen moment in
 * milliseconds. A time later than now is reported as now.
 */
fun Context.openCustomDatePickDialog(time: Long, onSelect: (Long) -> Unit) {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = if (time > 0) time else System.currentTimeMillis()
    }
    val context = this
    DatePickerDialog(
        context,
        { _, year, month, day ->
            calendar.set(year, month, day)
            TimePickerDialog(
                context,
                { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    onSelect(minOf(calendar.timeInMillis, System.currentTimeMillis()))
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(context)
            ).show()
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    ).apply {
        datePicker.maxDate = System.currentTimeMillis()
    }.show()
}
