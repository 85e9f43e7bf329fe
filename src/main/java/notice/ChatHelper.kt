package notice

/** Holder of the chat message list's events; LazyInitializer(6) builds it. */
class ChatHelper
