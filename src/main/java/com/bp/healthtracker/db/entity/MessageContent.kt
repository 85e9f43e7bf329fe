/*
 * The parcelable payloads a chat message can carry. Each subclass passes its own msgType to the
 * base constructor, which is how MessageDeserializer picks the subclass again from stored JSON.
 * The plain base class stands for unrecognised kinds.
 */
package com.bp.healthtracker.db.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class MessageContent(
    @MessageType val msgType: Int,
    val ext: String? = null,
) : Parcelable {

    @Parcelize
    data class TextMessage(
        val content: String
    ) : MessageContent(msgType = MessageType.TEXT), Parcelable

    @Parcelize
    data class AiTextMessage(
        var content: String? = null,
        val replayContent: String,
        val replayId: Int,
        var contentShowAll: Boolean = true,
    ) : MessageContent(msgType = MessageType.AI_TEXT), Parcelable

    @Parcelize
    data class EvaluateMessage(
        var evaluateResult: Int
    ) : MessageContent(msgType = MessageType.EVALUATE), Parcelable {

        companion object {
            /**
             * evaluateResult holds one of these three values; 0 means the user has not chosen yet.
             */
            const val EVALUATE_RESULT_NOT_OPERATED = 0
            const val EVALUATE_RESULT_LIKE = 1
            const val EVALUATE_RESULT_DISLIKE = 2
        }
    }

    @Parcelize
    class EvaluateResultMessage() : MessageContent(msgType = MessageType.EVALUATE_RESULT), Parcelable
}
