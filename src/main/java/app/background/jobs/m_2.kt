package app.background.jobs

/**
 * The event uploader's stores: c_3 is the event store that deletes sent events, i the one that
 * counts dropped events (both a b8.h).
 */
class m_2(@JvmField val c_3: Any, @JvmField val i: Any)
