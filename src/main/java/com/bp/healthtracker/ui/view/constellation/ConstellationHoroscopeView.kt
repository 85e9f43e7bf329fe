/*
 * A ConstraintLayout that inflates the horoscope layout into itself only when binding is first
 * read, and exposes an Int callback whose default does nothing.
 */
package com.bp.healthtracker.ui.view.constellation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.healthtracker.databinding.LayoutConstellationHoroscopeBinding

@SuppressLint("CustomViewStyleable")
class ConstellationHoroscopeView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Inflation attaches the layout with this view as parent; until binding is read, the view has
     * no children.
     */
    val binding: LayoutConstellationHoroscopeBinding by lazy {
        LayoutConstellationHoroscopeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val callback: (Int) -> Unit = {}
}
