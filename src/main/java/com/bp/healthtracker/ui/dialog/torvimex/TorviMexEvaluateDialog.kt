/*
 * A feedback dialog whose OK button stays disabled until the input is non-empty, and which then
 * passes itself to actionListener. initView sets up the input, the Cancel and OK clicks and a
 * delayed keyboard request. It also subscribes to keyboard-height events on the application event
 * bus so the dialog stays above the keyboard. OK does not dismiss the dialog, so closing it after
 * feedback is left to the listener.
 */
package com.bp.healthtracker.ui.dialog.torvimex

import app.torvimex.ui.KeyboardHeightEvent
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import app.torvimex.TorviMexChatActionListener
import loading.debouncedClick as setDebouncedClick
import com.bp.healthtracker.databinding.DialogTorviMexEvaluateBinding
import com.bp.healthtracker.ui.viewmodel.TorviMexEvaluateViewModel
import com.bumptech.glide.f
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import app.inputfilter.MaxWidthInputFilter
import kotlinx.coroutines.Dispatchers

class TorviMexEvaluateDialog : BaseVbDialogFragment<DialogTorviMexEvaluateBinding>() {
    /**
     * Set by the host before the dialog is shown; it receives the dialog instance, so it can read
     * it or dismiss it.
     */
    var actionListener: TorviMexChatActionListener? = null

    private val viewModel by lazy { TorviMexEvaluateViewModel() }

    override fun initView(view: View) {
        binding?.run {
            // OK starts disabled and is enabled again only by the lambda below, which runs with
            // the current etInput text.
            tvOk.isEnabled = false
            f.b(etInput) {
                tvOk.isEnabled = !etInput.text.isNullOrEmpty()
            }
            // Replaces any filters set in the layout with a single MaxWidthInputFilter limited to
            // 300.
            etInput.filters = arrayOf<InputFilter>(MaxWidthInputFilter(300))
            tvCancel.setDebouncedClick {
                dismiss()
            }
            tvOk.setDebouncedClick {
                // Nothing happens on OK if actionListener was never set.
                actionListener?.onFeedbackClicked(this@TorviMexEvaluateDialog)
            }
            // Focus and the soft keyboard are requested 500 ms after initView rather than at once;
            // SHOW_IMPLICIT is only a request, so the keyboard may still stay hidden.
            root.postDelayed({
                etInput.requestFocus()
                val imm = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT)
            }, 500)
        }

        // The event key is the class name, so it must match the key the poster uses, as
        // MainTopView does for WeatherRefreshEvent.
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        // Moves the dialog above the keyboard by setting the root's bottom margin to the reported
        // keyboard height. The update is skipped once binding is null.
        core.observeEvent(this, KeyboardHeightEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { event: KeyboardHeightEvent ->
            binding?.root?.updateLayoutParams<FrameLayout.LayoutParams> {
                bottomMargin = event.height
            }
        }
    }
}
