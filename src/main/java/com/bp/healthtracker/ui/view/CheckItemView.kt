/*
 * A row view showing a title, a body text and a check control; bind fills the two texts and
 * forwards each check change to the caller.
 */
package com.bp.healthtracker.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.healthtracker.databinding.LayoutCheckItemBinding
import com.facebook.applinks.b_2

class CheckItemView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    val binding: LayoutCheckItemBinding by b_2(LayoutCheckItemBinding::class.java, this)

    fun bind(title: String, content: String, onCallback: (Boolean) -> Unit) {
        binding.tvTitle.text = title
        binding.tvContent.text = content

        // Each bind call replaces the previous listener, so only the latest callback receives
        // check changes.
        binding.checkView.setOnCheckedChangeListener { _, isChecked -> onCallback(isChecked) }
    }

}
