package app.torvimex

import androidx.fragment.app.DialogFragment

/**
 * Receiver of the chat screen's user actions: the evaluate dialog's feedback button and the
 * toolbar popup's rows.
 */
interface TorviMexChatActionListener {
    fun onFeedbackClicked(dialog: DialogFragment)

    /** 0 deletes the conversation, 1 exports it. */
    fun onChatAction(action: Int)
}
