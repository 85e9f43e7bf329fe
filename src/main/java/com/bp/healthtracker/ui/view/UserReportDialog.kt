package com.bp.healthtracker.ui.view

import android.content.Context
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import app.analytics3.SettingsCache
import app.api.Gender
import app.api.UserSession
import com.bp.healthtracker.R
import java.util.Calendar

/**
 * What the user changed in the gender and age dialog of a measurement.
 */
sealed class MeasureAttrEvent {
    object OnGenderChange : MeasureAttrEvent()
    object OnAgeChange : MeasureAttrEvent()
}

/**
 * Lets the user set the gender or the age that measurements are read against, saves the choice
 * and reports which one changed.
 */
fun Context.openUserReport(onEvent: (MeasureAttrEvent) -> Unit) {
    val context = this
    val items = arrayOf(getString(R.string.blood_pressure_Gender), getString(R.string.blood_pressure_Age1))
    AlertDialog.Builder(context)
        .setItems(items) { _, which ->
            if (which == 0) pickGender(context, onEvent) else pickAge(context, onEvent)
        }
        .show()
}

private fun pickGender(context: Context, onEvent: (MeasureAttrEvent) -> Unit) {
    val genders = arrayOf(
        context.getString(R.string.blood_pressure_Male),
        context.getString(R.string.blood_pressure_Female)
    )
    val current = if (UserSession.getGender() == Gender.Male) 0 else 1
    AlertDialog.Builder(context)
        .setTitle(R.string.blood_pressure_Gender)
        .setSingleChoiceItems(genders, current) { dialog, which ->
            SettingsCache.setGender(which)
            dialog.dismiss()
            onEvent(MeasureAttrEvent.OnGenderChange)
        }
        .show()
}

private fun pickAge(context: Context, onEvent: (MeasureAttrEvent) -> Unit) {
    val picker = NumberPicker(context).apply {
        minValue = 1
        maxValue = 120
        value = UserSession.getUsageDays().coerceIn(minValue, maxValue)
        wrapSelectorWheel = false
    }
    AlertDialog.Builder(context)
        .setTitle(R.string.blood_pressure_Age1)
        .setView(picker)
        .setPositiveButton(R.string.blood_pressure_Confirm) { _, _ ->
            // The age is kept as a birth time that many years before today.
            val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -picker.value) }
            SettingsCache.setBirthTime(birth.timeInMillis)
            onEvent(MeasureAttrEvent.OnAgeChange)
        }
        .show()
}
