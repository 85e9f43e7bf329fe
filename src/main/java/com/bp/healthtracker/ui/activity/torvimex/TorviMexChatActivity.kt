/*
 * Hosts one AI doctor conversation and keeps its list in step with TorviMexChatViewModel. initView
 * wires the list, the watermark, the input panel and the menu, keeps the intent's question and
 * asks the view model to load the conversation. createObserver then reacts to the view model: a
 * full message list replaces every row and sends the kept question once, and a single changed
 * message goes through showMessage, which replaces its row by id or appends it. The input panel,
 * the evaluate dialog and the options menu call back into sendMessage, onFeedbackClicked and
 * onChatAction.
 */
package com.bp.healthtracker.ui.activity.torvimex

import android.os.Bundle
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.codec.ConversationDeletedEvent
import app.evtevex.AdHelper
import app.healthtracker.callbacks.AdEventDispatcher
import app.network.apiRequest
import app.torvimex.TorviMexChatAction
import app.torvimex.TorviMexChatActionListener
import app.torvimex.TorviMexHomeActionHandler
import app.torvimex.ui.TorviMexUi
import app.torvimex.ui.WaterMarkDrawable
import app.ui.handlers.OptionsPopupWindow
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityTorviMexChatBinding
import com.bp.healthtracker.db.entity.DirectType
import com.bp.healthtracker.db.entity.MessageContent
import com.bp.healthtracker.db.entity.MessageStatus
import com.bp.healthtracker.db.entity.TorviMexMessageEntity
import com.bp.healthtracker.network.news.entity.TorviMexFeedbackReq
import com.bp.healthtracker.ui.adapter.TorviMexChatAdapter
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.dialog.torvimex.TorviMexEvaluateDialog
import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.network.entity.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notice.TorviMexMessageItem

/**
 * Chat with the AI doctor. Opened with TorviMexHomeActionHandler.KEY_CONVERSATION_ID (-1 starts a
 * new chat) and optionally KEY_QUESTION, a question asked as soon as the chat is shown.
 */
class TorviMexChatActivity : BaseActivity<TorviMexChatViewModel, ActivityTorviMexChatBinding>(),
    TorviMexUi, TorviMexChatActionListener {

    /**
     * Created on first use, which is in initView; the result of invoking TorviMexChatAction(this,
     * 0) is cast, so it must be a TorviMexChatAdapter.
     */
    val chatAdapter: TorviMexChatAdapter by lazy { TorviMexChatAction(this, 0)() as TorviMexChatAdapter }

    /** The question from the intent, asked once the conversation is loaded. */
    private var pendingQuestion: String? = null

    fun getReadModel(): TorviMexChatViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        // Set before the list is attached, because chatViewModel is lateinit and reading it unset
        // throws.
        chatAdapter.chatViewModel = viewModel
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        binding.rvChat.adapter = chatAdapter
        // The screenshot export draws this background behind every page.
        binding.llyContent.background =
            WaterMarkDrawable(this, listOf(applicationInfo.loadLabel(packageManager).toString()))
        binding.inputPanel.uiProxy = this
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivMore.setOnClickListener {
            OptionsPopupWindow(this, this).showAsDropDown(binding.ivMore)
        }
        // Only on a fresh start: after recreation pendingQuestion stays null, so the question
        // already sent by the first instance is not asked again.
        if (savedInstanceState == null) {
            pendingQuestion = intent.getStringExtra(TorviMexHomeActionHandler.KEY_QUESTION)
        }
        // A missing extra gives -1, the value that starts a new chat.
        viewModel.load(intent.getIntExtra(TorviMexHomeActionHandler.KEY_CONVERSATION_ID, -1))
    }

    override fun createObserver() {
        // Every full list rebuilds all rows and scrolls to the end; the kept question waits for
        // this first list so it lands in the loaded conversation.
        viewModel.uiState.messageList.observe(this) { messages ->
            chatAdapter.setList(messages.map { TorviMexMessageItem(it) })
            scrollToBottom()
            val question = pendingQuestion
            if (!question.isNullOrBlank()) {
                // Cleared before send, so a later list emission cannot send the same question
                // twice.
                pendingQuestion = null
                viewModel.send(question)
            }
        }
        viewModel.uiState.messageUpdate.observe(this) { showMessage(it) }
        // Expands one answer in place. Rows are found by message id, and the adapter position adds
        // headerLayoutCount: with one header, data index 3 is redrawn at position 4.
        viewModel.uiState.readMessageId.observe(this) { messageId ->
            val index = chatAdapter.data.indexOfFirst { it.message.id == messageId }
            if (index >= 0) {
                (chatAdapter.data[index].message.content as? MessageContent.AiTextMessage)?.contentShowAll = true
                chatAdapter.notifyItemChanged(index + chatAdapter.headerLayoutCount)
            }
        }
        viewModel.uiState.isLoading.observe(this) { binding.pbLoading.isVisible = it == true }
        viewModel.editContent.observe(this) { text ->
            val input = binding.inputPanel.binding.etInput
            input.setText(text)
            // Puts the cursor after the new text; a null text counts as length 0.
            input.setSelection(input.text?.length ?: 0)
        }
        binding.inputPanel.ui.scoreClickEvent.observe(this) {
            val dialog = TorviMexEvaluateDialog()
            dialog.actionListener = this
            dialog.show(supportFragmentManager, "")
        }
        // Observed while the screen is at least CREATED, so a deletion made from another screen
        // still closes this chat when the ids match.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, ConversationDeletedEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { event: ConversationDeletedEvent ->
            if (event.conversationId == viewModel.chatStore.currentConversation?.id) finish()
        }
    }

    /** Adds a new message at the end, or redraws a stored one that changed. */
    private fun showMessage(message: TorviMexMessageEntity) {
        // A known id keeps its row and scroll position; only a new message is appended and
        // scrolled to.
        val index = chatAdapter.data.indexOfFirst { it.message.id == message.id }
        if (index >= 0) {
            chatAdapter.setData(index, TorviMexMessageItem(message))
        } else {
            chatAdapter.addData(TorviMexMessageItem(message))
            scrollToBottom()
        }
        // The adapter shows an answer in full at once, so it is marked as fully shown.
        val content = message.content
        // Only an answer the user received, in the NORMAL status and not yet flagged as shown in
        // full, is reported to the view model.
        if (message.direct == DirectType.RECEIVER && message.status == MessageStatus.NORMAL &&
            content is MessageContent.AiTextMessage && !content.contentShowAll
        ) {
            viewModel.markRead(message.id)
        }
    }

    private fun scrollToBottom() {
        // itemCount can include header rows, so the last position is count - 1; nothing scrolls on
        // an empty list.
        val count = chatAdapter.itemCount
        if (count > 0) binding.rvChat.scrollToPosition(count - 1)
    }

    override fun sendMessage(text: String) {
        // Blank input is dropped without reaching the view model.
        if (text.isNotBlank()) viewModel.send(text)
    }

    override fun onFeedbackClicked(dialog: DialogFragment) {
        // Reads the typed text from the dialog's own view; a missing view or field gives an empty
        // string, so the dialog just closes.
        val content = dialog.view?.findViewById<EditText>(R.id.et_input)?.text?.toString().orEmpty()
        dialog.dismiss()
        if (content.isBlank()) return
        // Sent on the IO dispatcher in lifecycleScope, so it is cancelled with the screen; the
        // response is not read.
        lifecycleScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            apiRequest(ApiClient.instance) {
                ApiClient.api.submitTorviMexFeedback(TorviMexFeedbackReq(content)) as BaseResponse<Any>
            }
        }
    }

    /** 0 deletes the conversation, 1 exports it as screenshots. */
    override fun onChatAction(action: Int) {
        // Only 0 deletes; any other value exports screenshots.
        if (action == 0) {
            TorviMexChatAction(this, 1)()
        } else {
            // The content layout carries the watermark background set in initView.
            viewModel.saveScreenshot(binding.rvChat, binding.llyContent)
        }
    }

    /** Leaves through the interstitial; AdEventDispatcher(16) closes the screen afterwards. */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this, "AI_ConsultingChat_Back", AdEventDispatcher(this, 16))
    }
}
