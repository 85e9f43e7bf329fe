package app.torvimex.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.bp.healthtracker.ui.dialog.torvimex.TorviMexFaqDialog
import com.bp.healthtracker.ui.widget.torvimex.TorviMexInputPanel
import app.ads.tracking.Agent

/**
 * One callback class switches on kind: 0 sends, 1 opens the FAQ, 2 reports a score click, 3
 * follows text changes (the Editable as text), any other value fills the input. Each branch casts arg, so the wrong
 * argument type throws ClassCastException.
 */
class TorviMexPanelCallback(
    val panel: TorviMexInputPanel,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (this.kind) {
            0 -> {
                val it = arg as View
                Agent.logFirebaseEvent("AI_Chat_Send_Click")
                val context = this.panel.context
                val binding = this.panel.binding
                val editText = binding.etInput
                // Drop focus and hide the soft keyboard before sending
                editText.clearFocus()
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                this.panel.interceptorTouch = true
                // The text is copied before the field is cleared, and the delayed send uses this
                // copy.
                val text = binding.etInput.text.toString()
                binding.etInput.setText("")
                // The send runs 100 ms later on the panel's handler.
                this.panel.postDelayed({ this.panel.uiProxy?.sendMessage(text) }, 100L)
            }

            1 -> {
                val view = arg as View
                Agent.logFirebaseEvent("AI_Chat_FAQ_Click")
                val dialog = TorviMexFaqDialog()
                // A picked question is put into the input field
                dialog.faqFactory = TorviMexPanelCallback(this.panel, 4)
                dialog.show(
                    (this.panel.context as FragmentActivity).supportFragmentManager,
                    ""
                )
            }

            2 -> {
                val view = arg as View
                Agent.logFirebaseEvent("AI_Chat_Score_Click")
                this.panel.ui.scoreClickEvent.setValue(null)
            }

            3 -> {
                val input = arg?.toString().orEmpty()
                val sendButton = this.panel.binding.ivSend
                // Empty or whitespace-only input keeps the send button disabled.
                sendButton.setEnabled(!input.isBlank())
            }

            else -> {
                val question = arg as String
                this.panel.binding.etInput.setText(question)
            }
        }
    }
}
