/*
 * Binds each conversation row: preview text from its last message, the update time, and the delete
 * button's visibility. Both the button and the whole row write the row's entity into an event of
 * conversationHelper, which the screen observes.
 */
package com.bp.healthtracker.ui.adapter

import android.view.View
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.MessageContent
import com.bp.healthtracker.db.entity.TorviMexConversationEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import notice.ConversationHelper

/**
 * Conversations with the AI doctor, newest text first in each row. A tapped row goes to
 * conversationHelper.clickEvent; with [showAction] each row also shows a delete button whose taps go
 * to actionEvent.
 */
class TorviMexConversationAdapter(private val showAction: Boolean) :
    BaseQuickAdapter<TorviMexConversationEntity, BaseViewHolder>(R.layout.item_torvi_mex_conversation) {

    /**
     * One helper per adapter; observers subscribe to its clickEvent and actionEvent.
     */
    val conversationHelper = ConversationHelper()

    override fun convert(holder: BaseViewHolder, item: TorviMexConversationEntity) {
        // No last message, or a message type other than the two text kinds, gives an empty
        // preview.
        val content = item.lastMessage?.content
        val text = when (content) {
            is MessageContent.TextMessage -> content.content
            is MessageContent.AiTextMessage -> content.content ?: content.replayContent
            else -> ""
        }
        holder.setText(R.id.tv_content, text)
        // updateTime is read as epoch milliseconds and shown to the minute in the device locale.
        holder.setText(R.id.tv_time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.updateTime)))
        holder.getView<View>(R.id.iv_action).visibility = if (showAction) View.VISIBLE else View.GONE
        // Listeners are set again on every bind, so a recycled row always reports its current
        // item; a hidden button gets no taps.
        holder.getView<View>(R.id.iv_action).setOnClickListener { conversationHelper.actionEvent.value = item }
        holder.itemView.setOnClickListener { conversationHelper.clickEvent.value = item }
    }
}
