/*
 * Shows a quiz's source text in a bottom sheet, with tappable links and a button that closes it.
 * The text is passed in through arguments, so it survives when the dialog is recreated.
 */
package com.bp.healthtracker.ui.activity.quiz.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.FragmentManager
import loading.debouncedClick as setDebouncedClick
import com.bp.healthtracker.databinding.DialogQuizSourceBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment

class HealthQuizSourceDialog : BaseVbBottomSheetDialogFragment<DialogQuizSourceBinding>() {

    companion object {
        /**
         * The text goes into the arguments bundle rather than a field, so a recreated dialog still
         * has it.
         */
        fun showSource(manager: FragmentManager, source: String) {
            val dialog = HealthQuizSourceDialog()
            val args = Bundle()
            args.putString("key_source", source)
            dialog.arguments = args
            dialog.show(manager, "")
        }
    }

    override fun initView(view: View) {
        // A missing argument shows as empty text.
        val source = arguments?.getString("key_source")

        binding?.let {
            it.tvSource.text = source.orEmpty()
            // Without this movement method, link spans inside the text would not respond to taps.
            it.tvSource.movementMethod = LinkMovementMethod.getInstance()
            it.tvConfirm.setDebouncedClick {
                // The state-loss variant avoids an exception if the host has already saved its
                // state.
                dismissAllowingStateLoss()
            }
        }
    }

}
