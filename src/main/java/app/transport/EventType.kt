package app.transport

/** How a billing log event is sent. */
enum class EventType { DEFAULT }
