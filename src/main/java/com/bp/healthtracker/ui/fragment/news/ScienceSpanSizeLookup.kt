/*
 * Extends GridLayoutManager.SpanSizeLookup, overriding getSpanSize, the per-position span query a
 * grid makes.
 */
package com.bp.healthtracker.ui.fragment.news

import androidx.recyclerview.widget.GridLayoutManager

class ScienceSpanSizeLookup : GridLayoutManager.SpanSizeLookup(){
    override fun getSpanSize(position: Int): Int {

        return throw NullPointerException()
    }
}
