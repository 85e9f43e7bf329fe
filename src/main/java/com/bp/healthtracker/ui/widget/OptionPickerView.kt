/*
 * Builds a horizontally scrolling row of text items, one per label. Selection lives in each item's
 * own selected state and text colour, and the callback learns only the index.
 */
package com.bp.healthtracker.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of options of which one is selected, such as the posture of a heart-rate record.
 */
class OptionPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    /**
     * Shows [labels] and selects the one whose text is [selectedRes]; a tap selects another and
     * reports its index.
     */
    fun setOptions(selectedRes: Int, labels: List<String>, onSelect: (Int) -> Unit) {
        // Clearing first makes each call replace the options instead of adding to them.
        row.removeAllViews()
        val selectedText = context.getString(selectedRes)
        val padding = (12 * resources.displayMetrics.density).toInt()
        labels.forEachIndexed { index, label ->
            val item = TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                setPadding(padding, padding / 2, padding, padding / 2)
                // Selection is matched by text. If no label equals the resource's string, no item
                // starts selected; if several labels equal it, all of them start selected.
                isSelected = label == selectedText
                setTextColor(if (isSelected) Color.parseColor("#3F60FF") else Color.parseColor("#666666"))
                setOnClickListener {
                    for (i in 0 until row.childCount) {
                        // The cast holds because only setOptions adds children to this private
                        // row, and they are all TextViews.
                        val child = row.getChildAt(i) as TextView
                        child.isSelected = i == index
                        child.setTextColor(if (i == index) Color.parseColor("#3F60FF") else Color.parseColor("#666666"))
                    }
                    onSelect(index)
                }
            }
            row.addView(item)
        }
    }
}
