package com.bp.healthtracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import app.ads.CallbackDispatcher

/**
 * Wheel for the water cup size in ml (10 to 500). Each change is handed to the water settings
 * handler, which clamps, shows and stores it.
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.NumberPicker(context, attrs) {

    init {
        minValue = 10
        maxValue = 500
        wrapSelectorWheel = false
    }

    fun setValueChangeListener(listener: CallbackDispatcher) {
        setOnValueChangedListener { _, _, newVal -> listener.onWaterValueChanged(newVal.toFloat()) }
    }
}
