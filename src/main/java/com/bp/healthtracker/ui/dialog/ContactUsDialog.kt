/*
 * Shows a bottom sheet with the support address under two labels. It lets the user copy that
 * address to the clipboard and closes on the close icon. All behaviour is set up in initView once
 * the view binding exists.
 */
package com.bp.healthtracker.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.exception.StringUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogContactUsBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.setDebouncedClick
import sensor.AppContextProvider

class ContactUsDialog : BaseVbBottomSheetDialogFragment<DialogContactUsBinding>() {

    override fun initView(view: View) {
        binding?.apply {
            // StringUtils.concat joins each localized label with the address, so both text views
            // show the same address after different labels.
            tvDeveloper.text = StringUtils.concat(getString(R.string.blood_pressure_Developer), "support@contact.example")
            tvEmail.text = StringUtils.concat(getString(R.string.blood_pressure_Email), "support@contact.example")

            ivClose.setDebouncedClick { dismiss() }
            tvCopyEmail.setDebouncedClick {
                // The clipboard service comes from the host activity, so this only works while the
                // sheet is attached; requireActivity throws otherwise.
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("email", "support@contact.example")
                clipboard.setPrimaryClip(clip)
                // The toast confirming the copy is built with the application context, not the
                // fragment's.
                Toast.makeText(AppContextProvider.application(), getString(R.string.blood_pressure_Sleep_Content7), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
