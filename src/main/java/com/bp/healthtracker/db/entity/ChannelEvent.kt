package com.bp.healthtracker.db.entity

/**
 * Posted when the sleep-segment subscription changed; [code] 16 means it was registered, 15 that
 * it was removed.
 */
class ChannelEvent(val code: Int)
