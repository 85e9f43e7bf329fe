package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * One message of a conversation with the AI doctor: a question (direct 0, DirectType.SENDER) or an
 * answer (direct 1, DirectType.RECEIVER). Its content is stored as JSON through MessageConverter;
 * status is one of the MessageStatus codes. Deleting the conversation deletes its messages.
 */
@Entity(
    tableName = "TorviMexMessageEntity",
    foreignKeys = [ForeignKey(
        entity = TorviMexConversationEntity::class,
        parentColumns = ["id"],
        childColumns = ["conversationId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("conversationId")]
)
@TypeConverters(MessageConverter::class)
data class TorviMexMessageEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var conversationId: Int = 0,
    var direct: Int = DirectType.SENDER,
    var content: MessageContent? = null,
    @MessageStatus
    var status: Int = MessageStatus.NORMAL,
    var createTime: Long = 0
)
