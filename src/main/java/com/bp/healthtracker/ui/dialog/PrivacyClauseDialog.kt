/*
 * Non-cancelable dialog showing a privacy notice whose embedded link text is colored and made
 * clickable. The user's choice is reported through onResult. Neither button dismisses the dialog
 * here; closing it is left to whoever handles onResult.
 */
package com.bp.healthtracker.ui.dialog

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogPrivacyClauseBinding
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import app.dialog.PrivacyClauseLinkSpan
import loading.setDebouncedClick

class PrivacyClauseDialog(
    val onResult: (Boolean) -> Unit
) : BaseVbDialogFragment<DialogPrivacyClauseBinding>() {

    override fun initView(view: View) {
        isCancelable = false
        binding?.apply {
            val linkText = getString(R.string.blood_pressure_privacy)
            val fullText = getString(R.string.blood_pressure_Tips_4, linkText)

            val spannable = SpannableStringBuilder(fullText)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.c5))
            // indexOf gives -1 when the formatted text does not contain the link text; the apply
            // block then returns and nothing below it runs.
            val startIndex = fullText.indexOf(linkText)
            if (startIndex == -1) return@apply

            // The end index is exclusive: link text of 14 characters found at index 9 spans
            // indices 9 up to 23.
            val endIndex = startIndex + linkText.length

            spannable.setSpan(PrivacyClauseLinkSpan(this@PrivacyClauseDialog), startIndex, endIndex, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(colorSpan, startIndex, endIndex, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvContent.text = spannable
            // LinkMovementMethod routes taps in the TextView to the span; the transparent
            // highlight keeps the tapped link from being tinted.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.highlightColor = android.graphics.Color.TRANSPARENT

            tvCancel.setDebouncedClick {
                onResult.invoke(false)
            }
            tvOk.setDebouncedClick {
                onResult.invoke(true)
            }
        }
    }
}
