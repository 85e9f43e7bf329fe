/*
 * Shows a modal ListPopupWindow anchored to a view, listing the resolved strings of statusList in
 * single-choice rows with the current status checked. It hands the chosen resource id to onSelect
 * and then closes itself.
 */
package com.bp.healthtracker.ui.view

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow

/**
 * A drop-down under [anchor] listing the measuring states ([statusList] holds their string
 * resources); picking one reports its string resource.
 */
class MeasureStatusDialog(
    private val anchor: View,
    private val context: Context,
    private val statusList: ArrayList<Int>,
    private val status: Int,
    private val onSelect: (Int) -> Unit
) {
    fun show() {
        val popup = ListPopupWindow(context)
        popup.anchorView = anchor
        popup.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_list_item_single_choice,
                statusList.map { context.getString(it) }
            )
        )
        popup.isModal = true
        // Position indexes statusList directly, because the adapter's rows were built from it in
        // the same order.
        popup.setOnItemClickListener { _, _, position, _ ->
            onSelect(statusList[position])
            popup.dismiss()
        }
        popup.show()
        // The popup's listView exists only once it is showing, so the choice mode and checked row
        // are set after show().
        popup.listView?.choiceMode = android.widget.ListView.CHOICE_MODE_SINGLE
        popup.listView?.setItemChecked(statusList.indexOf(status), true)
    }
}
