/*
 * Fetches the given period into the view model's chat store first, then has the view model load
 * messages.
 */
package app.task

import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel

suspend fun executeTorviMexLoad(viewModel: TorviMexChatViewModel, period: Int) {
    viewModel.chatStore.fetchPeriod(period)
    viewModel.loadMessages()
}
