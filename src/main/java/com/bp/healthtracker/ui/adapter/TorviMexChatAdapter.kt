package com.bp.healthtracker.ui.adapter

import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.MessageContent
import com.bp.healthtracker.ui.viewmodel.TorviMexChatViewModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import notice.TorviMexMessageItem

/**
 * Messages of one conversation: the user's questions on one side and the AI doctor's answers on
 * the other. chatViewModel is the screen's model (the FAQ and evaluate actions write into it);
 * animationDisabled is set while rows are drawn for a screenshot, so every answer shows in full.
 */
class TorviMexChatAdapter : BaseMultiItemQuickAdapter<TorviMexMessageItem, BaseViewHolder>() {

    lateinit var chatViewModel: TorviMexChatViewModel

    var animationDisabled = false

    init {
        addItemType(0, R.layout.item_torvi_mex_chat_user)
        addItemType(1, R.layout.item_torvi_mex_chat_ai)
    }

    override fun convert(holder: BaseViewHolder, item: TorviMexMessageItem) {
        val text = when (val content = item.message.content) {
            is MessageContent.TextMessage -> content.content
            is MessageContent.AiTextMessage -> content.content ?: content.replayContent
            else -> ""
        }
        holder.setText(R.id.tv_content, text)
    }
}
