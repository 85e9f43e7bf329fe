package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * One chat conversation with the AI doctor: the server context that continues it, its latest
 * message (stored as JSON through ConversationConverter) and when it last changed.
 */
@Entity(tableName = "TorviMexConversationEntity")
@TypeConverters(ConversationConverter::class)
data class TorviMexConversationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var context: String? = null,
    var lastMessage: TorviMexMessageEntity? = null,
    var updateTime: Long = 0
)
