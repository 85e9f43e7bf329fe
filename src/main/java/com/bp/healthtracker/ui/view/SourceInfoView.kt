/*
 * Shows a source link that is hidden when the URL is empty. Tapping the link opens the URL through
 * an ACTION_VIEW intent.
 */
package com.bp.healthtracker.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.healthtracker.databinding.LayoutSourceInfoBinding
import loading.setDebouncedClick

class SourceInfoView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated at construction and attached to this layout, so the child views exist before setup
     * is called.
     */
    val binding: LayoutSourceInfoBinding =
        LayoutSourceInfoBinding.inflate(LayoutInflater.from(context), this, true)


    fun setup(sourceUrl: String) {
        // TextUtils.isEmpty hides the row for null or an empty string; the text and click handler
        // are still set.
        binding.root.visibility =  if (TextUtils.isEmpty(sourceUrl)) GONE else VISIBLE
        binding.tvSource.text = sourceUrl
        binding.tvSource.setDebouncedClick {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sourceUrl)))
        }
    }

}
