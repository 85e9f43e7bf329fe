package app.task

import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel

/**
 * Answer callback of the chat model: shows the reply of the question just sent, as its status
 * says. Kind 1 is the one run when the question could not be answered (reply marked NET_ERROR).
 */
class ConfirmClickListener(
    private val viewModel: TorviMexChatViewModel,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        viewModel.showReply()
    }
}
