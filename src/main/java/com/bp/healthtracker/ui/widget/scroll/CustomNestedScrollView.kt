package com.bp.healthtracker.ui.widget.scroll

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** NestedScrollView whose scroll position is sampled while [isMonitoring] (TaskDispatcher kind 14). */
open class CustomNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs) {
    @JvmField var isMonitoring: Boolean = false
    @JvmField var lastCheckTime: Long = 0L
}
