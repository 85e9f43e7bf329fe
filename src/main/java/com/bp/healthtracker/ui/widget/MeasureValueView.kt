package com.bp.healthtracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import app.medication.ProgressListener

/**
 * One value column of the add-pressure page: a wheel for the value and a line of text under it
 * (the level or trend that the page posts).
 */
class MeasureValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val picker = NumberPicker(context).apply {
        minValue = 20
        maxValue = 300
        wrapSelectorWheel = false
    }
    private val bottomText = TextView(context).apply { gravity = Gravity.CENTER }

    var value: Int
        get() = picker.value
        set(v) {
            picker.value = v.coerceIn(picker.minValue, picker.maxValue)
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(picker, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(bottomText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnValueChangedListener(listener: ProgressListener) {
        picker.setOnValueChangedListener { _, _, newVal -> listener.onValueChanged(newVal) }
    }

    /** A string resource id is resolved; anything else is shown as its text. */
    fun setBottomText(text: Any?) {
        bottomText.text = when (text) {
            null -> ""
            is Int -> context.getString(text)
            is CharSequence -> text
            else -> text.toString()
        }
    }
}
