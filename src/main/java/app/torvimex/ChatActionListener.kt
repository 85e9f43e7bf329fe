package app.torvimex

import android.view.View
import android.widget.PopupWindow

/** A popup row: closes the popup, then passes its [action] to [callBack]. */
class ChatActionListener(
    private val callBack: TorviMexChatActionListener,
    private val popup: PopupWindow,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (popup.isShowing) popup.dismiss()
        callBack.onChatAction(action)
    }
}
