/*
 * Mutable record of one news type's count, last time and notify id.
 */
package com.bp.healthtracker.model

data class PushNewsCount(
    var type: Int = NewsShowSource.Science.id,
    var count: Int = 0,
    var lastTime: Long = 0,
    var notifyId: Int = 0
)
