package app.codec

/** Posted on the event bus after a chat conversation was deleted. */
data class ConversationDeletedEvent(val conversationId: Int)
